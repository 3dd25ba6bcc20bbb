/*
 * A Position2 with helpers that copy its x, y and z into a float array or into another Position2,
 * measure squared distance, and add offsets in place.
 */
package unnamed;

public final class MutableVector3 extends Position2 {

    public MutableVector3() {
    }

    public MutableVector3(final float x, final float y, final float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void setCoordinates(final float[] buffer) {
        buffer[0] = x;
        buffer[1] = y;
        buffer[2] = z;
    }

    public final void attachTo(final Position2 vector) {
        vector.x = x;
        vector.y = y;
        vector.z = z;
    }

    /**
     * Returns the squared distance to the given vector.
     */
    public final float distanceTo(final Position2 vector) {
        float ux = x - vector.x;
        float uy = y - vector.y;
        float uz = z - vector.z;
        // No square root is taken, so compare the result against a squared threshold; points 3 and
        // 4 apart on two axes give 25.
        return ux*ux + uy*uy + uz*uz;
    }

    /**
     * Offsets this vector by the given amounts.
     */
    public final void moveTo(final float x, final float y, final float z) {
        this.x += x;
        this.y += y;
        this.z += z;
    }
}
