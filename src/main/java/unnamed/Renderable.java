/*
 * An Item2 that can also draw itself to a Graphics and reset.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public interface Renderable extends Item2 {

	void draw(Graphics graphics);

	void reset();
	
}
