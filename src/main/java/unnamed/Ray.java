/*
 * Keeps a point at a fixed distance along the local x axis and, on each draw, runs it through a
 * copy of a shared transform turned a further 90 degrees about z. It then draws a line from the
 * stored screen position along the result's y and x components, scaled by length.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Transform;

/**
 * Draws a 2D line in the direction of a point rotated by a transform.
 */
public final class Ray implements Updatable {
    private float[] localPoint = new float[4];
    private float[] worldPoint = new float[4];
    private int x;
    private int y;
    private Transform transform;
    private final Transform rotated = new Transform();
    public float length = 1.0F;

    public Ray(Transform transform, float distance) {
        this.transform = transform;
        this.localPoint[0] = distance;
        // w is set to 1 so that the transform's translation also applies to the point.
        this.localPoint[3] = 1.0F;
    }

    private void updateTransform() {
        // Copied fresh each time because transform() overwrites the array in place.
        System.arraycopy(this.localPoint, 0, this.worldPoint, 0, this.localPoint.length);
        this.rotated.set(this.transform);
        this.rotated.postRotate(90.0F, 0.0F, 0.0F, 1.0F);
        this.rotated.transform(this.worldPoint);
    }

    /** Draws the ray as a green line. */
    public final void draw(Graphics graphics) {
        int previousColor = graphics.getColor();
        this.updateTransform();
        graphics.setColor(65280);
        // worldPoint[1] drives the screen x offset and worldPoint[0] the screen y offset.
        graphics.drawLine(this.x, this.y, (int)((float) this.x + this.worldPoint[1] * this.length), (int)((float) this.y + this.worldPoint[0] * this.length));
        graphics.setColor(previousColor);
    }

    public final void setSize(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
