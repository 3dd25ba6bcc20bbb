/*
 * Holds a fixed source rectangle of one image and a screen position; draw copies that rectangle
 * untransformed to the position, which stays at (0, 0) until setSize is first called.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws one region of an image with its top-left corner at the point set through setSize.
 */
public final class ImageRegion implements Screen
{
	private final Image image;
	private final int width;
	private final int height;
	private final int regionX;
	private final int regionY;
	private int x;
	private int y;

	public ImageRegion(Image image, int width, int height, int regionX, int regionY)
	{
		this.image = image;
		this.width = width;
		this.height = height;
		this.regionX = regionX;
		this.regionY = regionY;
	}

	public final void draw(Graphics graphics)
	{
		graphics.drawRegion(this.image, this.regionX, this.regionY, this.width, this.height, Sprite.TRANS_NONE, this.x, this.y, Graphics.TOP | Graphics.LEFT);
	}

	/**
	 * Despite its name, setSize takes the position only; the region's width and height stay as
	 * constructed.
	 */
	public final void setSize(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
