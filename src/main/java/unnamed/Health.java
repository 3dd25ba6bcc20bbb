package unnamed;

/**
 * Health from 100 down; the actor is alive while it stays above 0.
 */
public final class Health
{
	public int value = 100;
	/**
	 * The group the actor is in; ActorGroup sets and clears it.
	 */
	public ActorGroup group;

	public final boolean isAlive()
	{
		return this.value > 0;
	}

	public final void addHealth(int amount)
	{
		this.value += amount;
	}
}
