package unnamed;

import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Sprite3D;

import app.game.GameMidlet;

/**
 * Controlled renderable that drives a SpriteAnimation on top of a scene node.
 */
public final class SpriteView implements ControlledItem
{

    /** Crop rectangles for the six frames of the sprite sheet. */
    private static final int[][] FRAME_OFFSETS = {
        {0, 0, 120, 120},
        {120, 0, 120, 120},
        {240, 0, 120, 120},
        {360, 0, 120, 120},
        {480, 0, 120, 120},
        {600, 0, 120, 120}
    };

    /** Shared sprite sheet image, set by {@link #loadImage(boolean)}. */
    private static Image2D spriteImage = null;

    /** Animated sprite. */
    private SpriteAnimation sprite = new SpriteAnimation( true, spriteImage, GameMidlet.getGameData().appearance );

    /**
     * Constructs a SpriteView bound to the given position and node binding.
     */
    public SpriteView( Position2 position, NodeBinding binding )
    {
        // The sprite field was already built from the current spriteImage, so loadImage must run
        // before any SpriteView is created. Frames step 120 pixels along x, the last starting at
        // 600, so the sheet must be at least 720 pixels wide.
        this.sprite.setCropTable( FRAME_OFFSETS );

        // Place the sprite above the entity origin and set a fixed scale
        float x = 0.0F;
        float y = 0.0F;
        // Only z is offset: e.g. position.z 1.2 gives 5.0, while x and y stay 0.
        float z = 3.8F + position.z;
        this.sprite.state.setPosition( x, y, z );

        this.sprite.setScale2( 5.0F, 5.0F, 5.0F );

        this.sprite.looping = true;
        binding.setNode( this.sprite.sprite );
    }

    /**
     * Updates the sprite animation.
     */
    public final void tick()
    {
        this.sprite.tick();
    }

    /**
     * Stops the sprite animation.
     */
    public final void release()
    {
        this.sprite.release();
    }

    /**
     * Loads the sprite sheet image for the given game mode.
     *
     * @param alternate If {@code true}, loads the alternate sprite sheet;
     *                  otherwise loads the default sheet.
     */
    public static final void loadImage( boolean alternate )
    {
        String imagePath = alternate ? StringTable.text33 : StringTable.text34;

        spriteImage = Assets.loadImage2D( imagePath );

        Sprite3D newSprite = new Sprite3D(
            true,
            spriteImage,
            GameMidlet.getGameData().appearance
        );

        newSprite.setPickingEnable( false );
    }
}
