/*
 * Holds distinct tasks in a Vector. Adding a task that is already present, or removing one that is
 * absent, throws IllegalArgumentException.
 */
package unnamed;

import java.util.Vector;

/**
 * Registry of tasks
 */
public final class ListenerRegistry implements TaskQueue
{    
    private Vector listeners = new Vector();
    

    @Override
    public final void addTask(final Item2 task)
    {
        if (this.listeners.contains(task)) throw new IllegalArgumentException();
        
        this.listeners.addElement(task);
    }
    
    @Override
	public final void start()
	{
		GameUtil.updateAll(this.listeners);
	}    
    
    @Override
	public final void update()
	{
        // Calls release on every listener but leaves them all registered. The count is read once
        // before the loop, so a release that removed its task from this registry would shift the
        // indices and end in ArrayIndexOutOfBoundsException.
        final int num = this.listeners.size();
        Item2 task = null;
        
        for (short i = 0; i < num; i++)
		{
        	task = (Item2) this.listeners.elementAt(i);
        	task.release();
		}
	}
    
    @Override
	public final void removeTask(final Item2 task)
    {
        if (!this.listeners.contains(task)) throw new IllegalArgumentException();
        
        this.listeners.removeElement(task);
    }
}
