package unnamed;

/**
 * Object that ObjectPool resets when it is released for reuse.
 */
public interface Poolable
{
	void reset();
}
