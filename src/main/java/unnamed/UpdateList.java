package unnamed;

import java.util.Vector;

/**
 * Keeps the explosion Units of a level and mirrors each unit's sprite in the world.
 */
public final class UpdateList implements TaskQueue
{
	private final Vector units = new Vector();

	public final void addTask(Item2 task)
	{
		this.units.addElement(task);
		WorldBuilder.getWorld().addNode(((Unit)task).sprite.sprite);
	}

	public final void removeTask(Item2 task)
	{
		this.units.removeElement(task);
		WorldBuilder.getWorld().removeNode(((Unit)task).sprite.sprite);
	}

	public final void start()
	{
		GameUtil.updateAll(this.units);
	}

	public final void update()
	{
		GameUtil.finishAll(this.units);
	}
}
