package unnamed;

import javax.microedition.m3g.Object3D;

/**
 * Loads a model node on the first get and hands out a copy on every get, because a node can have
 * only one parent.
 */
public final class CachedNode
{
	private final String name;
	private final int id;
	private Object3D node;

	public CachedNode(String name, int id)
	{
		this.name = name;
		this.id = id;
	}

	public final Object3D get()
	{
		if (this.node == null)
		{
			this.node = Assets.loadNode(this.name, this.id);
		}
		return this.node.duplicate();
	}
}
