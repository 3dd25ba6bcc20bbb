package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

import app.game.GameMidlet;

/**
 * Full-screen story, help or ending screen: tick plays the named clip and draws the content until
 * fire is released, then releases the clip. The content may be null.
 */
public final class GameLoop implements Renderable
{
	private final Drawable2 content;
	private final String name;
	private SoundClip clip;

	public GameLoop(Drawable2 content, String name)
	{
		this.content = content;
		this.name = name;
	}

	public final void tick()
	{
		this.clip = GameMidlet.getGameData().projectiles.play(this.name, 100, -1);
		KeyTimer.resetAll();
		while (!KeyTimer.consumeRelease(GameCanvas.FIRE))
		{
			this.draw(GameMidlet.getScreen().getGraphics());
			GameMidlet.getScreen().flushGraphics();
			GameUtil.sleep(40);
		}
		this.release();
	}

	public final void draw(Graphics graphics)
	{
		if (this.content != null)
		{
			this.content.draw(graphics);
		}
	}

	public final void reset()
	{
	}

	public final void release()
	{
		this.clip.release();
	}
}
