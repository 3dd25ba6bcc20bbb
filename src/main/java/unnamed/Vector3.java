/*
 * Adds an empty constructor and one setting x, y and z.
 */
package unnamed;

/**
 * Plain three-component vector.
 */
public final class Vector3 extends Vec3
{
	public Vector3()
	{
	}

	public Vector3(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
