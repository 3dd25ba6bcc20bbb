/*
 * Base type for three-float vectors, with public components and no behaviour.
 */
package unnamed;

public abstract class Vec3
{
	public float x;
	public float y;
	public float z;
}
