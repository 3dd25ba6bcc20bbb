/*
 * Subtype of LayerView that adds no members of its own.
 */
package unnamed;

public interface ViewLayer extends LayerView
{
}
