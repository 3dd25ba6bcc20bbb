package unnamed;

/**
 * Combines Item2 and Controllable and declares nothing of its own.
 */
public interface Steerable extends Item2, Poolable {

}
