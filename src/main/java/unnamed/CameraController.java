/*
 * Builds a camera rig (a root group holding a rotated pivot that holds the camera) whose
 * perspective follows a zoomable field of view, and steers it with the tracker the world creates
 * for the given node, which tick updates. The same object draws a full-screen splash image until
 * update clears active, and after that fills the screen and centres a caption.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.RayIntersection;
import javax.microedition.m3g.Transform;

import app.game.GameMidlet;

public final class CameraController implements Viewable {
	private static final String caption = GameUtil
			.transformString("Y#q!'s(u%%^e\'!rmk");

	private float fov;
	private boolean active;
	private Group root;
	private Group pivot;
	private Camera camera;
	private Behavior controller;
	private final Transform transform;
	private Image splash;

	public CameraController(Node node) {
		this.fov = 8.0F;
		this.active = true;
		this.root = new Group();
		this.pivot = new Group();
		this.camera = new Camera();
		this.transform = new Transform();
		new RayIntersection();
		this.splash = Assets.loadImage(StringTable.text31);
		this.pivot.addChild(this.camera);
		// The two rotations sit on the pivot, not the root, so transforms later applied to root
		// (the node getTargetNode hands out) stack on top of this constant offset.
		this.pivot.postRotate(-90.0F, 0.0F, 1.0F, 0.0F);
		this.pivot.postRotate(180.0F, 0.0F, 0.0F, 1.0F);
		this.root.addChild(this.pivot);
		this.controller = WorldBuilder.getWorld().createDefaultTracker(node);
		this.root.getTransform(this.transform);
		updateProjection();
	}

	private void updateProjection() {
		float aspect = (float) GameMidlet.getScreen().getWidth()
				/ GameMidlet.getScreen().getHeight();
		this.camera.setPerspective(this.fov, aspect, 1.0F, 100000.0F);
	}

	public final float getZoom() {
		return this.fov;
	}

	/**
	 * Multiplying by 0.9090909 roughly undoes one zoomOut step: 8 becomes about 7.27, and 1.1
	 * times that is back near 8.
	 */
	public final void zoomIn() {
		this.fov *= 0.9090909F;
		if (this.fov < 1.0F)
			this.fov = 1.0F;
		updateProjection();
	}

	public final void zoomOut() {
		this.fov *= 1.1F;
		if (this.fov > 40.0F)
			this.fov = 40.0F;
		updateProjection();
	}
	
	public final Node getTargetNode() {
		return this.root;
	}

	public final Camera getCamera() {
		return this.camera;
	}

	public final void tick() {
		this.controller.update();
	}

	public final void release() {
	}

	/**
	 * Once nextInt(40) returns zero the splash is dropped for good, and clearing splash along with
	 * active keeps draw from passing a null image to drawImage.
	 */
	public final void update() {
		if (GameUtil.random.nextInt(40) == 0) {
			this.active = false;
			this.splash = null;
		}
	}

	public final void draw(Graphics graphics) {
		if (this.active) {
			graphics.drawImage(this.splash, 0, 0, 0);
		} else {
			Gfx.fillScreen(graphics, 0);
			GameMidlet.getFont()
					.drawString(caption, graphics,
							GameMidlet.getScreen().getWidth() / 2,
							GameMidlet.getScreen().getHeight() / 2);
		}
	}

}
