/*
 * Moves a screen element along a path of keyframes, each an x, y and time-in-milliseconds triple.
 * It interpolates linearly between the two keyframes around the elapsed time and passes the result
 * plus an offset to the element's setSize before drawing it. Time counts from the last restart
 * call. setKeyframes must run before drawing, since every time lookup reads the key array.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PathAnimation implements EventSource
{
	public PathAnimation(Screen screen)
	{
		// A repeat count of 1 makes totalDuration the last keyframe's time, so the path plays
		// once.
		repeatCount = 1;

		this.screen = screen;
		restart();
	}

	public final void draw(Graphics g)
	{
		if (enabled)
		{
			drawAtTime(g, (int)(System.currentTimeMillis() - startTime));
		}
	}

	public final void drawAtTime(Graphics g, int msec)
	{
		int totalMsec = totalDuration();
		int clamped = clampTime(msec);

		// Past the end, the element is drawn at the last keyframe only while holdEnd is set;
		// otherwise nothing is drawn.
		if (msec > totalMsec)
		{
			if (holdEnd)
			{
				screen.setSize(
					offsetX + keyframes[keyframes.length - 3],
					offsetY + keyframes[keyframes.length - 2]);
				screen.draw(g);
			}
			return;
		}

		int segmentIndex = findSegment(msec);
		int frameIndexA = (segmentIndex - 1) * 3;
		int frameIndexB = segmentIndex * 3;

		int posX0 = keyframes[frameIndexA + 0];
		int posY0 = keyframes[frameIndexA + 1];
		int time0 = keyframes[frameIndexA + 2];

		int posX1 = keyframes[frameIndexB + 0];
		int posY1 = keyframes[frameIndexB + 1];
		int time1 = keyframes[frameIndexB + 2];

		int localTime = clamped - time0;
		// With keys {0, 0, 0, 100, 50, 1000} and msec 500, this is segment 1 and blend 0.5, giving
		// drawX 50 and drawY 25 before offsets.
		float blend = localTime / (float)(time1 - time0);
		int drawX = posX0 + (int)((posX1 - posX0) * blend);
		int drawY = posY0 + (int)((posY1 - posY0) * blend);

		drawX += offsetX;
		drawY += offsetY;
		screen.setSize(drawX, drawY);
		screen.draw(g);
	}

	public final void setKeyframes(int[] keys)
	{
		if (keys == null)
		{
			throw new NullPointerException();
		}

		// Keys need at least two triples, a length divisible by three, a non-negative first time
		// and times that never decrease.
		if (keys.length <= 3 || keys[2] < 0 || keys.length % 3 != 0 || !isValidKeyframes(keys))
		{
			throw new IllegalArgumentException();
		}

		// Copying means later changes to the caller's array do not move the path.
		keyframes = new int[keys.length];
		System.arraycopy(keys, 0, keyframes, 0, keys.length);
	}

	public final void setSize(int x, int y)
	{
		offsetX = x;
		offsetY = y;
	}

	public final void restart()
	{
		startTime = System.currentTimeMillis();
	}

	private int findSegment(int msec)
	{
		int timeMsec = clampTime(msec);
		int i = keyframes.length / 3 - 1;

		while (i > 0)
		{
			if (timeMsec >= keyframes[i * 3 - 1])
			{
				return i;
			}

			i--;
		}

		// Segment i runs from keyframe i - 1 to keyframe i; the search from the end takes the last
		// one that has started. Reached only when the time lies before the first keyframe.
		throw new IllegalStateException();
	}

	private int clampTime(int msec)
	{
		int result = msec;

		if (msec < 0)
		{
			throw new IllegalArgumentException();
		}

		// A negative repeat count loops the time over one pass; otherwise times past the last
		// keyframe stay at it.
		if (repeatCount < 0)
		{
			result = msec % keyframes[keyframes.length - 1];
		}
		else if (msec > keyframes[keyframes.length - 1])
		{
			result = keyframes[keyframes.length - 1];
		}

		return result;
	}

	private static boolean isValidKeyframes(int[] keys)
	{
		final int count = keys.length / 3;
		short i = 0;

		// Compares each keyframe's time with the next one's; any decrease rejects the array.
		while (i < count - 1)
		{
			if (keys[i * 3 + 2] > keys[i * 3 + 5])
			{
				return false;
			}
			i++;
		}

		return true;
	}

	private int totalDuration()
	{
		// A repeat count of 0 is rejected, and a negative one means the path has no end.
		if (repeatCount == 0)
		{
			throw new IllegalStateException();
		}

		if (repeatCount < 0)
		{
			return Integer.MAX_VALUE;
		}

		return keyframes[keyframes.length - 1] * repeatCount;
	}

	public final boolean isFinished()
	{
		// Compares wall-clock time since restart with totalDuration, which is Integer.MAX_VALUE
		// for a negative repeat count.
		return (int)(System.currentTimeMillis() - startTime) > totalDuration();
	}

	public boolean enabled = true;

	private Screen screen;

	private int repeatCount;
	private long startTime;
	private int offsetX;
	private int offsetY;
	private int[] keyframes;
	private boolean holdEnd = true;
}
