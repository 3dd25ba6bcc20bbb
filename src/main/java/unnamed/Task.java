/*
 * An Item2 subtype that declares nothing of its own.
 */
package unnamed;

public interface Task extends Item2 {

}
