package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Transform;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import app.game.GameMidlet;

/**
 * Play mode SINGLE from the first main-menu entry: keys and touches move, aim and fire the player's
 * turret; a lost turret hands the view to an ally.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SingleModeTest
{
	private static Character player;

	@BeforeClass
	public static void start() throws Exception
	{
		Emulator.start();
		Emulator.toLevel(0, 0);
		Emulator.ceaseFire();
		player = WorldBuilder.getWorld().timeline.getActor();
	}

	@Test
	public void a_keysMoveAimAndFire() throws Exception
	{
		float x = player.body.binding.x;
		float y = player.body.binding.y;
		float[] aim = new float[16];
		player.view.rotation.get(aim);
		// UP pushes the ship forward, GAME_C turns the turret, GAME_B fires.
		hold(GameCanvas.UP, 2000);
		hold(GameCanvas.GAME_C, 500);
		hold(GameCanvas.GAME_B, 2000);
		assertTrue(x != player.body.binding.x || y != player.body.binding.y);
		float[] turned = new float[16];
		player.view.rotation.get(turned);
		assertTrue(aim[0] != turned[0]);
		assertTrue(!"45".equals(launcher().ammoText));
	}

	@Test
	public void b_touchFires() throws Exception
	{
		assertTrue(GameMidlet.getScreen().hasPointerEvents());
		String ammo = launcher().ammoText;
		// The 80 px pad sits in the top-right corner; its middle column's second band fires.
		int x = GameMidlet.getScreen().getWidth() - 40;
		Emulator.display().pointerPressed(x, 30);
		Thread.sleep(2000);
		Emulator.display().pointerReleased(x, 30);
		assertTrue(!ammo.equals(launcher().ammoText));
	}

	@Test
	public void c_lostTurretHandsTheViewToAnAlly() throws Exception
	{
		player.health.value = 0;
		// The view waits 3 s after the loss before it moves on.
		for (int i = 0; i < 200 && WorldBuilder.getWorld().timeline.getActor() == player; i++)
		{
			Thread.sleep(50);
		}
		Character next = WorldBuilder.getWorld().timeline.getActor();
		assertNotSame(player, next);
		assertTrue(next.health.isAlive());
	}

	private static Launcher launcher()
	{
		return (Launcher)player.weapons.steps.getSelected();
	}

	private static void hold(int action, int millis) throws Exception
	{
		Emulator.hold(action);
		Thread.sleep(millis);
		Emulator.release(action);
		Thread.sleep(100);
	}
}
