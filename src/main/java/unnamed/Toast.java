package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.GameMidlet;

/**
 * Transient overlay that renders an image background and a styled text centered on a point.
 */
public final class Toast implements Screen
{
    private Screen content;
    private int centerX;
    private int centerY;
    private String text = null;
    private TextLabel label;
    private int anchor;
    /**
     * Starts at 0, so until showText is called draw treats the toast as expired and discards the
     * text given to the constructor.
     */
    private long shownAt;

    /**
     * Creates a toast centered on the game screen.
     * The toast is shown for a while after each {@link #showText(String)} call.
     */
    public Toast( String text )
    {
        Displayable lcduiScreen = GameMidlet.getScreen();
        centerX = lcduiScreen.getWidth() / 2;
        centerY = lcduiScreen.getHeight() / 2;
        this.text = text;
        this.anchor = Graphics.VCENTER | Graphics.HCENTER; // Centered alignment for both axes
    }

    /**
     * Renders the toast by creating (once) and then drawing an image element followed by a themed text label.
     * Once the display time has passed, the toast's content is cleared.
     */
    public final void draw( Graphics graphics )
    {
        long elapsed = System.currentTimeMillis() - shownAt;
        int displayTime = 2000; // How long the toast stays visible, in ms
        // e.g. shown at t=5000 it draws until t=7000, then expires on the next draw.
        if( elapsed < (long)displayTime )
        {
            // Built once per shown text; a showText while still visible keeps this image and
            // label, and drawText copies the new text into the label.
            if( content == null && text != null )
            {
                String imagePath = StringTable.text55;
                Image image = Assets.loadImage( imagePath );
                int w = image.getWidth();
                int h = image.getHeight();
                int x = Gfx.alignX( centerX, anchor, w );
                int y = Gfx.alignY( centerY, anchor, h );
                content = new ImageSprite( image );
                content.setSize( x, y );
                ScreenFactory factory = new ScreenFactory();
                label = factory.newLabel( text );
                label.setSize( centerX, centerY );
                label.fontStyle = anchor;
            }

            drawText( graphics );
        }
        else
        {
            // Clearing all three makes the next showText rebuild the image and label, reloading
            // the image.
            content = null;
            label = null;
            text = null;
        }
    }

    /**
     * Draws the background image and the text label onto the supplied graphics context.
     * Throws if the image exists but the text is null.
     */
    private void drawText( Graphics graphics )
    {
        if( content != null )
        {
            if( text == null )
            {
                throw new IllegalStateException();
            }

            content.draw( graphics );
            label.text = text;
            label.draw( graphics );
        }
    }

    /**
     * Moves the toast center; a built image and label are built again around it on the next draw.
     */
    public final void setSize( int x, int y )
    {
        centerX = x;
        centerY = y;
        content = null;
    }

    /**
     * Updates the text displayed on the toast and resets the display duration.
     */
    public final void showText( String newText )
    {
        text = newText;
        shownAt = System.currentTimeMillis();
    }
}
