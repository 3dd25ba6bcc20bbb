/*
 * A static initializer fills three shared shape constants, each with vertex coordinates as x, y,
 * z, w quadruples (w is 1) and a byte index list. Callers size their arrays with createVertices or
 * createIndices and fill them with the copy methods, so the shared arrays themselves are never
 * handed out.
 */
package unnamed;

/**
 * Shape primitives
 */
public final class MeshData
{
	public static final MeshData origin = new MeshData();
	public static final MeshData triangle = new MeshData();
	public static final MeshData quad = new MeshData();
	private float[] vertices;
	private byte[] indices;

	
	/**
	 * This block runs after the three constants above are built, because static initializers run
	 * in textual order.
	 */
	static
	{
		initialize();
	}
	
	private MeshData()
	{
		
	} 

	private static void initialize()
    {
		final float[] pointVertices = new float[] { 0.0f, 0.0f, 0.0f, 1.0f };
		final byte[] pointIndices = new byte[] { 0, 0 };		
		MeshData.origin.vertices = pointVertices;
		MeshData.origin.indices = pointIndices;
				
		// rectangle with 2D corners (-2, 4), (2, 4), (2, -4), (-2, -4)
		float[] triangleVerticesTemp = new float[] { -2.0f, 4.0f, 0.0f, 1.0f,
													  2.0f, 4.0f, 0.0f, 1.0f,
													  2.0f, -4.0f, 0.0f, 1.0f,
												     -2.0f, -4.0f, 0.0f, 1.0f };
		MeshData.triangle.vertices = triangleVerticesTemp;
		// Index 0 repeats at the end, which closes the outline of the four corners.
		byte[] triangleIndices = new byte[] { 0, 1, 2, 3, 0 };
		MeshData.triangle.indices = triangleIndices;

		// quad with 2D coordinates (-4, -2), (-4, 2), (4, 2), (4, -2)
		float[] quadVerticesTemp = new float[] { -4.0f, 2.0f, 0.0f, 1.0f,
													4.0f, 2.0f, 0.0f, 1.0f,
													4.0f, -2.0f, 0.0f, 1.0f,
												   -4.0f, -2.0f, 0.0f, 1.0f };				
		MeshData.quad.vertices = quadVerticesTemp;
		// Both shapes have four corners, so one index array serves both of them.
		MeshData.quad.indices = MeshData.triangle.indices; // shares the indices of triangle
	}

	public final float[] createVertices()
    {
		return new float[this.vertices.length];
    }
	
	public final void copyVertices(final float[] out)
	{
		System.arraycopy(this.vertices, 0, out, 0, this.vertices.length);
	}
	
	public final byte[] createIndices()
    {
		return new byte[this.indices.length];
    }
    
	public final void copyIndices(final byte[] out)
	{
		System.arraycopy(this.indices, 0, out, 0, this.indices.length);
	}
}
