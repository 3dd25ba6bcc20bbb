/*
 * Marker interface that adds nothing to Screen.
 */
package unnamed;

public interface Overlay2 extends Screen
{

}
