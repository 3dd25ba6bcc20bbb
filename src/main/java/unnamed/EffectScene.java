package unnamed;

import java.util.Vector;

import javax.microedition.m3g.Sprite3D;

/**
 * Holds the effects of one scene. Bounds are set only by activate, so resolve and getShape must
 * not be used before activate.
 */
public final class EffectScene implements Body {

    private final Vector effects = new Vector();

    private BoundingBox bounds;

    /**
     * Adds an {@link Effect} to this EffectScene.
     *
     * @see Effect
     * @param effect the Effect implementation to be added
     */
    public final void addEffect(final Effect effect) {
        effects.addElement(effect);
    }

    /**
     * Activates all Effects in this EffectScene.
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
     * Deactivates (finishes) all Effects in this EffectScene.
     *
     * @see Item2#release()
     */
    public final void release() {
        GameUtil.finishAll(effects);
    }

    public final BoundingBox getShape() {
        return bounds;
    }

    public final void activate(final int level) {

        Effect effect;
        
        effect = new EffectFactory().createEffect((byte)5);
        effect.activate(level);
        addEffect(effect);

        effect = new SkyBackground(Colour.colorEight);
        effect.activate(level);
        addEffect(effect);

        addEffect(new LightEffect(2.0f));

        Sprite3D[] sprites = new Sprite3D[4];
        sprites[0] = Assets.loadSprite3D(true, Resources.EFFECT_SCENE_SPRITE_1);
        sprites[1] = Assets.loadSprite3D(true, Resources.EFFECT_SCENE_SPRITE_2);
        sprites[2] = Assets.loadSprite3D(true, Resources.EFFECT_SCENE_SPRITE_3);
        sprites[3] = Assets.loadSprite3D(true, Resources.EFFECT_SCENE_SPRITE_4);
        // Picking is turned off on the four templates before SpriteBurst duplicates them.
        for(int i=0; i<4; ++i) {
            sprites[i].setPickingEnable(false);
        }

        for(int i=0; i<200; ++i) {
            // The remainder keeps the sign of nextInt(), so x and y range over -299 to 299.
            int x = GameUtil.random.nextInt()%300;
            int y = GameUtil.random.nextInt()%300;
            int scale = GameUtil.random.nextInt(4);
            scale += 5;
            // scale is 5 to 8 and z is half of it. For example, scale 7 gives z = 3.5.
            float z = scale/(float)2;
            addEffect(new SpriteBurst(sprites, x, y, z, scale));
        }

        // The pairs give a square from -150 to 150 and a range of -2 to 50.
        bounds = new BoundingBox(new float[]{-150.0f, 150.0f, -150.0f, 150.0f, -2.0f, 50.0f});
        bounds.offset = new MutableVector3();
    }

    public final float getMass() {
        return 2.0f;
    }
}
