/*
 * Position2 subtype that stores x, y and z, and copies them with a w of 1 into a four-slot array
 * at construction.
 */
package unnamed;

/**
 * 4-dimensional extension of Position2
 */
public final class Vec4 extends Position2
{
	private float[] components = new float[4];  // vector is represented by 4 coordinates: x, y, z, w         

	
	public Vec4()
	{
		this(0.0f, 0.0f, 0.0f, 1.0f);
	}

	private Vec4(final float coordX, final float coordY, final float coordZ, final float coordW)
	{
		this.x = coordX;
		this.y = coordY;
		this.z = coordZ;
		this.components[0] = this.x;
		this.components[1] = this.y;
		this.components[2] = this.z;
		this.components[3] = 1.0f;
	}
	
	@Override
	public final void attachTo(final Position2 out)
	{
		out.x = this.x;
		out.y = this.y;
		out.z = this.z;        
	}
	
	@Override
	public final void setCoordinates(final float[] out)
	{
		out[0] = this.x;
		out[1] = this.y;
		out[2] = this.z;
	}
	
	/**
	 * Returns the squared distance without taking a square root. Points 3 apart on x and 4 apart
	 * on y give 25, not 5, but comparing two results still gives the same order.
	 */
	@Override
	public final float distanceTo(final Position2 other)
	{
		float x = this.x - other.x;
		float y = this.y - other.y;
		float z = this.z - other.z;
		
		return (x * x) + (y * y) + (z * z);
	}
	
	/**
	 * Adds the deltas to the current position rather than setting it.
	 */
	@Override
	public final void moveTo(final float dx, final float dy, final float dz)
	{
		this.x += dx;
		this.y += dy;
        this.z += dz;
	}
}
