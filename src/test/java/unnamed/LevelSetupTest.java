package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Group;

import org.junit.Test;

/**
 * The kind, target and battlefield menus lead into a level built from what the player chose.
 */
public class LevelSetupTest
{
	@Test
	public void menusChooseKindCountsAndBattlefield() throws Exception
	{
		Emulator.start();
		Emulator.toMainMenu();
		Emulator.press(Canvas.FIRE);
		// Kind menu: the third turret is the cannon; confirm, then drop one of the two allies.
		Emulator.awaitIn("GameScene.tick");
		Emulator.press(Canvas.LEFT);
		assertTrue(!Emulator.isIn("GameUtil.sleepOneSecond"));
		Emulator.press(Canvas.LEFT);
		Emulator.press(Canvas.FIRE);
		Emulator.awaitIn("GameScene.runUntilExit");
		Emulator.press(Canvas.RIGHT);
		Emulator.press(Canvas.FIRE);
		// Target menu: the first of the other two kinds; confirm, then add a third copy.
		Emulator.awaitIn("GameScene.tick");
		Emulator.press(Canvas.FIRE);
		Emulator.awaitIn("GameScene.runUntilExit");
		Emulator.press(Canvas.LEFT);
		Emulator.press(Canvas.FIRE);
		// Battlefield menu of the cannon: the second entry.
		Emulator.awaitIn("GameMidlet.choosePhase");
		Emulator.press(Canvas.LEFT);
		Emulator.press(Canvas.FIRE);
		Emulator.awaitIn("SceneManager.run");

		SceneManager world = WorldBuilder.getWorld();
		assertEquals(2, world.primaryList.size());
		assertEquals(4, world.secondaryList.size());
		assertTrue(world.sceneBase instanceof Level);
		assertTrue(world.timeline instanceof GameScreen);
		assertEquals(138, modelId(world.primaryList.get(0)));
		assertEquals(119, modelId(world.secondaryList.get(0)));
	}

	private static int modelId(Character character)
	{
		return ((Group)character.body.binding.getNode()).getChild(0).getUserID();
	}
}
