/*
 * Stores released objects in a Vector and hands them back last in, first out. release resets each
 * item first, acquire returns null when empty, and releasing one item twice stores it twice.
 */
package unnamed;

import java.util.Vector;

public final class ObjectPool
{
	public ObjectPool()
	{
		items = new Vector();
	}

	public final void release(Poolable item)
	{
		item.reset();
		items.addElement(item);
	}

	public final Object acquire()
	{
		int size = items.size();

		if (size == 0)
		{
			return null;
		}

		int index = size - 1;
		Object result = items.elementAt(index);
		items.removeElementAt(index);
		return result;
	}

	private final Vector items;
}
