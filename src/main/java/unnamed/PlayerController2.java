/*
 * Maps player commands onto one actor, the follow camera and the crosshair, all taken from the
 * PlayerView at construction. Zooming rescales the steering step so that turns follow the zoom
 * level.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class PlayerController2 implements PlayerControls
{
	private PlayerView view;
	private Character actor;
	private CameraController renderer;
	private Crosshair crosshair;
	/**
	 * Steering amount for steerLeft and steerRight. It is 1.0 until the first zoom, then 0.05
	 * times the camera zoom, so a zoom of 20 gives 1.0.
	 */
	private float step = 1.0f;
	
	
	public PlayerController2(final Crosshair crosshair, final PlayerView view)
	{
		// The cast requires the FOLLOW scene to be a CameraController.
		this.renderer = (CameraController) view.getSkin().getScene(CameraMode.FOLLOW);
		this.view = view;
		this.crosshair = crosshair;
		this.actor = view.getActor();
	}
	
	public final void showStatus()
	{
		this.view.getController().update();
	}
	
	public final void fire()
	{
		this.actor.attack();
	}
	
	public final void elevateUp()
	{
		this.renderer.zoomOut();
		this.step = 0.05f * this.renderer.getZoom();
		this.crosshair.zoomOut();
	}
	
	public final void elevateDown()
	{
		this.renderer.zoomIn();
		this.step = 0.05f * this.renderer.getZoom();
		this.crosshair.zoomIn();
	}
	
	/**
	 * accelerate maps to moveLeft and brake maps to moveRight.
	 */
	public final void accelerate()
	{
		this.actor.moveLeft();
	}
	
	public final void brake()
	{
		this.actor.moveRight();
	}
	
	public final void steerLeft()
	{
		this.actor.move(-step);
	}
	
	public final void steerRight()
	{
		this.actor.move(step);
	}
	
	public final void useItem()
	{
		this.view.getSkin().switchTo(CameraMode.FOLLOW);
	}
	
	public final void fireSecondary()
	{
		this.actor.attack();
	}
	
	public final void draw(final Graphics g)
	{
		this.renderer.draw(g);
	}

	@Override
	public final byte getCode()
	{
		return 102;
	}
}
