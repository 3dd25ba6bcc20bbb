/*
 * Merges Interactive, Activatable and Lifecycle without declaring anything itself.
 */
package unnamed;

public interface Player2 extends Interactive, Activatable, Lifecycle {

}
