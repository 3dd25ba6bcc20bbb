package unnamed;

/**
 * Marker for the fixed sets of constants that are compared by reference.
 */
public interface Kind
{
}
