/*
 * Single kind, NONE, compared by identity. The constructor discards the id.
 */
package unnamed;

public final class StateKind implements Kind
{
	public static final StateKind NONE = new StateKind(0);
	
	private static final StateKind[] VALUES = new StateKind[] { NONE };
	

	private StateKind(final int id)
	{
	}
}
