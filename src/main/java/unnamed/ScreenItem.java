/*
 * Adds no members of its own and only extends Screen.
 */
package unnamed;

public interface ScreenItem extends Screen {
}
