package unnamed;

import javax.microedition.m3g.Group;

/**
 * A loaded model with its turret (left) and barrel (right) groups, found by the rig's IDs.
 */
public final class SkeletonGroups
{
	public final Rig config;
	public final Group root;
	public final Group leftGroup;
	public final Group rightGroup;

	public SkeletonGroups(Rig config, Group root)
	{
		this.config = config;
		this.root = root;
		this.leftGroup = (Group)root.find(config.leftId);
		this.rightGroup = (Group)root.find(config.rightId);
	}
}
