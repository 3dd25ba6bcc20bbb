package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont
{
	public BitmapFont()
	{
		byte defaultPreset = 97;
		charWidth = 9;
		charHeight = 13;
		// The preset replaces the 9x13 size set above.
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
		int src0 = 0;
		int cropW = 0;
		int cropH = 0;
		int transform = 0;
		int anchor = 0;

		int len = text.length();
		int charIndex = len - 1;
		while (charIndex >= 0)
		{
			ch = text.charAt(charIndex);
			// Glyphs sit in one row starting at the space character. With width 9, 'A' (65) starts
			// at (65 - 32) * 9 = 297. Characters below space give a negative source x.
			src0 = (ch - ' ') * charWidth;
			cropW = charWidth;
			cropH = charHeight;

			// 6 is Sprite.TRANS_ROT270, and the anchor 20 below is TOP | LEFT.
			transform = 6;
			int drawX = x + 0;
			// The last character is drawn at y and earlier ones below it, so the text reads bottom
			// to top.
			int drawY = y + (len - charIndex - 1) * cropW;

			anchor = 20;

			g.drawRegion(
				fontImage,
				(int)src0, (int)0, (int)cropW, (int)cropH,
				transform,
				drawX, drawY, anchor);

			charIndex--;
		}
	}

	public final void drawAligned(String text, Graphics g, int x, int y, int alignment)
	{
		// Rejects RIGHT together with HCENTER, and BOTTOM together with VCENTER.
		if ((alignment & 8) != 0 && (alignment & 1) != 0)
		{
			throw new IllegalArgumentException();
		}

		if ((alignment & 32) != 0 && (alignment & 2) != 0)
		{
			throw new IllegalArgumentException();
		}

		// Rotated glyphs are charHeight wide and charWidth tall, which is why the sizes are
		// swapped here.
		x = Gfx.alignX(x, alignment, charHeight);
		y = Gfx.alignY(y, alignment, charWidth * text.length());

		drawString(text, g, x, y);
	}

	public final void loadPreset(byte variant)
	{
		final byte VARIANT_A = 95;
		final int offset = 0;

		// Presets 95 to 98 give 9x13, 11x16, 8x12 and 8x8; any other value throws.
		switch (variant)
		{
			case VARIANT_A:
				{
					final int widthA = 9 + offset;
					charWidth = widthA;
					final int heightA = 13;
					charHeight = heightA;
					String pathA = StringTable.text23;
					Image imageA = Assets.loadImage(pathA);
					fontImage = imageA;
					break;
				}

			case 96:
				{
					int rng = 0;
					final int widthB = 11 + offset;
					charWidth = widthB;
					final int heightB = 16;
					charHeight = heightB;
					String pathB = StringTable.text25;
					Image imageB = Assets.loadImage(pathB);
					fontImage = imageB;
					break;
				}

			case 97:
				{
					int check = 0;
					final int widthC = 8 + offset;
					charWidth = widthC;
					final int heightC = 12;
					charHeight = heightC;
					String pathC = StringTable.text39;
					Image imageC = Assets.loadImage(pathC);
					fontImage = imageC;
					break;
				}

			case 98:
				{
					int flag = 0;
					final int widthD = 8 + offset;
					charWidth = widthD;
					final int heightD = 8;
					charHeight = heightD;
					String pathD = StringTable.text38;
					Image imageD = Assets.loadImage(pathD);
					fontImage = imageD;
					break;
				}

			default:
				throw new IllegalArgumentException();
		}
	}

	private int charWidth;
	private int charHeight;
	private Image fontImage;
}
