package unnamed;

import app.game.GameMidlet;

/**
 * Entity driven by a sprite animation; it destroys itself once the animation is no longer visible.
 */
public final class Unit implements Steerable
{
    public SpriteAnimation sprite;
    public byte range = 40;

    public Unit( SpriteAnimation animation, int range )
    {
        this.sprite = animation;
        // The animation speed is always 2; the constructor's second argument sets range instead.
        this.sprite.setSpeed( 2 );
        // The byte cast wraps values outside -128 to 127, e.g. 200 becomes -56.
        this.range = (byte)range;
    }

    /**
     * Immediately terminates the entity: removes it from the world, stops its animation and releases it to the game data's unit pool.
     */
    public final void release()
    {
        WorldBuilder.getWorld().worldLayer.removeTask( this );
        sprite.release();
        GameMidlet.getGameData().particles.recycleEffect( this );
    }

    /**
     * Returns {@code true} when the distance between this entity and the supplied actor is strictly less than 5 units.
     */
    public final boolean isNear( Character character )
    {
        if( VectorMath.distance( character.body.binding, sprite.state ) < 5.0F )
        {
            return true;
        }

        return false;
    }

    /**
     * Sets the detection radius; values are truncated to a signed byte range.
     */
    public final void setRange( int range )
    {
        this.range = (byte)range;
    }

    /**
     * Called once per frame: advances sprite state and triggers destruction if the animation has hidden the entity.
     */
    public final void tick()
    {
        sprite.tick();
        if( !sprite.visible )
        {
            // This removes the unit from the world's units during its own update, so a loop over
            // that list has to allow removal.
            release();
        }
    }

    /**
     * Restarts the sprite playback.
     */
    public final void reset()
    {
        sprite.play();
    }
}
