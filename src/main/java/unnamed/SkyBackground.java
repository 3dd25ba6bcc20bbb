/*
 * Installs an M3G Background whose image is chosen by the Colour given at construction, and on
 * every tick scrolls its crop window from the current skin's camera heading. activate must run
 * before tick, because tick works on the Background that activate creates; release takes it off
 * the world again.
 */
package unnamed;

import javax.microedition.m3g.Background;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Transform;

import app.game.GameMidlet;

public final class SkyBackground implements Effect {
	private Background background;
	private final Transform transform;
	private final Matrix4 cameraPose;
	private Colour mode;

	public SkyBackground(Colour mode) {
		this.transform = new Transform();
		this.cameraPose = new Matrix4();
		this.mode = mode;
	}

	public final void tick() {
		// The crop's y offset is 1024 minus the angle times 2.8444445. An angle of 90 gives 1024 -
		// 256 = 768, and each degree moves the window about 2.8 pixels.
		int angle = 360 - AngleMath.wrapAngle(AngleMath.vectorAngle(WorldBuilder.getWorld()
				.projectNode(WorldBuilder.getWorld().timeline.getSkin()
						.getCurrent().getTargetNode(), this.transform, this.cameraPose)));

		// scroll the panorama with the camera heading
		this.background.setCrop(
			0, 
			1024 - (int)((float)angle * 2.8444445f), 
			GameMidlet.getScreen().getWidth(),
			GameMidlet.getScreen().getHeight());
	}

	public final void activate(final int level) {
		String imageName = null;
		if (this.mode == Colour.colorOne) {
			imageName = StringTable.text56;
		}
		else if (this.mode == Colour.colorTwo) {
			imageName = StringTable.text59;
		}
		else if (this.mode == Colour.colorThree) {
			imageName = StringTable.text63;
		}
		else if (this.mode == Colour.colorFour) {
			imageName = StringTable.text67;
		}
		else if (this.mode == Colour.colorFive) {
			imageName = StringTable.text70;
		}
		else if (this.mode == Colour.colorSix) {
			imageName = StringTable.text71;
		}
		else if (this.mode == Colour.colorSeven) {
			imageName = StringTable.text73;
		}
		else if (this.mode == Colour.colorEight) {
			imageName = StringTable.text72;
		}

		final Image2D image = Assets.loadImage2D(Image2D.RGB, imageName);
		this.background = new Background();
		this.background.setImage(image);
		// Until the first tick, the crop starts 100 pixels down and spans the screen.
		this.background.setCrop(
			0, 
			100, 
			GameMidlet.getScreen().getWidth(),
			GameMidlet.getScreen().getHeight());
		// In M3G, 32 is BORDER and 33 is REPEAT, so the image is bordered horizontally and tiled
		// vertically.
		byte horizontal = 32;
		byte vertical = 33;
		this.background.setImageMode(horizontal, vertical);
		WorldBuilder.getWorld().setBackground(this.background);
	}

	public final void release() {
		WorldBuilder.getWorld().setBackground(null);
	}


}
