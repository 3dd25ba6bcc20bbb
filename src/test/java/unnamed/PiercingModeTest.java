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
		PlayerView view = WorldBuilder.getWorld().timeline;
		Character player = view.getActor();
		assertTrue(player.body.binding.getNode().isRenderingEnabled());

		Emulator.press(GameCanvas.FIRE);
		Character target = view.getActor();
		assertNotSame(player, target);
		SlingController sling = (SlingController)view.getSkin().getScene(CameraMode.SLING);
		for (int i = 0; i < 100 && view.getSkin().isBusy(); i++)
		{
			Thread.sleep(50);
		}
		assertSame(target.body.binding.getNode(), sling.getTargetNode().getParent());

		for (int i = 0; i < 10 && view.getController().peek().getCode() != 102; i++)
		{
			Emulator.press(GameCanvas.GAME_A);
		}
		assertEquals(102, view.getController().peek().getCode());
		String ammo = ((Launcher)target.weapons.steps.getSelected()).ammoText;
		Emulator.hold(GameCanvas.GAME_B);
		Thread.sleep(2000);
		Emulator.release(GameCanvas.GAME_B);
		assertTrue(!ammo.equals(((Launcher)target.weapons.steps.getSelected()).ammoText));
	}
}
