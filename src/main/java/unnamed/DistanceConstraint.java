package unnamed;

import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

/**
 * Points are packed as four floats each (x, y, z, w). At least two points are needed, because the
 * direction reads indices 0 to 6.
 */
public final class DistanceConstraint extends Behavior {

    private Node fromNode;

    private float[] worldPoints;

    private float[] localPoints;

    private Transform transform;

    /**
     * from -> to
     */
    private Node toNode;

    public DistanceConstraint(
            final Node fromNode,
            final Node toNode,
            final float[] points) {

        transform = new Transform();

        // total transform computation will be from -> to

        this.fromNode = fromNode;
        this.toNode = toNode;
        // Must run before computeOffset, because it allocates both buffers at the length of
        // points.
        setPoints(points);
        computeOffset();
        // Replaces the raw direction from computeOffset with a normalised one.
        update();
    }

    private void computeOffset() {

        fromNode.getTransformTo(toNode, transform);

        System.arraycopy(localPoints, 0, worldPoints, 0, localPoints.length);

        // transform the world points using the new transform
        transform.transform(worldPoints);

        // direction from the first point to the second, not normalised
        x = worldPoints[4] - worldPoints[0];
        y = worldPoints[5] - worldPoints[1];
        z = worldPoints[6] - worldPoints[2];
    }

    /**
     * Copies the input, so later changes to the caller's array have no effect.
     */
    public final void setPoints(final float[] points) {
        localPoints = new float[points.length];
        System.arraycopy(points, 0, localPoints, 0, points.length);

        worldPoints = new float[points.length];

        // start with the untransformed points
        System.arraycopy(points, 0, worldPoints, 0, points.length);
    }

    public final void update() {

        fromNode.getTransformTo(toNode, transform);

        System.arraycopy(localPoints, 0, worldPoints, 0, localPoints.length);

        // world points should then be the transformation of the provided points
        transform.transform(worldPoints);

        // compute the difference of the tail/end positions
        x = worldPoints[4] - worldPoints[0];
        y = worldPoints[5] - worldPoints[1];
        z = worldPoints[6] - worldPoints[2];

        // normalize the direction
        float lengthRecip = 1.0f/(float)Math.sqrt(x*x + y*y + z*z);
        x *= lengthRecip;
        y *= lengthRecip;
        z *= lengthRecip;
    }

    public final void onEvent(final int index, final Position2 vector) {
        // Index 1 reads floats 4 to 6. The values are from the last update.
        int i = index*4;
        float[] points = worldPoints;
        vector.x = points[i + 0];
        vector.y = points[i + 1];
        vector.z = points[i + 2];
    }
}
