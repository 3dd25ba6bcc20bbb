package unnamed;

/**
 * Camera switcher of one player view: keeps the sling and follow views by their CameraMode and
 * hands the current one's camera to the world.
 */
public final class SceneManager2
{
	public Character owner;
	private SceneView sling;
	private SceneView follow;
	private SceneView current;

	public SceneManager2(Character owner)
	{
		this.owner = owner;
	}

	public final void pushScene(SceneView view)
	{
		if (CameraMode.fromCamera(view) == CameraMode.SLING)
		{
			this.sling = view;
		}
		else
		{
			this.follow = view;
		}
	}

	public final SceneView getScene(CameraMode mode)
	{
		return mode == CameraMode.SLING ? this.sling : this.follow;
	}

	public final void switchTo(CameraMode mode)
	{
		this.current = this.getScene(mode);
		WorldBuilder.getWorld().setCamera(this.current, this.current.getTargetNode());
	}

	public final SceneView getCurrent()
	{
		return this.current;
	}

	/**
	 * True while the sling flies to a new anchor or shakes.
	 */
	public final boolean isBusy()
	{
		SlingController controller = (SlingController)this.sling;
		return controller.isLaunched() || controller.isDone();
	}

	/**
	 * Hit consequence: the follow view rolls its damage.
	 */
	public final void update()
	{
		((CameraController)this.follow).update();
	}

	public final void updateCurrent()
	{
		this.current.tick();
	}

	public final void stop()
	{
		this.sling.release();
		this.follow.release();
	}
}
