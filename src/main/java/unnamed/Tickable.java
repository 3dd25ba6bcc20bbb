/*
 * Adds no members and only extends Updatable2, inheriting its update.
 */
package unnamed;

public interface Tickable extends Updatable2 {
}
