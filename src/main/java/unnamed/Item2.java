package unnamed;

/**
 * Root lifecycle contract: tick runs once per frame (or runs a blocking screen), release stops the
 * item and drops what it holds.
 */
public interface Item2
{
	void tick();

	void release();
}
