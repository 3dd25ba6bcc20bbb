/*
 * An Item2 that other Item2 objects can be added to and removed from.
 */
package unnamed;

public interface ItemGroup extends Item2 {

	void add(Item2 item);

	void remove(Item2 item);

}
