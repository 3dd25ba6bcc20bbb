/*
 * Draws an image as a gauge for a Health value. By default it sits at the screen's bottom-left.
 * Only the bottom share of the image is revealed, in proportion to the value against 100, and tick
 * and release do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.GameMidlet;

public final class ProgressBar implements Screen, Item2 {
    private Health health;
    private Image image;
    private int x;
    private int y;

    public ProgressBar(Health health) {
        this.health = health;
        this.image = Assets.loadImage(StringTable.text15);
        this.x = 0;
        this.y = GameMidlet.getScreen().getHeight() - this.image.getHeight();
    }

    public final void draw(Graphics graphics) {
        // only the bottom part of the image, in proportion to the value, is shown
        int visibleHeight = this.image.getHeight() * this.health.value / 100;
        // Example: an image 40 pixels high with value 25 gives visibleHeight 10. The clip then
        // starts 30 rows down, so only the bottom 10 rows show.
        graphics.setClip(this.x, this.y + this.image.getHeight() - visibleHeight, this.image.getWidth(), this.image.getHeight());
        graphics.drawImage(this.image, this.x, this.y, 0);
        Gfx.resetClip(graphics);
    }

    public final void setSize(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void tick() {
    }

    public final void release() {
    }
}
