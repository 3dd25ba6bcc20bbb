package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the current shot. startShot must run before setSize or draw.
 */
public final class ShotController implements Screen {
	private ActorGroup filter;
	private Crosshair source;
	private SpriteRenderer gun;

	public ShotController(final ActorGroup filter, final Crosshair source) {
		this.filter = filter;
		this.source = source;
	}

	public final void startShot(final Binding binding, final int tint) {
		(this.gun = new SpriteRenderer(this.source, this.filter, binding.target)).setTint(tint);
	}

	public final void setSize(final int width, final int height) {
		this.gun.setSize(width, height);
	}

	public final void draw(final Graphics graphics) {
		this.gun.draw(graphics);
	}
}
