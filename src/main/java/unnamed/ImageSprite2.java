/*
 * Draws an image centred on a point set through setSize, optionally clearing the screen to a
 * colour first. The image-only constructor leaves fillBackground false, so that form never fills.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageSprite2 implements Screen {

    private int posX;

    private int posY;

    private Image image;

    private boolean fillBackground;

    private int backgroundColor;

    public ImageSprite2(final Image image) {
        this.image = image;
    }

    public ImageSprite2(
            final String path,
            final boolean fillBackground,
            final int backgroundColor) {
        image = Assets.loadImage(path);
        this.fillBackground = fillBackground;
        this.backgroundColor = backgroundColor;
    }

    public final void draw(final Graphics graphics) {
        if (fillBackground) Gfx.fillScreen(graphics, backgroundColor);
        // Halving the size centres the image: a 40x20 image at (100, 50) is drawn from (80, 40).
        int halfWidth = image.getWidth()/2;
        int halfHeight = image.getHeight()/2;
        graphics.drawImage(image, posX - halfWidth, posY - halfHeight, 0);
    }

    public final void setSize(final int x, final int y) {
        posX = x;
        posY = y;
    }
}
