/*
 * Draws optional text through the application's font at a stored point with a style id. setSize
 * moves the point, and null text draws nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import app.game.GameMidlet;

/**
 * Simple text label
 */
public final class TextLabel implements Screen
{
	private int x;
	private int y;
	/**
	 * Content
	 */
	public String text;
	/**
	 * Text style ID
	 */
	public int fontStyle;


	/**
	 * Leaves text null, so nothing is drawn until text is assigned.
	 */
	public TextLabel()
	{
	}
	
	public TextLabel(final String text, final int x, final int y, final int fontStyle)
	{
		this.text = text;
		this.x = x;
		this.y = y;
		this.fontStyle = fontStyle;
	}
	
	public TextLabel(final String text)
	{
		this.text = text;
	}

	@Override
	public final void setSize(final int x, final int y)
	{
		this.x = x;
		this.y = y;
	}
	
	@Override
	public final void draw(final Graphics g)
	{		
		if (this.text != null) GameMidlet.getFont().drawAligned(this.text, g, this.x, this.y, this.fontStyle);		
	}	
}
