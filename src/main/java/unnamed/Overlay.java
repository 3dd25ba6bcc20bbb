/*
 * Marker interface that adds no members to Item2.
 */
package unnamed;

public interface Overlay extends Item2 {
}
