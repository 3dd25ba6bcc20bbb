/*
 * Declares no members of its own and only extends Item2.
 */
package unnamed;

public interface ControlledItem extends Item2 {
}
