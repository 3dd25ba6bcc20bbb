/*
 * Holds one static Matrix4 and one Transform that any code can use as shared scratch objects.
 */
package unnamed;

import javax.microedition.m3g.Transform;

public final class MatrixHolder
{
	private MatrixHolder()
	{
	}

	public static final Matrix4 matrix;
	public static final Transform tmpTransform;

	static
	{
		new Vector3();
		matrix = new Matrix4();
		tmpTransform = new Transform();
	}
}
