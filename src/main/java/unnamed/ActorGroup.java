package unnamed;

import java.util.Vector;

/**
 * Group of game actors
 */
public final class ActorGroup implements Trackable
{
	private Vector actors = new Vector();    
    
    public ActorGroup()
    {
    }

    
	/**
	 * The task must be a Character. Adding it links its health to this group and puts its physics
	 * node into the world, and removeTask undoes both.
	 */
	public final void addTask(final Item2 task)
	{
		Character character = (Character) task;				
		this.actors.addElement(character);		
		character.health.group = this;
		WorldBuilder.getWorld().addNode(character.body.binding.getNode());
	}
    
    /**
     * start and stop apply the GameUtil helpers to every actor in the group.
     */
    public final void start()
    {
    	GameUtil.updateAll(this.actors);
    }
    
    public final void update()
    {
    	GameUtil.finishAll(this.actors);
    }
    
	/**
	 * Only effectors with a positive range act. Each actor near the effector loses health equal to
	 * the range, so range is both the gate and the damage. A range of 5 costs each nearby actor 5
	 * health.
	 */
	public final void applyEffect(final Unit effector)
	{
		Character actor = null;
		
		if (effector.range > 0) 
		{ 
			final int num = this.actors.size();
			
			for (short i = 0; i < num; i++)
			{
				actor = (Character) this.actors.elementAt(i);
				
				if (effector.isNear(actor)) 
				{
					// Timer, then damage, then update, so the update sees the reduced health.
					actor.onTimer();
					actor.health.addHealth(-effector.range); // harm actor
					actor.update();
				}
			}
		}
	}
	
	/**
	 * The Character is unlinked and its node removed from the world even when it was not in the
	 * group.
	 */
	public final void removeTask(final Item2 task)
	{
		final Character character = (Character) task;
		this.actors.removeElement(task);
		character.health.group = null;
		WorldBuilder.getWorld().removeNode(character.body.binding.getNode());
	}
	
	/**
	 * Find first actor with given controller kind
	 * @param target kind of actor
	 * @return actor instance
	 */
	public final Character findByType(final SlotMap target)
	{
		final int num = this.actors.size();
		ShipController ship = null;
		Character character = null;
		SlotMap source = null;
		
		for (short i = 0; i < num; i++)
		{
			character = (Character) this.actors.elementAt(i);
			ship = character.body;
			
			// The actor whose controller is the very target object is skipped, so only other
			// instances that match target are returned. Returns null when there is no such actor.
			if (ship.controller != target) 			
			{
				source = ship.controller;
				
				if (source.matches(target))
				{
					return character;
				}
			}
		}
		return null;
	}
	
	/**
	 * Locate nearest actor to source object
	 * @param from source object
	 * @return instance of nearest actor or null 
	 */
	public final Character findNearest(final Position2 from)
	{
		// Dead actors are ignored. The result is null when the group is empty or every actor is
		// dead.
		double distance = Double.MAX_VALUE;
		double nearest = Double.MAX_VALUE;
		Character nearestActor = null;
		Character actor = null;
		final int num = this.actors.size();
		
		for (short i = 0; i < num; i++)
		{
			actor = (Character) this.actors.elementAt(i);
			
			if (actor.health.isAlive())
			{
				distance = actor.body.binding.distanceTo(from);
				
				if (distance < nearest)
				{
					nearest = distance;
					nearestActor = actor;
				}
			}
		}        
		return nearestActor;
	}
	
	/**
	 * Returns number of actors in group
	 * @return count
	 */
	public final int size()
    {
		return this.actors.size();
    }
	
	public final void setPosition(final int index, final float[] coordinates)
	{
		((Character) this.actors.elementAt(index)).body.binding.setCoordinates(coordinates);
	}
	
	/**
	 * An index outside 0 to size()-1 makes Vector.elementAt throw.
	 */
	public final Character get(final int index)
	{
		return (Character) this.actors.elementAt(index);
	}
	
	/**
	 * Check if no actor is alive
	 * @return true if no actors are alive, false otherwise
	 */
	public final boolean allIdle()
	{
		final int num = this.actors.size();
		Character actor = null;
		
		for (int i = 0; i < num; i++)
		{
			actor = (Character) this.actors.elementAt(i);
			
			if (actor.health.isAlive()) return false;
		}
		return true;
	}
}
