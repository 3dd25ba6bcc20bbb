package unnamed;

import javax.microedition.m3g.Sprite3D;

import app.game.GameMidlet;

/**
 * Service to execute movement of single particle
 */
public final class MovingSprite implements Item2, Poolable
{
	public Sprite3D sprite;	
	public Position2 position;
	private float speed = 30.0f;
	private float velX;
	private float velY;
	private float dx;
	private float dy;
	private int frame;
	private short lifetime = 15;


	/**
	 * Velocity starts at zero, so dx and dy stay 0 until setVelocity. The lifetime stays 15 until
	 * setLifetime is called.
	 */
	public MovingSprite(final Sprite3D sprite, final int lifetime)
	{
		this.sprite = sprite;			
		this.position = new Placeable(this.sprite);
		this.updateVelocity(); // apply velocity change
		this.sprite.scale(2.0f, 2.0f, 2.0f);
		this.sprite.setRenderingEnable(true);
	}

	public final void setLifetime(final int value)
	{
		this.lifetime = (short) value;
	}

	public final void tick()
	{
		// Frame 0 draws without moving, frames 1 to lifetime move, and the next call kills. With
		// lifetime 15 the sprite moves 15 times and is killed on the 17th call.
		if (this.frame > this.lifetime)
		{
			this.release();
			return;
		}
		if (this.frame != 0)
		{
			this.sprite.translate(this.dx, this.dy, 0.0f);
		}
		this.frame++;
	} 
	
	public final void release()
	{
		// release does not reset frame, so reset must run before a pooled sprite is reused.
		// Otherwise it is released on its first tick.
		WorldBuilder.getWorld().hudLayer.removeTask(this); // unregister scheduler
		GameMidlet.getGameData().materials.release(this); // release object
	}
	
	public final void setVelocity(final Vec3 velocity)
	{
		this.velX = velocity.x;
		this.velY = velocity.y;
		this.updateVelocity();
	}

	public final void setSpeed(final float value)
	{
		this.speed = value;
		this.updateVelocity();
	}
	
	/**
	 * Speed 30 and velX 0.5 give dx = 15 per step. z is never moved.
	 */
	private void updateVelocity()
	{
		this.dx = this.speed * this.velX;
		this.dy = this.speed * this.velY;
	}

	@Override
	public final void reset()
	{
		this.frame = 0;
	}
}
