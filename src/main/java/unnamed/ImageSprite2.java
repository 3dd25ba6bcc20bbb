package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * posX and posY are the image centre, and setSize sets that centre. Only the path constructor can
 * enable the background fill.
 */
public final class ImageSprite2 implements Screen {

    private int posX;

    private int posY;

    private Image image;

    private boolean centered;

    private int backgroundColor;

    public ImageSprite2(final Image image) {
        this.image = image;
    }

    public ImageSprite2(
            final String path,
            final boolean centered,
            final int backgroundColor) {
        image = Assets.loadImage(path);
        this.centered = centered;
        this.backgroundColor = backgroundColor;
    }

    public final void draw(final Graphics graphics) {
        if (centered) Gfx.fillScreen(graphics, backgroundColor);
        int xo = image.getWidth()/2;
        int yo = image.getHeight()/2;
        graphics.drawImage(image, posX - xo, posY - yo, 0);
    }

    public final void setSize(final int width, final int height) {
        posX = width;
        posY = height;
    }
}
