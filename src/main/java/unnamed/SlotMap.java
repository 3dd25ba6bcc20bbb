package unnamed;

/**
 * Collision query of one ship: resolve returns what blocks its current position, or null.
 */
public final class SlotMap
{
	public final NodeBinding position;
	private HitBox box;

	public SlotMap(NodeBinding position)
	{
		this.position = position;
	}

	public final void register(HitBox box)
	{
		this.box = box;
	}

	/**
	 * The scene's answer when it rejects the position, else the first other actor whose box
	 * touches this one, else null.
	 */
	public final Object resolve()
	{
		SceneManager world = WorldBuilder.getWorld();
		Object blocker = world.sceneBase.resolve(this);
		if (blocker == null)
		{
			blocker = world.primaryList.findByType(this);
		}
		if (blocker == null)
		{
			blocker = world.secondaryList.findByType(this);
		}
		return blocker;
	}

	public final boolean matches(SlotMap other)
	{
		return this.box.collidesWith(other.box);
	}
}
