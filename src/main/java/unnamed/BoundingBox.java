package unnamed;

/**
 * Axis-aligned bounding box for 3D spatial queries.
 * Encapsulates min/max bounds and provides containment testing.
 */
public final class BoundingBox {

    /** Offset position for dynamic bounds. */
    public Position2 offset;

    // Axis extents
    public float minX;
    public float maxX;
    public float minY;
    public float maxY;
    private float minZ;
    private float maxZ;

    /**
     * Needs at least six values, ordered minX, maxX, minY, maxY, minZ, maxZ. offset is not set
     * here and must be assigned before contains().
     */
    public BoundingBox(float[] bounds) {
        this.minX = bounds[0];
        this.maxX = bounds[1];
        this.minY = bounds[2];
        this.maxY = bounds[3];
        this.minZ = bounds[4];
        this.maxZ = bounds[5];
    }

    /** Tests if a point is strictly inside this bounding box. */
    public final boolean contains(Position2 point) {
        // Bounds are compared after adding offset, so a point on a face counts as outside.
        return this.minX + this.offset.x < point.x && point.x < this.maxX + this.offset.x
                && this.minY + this.offset.y < point.y && point.y < this.maxY + this.offset.y
                && this.minZ + this.offset.z < point.z && point.z < this.maxZ + this.offset.z;
    }
}
