/*
 * Turns touches on a single pad image into control calls. The pad is cut into three columns and up
 * to four rows, each sized from a quarter of the icon height. While the pointer is held inside the
 * pad, tick picks the column and row and calls the primary or secondary PlayerControls, and one
 * corner zone advances the ScreenStack. draw shows the camera view when the stack's current code
 * is 102, then draws the overlay and the pad.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.GameMidlet;

public final class TouchControls implements Screen, Item2 {
	private int top;
	private int left;
	private int right;
	private int bottom;
	private int leftZoneEnd;
	private int rightZoneStart;
	private int topZoneEnd;
	private int centerZoneEnd;
	private int bottomZoneStart;
	private Screen joystick;
	private PointerState input;
	private Image buttonIcon;
	private CameraController camController;
	private RenderChain overlay;
	private PlayerControls primaryControl;
	private PlayerControls secondaryControl;
	private ScreenStack stateHolder;
	private boolean switched;

	public TouchControls(PointerState input, PlayerView screen,
			RenderChain overlay) {
		this.input = input;
		this.overlay = overlay;
		// The holder is peeked before and after one update to get the two control sets, and is
		// then updated once more.
		this.stateHolder = screen.getController();
		this.primaryControl = this.stateHolder.peek();
		this.stateHolder.update();
		this.secondaryControl = this.stateHolder.peek();
		this.stateHolder.update();
		this.camController = (CameraController) screen.getSkin().getScene(
				CameraMode.FOLLOW);
		this.buttonIcon = Assets.loadImage(StringTable.text49);
		this.joystick = new ImageSprite(this.buttonIcon);
		// The pad starts in the top-right corner: left is the screen width minus the icon width,
		// and top is 0.
		this.left = GameMidlet.getScreen().getWidth()
				- this.buttonIcon.getWidth();
		this.top = 0;
		this.joystick.setSize(this.left, this.top);
		layout();
	}

	private void layout() {
		this.right = this.left + this.buttonIcon.getWidth();
		this.bottom = this.top + this.buttonIcon.getHeight();
		// Column widths also use the icon height. For an 80 by 80 icon at left 160, zone is 20, so
		// the columns are 160-180, 181-220 and 221-240, and the rows are 0-20, 21-40, 41-60 and
		// 61-80.
		int zone = this.buttonIcon.getHeight() / 4;
		this.leftZoneEnd = this.left + zone;
		this.rightZoneStart = this.right - zone;
		this.topZoneEnd = this.top + zone;
		this.centerZoneEnd = this.topZoneEnd + zone;
		this.bottomZoneStart = this.bottom - zone;
	}

	/**
	 * x and y become the pad's new top-left corner, and every zone bound is recomputed from them.
	 */
	public final void setSize(int x, int y) {
		this.left = x;
		this.top = y;
		layout();
		this.joystick.setSize(x, y);
	}

	public final void draw(Graphics graphics) {
		if (this.stateHolder.peek().getCode() == 102) {
			this.camController.draw(graphics);
		}

		this.overlay.draw(graphics);
		// the pad stays visible for a few seconds after the last touch
		if (this.input.isPointerValid())
			this.joystick.draw(graphics);
		else if (System.currentTimeMillis() - this.input.lastUpdateTime <= 6000L)
			this.joystick.draw(graphics);
	}
	
	public final void tick() {
        // This runs every tick while the pointer is held, so a held touch repeats its action each
        // frame, all but the mode switch.
        if (this.input.isPointerValid()) {
            final int x = this.input.pointerX;
            final int y = this.input.pointerY;
            if (this.contains(x, y)) {
                dispatchTouch(x, y);
            }
        }
        else {
            // Releasing the pointer rearms the mode switch for the next press.
            this.switched = false;
        }
    }

	
	private void dispatchTouch(final int px, final int py) {
        // A point exactly on a boundary goes to the lower zone, so x equal to leftZoneEnd is in
        // the left column.
        if (this.left <= px && px <= this.leftZoneEnd) {
        	// left column
            this.handleLeftColumn(py);
        }
        else if (this.leftZoneEnd < px && px <= this.rightZoneStart) {
        	// middle column
            this.handleMiddleColumn(py);
        }
        else if (this.rightZoneStart < px && px <= this.right) {
        	// right column
            this.handleRightColumn(py);
        }
    }
	
	/**
	 * The left and middle columns handle only three rows, so touches in their bottom quarter do
	 * nothing.
	 */
	private void handleLeftColumn(final int py) {
        if (this.top <= py && py <= this.topZoneEnd) {
            this.secondaryControl.elevateDown();
        }
        else if (this.topZoneEnd < py && py <= this.centerZoneEnd) {
            this.secondaryControl.elevateUp();
        }
        else if (this.centerZoneEnd < py && py <= this.bottomZoneStart) {
            this.primaryControl.accelerate();
        }
    }
	
	private void handleMiddleColumn(final int py) {
        if (this.top <= py && py <= this.topZoneEnd) {
            // Code 101 makes the top and third rows elevate through the primary controls; any
            // other code makes them steer through the secondary ones.
            if (this.stateHolder.peek().getCode() == 101) {
                this.primaryControl.elevateDown();
            }
            else {
                this.secondaryControl.steerLeft();
            }
        }
        else if (this.topZoneEnd < py && py <= this.centerZoneEnd) {
            this.secondaryControl.fireSecondary();
        }
        else if (this.centerZoneEnd < py && py <= this.bottomZoneStart) {
            if (this.stateHolder.peek().getCode() == 101) {
                this.primaryControl.elevateUp();
            }
            else {
                this.secondaryControl.steerRight();
            }
        }
    }
	
	private void handleRightColumn(final int py) {
        if (this.top <= py && py <= this.topZoneEnd) {
            this.primaryControl.steerLeft();
        }
        else if (this.topZoneEnd < py && py <= this.centerZoneEnd) {
            this.primaryControl.steerRight();
        }
        else if (this.centerZoneEnd < py && py <= this.bottomZoneStart) {
            this.primaryControl.brake();
        }
        else if (this.bottomZoneStart < py && py <= this.bottom) {
            // Advances the holder, which changes the codes that draw and the middle column read. A
            // held touch advances it once, until the pointer is released.
            if (!this.switched) {
                this.stateHolder.update();
            }
            this.switched = true;
        }
    }

	private boolean contains(final int px, final int py) {
		// Both edges count, which matches the inclusive zone tests in dispatchTouch.
		if (this.left <= px && px <= this.right && this.top <= py
				&& py <= this.bottom) {
			return true;
		}
		return false;
	}

	public final void release() {
	}
}
