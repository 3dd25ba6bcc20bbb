// Stand-in for JSR-184 (javax.microedition.m3g): keeps the scene graph and its maths; renders nothing.
package javax.microedition.m3g;

import javax.microedition.lcdui.Graphics;

/**
 * The renderer singleton. Draws no 3D: render only clears the bound lcdui Graphics to the World's
 * Background colour (when there is one). Never throws for binding state.
 */
public class Graphics3D {
    private static Graphics3D instance;

    private Object target;

    private Graphics3D() {
    }

    public static synchronized Graphics3D getInstance() {
        if (instance == null) {
            instance = new Graphics3D();
        }
        return instance;
    }

    /** Binds any target (an lcdui Graphics is the one that matters); a previous target is replaced. */
    public void bindTarget(Object target, boolean depthBuffer, int hints) {
        this.target = target;
    }

    /** Harmless when nothing is bound. */
    public void releaseTarget() {
        target = null;
    }

    public void render(World world) {
        Background bg = world.getBackground();
        if (target instanceof Graphics && bg != null) {
            Graphics g = (Graphics) target;
            int old = g.getColor();
            g.setColor(bg.getColor() & 0xFFFFFF);
            g.fillRect(g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight());
            g.setColor(old);
        }
    }
}
