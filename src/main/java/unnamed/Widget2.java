package unnamed;

/**
 * Class provides specific element of UI
 */
public interface Widget2 extends Renderable
{
	/**
	 * Contract for UI widgets that can be switched between active and inactive and duplicated.
	 */
	void setActive(boolean active);
	
	Widget2 copy();
}
