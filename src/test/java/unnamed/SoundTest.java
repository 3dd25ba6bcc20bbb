package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.Test;

import app.game.GameMidlet;

/**
 * Game sounds through bi: volume falls with the distance from the player, a clip asked for again
 * restarts its player, a finished clip is released, and a sound that cannot load plays silently.
 */
public class SoundTest
{
	@Test(timeout = 60000)
	public void volumeByDistanceRestartAndRelease() throws Exception
	{
		Emulator.start();
		Emulator.park();
		SceneManager world = Emulator.build(TowerKind.BASIC, 0, TowerKind.SNIPER, 1, Phase.OVER, ShotKind.SINGLE);
		world.timeline.getActor().setPosition(0.0F, 0.0F);
		bi sounds = GameMidlet.getGameData().projectiles;

		SoundClip far = sounds.playAtPosition(StringTable.text28, new MutableVector3(0.0F, 1500.0F, 0.0F), 1);
		assertEquals(0, level(far));
		SoundClip near = sounds.playAtPosition(StringTable.text66, new MutableVector3(100.0F, 0.0F, 0.0F), 1);
		assertEquals(90, level(near));
		Thread.sleep(150);
		SoundClip again = sounds.playAtPoint(StringTable.text66, 0.0F, 400.0F, 1);
		assertSame(near, again);
		assertEquals(60, level(again));
		assertEquals(Player.STARTED, again.player.getState());
		assertEquals(true, again.player.getMediaTime() < 100000L);

		Thread.sleep(400);
		sounds.tick();
		assertNotSame(near, sounds.play(StringTable.text66, 100, 1));

		// A sound that cannot load ends in a silent clip instead of retrying for ever.
		assertNull(sounds.play("missing", 100, 1).player);
	}

	private static int level(SoundClip clip)
	{
		return ((VolumeControl)clip.player.getControl("VolumeControl")).getLevel();
	}
}
