package unnamed;

/**
 * User IDs of a model's two sub-groups, with its hit box and muzzle points.
 */
public final class Rig
{
	public final int leftId;
	public final int rightId;
	/**
	 * Hit box: x is its extent across the heading, y its extent along it.
	 */
	public final Position pivot = new Position(4.0F, 6.0F, 0.0F);
	/**
	 * Two points (x, y, z, w) in the right group: the muzzle and one unit further along the barrel.
	 */
	public final float[] offsets = {6.0F, 0.0F, 3.0F, 1.0F, 7.0F, 0.0F, 3.0F, 1.0F};

	/**
	 * The root ID is the one the model was loaded with.
	 */
	public Rig(int rootId, int leftId, int rightId)
	{
		this.leftId = leftId;
		this.rightId = rightId;
	}
}
