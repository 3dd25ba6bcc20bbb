package unnamed;

import javax.microedition.lcdui.Graphics;

import app.game.GameMidlet;

/**
 * Dial in the bottom-right corner whose needle shows the ship's heading.
 */
public final class Compass implements Drawable2
{
	private final ShipController ship;
	private final Matrix4 heading = new Matrix4();

	public Compass(ShipController ship)
	{
		this.ship = ship;
	}

	public final void draw(Graphics graphics)
	{
		final int radius = 15;
		int centerX = GameMidlet.getScreen().getWidth() - radius - 2;
		int centerY = GameMidlet.getScreen().getHeight() - radius - 2;
		int color = graphics.getColor();
		// Row-major indices 0 and 4 hold the heading's cosine and sine; world y points up.
		this.heading.loadFrom(this.ship.drive.pitchTransform);
		graphics.setColor(0xFF00);
		graphics.drawArc(centerX - radius, centerY - radius, radius * 2, radius * 2, 0, 360);
		graphics.drawLine(centerX, centerY, centerX + (int)(this.heading.getScaleX() * radius), centerY - (int)(this.heading.getScaleY() * radius));
		graphics.setColor(color);
	}
}
