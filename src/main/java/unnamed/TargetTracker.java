/*
 * Turns a turret group toward the nearest member of the group opposite its owner. It re-searches
 * on a countdown, turns at most 5 degrees per tick, and calls the owner's weapons.advance at
 * intervals that have a random part. Turning happens only while rotationEnabled is set, and update
 * may clear that for good.
 */
package unnamed;

import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;

public final class TargetTracker implements Steerable2 {
	private static final float[] ORIGIN;
	private Character nearestEnemy;
	public Group turret;
	public NodeHolder aimSensor;
	private ActorGroup enemyGroup;
	private Character owner;
	private final float[] scratch;
	private final Transform toTurretSpace;
	public Transform rotation;
	public boolean enabled;
	private boolean rotationEnabled;
	private long nextPulse;
	private int retargetCooldown;
	private Node target;

	static {
		ORIGIN = new float[] { 0.0f, 0.0f, 0.0f, 1.0f };
	}

	public TargetTracker(final Character owner, final SkeletonGroups model) {
		this.scratch = new float[4];
		this.toTurretSpace = new Transform();
		this.rotation = new Transform();
		this.enabled = true;
		this.rotationEnabled = true;
		// The countdown starts from nextInt(15). After each search it is reset to 20 and counts
		// down through 0 to -1, so later searches come every 22 ticks.
		this.retargetCooldown = new LcgRandom().nextInt(15);
		this.aimSensor = new NodeHolder(model);
		this.owner = owner;
		this.turret = model.leftGroup;
	}

	public final void rotate(final float degrees) {
		if (this.rotationEnabled) {
			// postRotate stacks on the stored rotation, so each call adds to the turret's previous
			// angle.
			this.rotation.postRotate(degrees, 0.0f, 0.0f, 1.0f);
			this.turret.setTransform(this.rotation);
		}
	}
	
	public final void release() {
	}
	
	public final void tick() {
		if (this.enabled) {
			// The enemy group is picked on the first enabled tick and then kept.
			if (this.enemyGroup == null) {
				// track the group the owner does not belong to
				final ActorGroup ownGroup = this.owner.health.group;
				final SceneManager world = WorldBuilder.getWorld();
				if (ownGroup == world.primaryList) {
					this.enemyGroup = world.secondaryList;
				}
				else {
					this.enemyGroup = world.primaryList;
				}
			}
			if (this.retargetCooldown >= 0) {
				--this.retargetCooldown;
			}
			else {
				this.nearestEnemy = this.enemyGroup.findNearest(this.owner.body.binding);
				if (this.nearestEnemy != null) {
					this.target = this.nearestEnemy.body.binding.getNode();
				}
				else {
					this.target = null;
				}
				this.retargetCooldown = 20;
			}
			// nextPulse starts at 0, so the first enabled tick calls advance at once; later gaps
			// are 3000 ms plus nextInt(5000).
			if (System.currentTimeMillis() > this.nextPulse) {
				this.owner.weapons.advance();
				this.nextPulse = System.currentTimeMillis() + 3000 + GameUtil.random.nextInt(5000);
			}
			if (this.target != null) {
				this.aimAt(this.target);
			}
		}
	}

	private void aimAt(final Node node) {
		int angle = AngleMath.wrapAngle(this.angleTo(node));
		// Angles above 180 become negative so the turret turns the shorter way: 350 becomes -10,
		// and this tick turns -5.
		if (angle > 180) {
			angle -= 360;
		}
		// turn at most 5 degrees per step
		if (Math.abs(angle) > 5.0F) {
			if (angle > 5) {
				this.rotate(5.0f);
			}
			else {
				this.rotate(-5.0F);
			}
		}
		else {
			this.rotate((float) angle);
		}
	}

	private int angleTo(final Node node) {
		node.getTransformTo(this.turret, this.toTurretSpace);
		// ORIGIN has w equal to 1, so the transform applies the translation and scratch ends up as
		// the target's origin in turret space.
		this.scratch[3] = 1.0f;
		System.arraycopy(TargetTracker.ORIGIN, 0, this.scratch, 0, 4);
		this.toTurretSpace.transform(this.scratch);
		return AngleMath.atan2Degrees(this.scratch[0], this.scratch[1]);
	}

	public final void update() {
		if (GameUtil.random.nextInt(40) == 0) {
			this.rotationEnabled = false;
		}
	}

	public final boolean isActive() {
		return !this.rotationEnabled;
	}
}
