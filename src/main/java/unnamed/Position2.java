package unnamed;

/**
 * Extends Vec3 with abstract positioning operations.
 *
 * @see Vec3
 */
public abstract class Position2 extends Vec3
{
    /**
     * Attaches this position to the supplied one.
     *
     * @param node Position to attach to.
     */
    public abstract void attachTo( Position2 node );

    /**
     * Sets the position from the supplied coordinates.
     *
     * @param coords Coordinate values.
     */
    public abstract void setCoordinates( float[] coords );

    /**
     * Computes the distance to another position.
     *
     * @param other Position to measure distance to
     * @return Distance between the two positions
     */
    public abstract float distanceTo( Position2 other );

    /**
     * Moves the position to the given point.
     *
     * @param x X coordinate of the target
     * @param y Y coordinate of the target
     * @param z Z coordinate of the target
     */
    public abstract void moveTo( float x, float y, float z );
}
