package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.GameMidlet;

/**
 * Screen-sized drawing helpers and lcdui anchor arithmetic.
 */
public final class Gfx
{
	private Gfx()
	{
	}

	public static final void fillScreen(Graphics graphics, int rgb)
	{
		graphics.setColor(rgb);
		graphics.fillRect(0, 0, GameMidlet.getScreen().getWidth(), GameMidlet.getScreen().getHeight());
	}

	public static final void drawCentered(Graphics graphics, Image image)
	{
		graphics.drawImage(image, GameMidlet.getScreen().getWidth() / 2, GameMidlet.getScreen().getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	/**
	 * Draws at the bottom centre of the screen, then shows the screen.
	 */
	public static final void drawBottom(Image image)
	{
		GameView screen = GameMidlet.getScreen();
		screen.getGraphics().drawImage(image, screen.getWidth() / 2, screen.getHeight(), Graphics.HCENTER | Graphics.BOTTOM);
		screen.flushGraphics();
	}

	/**
	 * Draws the lines with the game font as columns 20 px apart, the first one offset px left of
	 * the centre.
	 */
	public static final void drawLines(String[] lines, int offset)
	{
		GameView screen = GameMidlet.getScreen();
		Graphics graphics = screen.getGraphics();
		for (int i = 0; i < lines.length; i++)
		{
			GameMidlet.getFont().drawAligned(lines[i], graphics, screen.getWidth() / 2 - offset + i * 20, screen.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
		}
	}

	/**
	 * Turns x of the anchor point into the left edge of something size px wide.
	 */
	public static final int alignX(int x, int anchor, int size)
	{
		if ((anchor & Graphics.HCENTER) != 0)
		{
			return x - size / 2;
		}
		if ((anchor & Graphics.RIGHT) != 0)
		{
			return x - size;
		}
		return x;
	}

	/**
	 * Turns y of the anchor point into the top edge of something size px tall.
	 */
	public static final int alignY(int y, int anchor, int size)
	{
		if ((anchor & Graphics.VCENTER) != 0)
		{
			return y - size / 2;
		}
		if ((anchor & Graphics.BOTTOM) != 0)
		{
			return y - size;
		}
		return y;
	}

	public static final void resetClip(Graphics graphics)
	{
		graphics.setClip(0, 0, GameMidlet.getScreen().getWidth(), GameMidlet.getScreen().getHeight());
	}
}
