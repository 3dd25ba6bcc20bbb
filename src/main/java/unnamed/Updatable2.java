/*
 * Single-method contract for objects that are advanced by calling update.
 */
package unnamed;

public interface Updatable2 {
    void update();
}
