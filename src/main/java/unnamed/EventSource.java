/*
 * Marker interface that adds no members to Screen.
 */
package unnamed;

public interface EventSource extends Screen
{

}
