/*
 * Mutable pair returned by SceneManager's node-direction queries and read by SlingController's
 * setRotationTo.
 */
package unnamed;

/**
 * 二维向量数据元件，存储两个浮点分量。
 */
public final class Vec2 {

    public float y;
    public float x;

    public Vec2() {}

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * 批量设置两个分量的值。
     */
    public final void set(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
