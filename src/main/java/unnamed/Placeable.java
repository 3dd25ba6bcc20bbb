package unnamed;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;

/**
 * Position bound to a scene graph node: every placement also sets the node's translation, and
 * setNode hangs another node under it.
 */
public final class Placeable extends NodeBinding
{
	private final Node node;

	public Placeable(Node node)
	{
		this.node = node;
	}

	public final void setNode(Node child)
	{
		((Group)this.node).addChild(child);
	}

	public final Node getNode()
	{
		return this.node;
	}

	/**
	 * Writes this position into the argument.
	 */
	public final void attachTo(Position2 out)
	{
		out.x = this.x;
		out.y = this.y;
		out.z = this.z;
	}

	public final void setCoordinates(float[] out)
	{
		out[0] = this.x;
		out[1] = this.y;
		out[2] = this.z;
	}

	/**
	 * Returns the squared distance, as MutableVector3 does.
	 */
	public final float distanceTo(Position2 other)
	{
		float dx = this.x - other.x;
		float dy = this.y - other.y;
		float dz = this.z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}

	/**
	 * Offsets the position; the node follows, also after x, y and z were written directly.
	 */
	public final void moveTo(float dx, float dy, float dz)
	{
		this.setPosition(this.x + dx, this.y + dy, this.z + dz);
	}

	public final void setPosition(Position2 at)
	{
		this.setPosition(at.x, at.y, at.z);
	}

	public final void setPosition(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.node.setTranslation(x, y, z);
	}
}
