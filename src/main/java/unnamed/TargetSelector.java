/*
 * Lets the player cycle the view between characters. Each directional and fire input moves forward
 * or back through a candidate list built from the world's two actor lists, skipping the current
 * target and dead characters, and attaches the view to the character it lands on. Input is ignored
 * while the view's skin reports busy.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TargetSelector implements PlayerControls
{
	public TargetSelector(PlayerView view)
	{
		candidates = new SelectableList();
		this.view = view;
	}

	public final void useItem()
	{
		SceneManager world = WorldBuilder.getWorld();
		ActorGroup enemies = world.primaryList;
		ActorGroup allies = world.secondaryList;
		int totalCount = enemies.size() + allies.size();

		// The list is rebuilt only when the combined count changes, so swapping members while
		// keeping the count leaves the old list in place.
		if (candidates.size() == totalCount)
		{
			return;
		}

		candidates.clear();

		int i = 0;
		while (i < enemies.size())
		{
			// Primary-list actors come first, then secondary-list ones.
			candidates.add(enemies.get(i));
			i++;
		}

		i = 0;
		while (i < allies.size())
		{
			candidates.add(allies.get(i));
			i++;
		}
	}

	/**
	 * fire, fireSecondary, steerRight, brake and elevateDown call selectNext; fireSecondaryAlt,
	 * steerLeft, accelerate and elevateUp call selectPrevious.
	 */
	public final void fire()
	{
		selectNext();
	}

	public final void fireSecondary()
	{
		selectNext();
	}

	public final void fireSecondaryAlt()
	{
		selectPrevious();
	}

	/**
	 * Hands the keys to the next control in the view's stack, as the other controls do.
	 */
	public final void showStatus()
	{
		view.getController().update();
	}

	public final void steerLeft()
	{
		selectPrevious();
	}

	public final void steerRight()
	{
		selectNext();
	}

	public final void accelerate()
	{
		selectPrevious();
	}

	public final void brake()
	{
		selectNext();
	}

	public final void elevateUp()
	{
		selectPrevious();
	}

	public final void elevateDown()
	{
		selectNext();
	}

	public final void draw(Graphics g)
	{
	}

	public final byte getCode()
	{
		return 0;
	}

	private void selectNext()
	{
		if (view.getSkin().isBusy())
		{
			return;
		}

		useItem();
		Character next = findNextTarget();
		if (next != null)
		{
			view.attach(next);
		}
	}

	private void selectPrevious()
	{
		if (view.getSkin().isBusy())
		{
			return;
		}

		useItem();
		Character previous = findPreviousTarget();
		if (previous != null)
		{
			view.attach(previous);
		}
	}

	private Character findNextTarget()
	{
		SceneManager world = WorldBuilder.getWorld();
		Character currentTarget = world.timeline.getActor();
		short stepIndex = 0;

		// First aligns the selection on the current target by stepping back at most once per
		// candidate.
		while (stepIndex < candidates.size())
		{
			if (candidates.getSelected() != currentTarget)
			{
				candidates.selectPrevious();
			}
			stepIndex++;
		}

		int checked = 0;
		// Then steps back up to size - 1 times and returns the first living candidate that is not
		// the target; with one candidate or none the result is null.
		while (checked < candidates.size() - 1)
		{
			candidates.selectPrevious();
			Character candidate = (Character)candidates.getSelected();

			if (candidate != currentTarget && candidate.health.isAlive())
			{
				return candidate;
			}
			checked++;
		}

		return null;
	}

	private Character findPreviousTarget()
	{
		SceneManager world = WorldBuilder.getWorld();
		Character currentTarget = world.timeline.getActor();
		short stepIndex = 0;

		while (stepIndex < candidates.size())
		{
			if (candidates.getSelected() != currentTarget)
			{
				candidates.selectPrevious();
			}
			stepIndex++;
		}

		int checked = 0;
		while (checked < candidates.size() - 1)
		{
			// Same alignment as findNextTarget, but this search steps forward through the list.
			candidates.selectNext();
			Character candidate = (Character)candidates.getSelected();

			if (candidate != currentTarget && candidate.health.isAlive())
			{
				return candidate;
			}
			checked++;
		}

		return null;
	}

	private final SelectableList candidates;
	private final PlayerView view;
}
