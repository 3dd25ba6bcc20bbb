package unnamed;

import javax.microedition.m3g.Sprite3D;

/**
 * Wraps a duplicated sprite that joins the world on construction and leaves it in release.
 */
public final class SpriteEffect implements Effect {
   private Sprite3D sprite;

   public SpriteEffect(Sprite3D[] sprites, float x, float y, float z, float scale) {
      // Duplicates a randomly chosen template, so each effect owns a separate node.
      this.sprite = (Sprite3D)sprites[GameUtil.random.nextInt(4)].duplicate();
      WorldBuilder.getWorld().addNode(this.sprite);
      this.sprite.setScale(scale, scale, scale);
      this.sprite.setTranslation(x, y, z);
   }

   public final void tick() {
   }

   public final void release() {
      WorldBuilder.getWorld().removeNode(this.sprite);
   }

   public final void activate(int level) {
   }
}
