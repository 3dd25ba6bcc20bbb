package unnamed;

import javax.microedition.lcdui.game.GameCanvas;

import app.game.GameMidlet;

/**
 * Translates keyboard input into actor commands.
 * The actor controller polls the current key state and dispatches a call
 * to the corresponding method of the attached PlayerControls instance.
 *
 */
public final class KeyInputHandler
{
    /** Target actor controller that receives commands. */
    public PlayerControls target;

    /**
     * Creates an input handler bound to the given actor controller.
     */
    public KeyInputHandler( PlayerControls controls )
    {
        target = controls;
    }

    /**
     * Reads the current keyboard state and invokes the matching control methods.
     * If no key is pressed the call is a no-op.
     */
    public final void handleKeys()
    {
        GameCanvas canvas = GameMidlet.getScreen();
        int keyState = canvas.getKeyStates();

        // Every bit is tested on its own, so keys held together trigger several commands in one
        // call, always in this fixed order.
        if( keyState != 0 )
        {
            // FIRE triggers the secondary fire; the primary fire is on GAME_B.
            if( ( keyState & GameCanvas.FIRE_PRESSED ) != 0 )
            {
                target.fireSecondary();
            }

            // Note the mapping: LEFT accelerates, RIGHT brakes, UP steers left and DOWN steers
            // right.
            if( ( keyState & GameCanvas.LEFT_PRESSED ) != 0 )
            {
                target.accelerate();
            }

            if( ( keyState & GameCanvas.RIGHT_PRESSED ) != 0 )
            {
                target.brake();
            }

            if( ( keyState & GameCanvas.UP_PRESSED ) != 0 )
            {
                target.steerLeft();
            }

            if( ( keyState & GameCanvas.DOWN_PRESSED ) != 0 )
            {
                target.steerRight();
            }

            if( ( keyState & GameCanvas.GAME_A_PRESSED ) != 0 )
            {
                target.showStatus();
            }

            if( ( keyState & GameCanvas.GAME_B_PRESSED ) != 0 )
            {
                target.fire();
            }

            if( ( keyState & GameCanvas.GAME_C_PRESSED ) != 0 )
            {
                target.elevateUp();
            }

            if( (keyState & GameCanvas.GAME_D_PRESSED) != 0 )
            {
                target.elevateDown();
            }

        }
    }
}
