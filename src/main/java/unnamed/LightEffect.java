package unnamed;

import javax.microedition.m3g.Light;

public final class LightEffect implements Effect {
   private Light light = new Light();

   public LightEffect(float intensity) {
      // Scope -1 sets every bit, so every node is lit.
      this.light.setMode(Light.AMBIENT);
      this.light.setIntensity(intensity);
      this.light.setScope(-1);
      // Added to the world at construction, so a world must already exist; release removes it.
      WorldBuilder.getWorld().addNode(this.light);
   }

   public LightEffect(int color) {
      this.light.setColor(color);
      this.light.setMode(Light.AMBIENT);
      this.light.setIntensity(0.7F);
      this.light.setScope(-1);
      WorldBuilder.getWorld().addNode(this.light);
   }

   public final void tick() {
   }

   public final void activate(int level) {
   }

   public final void release() {
      WorldBuilder.getWorld().removeNode(this.light);
   }
}
