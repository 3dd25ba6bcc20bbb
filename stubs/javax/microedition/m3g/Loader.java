// Stand-in for JSR-184 (javax.microedition.m3g): keeps the scene graph and its maths; renders nothing.
package javax.microedition.m3g;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Reads the placeholder model text form only, no real M3G file. One node per line:
 * {@code <kind> <userID> <parentLine> [minX minY minZ maxX maxY maxZ]}, kind World, Group or Mesh,
 * parentLine the index among node lines (-1 for the root), the first line the World, Mesh lines
 * with their local box. '#' lines and blank lines are skipped.
 */
public class Loader {
    private Loader() {
    }

    /** Builds a fresh object graph on every call and returns {world}. */
    public static Object3D[] load(String name) throws IOException {
        InputStream in = Loader.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("resource not found");
        }
        Vector nodes = new Vector();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\s+");
                Node node;
                if (f[0].equals("World")) {
                    node = new World();
                } else if (f[0].equals("Group")) {
                    node = new Group();
                } else if (f[0].equals("Mesh")) {
                    Appearance appearance = new Appearance();
                    appearance.setTexture(0, new Texture2D(new Image2D(Image2D.RGB, null)));
                    node = new Mesh(appearance, num(f[3]), num(f[4]), num(f[5]),
                            num(f[6]), num(f[7]), num(f[8]));
                } else {
                    throw new IOException("unknown node kind");
                }
                node.setUserID(Integer.parseInt(f[1]));
                int parent = Integer.parseInt(f[2]);
                if (parent >= 0) {
                    ((Group) nodes.elementAt(parent)).addChild(node);
                }
                nodes.addElement(node);
            }
        } finally {
            reader.close();
        }
        if (nodes.isEmpty() || !(nodes.elementAt(0) instanceof World)) {
            throw new IOException("no World root");
        }
        return new Object3D[] {(World) nodes.elementAt(0)};
    }

    private static float num(String s) {
        return Float.parseFloat(s);
    }
}
