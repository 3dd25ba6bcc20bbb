package unnamed;

import app.game.GameMidlet;

/**
 * Selects and initializes scene objects that correspond to the current game mode.
 */
public final class ModeFactory
{
    /**
     * Returns a scene object that corresponds to the given mode.
     *
     * @param phase The current game mode.
     * @return A scene object that corresponds to the given game mode.
     */
    public final Body create( Phase phase )
    {
        // Only PAUSED sets this, selecting the alternate unit and effect pools and sprite sheet;
        // every other mode switches them back to the default.
        boolean enableGfx = false;

        Body body;
        if( phase == Phase.OVER )
        {
            body = new ForestScene();
        }
        else if( phase == Phase.IDLE )
        {
            body = new Level();
        }
        else if( phase == Phase.RUNNING )
        {
            body = new ArenaScene();
        }
        else if( phase == Phase.PAUSED )
        {
            enableGfx = true;
            body = new EffectScene();
        }
        else
        if( phase == Phase.LOADING )
        {
            body = new BurstScene();
        }
        else
        {
            // A null or unlisted phase throws here, before any pool or sprite sheet is switched.
            throw new IllegalArgumentException();
        }

        // Enable specific gfx depending on the current game mode
        GameMidlet.getGameData().particles.setup( enableGfx );
        GameMidlet.getGameData().materials.initSprite( enableGfx );

        // Load the sprite sheet corresponding to the current game mode
        SpriteView.loadImage( enableGfx );

        return body;
    }
}
