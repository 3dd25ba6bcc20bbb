package unnamed;

/**
 * Grupa zlozona i powiazana wizualnie i kontrolnie
 */
public interface CompositeDrawable extends Screen, Item2 
{	
}
