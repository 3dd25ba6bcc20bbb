/*
 * Bundles a single Appearance with its CompositingMode, plus several pools and managers, each
 * built once in the constructor and held in a final public field.
 */
package unnamed;

import javax.microedition.m3g.Appearance;
import javax.microedition.m3g.CompositingMode;

public final class RenderStates {
	public final Appearance appearance;
	public final CompositingMode compositingMode;
	public final SpritePool materials;
	public final EffectManager particles;
	public final bi projectiles;
	public final ObjectPool2 decals;

	public RenderStates() {
		this.appearance = new Appearance();
		this.compositingMode = new CompositingMode();
		this.materials = new SpritePool();
		this.particles = new EffectManager();
		this.projectiles = new bi();
		this.decals = new ObjectPool2();
		// Anything using this appearance is alpha-blended.
		this.compositingMode.setBlending(CompositingMode.ALPHA);
		// The appearance references this same mode object, so changes made later through
		// compositingMode also apply to it.
		this.appearance.setCompositingMode(this.compositingMode);
	}
}
