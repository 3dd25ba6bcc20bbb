/*
 * Draws a mesh as lines in the color field's colour, green by default. render refreshes the vertex
 * and index arrays from the mesh, transforms the vertices by the stored transform combined with a
 * parent transform, and draws a line for each pair of neighbouring indices. The position given to
 * render or setSize is kept for later draw calls.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Transform;

public final class WireframeRenderer implements ScreenItem
{
	public WireframeRenderer(MeshData mesh)
	{
		this.mesh = mesh;
		vertices = mesh.createVertices();
		edgeIndices = mesh.createIndices();
		// The arrays come from the mesh and are then filled from it, so they hold mesh data before
		// the first render.
		uploadBuffers();
	}

	private void uploadBuffers()
	{
		mesh.copyIndices(edgeIndices);
		mesh.copyVertices(vertices);
	}

	public final void setTransform2(Transform value)
	{
		transform = value;
		group.setTransform(value);
	}

	public final void render(Graphics g, int x, int y, Transform parentTransform)
	{
		this.x = x;
		this.y = y;
		// Refilling from the mesh first keeps each render from transforming vertices that were
		// already transformed.
		uploadBuffers();

		workTransform.set(transform);
		// The result is the stored transform times the parent, so the parent applies to the
		// vertices first.
		workTransform.postMultiply(parentTransform);
		workTransform.transform(vertices);

		draw(g);
	}

	public final void draw(Graphics g)
	{
		drawWireframe(g, x, y, vertices, edgeIndices, color);
	}

	// A four-element vertex array is a single point and is drawn as a small dot.
	public static final void drawWireframe(Graphics g, int x, int y, float[] vertices, byte[] indices, int color)
	{
		int previousColor = g.getColor();
		g.setColor(color);

		int i = 0;
		int dotSize = 0;
		int p1 = 0;
		int p2 = 0;
		int x1 = 0;
		int y1 = 0;
		int x2 = 0;
		int y2 = 0;

		if (vertices.length != 4)
		{
			final int END_INDEX = indices.length - 1;

			i = 0;
			while (i < END_INDEX)
			{
				// A negative index breaks the strip: {0, 1, 2, -1, 3, 4} draws 0-1, 1-2 and 3-4.
				if (indices[i] >= 0 && indices[i + 1] >= 0)
				{
					// Each vertex holds four floats, so an index is scaled by 4; x is mirrored
					// around the anchor and y is added to it.
					p1 = indices[i] * 4;
					p2 = indices[i + 1] * 4;
					x1 = (int)(x - vertices[p1]);
					y1 = (int)(y + vertices[p1 + 1]);
					x2 = (int)(x - vertices[p2]);
					y2 = (int)(y + vertices[p2 + 1]);

					g.drawLine(x1, y1, x2, y2);
				}

				i = i + 1;
			}
		}
		else
		{
			dotSize = 3;
			// The 3 by 3 dot is centred on (x, y).
			g.fillRect(x + -1, y + -1, dotSize, dotSize);
		}

		// Puts back the colour the caller had set.
		g.setColor(previousColor);
	}

	public final void setSize(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	private Transform transform = new Transform();
	private Group group = new Group();
	public int color = 0x00FF00;

	private int x;
	private int y;
	private final Transform workTransform = new Transform();
	private byte[] edgeIndices;
	private float[] vertices;
	private MeshData mesh;
}
