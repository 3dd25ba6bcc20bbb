package unnamed;

import javax.microedition.m3g.Light;

/**
 * Class provides lighting of game objects and scenery
 */
public final class LightSource implements Effect
{
	/**
	 * The light enters the world on construction and leaves only through release. activate and
	 * tick do nothing.
	 */
	private final Light light = new Light();
	
	
	public LightSource(final int color)
	{
		// Directional light rotated 45 degrees about the x axis.
		final int mode = Light.DIRECTIONAL;
		final float angle = 45;
		final float dirX = 1.0f;
		final float dirY = 0.0f;
		final float dirZ = 0.0f;
				
		this.light.setOrientation(angle, dirX, dirY, dirZ);
		this.light.setMode(mode); // set light mode
		this.light.setColor(color); // set light colour
		this.light.setIntensity(2.0f);
		this.light.setScope(12); // light only nodes whose scope overlaps this mask
		WorldBuilder.getWorld().addNode(this.light);
	}
	
	@Override
	public final void activate(int point)
	{		
	}
	
	@Override
	public final void tick()
	{
	}

	@Override
	public final void release()
	{
		WorldBuilder.getWorld().removeNode(this.light);
	}
}
