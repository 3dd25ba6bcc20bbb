package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Graphics3D;

import org.junit.Test;

/**
 * Each of the five battlefields builds a level with the player, allies near the player and enemies
 * inside the bounds, none closer than 10 units to another, then runs frames with the 3D world and
 * the HUD painted until a side is gone or a frame limit.
 */
public class BattlefieldTest
{
	private static final Phase[] BATTLEFIELDS = {Phase.OVER, Phase.IDLE, Phase.RUNNING, Phase.PAUSED, Phase.LOADING};

	@Test
	public void everyBattlefieldBuildsAndRuns() throws Exception
	{
		Emulator.start();
		Emulator.park();
		Image image = Image.createImage(240, 320);
		for (int b = 0; b < BATTLEFIELDS.length; b++)
		{
			SceneManager world = Emulator.build(TowerKind.CANNON, 2, TowerKind.BASIC, 3, BATTLEFIELDS[b], ShotKind.SINGLE);
			Character player = world.timeline.getActor();
			assertSame(player, world.primaryList.get(0));
			BoundingBox shape = world.sceneBase.getShape();
			float reach = 2 * (20 + (shape.maxX - shape.minX) / 2);
			for (int i = 1; i < world.primaryList.size(); i++)
			{
				assertTrue(world.primaryList.get(i).body.binding.distanceTo(player.body.binding) <= reach * reach);
			}
			for (int i = 0; i < world.secondaryList.size(); i++)
			{
				NodeBinding at = world.secondaryList.get(i).body.binding;
				assertTrue(shape.minX <= at.x && at.x <= shape.maxX && shape.minY <= at.y && at.y <= shape.maxY);
				for (int j = 0; j < world.primaryList.size(); j++)
				{
					assertTrue(at.distanceTo(world.primaryList.get(j).body.binding) >= 100.0F);
				}
			}
			for (int frame = 0; frame < 250 && !world.primaryList.allIdle() && !world.secondaryList.allIdle(); frame++)
			{
				Emulator.frames(world, 1);
				Graphics3D g3d = Graphics3D.getInstance();
				g3d.bindTarget(image.getGraphics(), true, 12);
				world.render(g3d);
				g3d.releaseTarget();
				world.timeline.draw(image.getGraphics());
			}
		}
	}
}
