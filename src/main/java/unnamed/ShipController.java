/*
 * Moves a ship each tick by its physics frame vector scaled by steer. It keeps the last unblocked
 * position, and when the slot map reports a blocker it steps back to that position and zeroes
 * steer. pushUp and pushDown change steer through a two-phase state machine that pauses briefly
 * after steer returns to zero. reset installs a shake overlay that tick runs until the overlay
 * removes itself. update can switch the ship off, and after that only the overlay keeps running.
 */
package unnamed;

import javax.microedition.m3g.Group;

public final class ShipController implements Player2 {
	public float steer;
	private byte phase;
	private int timer;
	public NodeBinding binding;
	private SceneActor physics;
	public Orientation drive;
	private Position2 lastPosition;
	public SlotMap controller;
	private HitBox hitBox;
	private boolean alive;
	public Item2 overlay;

	public ShipController(final SkeletonGroups model) {
		// Phase 0 with timer 0 means the first updateState call only moves to phase 1, so the
		// first push leaves steer unchanged.
		this.phase = 0;
		this.lastPosition = new MutableVector3();
		this.alive = true;
		final Group group = new Group();
		this.physics = new Rotator(this, model);
		this.drive = new Orientation(this.physics);
		this.binding = new Placeable(group);
		this.binding.setNode(this.physics.getNode());
		this.binding.setNode(this.drive.group);
		this.controller = new SlotMap(this.binding);
		this.hitBox = new HitBox(this, model.config);
		this.controller.register(this.hitBox);
	}

	public final void updateState(final float delta) {
		switch (this.phase) {
		case 0: {
			// short pause after coming to a stop
			--this.timer;
			if (this.timer <= 0) {
				this.phase = 1;
				return;
			}
			break;
		}
		case 1: {
			final float newSteer = this.steer + delta;
			// A stop is detected only when steer was non-zero and the sum lands near zero, for
			// example 0.15 plus pushDown's -0.15.
			if (FloatUtil.isNearZero(newSteer)
					&& !FloatUtil.isNearZero(this.steer)) {
				this.phase = 0;
				// Timer 10 makes the next ten calls leave steer alone: the tenth counts it to zero
				// and reopens phase 1.
				this.timer = 10;
			}
			this.clampSteer(newSteer);
			break;
		}
		}
	}

	private void clampSteer(final float value) {
		// The upper limit is the world's scaleFactor and the lower limit is the constant -0.4, so
		// -0.3 plus -0.15 clamps to -0.4.
		if (value > WorldBuilder.getWorld().scaleFactor) {
			this.steer = WorldBuilder.getWorld().scaleFactor;
		}
		else if (value < -0.4f) {
			this.steer = -0.4f;
		}
		else {
			this.steer = value;
		}
	}

	private void savePosition() {
		this.binding.attachTo(this.lastPosition);
	}

	private void restorePosition() {
		this.binding.x = this.lastPosition.x;
		this.binding.y = this.lastPosition.y;
		this.binding.z = this.lastPosition.z;
	}

	public final void tick() {
		if (this.overlay != null) {
			this.overlay.tick();
		}
		if (this.alive) {
			final Vec3 frame = this.physics.getFrame();
			final float dx = frame.x * this.steer;
			final float dy = frame.y * this.steer;
			final float dz = frame.z * this.steer;
			// The displacement is applied first and checked afterwards. A near-zero steer skips
			// the check and leaves the saved position as it was.
			this.binding.moveTo(dx, dy, dz);
			if (!FloatUtil.isNearZero(this.steer)) {
				final Object blocker = this.controller.resolve();
				if (blocker == null) {
					this.savePosition();
				}
				else {
					// blocked: restore the previous position and stop
					this.restorePosition();
					// clampSteer(0) yields 0 unless scaleFactor is negative.
					this.clampSteer(0.0f);
					final PlayerView timeline = WorldBuilder.getWorld().timeline;
					if (blocker == Marker.DEFAULT
							&& this == timeline.getActor().body) {
						timeline.setLabel(GameUtil
								.transformString("I-%*#)4q%f5i5\"l! &efrr,x&"));
					}
				}
			}
			this.drive.update();
			this.hitBox.savePosition();
		}
	}

	public final void release() {
	}

	public final void update() {
		if (GameUtil.random.nextInt(40) == 0) {
			this.alive = false;
			this.steer = 0.0f;
		}
	}

	public final void turnRight() {
		if (this.alive) {
			this.physics.setSpeed(5.0f);
		}
	}

	public final void turnLeft() {
		if (this.alive) {
			this.physics.setSpeed(-5.0f);
		}
	}

	public final void setTurnRate(final int degrees) {
		if (this.alive) {
			this.physics.setSpeed((float) degrees);
		}
	}

	public final void pushUp() {
		if (this.alive) {
			this.updateState(0.1f);
		}
	}

	public final void pushDown() {
		if (this.alive) {
			this.updateState(-0.15f);
		}
	}

	public final boolean isActive() {
		return !this.alive;
	}

	public final void reset() {
		// shakes the ship for two seconds with fading strength
		this.overlay = new Item2() {
			private LcgRandom random = new LcgRandom();
			private long startTime = System.currentTimeMillis();
			public final ShipController owner = ShipController.this;

			public final void tick() {
				// Each offset is a float remainder that takes the sign of the random int and is
				// then scaled by 0.1, so its size stays under 0.3. The offsets add to the current
				// position, and z is pinned to 0 on every tick.
				final long elapsed = System.currentTimeMillis() - this.startTime;
				if (elapsed < 2000L) {
					// The amplitude falls linearly from 3 to 0. At 1000 ms it is 1.5. Because elapsed
					// is under 2000, the amplitude stays above zero and the remainder never
					// divides by zero.
					final float wobble = 3.0f * (2000L - elapsed) / 2000.0f;
					final float x = this.owner.binding.x
							+ this.random.nextInt() % wobble * 0.1f;
					final float y = this.owner.binding.y
							+ this.random.nextInt() % wobble * 0.1f;
					this.owner.binding.x = x;
					this.owner.binding.y = y;
					this.owner.binding.z = 0.0f;
				}
				else {
					// Clearing owner.overlay ends the shake: tick stops calling this object and
					// isDone turns false.
					this.release();
				}
			}

			public final void release() {
				this.owner.overlay = null;
			}
		};
	}

	public final boolean isDone() {
		return this.overlay != null;
	}

}
