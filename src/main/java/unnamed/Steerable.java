package unnamed;

/**
 * Combines Item2 and Poolable and declares nothing of its own.
 */
public interface Steerable extends Item2, Poolable {

}
