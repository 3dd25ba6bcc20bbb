package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Shots fly along the picked ray: a hit spawns an explosion that takes health from the actors near
 * it, a miss leaves them alone, and an actor with no health left leaves the world. The player
 * faces +x with its turret straight ahead; the enemy's turret is switched off and its ship stands.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CombatTest
{
	private static SceneManager world;
	private static Character player;
	private static Character enemy;

	@BeforeClass
	public static void start() throws Exception
	{
		Emulator.start();
		Emulator.park();
		world = Emulator.build(TowerKind.BASIC, 0, TowerKind.SNIPER, 1, Phase.OVER, ShotKind.SINGLE);
		player = world.primaryList.get(0);
		enemy = world.secondaryList.get(0);
		enemy.view.enabled = false;
		// A hit may disable a ship for good; the enemy's is disabled from the start, so that its AI
		// cannot drive it from where the tests put it.
		while (!enemy.body.isActive())
		{
			enemy.body.update();
		}
		GameUtil.random.setSeed(1L);
		player.setPosition(0.0F, 0.0F);
	}

	private static void shootAt(float x, float y)
	{
		enemy.setPosition(x, y);
		world.frameCount += 100;
		player.attack();
		Emulator.frames(world, 3);
	}

	@Test
	public void a_hitDamagesTheTarget()
	{
		shootAt(30.0F, 0.0F);
		assertEquals(60, enemy.health.value);
		assertEquals(100, player.health.value);
	}

	@Test
	public void b_missLeavesTheTarget()
	{
		shootAt(0.0F, 40.0F);
		assertEquals(60, enemy.health.value);
	}

	@Test
	public void c_enemyTurretTurnsToTheNearestOpponentAndFires()
	{
		float[] aim = new float[16];
		enemy.view.enabled = true;
		Emulator.frames(world, 40);
		enemy.view.enabled = false;
		enemy.view.rotation.get(aim);
		assertTrue(aim[0] < 0.9F);
		assertTrue(!"45".equals(((Launcher)enemy.weapons.steps.getSelected()).ammoText));
	}

	@Test
	public void d_targetWithNoHealthLeavesTheWorld()
	{
		shootAt(30.0F, 0.0F);
		shootAt(30.0F, 0.0F);
		assertFalse(enemy.health.isAlive());
		assertNull(enemy.body.binding.getNode().getParent());
		assertTrue(world.secondaryList.allIdle());
	}

	@Test
	public void e_shipStopsAtTheBattlefieldEdge()
	{
		player.setPosition(140.0F, 0.0F);
		for (int i = 0; i < 10; i++)
		{
			player.crouch();
		}
		Emulator.frames(world, 60);
		assertTrue(player.body.binding.x > 145.0F);
		assertTrue(player.body.binding.x < 150.0F);
	}
}
