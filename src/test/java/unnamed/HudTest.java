package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * The HUD painted over a level: scope ring, compass, health bar, status bar, damaged-turret warning
 * and toast; the health bar shows only the part of the player's health that is left.
 */
public class HudTest
{
	private static final int GREEN = 0x00FF00;
	private static final int BAR = 0x3C6E3C;
	private static final int ICON = 0xB09A68;
	private static final int TOAST = 0x202020;
	private static final int TEXT = 0x202020;

	@Test
	public void hudPartsDrawAndHealthBarFollowsHealth() throws Exception
	{
		Emulator.start();
		Emulator.park();
		SceneManager world = Emulator.build(TowerKind.BASIC, 1, TowerKind.SNIPER, 1, Phase.RUNNING, ShotKind.SINGLE);
		Emulator.frames(world, 2);
		Character player = world.timeline.getActor();

		int[] screen = paint(world);
		assertEquals(GREEN, pixel(screen, 50, 0));
		assertEquals(GREEN, pixel(screen, 223, 288));
		assertEquals(BAR, pixel(screen, 5, 225));
		assertEquals(BAR, pixel(screen, 5, 315));
		assertEquals(ICON, pixel(screen, 20, 310));

		assertTrue(pixel(screen, 3, 150) != TEXT);
		player.health.addHealth(-50);
		world.timeline.setLabel("x");
		// A hit may freeze the turret for good; the warning then shows at y 110.
		while (!player.view.isActive())
		{
			player.view.update();
		}
		screen = paint(world);
		assertEquals(TEXT, pixel(screen, 3, 150));
		assertTrue(pixel(screen, 5, 225) != BAR);
		assertEquals(BAR, pixel(screen, 5, 315));
		assertEquals(TOAST, pixel(screen, 50, 160));
	}

	private static int[] paint(SceneManager world)
	{
		Image image = Image.createImage(240, 320);
		world.timeline.draw(image.getGraphics());
		int[] pixels = new int[240 * 320];
		image.getRGB(pixels, 0, 240, 0, 0, 240, 320);
		return pixels;
	}

	private static int pixel(int[] pixels, int x, int y)
	{
		return pixels[y * 240 + x] & 0xFFFFFF;
	}
}
