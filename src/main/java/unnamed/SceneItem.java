/*
 * Marker interface that adds no members to Widget2.
 */
package unnamed;

public interface SceneItem extends Widget2 {
}
