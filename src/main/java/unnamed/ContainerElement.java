package unnamed;

/**
 * Renderable composite that aggregates child Drawable entries.
 *
 */
public interface ContainerElement extends Drawable2
{
    /**
     * Adds a child drawable to be rendered as part of this composite.
     */
    void add( Drawable2 item );
}
