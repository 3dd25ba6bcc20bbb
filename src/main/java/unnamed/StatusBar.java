/*
 * Draws a bottom-left status line: the label text while the launcher is empty, and otherwise the
 * icon with the launcher's ammo text directly above it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.GameMidlet;

public final class StatusBar implements Drawable2 {
	private final String label;
	private final Image icon;
	private Launcher launcher;

	public StatusBar(Launcher launcher) {
		this.label = GameUtil.transformString("Hzs*##4I!r kz$");
		this.icon = Assets.loadImage(StringTable.text64);
		this.launcher = launcher;
	}

	/**
	 * The items hang upward from their bottom-left corner at x 16.
	 */
	public final void draw(Graphics graphics) {
		int offset = 0;
		if (this.launcher.isEmpty()) {
			GameMidlet.getFont().drawAligned(this.label, graphics, 16,
					GameMidlet.getScreen().getHeight() - offset,
					Graphics.BOTTOM | Graphics.LEFT);
		} else {
			graphics.drawImage(this.icon, 16,
					GameMidlet.getScreen().getHeight() - offset,
					Graphics.BOTTOM | Graphics.LEFT);
			// Bottom-anchoring the text at the screen height minus the icon height puts it on top
			// of the icon rather than over it.
			GameMidlet.getFont().drawAligned(this.launcher.ammoText, graphics, 16,
					GameMidlet.getScreen().getHeight()
							- this.icon.getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		}
	}

}
