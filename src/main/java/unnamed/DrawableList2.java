package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Composite renderable that draws an accumulated list of drawables.
 *
 * @see Drawable2
 */
public final class DrawableList2 implements ContainerElement
{
    /** Collection of drawable children. */
    private Vector items = new Vector();

    /**
     * Renders all contained drawables onto the supplied graphics context.
     */
    public final void draw( Graphics g )
    {
        GameUtil.drawAll( g, items );
    }

    /**
     * Appends a drawable to the collection.
     */
    public final void add( Drawable2 drawable )
    {
        // Duplicates are kept: adding the same drawable twice stores it twice, and draw receives
        // both entries.
        items.addElement( drawable );
    }
}
