/*
 * Builds a HUD chain once, adding in this order the crosshair, compass, health bar, status bar,
 * turret warning and notice label. update refreshes only the crosshair, and setLabel sends text to
 * the label.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Konfiguruje interfejs wyswietlania (ekrany)
 * Paski zycia, liczniki, wskazniki
 */
public final class RenderChain implements Drawable2, Updatable2
{
	private final ContainerElement chain = new DrawableList2();
	private Crosshair crosshair;
	private Toast label;


	public RenderChain(final Character character, final Crosshair crosshair, final Health health)
	{
		this.crosshair = crosshair;
		this.chain.add(this.crosshair);
		this.chain.add(new Compass(character.body));
		this.chain.add(new ProgressBar(health)); // health bar
		// Casts the selected weapon step to Launcher; any other type throws ClassCastException.
		this.chain.add(new StatusBar((Launcher) character.weapons.steps.getSelected()));
		this.chain.add(new TurretDamagedWarning(character.view));
		this.label = new Toast(null);
		this.chain.add(this.label); // notice label
	}	
	
	@Override
	public final void draw(final Graphics g)
	{
		this.chain.draw(g);
	}

	@Override
	public final void update()
	{
		this.crosshair.update();
	} 
	
	public final void setLabel(final String text)
	{
		this.label.showText(text);
	}
}
