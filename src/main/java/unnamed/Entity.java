/*
 * Plain data record of public fields; the full constructor fills them and copies the source
 * position's components into its own new vector.
 */
package unnamed;

public final class Entity {
	public int index;
	public Phase model;
	public StateKind body;
	public Kind renderer;
	public final Position2 state;
	public ShotKind target;
	public byte phase;
	public TowerKind pose;
	public byte flags;
	public TowerKind lastPose;

	
	public Entity(int index, Phase model, StateKind body,
			Kind renderer, Position2 source, ShotKind target, boolean flag) {
		this.state = new MutableVector3();
		this.index = index;
		this.model = model;
		this.body = body;
		this.renderer = renderer;
		this.state.x = source.x;
		this.state.y = source.y;
		this.state.z = source.z;
		this.target = target;
	}

	public Entity() {
		this.state = new MutableVector3();
	}

	/**
	 * Only the low eight bits survive the byte cast, so 300 is stored as 44.
	 */
	public final void setPhase(int phase) {
		this.phase = (byte) phase;
	}
}
