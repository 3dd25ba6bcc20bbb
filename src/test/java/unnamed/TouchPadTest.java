package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.game.GameMidlet;

/**
 * The touch pad's bottom-right cell switches the control screen once per touch, however long the
 * finger stays on it.
 */
public class TouchPadTest
{
	@Test
	public void heldModeCellSwitchesOnce() throws Exception
	{
		Emulator.start();
		Emulator.park();
		SceneManager world = Emulator.build(TowerKind.BASIC, 0, TowerKind.SNIPER, 1, Phase.OVER, ShotKind.SINGLE);
		ScreenStack controls = world.timeline.getController();
		byte first = controls.peek().getCode();
		PointerState touch = GameMidlet.getScreen().touch;
		// The 80 px pad sits in the top-right corner.
		touch.setPointer(GameMidlet.getScreen().getWidth() - 10, 70);
		Emulator.frames(world, 1);
		byte switched = controls.peek().getCode();
		assertTrue(first != switched);
		Emulator.frames(world, 3);
		assertEquals(switched, controls.peek().getCode());
		touch.clearPointer(0, 0);
		Emulator.frames(world, 1);
		touch.setPointer(GameMidlet.getScreen().getWidth() - 10, 70);
		Emulator.frames(world, 1);
		assertEquals(first, controls.peek().getCode());
	}
}
