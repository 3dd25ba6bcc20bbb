package unnamed;

/**
 * Combines {@link Item2} and {@link Updatable2}.
 */
public interface LayerView extends Item2, Updatable2
{
}
