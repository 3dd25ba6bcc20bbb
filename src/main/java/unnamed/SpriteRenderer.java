/*
 * Reads radius, both transforms and the reference character from a shared Crosshair on every draw,
 * so changes there appear in the next frame. setSize places the square, setTint picks the colour
 * for living characters, and draw plots each character's offset from the reference through
 * worldTransform, drawn with that character's pitch transform and cameraTransform.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Transform;

/**
 * 精灵渲染视图：把图层中每个角色相对目标角色的位置经 worldTransform 变换后，
 * 以线框精灵绘制在以 (offsetX, offsetY) 为中心、边长为 2*radius 的区域内。
 */
public final class SpriteRenderer implements CompositeDrawable {
    private int tint;
    /**
     * Homogeneous point reused for every character, so draw allocates nothing per entity.
     */
    private final float[] scratchPoint = new float[4];
    private Crosshair context;
    private WireframeRenderer wireframe;
    private ActorGroup layer;
    public int offsetX;
    public int offsetY;


    /**
     * 构造函数。
     *
     * @param context 提供半径、变换和目标角色的上下文
     * @param layer   要绘制的角色列表
     * @param model   线框精灵使用的模型数据
     */
    public SpriteRenderer(Crosshair context, ActorGroup layer,
                          MeshData model) {
        this.context = context;
        this.layer = layer;
        this.wireframe = new WireframeRenderer(model);
    }

    public final void tick() {
    }

    public final void release() {
    }

    /**
     * 绘制所有角色：存活的用 tint 颜色，其余用 0。
     *
     * @param gfx 图形上下文
     */
    public final void draw(Graphics gfx) {
        int diameter = context.radius * 2;
        int entityCount = layer.size();
        Transform transform = context.worldTransform;
        Transform camera = context.cameraTransform;
        Character target = context.target;
        int oldColor = gfx.getColor();

        Vec3 playerPos = target.body.binding; //获取角色位置

        gfx.setClip(offsetX - context.radius, offsetY - context.radius, diameter, diameter); //设置渲染区域

        for (short i = 0; i < entityCount; i++) {
            Character character = this.layer.get(i);
            // The layer fills scratchPoint for character i; index 0 then becomes playerPos.y minus
            // that value and index 1 playerPos.x minus its value.
            this.layer.setPosition(i, scratchPoint);
            this.scratchPoint[0] = playerPos.y - this.scratchPoint[0];
            this.scratchPoint[1] = playerPos.x - this.scratchPoint[1];
            // z is flattened and w set to 1 so the transform also applies its translation.
            scratchPoint[2] = 0.0f;
            this.scratchPoint[3] = 1.0F;

            transform.transform(scratchPoint);
            // Index 1 gives the screen x and index 0 the screen y, both shifted to the square's
            // centre.
            int x = (int) (scratchPoint[1] + offsetX);
            int y = (int) (scratchPoint[0] + offsetY);

            this.wireframe.setTransform2(character.body.drive.pitchTransform);
            if (character.health.isAlive()) {
                wireframe.color = tint;
            } else {
                wireframe.color = 0;
            }
            this.wireframe.render(gfx, x, y, camera);
        }

        // Colour and clip are restored so later drawing is unaffected.
        gfx.setColor(oldColor);
        Gfx.resetClip(gfx);
    }

    public final void setTint(int tint) {
        this.tint = tint;
        // Applied to the wireframe at once as well; draw sets the colour again per character.
        wireframe.color = tint;
    }

    public final void setSize(int cx, int cy) {
        // Stores the centre: with radius 20, cx 10 gives offsetX 30, and draw clips from x 10 to
        // 50.
        this.offsetX = cx + context.radius;
        this.offsetY = cy + context.radius;
    }
}
