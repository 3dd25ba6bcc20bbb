/*
 * Effect subtype whose resolve produces a result object from a SlotMap.
 */
package unnamed;

public interface ValueResolver extends Effect
{
	public abstract Object resolve(SlotMap map);
}
