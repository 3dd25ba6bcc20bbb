package unnamed;

import javax.microedition.m3g.Sprite3D;

/**
 * Adds one duplicated sprite to the world when built and removes it in release. tick and activate
 * do nothing.
 */
public final class SpriteSpark implements Effect {

    private Sprite3D sprite;

    public SpriteSpark(
            final Sprite3D[] sprites,
            final float x,
            final float y,
            final float z,
            final float scale) {
        // The index is 0 or 1, so sprites needs at least two entries.
        Sprite3D template = sprites[GameUtil.random.nextInt(2)];
        this.sprite = (Sprite3D)template.duplicate();
        WorldBuilder.getWorld().addNode(this.sprite);
        this.sprite.setScale(scale, scale, scale);
        this.sprite.setTranslation(x, y, z);
    }

    public final void tick() {
        // do nothing
    }

    public final void release() {
        WorldBuilder.getWorld().removeNode(sprite);
    }

    public final void activate(final int direction) {
    }
}
