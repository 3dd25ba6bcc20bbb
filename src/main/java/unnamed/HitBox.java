/*
 * Represents a ship's collision rectangle in its drive node's local x/y plane, with z fixed at 0.
 * The constructor sizes it from the rig pivot and offset and stores the four corners as
 * homogeneous points. collidesWith runs overlaps in both directions. Each first does a square
 * proximity check against the other box's last saved position, then moves the other box's corners
 * into this node's space and tests them against the extents. savePosition must be called to
 * refresh that saved position.
 */
package unnamed;

import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

public final class HitBox {

    private final float[] extents;

    private final float[] corners;

    private final Transform transform = new Transform();

    private Position2 position;

    /**
     * node the box corners are expressed in
     */
    private Node node;

    /**
     * last known binding location's x-coordinate
     */
    private float lastX;

    /**
     * last known binding location's y-coordinate
     */
    private float lastY;

    /**
     * bounding radius
     */
    private float radius;

    public HitBox(
        final ShipController ship,
        final Rig binding)
    {
        Position pivot = binding.pivot;

        // compute the box extents
        float width = pivot.y;
        float height = pivot.x;

        float halfWidth = width/2;
        float halfHeight = height/2;
        Vec3 offset = binding.pivot.offset;
        float zmax = offset.y + halfHeight;
        float zmin = offset.y - halfHeight;
        float xmax = offset.x + halfWidth;
        float xmin = offset.x - halfWidth;
        
        this.position = ship.binding;
        this.node = ship.drive.node;
        
        // For example, width 4 and height 6 give (6 + 4) / 2 * 0.75 = 3.75.
        this.radius = (height + width)/2*0.75f;

        extents = new float[]{xmin, xmax, zmin, zmax};

        corners = new float[16];
        float[] c = corners;

        // +x, -z, +y -- 0
        c[0] = xmax;
        c[1] = zmin;
        c[2] = 0.0f;
        c[3] = 1.0f;
        // +x, +z, +y -- 1
        c[4] = xmax;
        c[5] = zmax;
        c[6] = 0.0f;
        c[7] = 1.0f;

        // -x, +z, +y -- 2
        c[8] = xmin;
        c[9] = zmax;
        c[10] = 0.0f;
        c[11] = 1.0f;

        // -x, -z, +y -- 3
        c[12] = xmin;
        c[13] = zmin;
        c[14] = 0.0f;
        c[15] = 1.0f;

    }

    public final void writeCorners(final Node target, final float[] out) {
        System.arraycopy(corners, 0, out, 0, corners.length);
        // transform the corners into the target's space
        this.node.getTransformTo(target, transform);
        transform.transform(out);
    }

    public final boolean isNear(final float radius, final Position2 position) {
        // Compares against lastX/lastY from savePosition, not the live position, and uses a square
        // with this half-side rather than a circle.
        float limit = radius + this.radius;
        if ((Math.abs(position.x - lastX) > limit)
         || (Math.abs(position.y - lastY) > limit)) return false;
        else return true;
    }

    public final boolean collidesWith(final HitBox other) {
        boolean result = false;
        // Both directions are needed because overlaps only tests the other box's corners, so when
        // one box lies wholly inside the other only one of the two calls finds it.
        if (overlaps(other) || other.overlaps(this)) result = true;
        return result;
    }

    public final boolean overlaps(final HitBox other) {
        boolean result = false;
        if (other != null && other.isNear(radius, position)) {
            // A shared scratch array from GameUtil, so each call overwrites its earlier contents;
            // writeCorners copies 16 floats into it.
            float[] points = GameUtil.tmpMatrix;
            other.writeCorners(this.node, points);
            if (VectorMath.anyPointInBox(extents, points)) result = true;
        }
        return result;
    }

    public final ByteKind getShape() {
        return ByteKind.TWO;
    }

    public final void savePosition() {
        lastX = position.x;
        lastY = position.y;
    }
}
