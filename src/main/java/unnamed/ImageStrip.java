/*
 * Loads every image path once up front; draw then shows them in order, centred on screen, calling
 * GameUtil.sleep(80) after each, all within a single draw call.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class ImageStrip implements Drawable2 {

	private Image[] frames;

	public ImageStrip(String[] paths) {
		this.frames = new Image[paths.length];
		
		short index = 0;
		
		while (index < this.frames.length) {
			this.frames[index] = Assets.loadImage(paths[index]);
			
			++index;
		}
		
	}

	public final void draw(Graphics graphics) {
		short index = 0;
		while (index < this.frames.length ) {
			Gfx.drawCentered(graphics, this.frames[index]);
			GameUtil.sleep(80);
			++index;
		}
	}

}
