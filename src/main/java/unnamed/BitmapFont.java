/*
 * Draws text from a strip image of fixed-size glyph cells, one per character from the space
 * character onwards, with each glyph rotated so the text runs vertically. loadPreset picks the
 * cell size and strip image for one of four preset codes. drawAligned checks the anchor flags and
 * moves the anchor point before handing off to drawString.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class BitmapFont
{
	public BitmapFont()
	{
		// loadPreset overwrites the sizes set here, so preset 97 ends with 8 by 12 cells.
		byte defaultPreset = 97;
		charWidth = 9;
		charHeight = 13;
		loadPreset(defaultPreset);
	}

	public BitmapFont(byte variant)
	{
		charWidth = 9;
		charHeight = 13;
		loadPreset(variant);
	}

	// Glyphs are drawn rotated by 270 degrees and stacked downwards.
	public final void drawString(String text, Graphics g, int x, int y)
	{
		char ch = 0;
		int srcX = 0;
		int cropW = 0;
		int cropH = 0;
		int transform = 0;
		int anchor = 0;

		int len = text.length();
		int charIndex = len - 1;
		while (charIndex >= 0)
		{
			ch = text.charAt(charIndex);
			// Cells sit side by side at y 0; for example 'A' with 8-pixel cells starts at x (65 -
			// 32) * 8 = 264.
			srcX = (ch - ' ') * charWidth;
			cropW = charWidth;
			cropH = charHeight;

			transform = Sprite.TRANS_ROT270;
			int drawX = x + 0;
			// The last character lands at y and each earlier one a cell width lower, so "AB" with
			// 8-pixel cells puts B at y and A at y + 8; after the turn each glyph spans charHeight
			// across and charWidth down.
			int drawY = y + (len - charIndex - 1) * cropW;

			anchor = Graphics.TOP | Graphics.LEFT;

			g.drawRegion(
				fontImage,
				srcX, 0, cropW, cropH,
				transform,
				drawX, drawY, anchor);

			charIndex--;
		}
	}

	public final void drawAligned(String text, Graphics g, int x, int y, int alignment)
	{
		// Conflicting horizontal or vertical anchor flags are rejected before any position is
		// changed.
		if ((alignment & Graphics.RIGHT) != 0 && (alignment & Graphics.HCENTER) != 0)
		{
			throw new IllegalArgumentException();
		}

		if ((alignment & Graphics.BOTTOM) != 0 && (alignment & Graphics.VCENTER) != 0)
		{
			throw new IllegalArgumentException();
		}

		// Because glyphs are turned, the text is one cell height wide and cell width times its
		// length tall.
		x = Gfx.alignX(x, alignment, charHeight);
		y = Gfx.alignY(y, alignment, charWidth * text.length());

		drawString(text, g, x, y);
	}

	public final void loadPreset(byte variant)
	{
		switch (variant)
		{
			case 95:
				{
					charWidth = 9;
					charHeight = 13;
					fontImage = Assets.loadImage(StringTable.text23);
					break;
				}

			case 96:
				{
					charWidth = 11;
					charHeight = 16;
					fontImage = Assets.loadImage(StringTable.text25);
					break;
				}

			case 97:
				{
					charWidth = 8;
					charHeight = 12;
					fontImage = Assets.loadImage(StringTable.text39);
					break;
				}

			case 98:
				{
					charWidth = 8;
					charHeight = 8;
					fontImage = Assets.loadImage(StringTable.text38);
					break;
				}

			// Any code outside 95 to 98 throws IllegalArgumentException and keeps the previous
			// sizes and image.
			default:
				throw new IllegalArgumentException();
		}
	}

	private int charWidth;
	private int charHeight;
	private Image fontImage;
}
