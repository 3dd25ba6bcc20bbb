/*
 * Two identity-compared tags for the camera rigs; fromCamera maps a SlingController to SLING and a
 * CameraController to FOLLOW, and throws IllegalArgumentException for any other SceneView,
 * including null.
 */
package unnamed;

public final class CameraMode implements Kind {
    public static final CameraMode SLING;
    public static final CameraMode FOLLOW;

    static {
        SLING = new CameraMode();
        FOLLOW = new CameraMode();
        CameraMode[] values = new CameraMode[]{SLING, FOLLOW};
    }

    private CameraMode() {
    }

    public static final CameraMode fromCamera(SceneView sceneView) {
        CameraMode mode = null;
        if (sceneView instanceof SlingController) {
            mode = CameraMode.SLING;
        } else if (sceneView instanceof CameraController) {
            mode = CameraMode.FOLLOW;
        } else {
            throw new IllegalArgumentException();
        }
        return mode;
    }
}
