/*
 * Animates a Sprite3D by moving its crop window over the rows of a crop table. Each row holds x,
 * y, width and height, and frameOrder maps a frame number to a row. mode mirrors the crop.
 * advanceFrame steps through the frames and, at the end, either loops or calls release. copy makes
 * a new animation over a duplicated sprite that shares the tables.
 */
package unnamed;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Sprite3D;

public final class SpriteAnimation implements TimedUpdatable {
	private byte mode = 0;
	public Placeable state;
	public Sprite3D sprite;
	public boolean visible = true;
	private int[][] cropTable;
	private byte frameIndex;
	private byte[] frameOrder;
	public boolean looping;
	private byte frameDelay;
	private byte tick;

	private SpriteAnimation() {
	}

	public SpriteAnimation(boolean mutable, Image2D image, Appearance appearance) {
		this.sprite = new Sprite3D(mutable, image, appearance);
		this.sprite.setPickingEnable(false);
		this.state = new Placeable(this.sprite);
	}

	public final void setCropTable(int[][] cropTable) {
		this.cropTable = cropTable;
		// The identity order is built only once, so a later table keeps the first order: a first
		// table of 4 rows fixes the order at 0, 1, 2, 3.
		if (this.frameOrder == null) {
			this.frameOrder = new byte[cropTable.length];
			for (byte index = 0; index < this.frameOrder.length; ++index)
				this.frameOrder[index] = index;
		}
	}

	public final void showFrame(int frame) {
		byte order = this.frameOrder[frame];
		int width = this.cropTable[order][2];
		int height = this.cropTable[order][3];
		
		// negative crop sizes mirror the sprite
		switch (this.mode) {
		case 0:
			break;
		case 1:
			width = -width;
			break;
		case 2:
			height = -height;
			break;
		case 3:
			width = -width;
			height = -height;
			break;
		// Only modes 0 to 3 are accepted; any other value set through setMode reaches this throw
		// at once.
		default:
			throw new IllegalArgumentException();
		}
		sprite.setCrop(
				this.cropTable[order][0], 
				this.cropTable[order][1], 
				width, 
				height);
		this.frameIndex = (byte) frame;
	}

	public final void setSpeed(int speed) {
		this.frameDelay = (byte) speed;
	}

	public final void setScale3(float scale) {
		this.sprite.setScale(scale, scale, scale);
	}

	public final void tick() {
		advanceFrame();
	}

	/**
	 * tick counts from 0 to frameDelay, so the frame changes once every frameDelay + 1 calls. With
	 * speed 2 that is every third call, and with speed 0 it is every call.
	 */
	public final void advanceFrame() {
		if (this.tick == this.frameDelay) {
			if (this.frameIndex < this.frameOrder.length - 1) {
				++this.frameIndex;
			} else {
				// A one-shot animation releases on the call after its last frame, and returns
				// before tick is advanced.
				if (!this.looping) {
					this.release();
					return;
				}
				this.frameIndex = 0;
			}
			showFrame(this.frameIndex);
		}
		++this.tick;
		if (this.tick > this.frameDelay)
			this.tick = 0;
	}

	public final void release() {
		// release ends by showing frame 0, so the crop table must already be set.
		Group parent = (Group) this.sprite.getParent();
		if (parent != null)
			parent.removeChild(this.sprite);
		showFrame(0);
		this.visible = false;
	}

	public final void setScale2(float sx, float sy, float sz) {
		this.sprite.setScale(sx, sy, sz);
	}

	public final SpriteAnimation copy() {
		// mode, tick and visible are not copied, so the copy starts from the field defaults: mode
		// 0 and visible true.
		SpriteAnimation copy = new SpriteAnimation();
		copy.sprite = (Sprite3D) this.sprite.duplicate();
		copy.cropTable = this.cropTable;
		copy.frameOrder = this.frameOrder;
		copy.looping = this.looping;
		copy.frameDelay = this.frameDelay;
		copy.state = new Placeable(copy.sprite);
		copy.looping = this.looping;
		copy.frameIndex = 0;
		return copy;
	}

	public final void setMode(byte mode) {
		this.mode = mode;
		showFrame(0);
	}

	/**
	 * Resets to frame 0 but does not re-add the sprite to a group after release() removed it.
	 */
	public final void play() {
		showFrame(0);
		this.visible = true;
	}
}
