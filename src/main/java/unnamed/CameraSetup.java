/*
 * Sets a camera's perspective to a 45 degree vertical field of view, with clipping planes at 1 and
 * 4000 and the aspect taken from canvas width over height.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Camera;

/**
 * Camera-related setup used by multiple game sections 
 */
public final class CameraSetup
{
	private CameraSetup()
	{
	}
	
	public static final void setPerspective(final Camera camera, final Canvas canvas)
	{
		final float fovy = 45;
		final float near = 1.0f;
		final float far = 4000.f;
		final float aspect = (float) canvas.getWidth() / (float) canvas.getHeight();
		
		camera.setPerspective(fovy, aspect, near, far);
	}
}
