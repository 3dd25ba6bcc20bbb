/*
 * Wraps a SpriteAnimation taken from the game's particle board. create sets a mode from
 * GameUtil.random.nextInt(4), the position and a 3.4 scale. tick advances the animation and
 * releases it once it is invisible.
 */
package unnamed;

import app.game.GameMidlet;

public final class ParticleEmitter implements Item2
{
	public SpriteAnimation emitter;
	

	private ParticleEmitter(final SpriteAnimation source)
	{
		this.emitter = source;
		this.emitter.setSpeed(1);
	}
	
	public static final ParticleEmitter create(final Position2 at)
	{
		ParticleEmitter emitter = new ParticleEmitter(GameMidlet.getGameData().particles.getBoard());
		SpriteAnimation source = emitter.emitter;
		source.setMode((byte) GameUtil.random.nextInt(4));
		source.state.setPosition(at);
		source.setScale3(3.4f);
		return emitter;
	}

	public final void release()
	{
		this.emitter.release();
	}

	@Override
	public final void tick()
	{
		this.emitter.tick();
		// Once the animation turns invisible, every later tick calls release again.
		if (!this.emitter.visible) this.release();
	}
}
