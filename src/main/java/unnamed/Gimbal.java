package unnamed;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

/**
 * Free-standing rig: setScale tilts it about its Y axis and setSpeed spins it about its Z axis, by
 * the given degrees. Frame and pose are its current X and Z axes.
 */
public final class Gimbal implements SceneActor
{
	private final Group group = new Group();
	private final Transform transform = new Transform();
	private final Matrix4 matrix = new Matrix4();
	private final Vector3 frame = new Vector3(1.0F, 0.0F, 0.0F);
	private final Vector3 pose = new Vector3(0.0F, 0.0F, 1.0F);

	public final Vector3 getFrame()
	{
		return this.frame;
	}

	public final Vector3 getPose()
	{
		return this.pose;
	}

	public final void setNode(Node node)
	{
		this.group.addChild(node);
	}

	public final Node getNode()
	{
		return this.group;
	}

	public final void setScale(float degrees)
	{
		this.rotate(degrees, 0.0F, 1.0F, 0.0F);
	}

	public final void setSpeed(float degrees)
	{
		this.rotate(degrees, 0.0F, 0.0F, 1.0F);
	}

	private void rotate(float degrees, float axisX, float axisY, float axisZ)
	{
		this.transform.postRotate(degrees, axisX, axisY, axisZ);
		this.group.setTransform(this.transform);
		this.matrix.loadFrom(this.transform);
		this.matrix.getColumn0(this.frame);
		this.matrix.getColumn2(this.pose);
	}
}
