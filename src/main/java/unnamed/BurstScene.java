package unnamed;

import java.util.Vector;

import javax.microedition.m3g.Sprite3D;

/**
 * Holds the effects of one scene. Bounds are set only by activate, so resolve and getShape must
 * not be used before activate.
 */
public final class BurstScene implements Body {

    private final Vector effects = new Vector();

    private BoundingBox bounds;

    /**
     * Adds an {@link Effect} to this BurstScene.
     *
     * @see Effect
     * @param effect the Effect implementation to be added
     */
    public final void addEffect(final Effect effect) {
        effects.addElement(effect);
    }

    /**
     * Activates all Effects in this BurstScene.
     *
     * @see Item2#tick()
     */
    public final void tick() {
        GameUtil.updateAll(effects);
    }

    public final Object resolve(final SlotMap event) {
        // null while the owner stays inside the bounds
        if (bounds.contains(event.position)) return null;
        else return Marker.DEFAULT;
    }

    /**
     * Deactivates (finishes) all Effects in this BurstScene.
     *
     * @see Item2#release()
     */
    public final void release() {
        GameUtil.finishAll(effects);
    }

    public final BoundingBox getShape() {
        return bounds;
    }

    public final void activate(final int direction) {

        Effect effect;

        // 150 is the half-extent of the bounds. spawnSprites adds 200 to its own copy, so
        // sprites span -349 to 349 while the bounds stay at ±150.
        int halfExtent = 150;
        effect = new EffectFactory().createEffect((byte)7);
        effect.activate(direction);
        addEffect(effect);

        Colour colour = Colour.colorSeven;
        effect = new SkyBackground(colour);
        effect.activate(direction);
        addEffect(effect);

        addEffect(new LightEffect(colour.rgb));

        addEffect(new LightSource(colour.rgb));

        spawnSprites(halfExtent);
        createBounds(halfExtent);
    }

    private void spawnSprites(int s) {
        Sprite3D[] sprites = new Sprite3D[2];

        s += 200;
        sprites[0] = Assets.loadSprite3D(true, Resources.BURST_SCENE_SPRITE_1);

        sprites[1] = Assets.loadSprite3D(true, Resources.BURST_SCENE_SPRITE_2);
        
        for(int i=0; i<2; ++i) {
            sprites[i].setPickingEnable(false);
        }

        for(int i=0; i<200; ++i) {

            int x = GameUtil.random.nextInt()%s;
            int y = GameUtil.random.nextInt()%s;
            // scale is 2 or 3. z is 1.0 or 1.5.
            int scale = GameUtil.random.nextInt(2) + 2;
            float z = scale/(float)2;
            
            addEffect(new SpriteSpark(sprites, x, y, z, scale));
        }
    }
 
    private void createBounds(int halfExtent) {
        
        bounds = new BoundingBox(new float[]{-halfExtent, halfExtent, -halfExtent, halfExtent, -2.0f, 50.0f});
        bounds.offset = new MutableVector3();
    }

    public final float getMass() {
        return 1.6f;
    }
}
