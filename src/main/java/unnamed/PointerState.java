/*
 * Holds one pointer position with the time of its last change, and passes each set, move or clear
 * call on to the PointerState objects in its child list, which handle it the same way.
 */
package unnamed;

import java.util.Vector;

public final class PointerState
{
    private final Vector children = new Vector();
    public long lastUpdateTime;
    /**
     * -39 means "no pointer": isPointerValid only tests pointerX >= 0, so any negative x counts as
     * absent.
     */
    public int pointerX = -39;
    public int pointerY = -39;

    /**
     * Sets the pointer coordinates and broadcasts the new position to all subscribed views.
     *
     */
    public final void setPointer( int x, int y )
    {
        pointerX = x;
        pointerY = y;
        lastUpdateTime = System.currentTimeMillis();

        for( int i = 0; i < children.size(); ++i )
        {
            PointerState child = (PointerState)children.elementAt( i );
            child.setPointer( x, y );
        }
    }

    /**
     * Clears the pointer coordinates and notifies all subscribed views.
     *
     */
    public final void clearPointer( int x, int y )
    {
        // The x and y arguments are not stored here; they only go to the children, which also
        // reset to -39.
        pointerX = -39;
        pointerY = -39;
        lastUpdateTime = System.currentTimeMillis();

        for( int i = 0; i < children.size(); ++i )
        {
            PointerState child = (PointerState)children.elementAt( i );
            child.clearPointer( x, y );
        }
    }

    /**
     * Updates the pointer coordinates and notifies all subscribed views.
     *
     */
    public final void movePointer( int x, int y )
    {
        pointerX = x;
        pointerY = y;
        lastUpdateTime = System.currentTimeMillis();

        for( int i = 0; i < children.size(); ++i )
        {
            PointerState child = (PointerState)children.elementAt( i );
            child.movePointer( x, y );
        }
    }

    /**
     * Returns false after clearPointer and before the first set or move; y is not checked, so (5,
     * -2) still counts as valid.
     */
    public final boolean isPointerValid()
    {
        boolean result;

        if( pointerX >= 0 )
        {
            result = true;
        }
        else
        {
            result = false;
        }

        return result;
    }
}
