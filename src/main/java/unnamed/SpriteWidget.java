/*
 * Draws a MIDP Sprite and advances it one frame on each draw, so the animation moves once per draw
 * call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

public final class SpriteWidget implements Screen {
    private Sprite sprite;

    public SpriteWidget(Sprite sprite) {
        this.sprite = sprite;
    }

    public final void draw(Graphics graphics) {
        this.sprite.paint(graphics);
        this.sprite.nextFrame();
    }

    public final void setSize(int x, int y) {
        this.sprite.setPosition(x, y);
    }
}
