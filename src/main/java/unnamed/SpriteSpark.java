package unnamed;

import javax.microedition.m3g.Object3D;
import javax.microedition.m3g.Sprite3D;
import javax.microedition.m3g.Transformable;

/**
 * Adds one duplicated sprite to the world when built and removes it in stop. start and activate do
 * nothing.
 */
public final class SpriteSpark implements Effect {

    private Sprite3D sprite;

    public SpriteSpark(
            final Sprite3D[] sprites,
            final float x,
            final float y,
            final float z,
            final float scale) {
        Sprite3D sprite;
        // The index is 0 or 1, so sprites needs at least two entries.
        sprite = sprites[GameUtil.random.nextInt(2)];
        this.sprite = (Sprite3D)((Object3D)sprite).duplicate();
        WorldBuilder.getWorld().addNode(this.sprite);
        ((Transformable)this.sprite).setScale(scale, scale, scale);
        ((Transformable)this.sprite).setTranslation(x, y, z);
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
