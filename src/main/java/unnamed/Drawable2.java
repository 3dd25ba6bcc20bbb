/*
 * Single-method contract for anything that paints itself onto a Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface Drawable2 {
    void draw(Graphics g);
}
