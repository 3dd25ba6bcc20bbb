/*
 * activate builds the level's effects and bounds, tick and release pass on to every effect, and
 * resolve answers collision queries against the bounds; activate must run before resolve or
 * getShape, because bounds stays null until then.
 */
package unnamed;

import java.util.Vector;

/**
 * Plain battlefield: a square 300 units wide on the floor's own texture, with a yellow sky, its
 * light and no scattered sprites.
 */
public final class Level implements Body
{
	private final Vector effects = new Vector();
	private BoundingBox bounds;

	public final void tick()
	{
		GameUtil.updateAll(this.effects);
	}

	public final void release()
	{
		GameUtil.finishAll(this.effects);
	}

	public final Object resolve(SlotMap slot)
	{
		// A position inside the box is free (null); one outside gets Marker.DEFAULT, so
		// SlotMap.resolve reports it blocked.
		return this.bounds.contains(slot.position) ? null : Marker.DEFAULT;
	}

	public final BoundingBox getShape()
	{
		return this.bounds;
	}

	public final float getMass()
	{
		return 1.6F;
	}

	public final void activate(int level)
	{
		Effect effect = new EffectFactory().createEffect((byte)6);
		effect.activate(level);
		this.effects.addElement(effect);
		effect = new SkyBackground(Colour.colorFive);
		effect.activate(level);
		this.effects.addElement(effect);
		this.effects.addElement(new LightEffect(Colour.colorFive.rgb));
		this.effects.addElement(new LightSource(Colour.colorFive.rgb));
		this.bounds = new BoundingBox(new float[]{-150.0F, 150.0F, -150.0F, 150.0F, -2.0F, 50.0F});
		this.bounds.offset = new MutableVector3();
	}
}
