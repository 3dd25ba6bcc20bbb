/*
 * Three fixed instances named by tower type, compared by identity in TowerFactory; the private
 * constructor keeps the set closed.
 */
package unnamed;

public final class TowerKind implements Kind
{
	private TowerKind()
	{
	}

	public static final TowerKind BASIC = new TowerKind();
	public static final TowerKind SNIPER = new TowerKind();
	public static final TowerKind CANNON = new TowerKind();

	static
	{
		TowerKind[] values = {
			BASIC,
			SNIPER,
			CANNON,
		};
	}
}
