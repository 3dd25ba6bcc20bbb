/*
 * Draws one image with its top-left corner at a stored point. setSize sets that point rather than
 * scaling the image, and the point starts at 0,0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Image wrapper for application rendering engine
 */
public final class ImageSprite implements Screen
{
	private int x;
	private int y;
	private Image image;
	

	public ImageSprite(final String source)
	{
		this.image = Assets.loadImage(source);
	}
	
	public ImageSprite(final Image instance)
	{
		this.image = instance;
	}
	
	@Override
	public final void draw(final Graphics g)
	{
		g.drawImage(this.image, this.x, this.y, Graphics.TOP | Graphics.LEFT);
	}

	@Override
	public final void setSize(final int x, final int y)
	{
		this.x = x;
		this.y = y;
	}
}
