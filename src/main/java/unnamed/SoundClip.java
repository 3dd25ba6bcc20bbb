package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Player;

import app.game.GameMidlet;

public final class SoundClip implements Item2
{
	public SoundClip(String name, InputStream stream, Player player, int priority)
	{
		this.name = name;
		this.stream = stream;
		this.player = player;
		// Values above 127 do not fit a byte and wrap.
		this.priority = (byte)priority;
	}

	public final void tick()
	{
		int state = player.getState();

		// PREFETCHED is the state a player returns to when playback reaches the end. This makes
		// finished clips free themselves.
		if (state == Player.PREFETCHED)
		{
			release();
		}
	}

	public final void release()
	{
		RenderStates gameData = GameMidlet.getGameData();

		// Stream and player are closed only while audio is enabled and the clip has a player; the
		// clip is recycled either way.
		if (gameData.projectiles.enabled && player != null)
		{
			try
			{
				stream.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			player.deallocate();
			player.close();
		}

		gameData = GameMidlet.getGameData();
		gameData.projectiles.release(this);
	}

	public final boolean matchesName(String query)
	{
		return name.equals(query);
	}

	public Player player;
	public byte priority;
	private InputStream stream;
	private String name;
}
