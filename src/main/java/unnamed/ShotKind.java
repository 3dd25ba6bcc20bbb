/*
 * Three fixed instances named by shot type, compared by identity; the private constructor keeps
 * the set closed.
 */
package unnamed;

public final class ShotKind implements Kind
{
	private ShotKind()
	{
	}

	public static final ShotKind SINGLE = new ShotKind();
	public static final ShotKind SPLIT = new ShotKind();
	public static final ShotKind PIERCING = new ShotKind();

	static
	{
		ShotKind[] values = {
			SINGLE,
			SPLIT,
			PIERCING,
		};
	}
}
