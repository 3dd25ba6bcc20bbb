package unnamed;

import app.game.GameMidlet;

/**
 * Impact of one shot: once the shot's flight time has passed it spawns the explosion at the hit
 * point, damages the actors near it and leaves the effect layer.
 */
public final class Spawner implements Item2
{
	/**
	 * Health an explosion takes from each actor near it.
	 */
	private static final int DAMAGE = 40;
	private final Position2 point = new MutableVector3();
	private int countdown;

	public Spawner(Position2 at, int lifetime)
	{
		at.attachTo(this.point);
		this.countdown = lifetime;
	}

	public final void tick()
	{
		if (this.countdown-- > 0)
		{
			return;
		}
		SceneManager world = WorldBuilder.getWorld();
		Unit unit = GameMidlet.getGameData().particles.spawnEffect(this.point.x, this.point.y, this.point.z, DAMAGE);
		world.worldLayer.addTask(unit);
		world.primaryList.applyEffect(unit);
		world.secondaryList.applyEffect(unit);
		world.effectLayer.removeTask(this);
	}

	public final void release()
	{
	}
}
