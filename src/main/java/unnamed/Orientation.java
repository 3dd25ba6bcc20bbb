package unnamed;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

/**
 * Follows the heading of a SceneActor: pitchTransform holds the actor node's transform and the
 * group is turned with it, so boxes expressed in node turn with the ship.
 */
public final class Orientation
{
	private final SceneActor actor;
	public final Group group = new Group();
	public final Node node = this.group;
	public final Transform pitchTransform = new Transform();

	public Orientation(SceneActor actor)
	{
		this.actor = actor;
	}

	public final void step()
	{
		this.actor.getNode().getTransform(this.pitchTransform);
		this.group.setTransform(this.pitchTransform);
	}

	public final void update()
	{
		this.step();
	}
}
