package unnamed;

import javax.microedition.lcdui.game.GameCanvas;

import app.game.GameMidlet;

/**
 * Tracks key press and release timestamps per game action.
 */
public final class KeyTimer
{
    // Most recent press and release timestamps per game action
    private static long pressTime8;
    /**
     * Each suffix equals the GameCanvas action constant stored in it: UP 1, LEFT 2, RIGHT 5, DOWN
     * 6, FIRE 8, GAME_A to GAME_D 9 to 12. Zero means nothing recorded since the last reset.
     */
    private static long pressTime2;
    private static long pressTime5;
    private static long pressTime1;
    private static long pressTime6;
    private static long pressTime9;
    private static long pressTime10;
    private static long pressTime11;
    private static long pressTime12;
    private static long releaseTime8;
    private static long releaseTime2;
    private static long releaseTime5;
    private static long releaseTime1;
    private static long releaseTime6;
    private static long releaseTime9;
    private static long releaseTime10;
    private static long releaseTime11;
    private static long releaseTime12;

    /**
     * Prevents instantiation.
     */
    private KeyTimer()
    {
    }

    /**
     * Stores the current timestamp as the most recent press time for the given key.
     * Unrecognized keys are silently ignored.
     */
    public static final void markPressed( int key )
    {
        // Only the latest press is kept; a repeated press overwrites the earlier timestamp.
        long now = System.currentTimeMillis();

        switch( key )
        {
        case GameCanvas.UP:
            pressTime1 = now;
            break;
        case GameCanvas.LEFT:
            pressTime2 = now;
            break;
        case GameCanvas.RIGHT:
            pressTime5 = now;
            break;
        case GameCanvas.DOWN:
            pressTime6 = now;
            break;
        case GameCanvas.FIRE:
            pressTime8 = now;
            break;
        case GameCanvas.GAME_A:
            pressTime9 = now;
            break;
        case GameCanvas.GAME_B:
            pressTime10 = now;
            break;
        case GameCanvas.GAME_C:
            pressTime11 = now;
            break;
        case GameCanvas.GAME_D:
            pressTime12 = now;
            break;
        }
    }

    /**
     * Stores the current timestamp as the most recent release time for the given key.
     * Unrecognized keys are silently ignored.
     */
    public static final void markReleased( int key )
    {
        long now = System.currentTimeMillis();

        switch( key )
        {
        case GameCanvas.UP:
            releaseTime1 = now;
            break;
        case GameCanvas.LEFT:
            releaseTime2 = now;
            break;
        case GameCanvas.RIGHT:
            releaseTime5 = now;
            break;
        case GameCanvas.DOWN:
            releaseTime6 = now;
            break;
        case GameCanvas.FIRE:
            releaseTime8 = now;
            break;
        case GameCanvas.GAME_A:
            releaseTime9 = now;
            break;
        case GameCanvas.GAME_B:
            releaseTime10 = now;
            break;
        case GameCanvas.GAME_C:
            releaseTime11 = now;
            break;
        case GameCanvas.GAME_D:
            releaseTime12 = now;
            break;
        }
    }

    /**
     * Returns whether the given key has been released since it was last pressed and is not held now.
     * On success both timestamps of the key are cleared.
     */
    public static final boolean consumeRelease( int key )
    {
        boolean result;

        switch( key )
        {
        case GameCanvas.UP:
            // The assignment inside the condition sets result in every branch; clearing both times
            // means one press-release pair is reported only once.
            if( result = isKeyIdleSince( GameCanvas.UP_PRESSED, releaseTime1, pressTime1 ) )
            {
                releaseTime1 = 0L;
                pressTime1 = 0L;
            }
            break;
        case GameCanvas.LEFT:
            if( result = isKeyIdleSince( GameCanvas.LEFT_PRESSED, releaseTime2, pressTime2 ) )
            {
                releaseTime2 = 0L;
                pressTime2 = 0L;
            }
            break;
        case GameCanvas.RIGHT:
            if( result = isKeyIdleSince( GameCanvas.RIGHT_PRESSED, releaseTime5, pressTime5 ) )
            {
                releaseTime5 = 0L;
                pressTime5 = 0L;
            }
            break;
        case GameCanvas.DOWN:
            if( result = isKeyIdleSince( GameCanvas.DOWN_PRESSED, releaseTime6, pressTime6 ) )
            {
                releaseTime6 = 0L;
                pressTime6 = 0L;
            }
            break;
        case GameCanvas.FIRE:
            if( result = isKeyIdleSince( GameCanvas.FIRE_PRESSED, releaseTime8, pressTime8 ) )
            {
                releaseTime8 = 0L;
                pressTime8 = 0L;
            }
            break;
        case GameCanvas.GAME_A:
            if( result = isKeyIdleSince( GameCanvas.GAME_A_PRESSED, releaseTime9, pressTime9 ) )
            {
                releaseTime9 = 0L;
                pressTime9 = 0L;
            }
            break;
        case GameCanvas.GAME_B:
            if( result = isKeyIdleSince( GameCanvas.GAME_B_PRESSED, releaseTime10, pressTime10 ) )
            {
                releaseTime10 = 0L;
                pressTime10 = 0L;
            }
            break;
        case GameCanvas.GAME_C:
            if( result = isKeyIdleSince( GameCanvas.GAME_C_PRESSED, releaseTime11, pressTime11 ) )
            {
                releaseTime11 = 0L;
                pressTime11 = 0L;
            }
            break;
        case GameCanvas.GAME_D:
            if( result = isKeyIdleSince( GameCanvas.GAME_D_PRESSED, releaseTime12, pressTime12 ) )
            {
                releaseTime12 = 0L;
                pressTime12 = 0L;
            }
            break;
        default:
            // Keys outside the nine actions always report false.
            result = false;
        }

        return result;
    }

    /**
     * Shared helper: returns true when the given key is not currently pressed
     * and its last release timestamp follows its last press timestamp.
     */
    private static boolean isKeyIdleSince( int deviceCode, long releaseTime, long pressTime )
    {
        GameCanvas screen = GameMidlet.getScreen();
        int keys = screen.getKeyStates();

        boolean result;
        // The key must be up right now and the release strictly later than the press. Both zero
        // after a reset gives false, as do equal timestamps within one millisecond; a release with
        // no press since the reset gives true.
        if( ( keys & deviceCode ) == 0 && releaseTime > pressTime )
        {
            result = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Blocks until the fire key is released, sleeping 80 ms between polls.
     */
    public static final void waitForFire()
    {
        boolean notFired = true;

        while( notFired )
        {
            // A release recorded before this loop began, and not yet consumed, ends the wait at
            // once.
            if( consumeRelease( GameCanvas.FIRE ) )
            {
                notFired = false;
            }

            // The sleep also runs on the successful pass, so the method returns at least 80 ms
            // after the release is seen.
            GameUtil.sleep( 80 );
        }
    }

    /**
     * Resets all timer fields to zero.
     */
    public static final void resetAll()
    {
        pressTime8 = 0L;
        pressTime2 = 0L;
        pressTime5 = 0L;
        pressTime1 = 0L;
        pressTime6 = 0L;
        pressTime9 = 0L;
        pressTime10 = 0L;
        pressTime11 = 0L;
        pressTime12 = 0L;

        releaseTime8 = 0L;
        releaseTime2 = 0L;
        releaseTime5 = 0L;
        releaseTime1 = 0L;
        releaseTime6 = 0L;
        releaseTime9 = 0L;
        releaseTime10 = 0L;
        releaseTime11 = 0L;
        releaseTime12 = 0L;
    }

    /**
     * Blocks for the specified duration or until any key is pressed, then resets all timer state.
     */
    public static final void waitForTimeoutOrKey( int timeoutMs )
    {
        GameCanvas screen = GameMidlet.getScreen();

        long start = System.currentTimeMillis();

        // Polling every 80 ms means a key is noticed up to 80 ms late and the wait may overrun
        // timeoutMs by one sleep; a zero or negative timeout skips the loop.
        while( System.currentTimeMillis() - start < (long)timeoutMs )
        {
            if( screen.getKeyStates() != 0 )
            {
                break;
            }

            GameUtil.sleep( 80 );
        }

        // Clearing afterwards keeps presses made during the wait from being reported later by
        // consumeRelease.
        resetAll();
    }
}
