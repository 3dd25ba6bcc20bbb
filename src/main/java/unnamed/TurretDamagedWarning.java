package unnamed;

import javax.microedition.lcdui.Graphics;

import app.game.GameMidlet;

/**
 * Draws the warning text at y 110, only while the tracker's rotation is frozen (isActive).
 */
public final class TurretDamagedWarning implements Drawable2
{
	public TurretDamagedWarning(TargetTracker tracker)
	{
		this.tracker = tracker;
	}

	public final void draw(Graphics g)
	{
		if (tracker.isActive())
		{
			BitmapFont font = GameMidlet.getFont();
			final int warningY = 110;
			font.drawString("Turret Damaged", g, 0, warningY);
		}
	}

	private final TargetTracker tracker;
}
