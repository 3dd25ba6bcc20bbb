/*
 * Holds an x, y pair and an offset vector, which the constructor sets to zero.
 */
package unnamed;

public final class Position {
    public final Position2 offset = new MutableVector3();
    public float x;
    public float y;

    public Position(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.offset.x = 0.0F;
        this.offset.y = 0.0F;
        this.offset.z = 0.0F;
    }
}
