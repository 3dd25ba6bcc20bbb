package unnamed;

/**
 * Pairs the scope's ray widget with the mesh that its radar sprites draw.
 */
public final class Binding
{
	public final Screen source;
	public final MeshData target;

	public Binding(Screen source, MeshData target)
	{
		this.source = source;
		this.target = target;
	}
}
