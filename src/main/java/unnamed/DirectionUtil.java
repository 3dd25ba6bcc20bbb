package unnamed;

import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

public final class DirectionUtil {

    static {
        new Transform();
        new Transform();
        new Vec4();
    }

    private DirectionUtil() {
    }

    /**
     * Returns the normalised direction taken from the transform of nodeTo
     * relative to nodeFrom, or a zero vector when it is too short.
     *
     * @param trans receives the transform from nodeTo to nodeFrom
     * @param result matrix the transform is loaded into
     */
    public static final Vec2 computeDirection(
            final Node nodeFrom,
            final Node nodeTo,
            final Transform trans,
            final Matrix4 result) {

        float dx = 0.0f;
        float dz = 0.0f;

        nodeTo.getTransformTo(nodeFrom, trans);
        result.loadFrom(trans);

        float ux = result.getScaleX();
        float uz = result.getScaleY();

        // Below 1e-5 on both axes the result stays zero, which avoids a division by zero.
        if (Math.abs(ux) > 1.0E-5F || Math.abs(uz) > 1.0E-5F) {
            float mag = 1.0F / (float)Math.sqrt(ux * ux + uz * uz);
            ux *= mag;
            uz *= mag;

            // The components swap on output. For example, (3, 4) normalises to (0.6, 0.8) and
            // returns (0.8, 0.6).
            dx = uz;
            dz = ux;
        }

        return new Vec2(dx, dz);
    }
}
