package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;

/**
 * Play mode PIERCING from the second main-menu entry: the player's turret is seen, fire selects the
 * next target and the camera flies to it, GAME_A hands the keys to the turret controls and GAME_B
 * fires.
 */
public class PiercingModeTest
{
	@Test
	public void keysSelectTargetsAndFire() throws Exception
	{
		Emulator.start();
		Emulator.toLevel(1, 0);
		Emulator.ceaseFire();
		PlayerView view = WorldBuilder.getWorld().timeline;
		Character player = view.getActor();
		assertTrue(player.body.binding.getNode().isRenderingEnabled());

		awaitStill(view);
		Emulator.tap(GameCanvas.FIRE);
		Character target = view.getActor();
		assertNotSame(player, target);
		SlingController sling = (SlingController)view.getSkin().getScene(CameraMode.SLING);
		awaitStill(view);
		assertSame(target.body.binding.getNode(), sling.getTargetNode().getParent());

		Emulator.tap(GameCanvas.GAME_A);
		assertEquals(102, view.getController().peek().getCode());
		Launcher launcher = (Launcher)target.weapons.steps.getSelected();
		String ammo = launcher.ammoText;
		// A shot waits out the reload delay, so GAME_B is held until the magazine changes.
		Emulator.hold(GameCanvas.GAME_B);
		for (int i = 0; i < 100 && ammo.equals(launcher.ammoText); i++)
		{
			Thread.sleep(50);
		}
		Emulator.release(GameCanvas.GAME_B);
		assertTrue(!ammo.equals(launcher.ammoText));
	}

	/**
	 * Waits until the camera has stopped flying, as selection waits for it.
	 */
	private static void awaitStill(PlayerView view) throws Exception
	{
		for (int i = 0; i < 100 && view.getSkin().isBusy(); i++)
		{
			Thread.sleep(50);
		}
	}
}
