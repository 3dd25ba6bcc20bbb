/*
 * Wraps a Ray built from the character tracker's rotation and the negated range of the selected
 * launcher. It forwards draw, position and length to that Ray.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws a ray along the character's rotation, as long as its weapon's range.
 */
public final class RayWidget implements Overlay2 {
    private TargetTracker tracker;
    private Ray rayView;

    public RayWidget(Character character) {
        this.tracker = character.view;
        // The range is read once here, so a later change of the selected launcher does not update
        // the ray.
        float range = ((Launcher)character.weapons.steps.getSelected()).getRange();
        this.rayView = new Ray(this.tracker.rotation, -range);
    }

    public final void draw(Graphics graphics) {
        this.rayView.draw(graphics);
    }

    public final void setSize(int x, int y) {
        this.rayView.setSize(x, y);
    }

    public final void setLength(float length) {
        this.rayView.length = length;
    }
}
