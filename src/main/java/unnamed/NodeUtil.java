/*
 * Static helpers that walk an M3G scene graph depth-first and edit the appearances of the meshes
 * they reach, and for fog the sprites too. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import javax.microedition.m3g.Fog;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Mesh;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.PolygonMode;
import javax.microedition.m3g.Sprite3D;

public final class NodeUtil {
    private NodeUtil() {
    }

    /**
     * Recurses into nested groups. For each mesh only appearance 0 is changed, and meshes whose
     * polygon mode is null are skipped.
     */
    public static final void setCulling(Group group) {
        int childCount = group.getChildCount();

        for(short index = 0; index < childCount; ++index) {
            Node child = group.getChild(index);
            if (child instanceof Mesh) {
                Mesh mesh = (Mesh)child;
                PolygonMode polygonMode = mesh.getAppearance(0).getPolygonMode();
                if (polygonMode != null) {
                    polygonMode.setCulling(PolygonMode.CULL_NONE);
                }
            } else if (child instanceof Group) {
                setCulling((Group)child);
            }
        }

    }

    /**
     * Applies fog to a single node or to every mesh and sprite below a group. A mesh gets the fog
     * only on appearance 0, and other node kinds are left unchanged.
     */
    public static final void setFog(Fog fog, Node node) {
        if (node instanceof Group) {
            Group group = (Group)node;
            int childCount = group.getChildCount();

            for(int index = 0; index < childCount; ++index) {
                Node child = group.getChild(index);
                if (child instanceof Node) {
                    setFog(fog, child);
                }
            }

        } else {
            if (node instanceof Mesh) {
                ((Mesh)node).getAppearance(0).setFog(fog);
            } else if (node instanceof Sprite3D) {
                ((Sprite3D)node).getAppearance().setFog(fog);
            }

        }
    }
}
