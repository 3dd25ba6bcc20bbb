/*
 * Contract for objects that can be reset and polled for completion.
 */
package unnamed;

public interface Lifecycle
{
	void reset();
	
	boolean isDone();	
}
