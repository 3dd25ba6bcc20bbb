/*
 * A Screen that draws a SpriteRenderer, built anew by each startShot from the stored crosshair,
 * the actor group and the binding's target. setSize and draw need startShot to have run first,
 * because renderer stays null until then.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ShotController implements Screen {
	private ActorGroup filter;
	private Crosshair source;
	private SpriteRenderer renderer;

	public ShotController(final ActorGroup filter, final Crosshair source) {
		this.filter = filter;
		this.source = source;
	}

	public final void startShot(final Binding binding, final int tint) {
		this.renderer = new SpriteRenderer(this.source, this.filter, binding.target);
		this.renderer.setTint(tint);
	}

	public final void setSize(final int width, final int height) {
		this.renderer.setSize(width, height);
	}

	public final void draw(final Graphics graphics) {
		this.renderer.draw(graphics);
	}
}
