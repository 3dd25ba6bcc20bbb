package unnamed;

/**
 * One turret unit: its ship (movement and collision), turret, weapons and health. The timeline's
 * actor is steered by the player; every other unit by its EnemyAi.
 */
public final class Character implements Item2
{
	public final ShipController body;
	public final TargetTracker view;
	public final ScriptedSequence weapons;
	public final Health health = new Health();
	/**
	 * Time of the last hit.
	 */
	public long lastTime;
	private final EnemyAi ai;

	public Character(SkeletonGroups skins, boolean visible)
	{
		this.body = new ShipController(skins);
		this.view = new TargetTracker(this, skins);
		this.weapons = new ScriptedSequence(skins, this);
		this.ai = new EnemyAi(this);
		this.setVisible(visible);
	}

	/**
	 * Places the unit on the ground at (x, y).
	 */
	public final void setPosition(float x, float y)
	{
		this.body.binding.x = x;
		this.body.binding.y = y;
		this.body.binding.moveTo(0.0F, 0.0F, 0.0F);
	}

	public final void setVisible(boolean visible)
	{
		this.body.binding.getNode().setRenderingEnable(visible);
	}

	public final void attack()
	{
		this.weapons.advance();
	}

	/**
	 * Turns the turret by the given degrees.
	 */
	public final void move(float degrees)
	{
		this.view.rotate(degrees);
	}

	public final void moveLeft()
	{
		this.body.turnLeft();
	}

	public final void moveRight()
	{
		this.body.turnRight();
	}

	public final void crouch()
	{
		this.body.pushUp();
	}

	public final void stopMoving()
	{
		this.body.pushDown();
	}

	public final void onTimer()
	{
		this.lastTime = System.currentTimeMillis();
	}

	/**
	 * Runs after a hit took health: each part rolls its damage, a hit on the timeline's actor also
	 * damages the view, and a unit with no health left leaves the world.
	 */
	public final void update()
	{
		SceneManager world = WorldBuilder.getWorld();
		this.body.update();
		this.view.update();
		this.weapons.update();
		if (this == world.timeline.getActor())
		{
			world.timeline.update();
		}
		if (!this.health.isAlive())
		{
			world.removeNode(this.body.binding.getNode());
		}
	}

	public final void tick()
	{
		if (this.health.isAlive())
		{
			this.body.tick();
			if (this != WorldBuilder.getWorld().timeline.getActor())
			{
				this.ai.tick();
			}
		}
	}

	public final void release()
	{
		this.body.release();
		this.view.release();
		this.ai.release();
	}
}
