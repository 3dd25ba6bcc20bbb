package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.GameMidlet;

/**
 * Bottom-left status line that shows either the label or the icon with the ammo text.
 */
public final class StatusBar implements Drawable2 {
	private final String label;
	private final Image icon;
	private Launcher game;

	public StatusBar(Launcher game) {
		this.label = GameUtil.transformString("Hzs*##4I!r kz$");
		this.icon = Assets.loadImage(StringTable.text64);
		this.game = game;
	}

	/**
	 * Anchor 36 is Graphics.BOTTOM | Graphics.LEFT, so the items hang upward from their
	 * bottom-left corner at x 16.
	 */
	public final void draw(Graphics graphics) {
		int offset = 0;
		if (this.game.isEmpty()) {
			GameMidlet.getFont().drawAligned(this.label, graphics, 16,
					((Displayable) GameMidlet.getScreen()).getHeight() - offset,
					36);
		} else {
			graphics.drawImage(this.icon, 16,
					((Displayable) GameMidlet.getScreen()).getHeight() - offset,
					36);
			// The text's bottom edge sits one icon height above the screen bottom, just above the
			// icon.
			GameMidlet.getFont().drawAligned(this.game.ammoText, graphics, 16,
					((Displayable) GameMidlet.getScreen()).getHeight()
							- this.icon.getHeight(), 36);
		}
	}

}
