/*
 * Wraps a 4 by 4 float matrix stored row by row, the layout Transform.set and Transform.get use,
 * with setters for a rotation in the x-y plane and getters for single elements and columns. The
 * constructor and reset both start from identity.
 */
package unnamed;

import javax.microedition.m3g.Transform;

public final class Matrix4
{
	public Matrix4()
	{
		values = new float[16];
		reset();
	}

	public final void setRotation(float cos, float sin)
	{
		// Each setter restores identity first, so only the upper-left 2 by 2 block changes: cos
		// and -sin on the first row, sin and cos on the second.
		System.arraycopy(IDENTITY, 0, values, 0, IDENTITY.length);
		values[0] = cos;
		values[4] = sin;
		values[1] = -sin;
		values[5] = cos;
	}

	public final void setRotationTo(Vec2 rotation)
	{
		System.arraycopy(IDENTITY, 0, values, 0, IDENTITY.length);
		// The vector's y is used as the cosine and its x as the sine.
		values[0] = rotation.y;
		values[4] = rotation.x;
		values[1] = -rotation.x;
		values[5] = rotation.y;
	}

	public final void setRotationInverse(Vec2 rotation)
	{
		System.arraycopy(IDENTITY, 0, values, 0, IDENTITY.length);
		// The sine terms trade places, giving the transpose of setRotationTo, a turn by the
		// opposite angle.
		values[0] = rotation.y;
		values[4] = -rotation.x;
		values[1] = rotation.x;
		values[5] = rotation.y;
	}

	public final float getScaleX()
	{
		return values[0];
	}

	public final float getScaleY()
	{
		// Element 4 is the second row of the first column, the same value getColumn0 puts in y.
		return values[4];
	}

	public final void getColumn0(Vector3 out)
	{
		// Reads elements 0, 4 and 8, the first column in row order; after setRotation(0, 1) it
		// yields (0, 1, 0).
		out.x = values[0];
		out.y = values[4];
		out.z = values[8];
	}

	public final void getColumn2(Vector3 out)
	{
		out.x = values[2];
		out.y = values[6];
		out.z = values[10];
	}

	public final void getColumn1(Vector3 out)
	{
		out.x = values[1];
		out.y = values[5];
		out.z = values[9];
	}

	public final void applyTo(Transform dest)
	{
		dest.set(values);
	}

	public final void reset()
	{
		System.arraycopy(IDENTITY, 0, values, 0, IDENTITY.length);
	}

	public final void loadFrom(Transform src)
	{
		src.get(values);
	}

	private float[] values;
	private static final float[] IDENTITY = new float[] {
		1.0f, 0.0f, 0.0f, 0.0f,
		0.0f, 1.0f, 0.0f, 0.0f,
		0.0f, 0.0f, 1.0f, 0.0f,
		0.0f, 0.0f, 0.0f, 1.0f,
	};
}
