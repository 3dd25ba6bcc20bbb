/*
 * Shared helpers for walking item lists to tick, release or draw each entry, wrapping list
 * indices, sleeping, and turning encoded strings into text. The pseudo-random generator and a
 * 16-float scratch array are static, so every caller shares them.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.RayIntersection;
import javax.microedition.m3g.Transform;

public final class GameUtil
{
	private GameUtil()
	{
	}

	public static final void updateAll(Vector items)
	{
		// The walk runs from the last index down, so an item that removes itself during tick
		// leaves the indices still to visit unchanged.
		int i = items.size();

		while (--i >= 0)
		{
			((Item2)items.elementAt(i)).tick();
		}
	}

	public static final void updateAll(SelectableList items)
	{
		int i = items.size();

		while (--i >= 0)
		{
			((Item2)items.get(i)).tick();
		}
	}

	public static final void finishAll(Vector items)
	{
		int i = items.size();
		Item2 item = null;

		while (--i >= 0)
		{
			item = (Item2)items.elementAt(i);
			item.release();
		}
	}

	public static final void drawAll(Graphics g, Vector items)
	{
		int i = items.size();

		while (--i >= 0)
		{
			((Drawable2)items.elementAt(i)).draw(g);
		}
	}

	public static final void drawAll(Graphics g, SelectableList items)
	{
		int i = items.size();

		while (--i >= 0)
		{
			((Drawable2)items.get(i)).draw(g);
		}
	}

	public static final int nextIndex(int index, int count)
	{
		// Wraps to 0 past the end: nextIndex(2, 3) gives 0, and a count of 0 also gives 0.
		int candidate = index + 1;

		if (candidate >= count)
		{
			return 0;
		}

		return candidate;
	}

	public static final int previousIndex(int index, int count)
	{
		int candidate = index - 1;

		// Wraps to the last index: previousIndex(0, 3) gives 2, and a count of 0 gives -1.
		if (candidate < 0)
		{
			candidate = count - 1;
		}

		return candidate;
	}

	public static final float maxOf3(float a, float b, float c)
	{
		float max = a;

		max = Math.max(max, b);
		max = Math.max(max, c);
		return max;
	}

	public static final void sleep(int millis)
	{
		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	public static final void sleepOneSecond()
	{
		final long millis = 1000L;

		try
		{
			Thread.sleep(millis);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	// Shifts every character back by a value drawn from the freshly reseeded generator.
	public static final String transformString(String input)
	{
		char[] result = new char[input.length()];
		long seedValue = 0L;
		// Each call reseeds the shared generator from the fixed seed 0 before drawing, so the
		// shifts do not depend on earlier draws; other users of random continue from the state
		// this call leaves.
		random.setSeed(seedValue);
		random.setSeed(random.nextLong());

		for (int i = 0; i < result.length; i++)
		{
			char c = input.charAt(i);

			// nextInt(0x1F) gives a shift of 0 to 30, and any result below the space character is
			// raised by 91.
			c = (char)(c - random.nextInt(0x1F));
			if (c < ' ')
			{
				c = (char)(c + 91);
			}

			result[i] = c;
		}

		return new String(result);
	}

	public static final float[] tmpMatrix;
	public static final LcgRandom random;

	static
	{
		// Only tmpMatrix and random are kept; the other objects built here are dropped at once.
		new RayIntersection();
		new Transform();
		tmpMatrix = new float[16];
		new Matrix4();
		new Vector3();
		new MutableVector3();
		new Vec4();
		new MutableVector3();
		random = new LcgRandom(1L);
	}
}
