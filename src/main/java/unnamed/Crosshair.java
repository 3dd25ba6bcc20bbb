package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Transform;

import app.game.GameMidlet;

/**
 * Scope overlay that follows a target and draws a ring, two images
 * and a zoom label.
 */
public final class Crosshair implements Screen, Drawable2, Updatable2 {

    /**
     * Shown in place of the scope once visible is false.
     */
    private final String fallbackText = GameUtil.transformString("Wzix&0Xf-f&iy");

    /**
     * radius of the scope ring
     */
    public int radius;

    private Drawable2 ring;

    private float scale;

    private String zoomLabel;

    /**
     * target transform, rotated and scaled for drawing
     */
    public Transform worldTransform;

    /**
     * unscaled target transform
     */
    public Transform cameraTransform;

    /**
     * model the scope follows
     */
    public Character target;

    /**
     * left edge of the scope
     */
    private int left;

    /**
     * top edge of the scope
     */
    private int top;

    private RayWidget trail;

    private Image outerImage;

    private Image innerImage;

    private boolean visible;

    private ShotController leftHandle;

    private ShotController rightHandle;

    public Crosshair(
            final Character target,
            final int x,
            final int y) {
        this.radius = 50;
        this.scale = 0.2f;
        this.zoomLabel = "";
        this.worldTransform = new Transform();
        this.cameraTransform = new Transform();
        this.leftHandle = new ShotController(WorldBuilder.getWorld().primaryList, this);
        this.rightHandle = new ShotController(WorldBuilder.getWorld().secondaryList, this);
        this.visible = true;

        Binding binding = new Binding(new RayWidget(target), MeshData.quad);
        trail = (RayWidget)binding.source;
        leftHandle.startShot(binding, 65280);
        rightHandle.startShot(binding, 16711680);

        // Must come after trail and both handles exist and after radius is set, because setSize
        // uses all of them.
        setSize(x, y);
        trail.setLength(scale);
        this.target = target;
        // The ring keeps the corner and radius as they are now, so later setSize calls do not move
        // it.
        ring = new ScopeRing(left, top, radius);

        outerImage = Assets.loadImage(Resources.SCOPE_OUTER_IMAGE);
        innerImage = Assets.loadImage(Resources.SCOPE_INNER_IMAGE);

        // 70 / 0.2 gives a starting label of 350.
        zoomLabel = Integer.toString((int)(70.0f/scale));
    }

    public final void draw(final Graphics graphics) {
        if(visible){
            // sync transforms with the target
            syncTransforms();

            // A square 2 * radius on each side from the top-left corner. Radius 50 gives 100 by
            // 100.
            graphics.setClip(left, top, radius*2, radius*2);

            // draw the scope images
            graphics.drawImage(outerImage, left, top, 0);
            graphics.drawImage(innerImage, left, top, 0);

            // draw the ring
            ring.draw(graphics);

            // draw trail
            trail.draw(graphics);

            // draw the shot controllers
            leftHandle.draw(graphics);
            rightHandle.draw(graphics);

            // draw zoom text display
            GameMidlet.getFont().drawString(zoomLabel, graphics, 0, 0);
        }
        else
        {
        	GameMidlet.getFont().drawString(fallbackText, graphics, 0, 0);
        }
    }

    /**
     * Updates the local transforms for graphics.drawing.
     */
    private void syncTransforms() {
        Orientation orientation = target.body.drive;

        worldTransform.set(orientation.pitchTransform);

        // rotate a quarter turn about the z-axis
        worldTransform.postRotate(90.0f, 0.0f, 0.0f, 1.0f);

        // apply the current zoom
        worldTransform.postScale(scale, scale, scale);

        cameraTransform.set(orientation.pitchTransform);
    }

    public final void zoomIn() {
        // 0.952381 is about 1 / 1.05, so zoomIn and zoomOut undo each other.
        setScale(scale*0.952381f);
    }

    public final void zoomOut() {
        setScale(scale*1.05f);
    }

    public final void setSize(final int x, final int y) {
        this.left = x;
        this.top = y;
        // The trail gets the scope centre, the corner plus radius.
        trail.setSize(left + radius, top + radius);
        leftHandle.setSize(x, y);
        rightHandle.setSize(x, y);
    }

    private void setScale(final float scale) {
        // Clamped to 0.01 to 0.5, so the label runs from 140 to 7000. For example, 0.3 gives 233
        // after truncation.
        if (scale > 0.5f) this.scale = 0.5f;
        else if (scale < 0.01f) this.scale = 0.01f;
        else this.scale = scale;
        zoomLabel = Integer.toString((int)(70.0f/this.scale));
        trail.setLength(this.scale);
    }

    public final void update() {
    	// About one chance in 20 per call. Only the constructor sets visible to true, so once
    	// hidden the scope stays hidden.
    	if(GameUtil.random.nextInt(20)==1)
    	{
    		this.visible = false;
    	}
    }
}
