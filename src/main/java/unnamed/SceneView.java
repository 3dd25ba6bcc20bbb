/*
 * Exposes a zoom value, a target node and a camera.
 */
package unnamed;

import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Node;

public interface SceneView extends Item2 {

    float getZoom();

    Node getTargetNode();

    Camera getCamera();
}
