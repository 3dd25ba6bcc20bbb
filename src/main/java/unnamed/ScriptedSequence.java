/*
 * Builds a tracker for the right-side bone group and its offsets and wraps it with the target in
 * one Launcher held in a selectable list. advance fires the selected launcher, and update calls
 * dropAmmo on every launcher in the list.
 */
package unnamed;

import javax.microedition.m3g.Group;

public final class ScriptedSequence implements Tickable
{
	public ScriptedSequence(SkeletonGroups boneGroups, Character target)
	{
		Group rightBones = boneGroups.rightGroup;
		float[] offsets = boneGroups.config.offsets;
		SceneManager world = WorldBuilder.getWorld();
		Behavior tracker = world.createTracker(rightBones, offsets);
		steps = new SelectableList();
		Launcher launcher = new Launcher(tracker, target);
		steps.add(launcher);
	}

	public final void advance()
	{
		Launcher current = (Launcher)steps.getSelected();
		current.fire();
	}

	public final void update()
	{
		int index = 0;

		while (index < steps.size())
		{
			Launcher launcher = (Launcher)steps.get(index);
			launcher.dropAmmo();
			index++;
		}
	}

	public SelectableList steps;
}
