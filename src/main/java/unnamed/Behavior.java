/*
 * Abstract entity type whose subclasses supply an update step and a handler that takes an event
 * code and a source position.
 */
package unnamed;

public abstract class Behavior extends BaseEntity
{
	public abstract void update();

	public abstract void onEvent(int eventType, Position2 source);
}
