package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the scope ring and its tick marks.
 */
public final class ScopeRing implements Drawable2 {

    private int originX;

    private int originY;

    private int size;

    public ScopeRing(
            final int originX,
            final int originY,
            final int size)
    {
        this.originX = originX;
        this.originY = originY;
        this.size = size;
    }

    /**
     * The origin is the top-left of a 2 * size square. With size 50 the outer ring is 100 wide and
     * the inner ring is 50 wide, starting 25 in, with centre at +50.
     */
    public final void draw(final Graphics g) {
        int half = size/2;

        // store the color so that it can be restored
        int savedColor = g.getColor();

        int width = size*2;

        // green rings
        g.setColor(0xFF00);
        g.drawArc(originX, originY, width, width, 0, 360);
        g.drawArc(originX + half, originY + half, size, size, 0, 360);

        int cx = originX + size;
        int cy = originY + size;

        // top tick
        g.drawLine(cx, originY, cx, originY + 11);

        // bottom tick
        g.drawLine(cx, originY + width, cx, originY + width - 11);
        
        // left tick
        g.drawLine(originX, cy, originX + 11, cy);
        
        // right tick
        g.drawLine(originX + width, cy, originX + width - 11, cy);
        
        // inner top tick
        g.drawLine(cx, originY + half, cx, originY + half + 11);

        // inner bottom tick
        g.drawLine(cx, originY + width - half, cx, originY + width - half - 11);
        
        // inner left tick
        g.drawLine(originX + half, cy, originX + half + 11, cy);
        
        // inner right tick
        g.drawLine(originX + width - half, cy, originX + width - half - 11, cy);

        // reset the color to whatever it was when we started
        g.setColor(savedColor);
    }
}
