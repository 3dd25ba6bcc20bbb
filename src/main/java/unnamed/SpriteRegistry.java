/*
 * Keeps a list of distinct MovingSprites and mirrors it into the world. Adding a sprite puts its
 * node into the world, and removing it takes the node out.
 */
package unnamed;

import java.util.Vector;

/**
 * Service to register and unregister moving sprites in world
 */
public final class SpriteRegistry implements TaskQueue
{
	private Vector items = new Vector();
	
	
	@Override
	public final void addTask(final Item2 item)
	{
		// Items that are not MovingSprites are rejected before any state changes. Duplicates are
		// rejected on add, and unknown items on remove.
		if (!(item instanceof MovingSprite)) throw new ClassCastException();
		if (this.items.contains(item)) throw new IllegalArgumentException();
		
		this.items.addElement(item);
		WorldBuilder.getWorld().addNode(((MovingSprite) item).sprite);
	}
	
	public final void start()
	{
		GameUtil.updateAll(this.items);
	}
	
	public final void update()
	{
		GameUtil.finishAll(this.items);
	}
	
	@Override
	public final void removeTask(final Item2 item)
	{
		if (!(item instanceof MovingSprite)) throw new ClassCastException();
		if (!this.items.contains(item)) throw new IllegalArgumentException();
		
		this.items.removeElement(item);
		WorldBuilder.getWorld().removeNode(((MovingSprite) item).sprite);
	}
}
