/*
 * Keeps Screen elements in insertion order and forwards draw and setSize to each of them in that
 * order.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * Lista elemementow wyswietlanych jako zestaw.
 * Okreslajaca kolejnosc przy rysowaniu.
 */
public final class DrawableList implements ScreenContainer
{
	private Vector drawables = new Vector();


	@Override
	public final void draw(final Graphics g)
	{
		final int num = this.drawables.size();
		
		for (int i = 0; i < num; i++) ((Screen) this.drawables.elementAt(i)).draw(g);		
	}
	
	@Override
	public final void setSize(final int x, final int y)
	{
		final int num = this.drawables.size();
		
		for (int i = 0; i < num; i++) ((Screen) this.drawables.elementAt(i)).setSize(x, y);	
	}
	
	/**
	 * Duplicates are not checked, so a screen added twice is drawn and resized twice.
	 */
	public final void add(final Screen drawable)
	{
		this.drawables.addElement(drawable);
	}
}
