/*
 * Camera rig that hangs the camera under cameraPivot under dragNode and turns dragNode about the z
 * axis. tick runs any shake effect first, then one of two states: 10, set by grab, moves
 * dragNode's parent group toward a new anchor at a speed that grows with distance and reparents
 * dragNode to the anchor once close; otherwise state 9 turns dragNode toward target at most 3
 * degrees per frame. reset installs a two-second shake that removes itself when done.
 */
package unnamed;

import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.Transformable;
import javax.microedition.m3g.World;

import app.game.GameMidlet;

/**
 * 相机控制器：相机挂在可旋转的节点上，逐帧转向目标，
 * 或飞向新的锚点，并支持短暂的抖动效果。
 */
public final class SlingController implements SceneView, Lifecycle {
    /**
     * 9 aims at target, 10 flies toward anchor; isLaunched reports 10.
     */
    private byte state;
    private Camera camera;
    private Group cameraPivot;
    public Node target;
    /**
     * Accumulated rotation of dragNode, changed 3 degrees at a time or through rotationMatrix once
     * within 3 degrees of the goal.
     */
    private final Transform rotation;
    public Group dragNode;
    private Matrix4 rotationMatrix;
    /**
     * Non-null while a shake started by reset runs; the shake nulls it when finished.
     */
    public Item2 effect;
    private final Transform targetTransform;
    private final Matrix4 targetDirection;
    private Group anchor;

    public SlingController() {
        this.camera = new Camera();
        this.cameraPivot = new Group();
        this.dragNode = new Group();
        this.rotationMatrix = new Matrix4();
        rotation = new Transform();
        new Vector3();
        targetTransform = new Transform();
        targetDirection = new Matrix4();
        state = 9;
        // setupRig must run first: setOffset and the rotation below act on cameraPivot, which
        // setupRig links between dragNode and the camera.
        this.setupRig(); //初始化相机
        this.setOffset(-20f, 0.0f, 5f);
        cameraPivot.postRotate(90.0f, 0.0f, 1.0f, 0.0f);
    }

    /** 更新控制器状态：飞向锚点或对准目标。 */
    public final void tick() {
        if (effect != null) effect.tick();
        if (state == 10) { // state -> launch
            this.launch();
        } else { //state -> aim
            this.track();
        }
    }

    private void applyDrag(float dx, float dy) {
        // The gap between the travel heading of (dx, dy) and the current anchor-to-dragNode angle
        // is closed by at most 3 degrees per call; if the heading holds, a 10 degree gap becomes
        // 7, 4, then 1, and the next call snaps to the unit vector.
        int diff = AngleMath.wrapAngle(
                AngleMath.atan2Degrees(dx, dy) - AngleMath.angleBetween(anchor, dragNode)
        );
        if (diff > 3.0f) {
            rotation.postRotate(3.0f, 0.0f, 0.0f, 1.0f);
        } else if (diff < -3.0f) {
            rotation.postRotate(-3.0f, 0.0f, 0.0f, 1.0f);
        } else {
            // Only reached from launch when the distance exceeds 3, so the length is never zero
            // here.
            float invLength = 1.0f / (float) Math.sqrt(dx * dx + dy * dy);
            rotationMatrix.setRotation(dx * invLength, dy * invLength); //计算角度矩阵
            rotationMatrix.applyTo(rotation);
        }
        dragNode.setTransform(rotation);
    }

    /** 飞向锚点：距离越远步长越大，足够接近后挂到锚点下。 */
    private void launch() {
        Transformable parent = dragNode.getParent();
        float[] anchorPos = new float[3];
        anchor.getTranslation(anchorPos);
        float[] parentPos = new float[3];
        parent.getTranslation(parentPos);
        float dx = anchorPos[0] - parentPos[0];
        float dy = anchorPos[1] - parentPos[1];
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        // When dist is 0 this is infinity, but the stop check below returns before the resulting
        // direction is used.
        float invDist = 1.0f / dist;
        float dirX = dx * invDist;
        float dirY = dy * invDist;
        // Step per frame by distance: above 10 moves 5 units, e.g. dist 7 moves 3.2, and 4 or less
        // moves 2.1.
        float speed = (dist > 10.0f) ? 5.0f :
                (dist > 8.0f) ? 4.0f :
                        (dist > 6.0f) ? 3.2f :
                                (dist > 4.0f) ? 2.6f : 2.1f;
        float vx = dirX * speed;
        float vy = dirY * speed;
        float targetX = parentPos[0] + vx;
        float targetY = parentPos[1] + vy;
        // Stops within 3 units: dragNode leaves the temporary group made by grab and sits at the
        // anchor's origin, back in aim state.
        if (dist - 1.0f <= 2.0f) {
            state = 9; //set idle
            ((Group) dragNode.getParent()).removeChild(dragNode);
            anchor.addChild(dragNode);
            dragNode.setTranslation(0.0f, 0.0f, 0.0f);
            return;
        }
        // Only x and y change; z keeps the parent's height.
        parent.setTranslation(targetX, targetY, parentPos[2]);
        this.applyDrag(dx, dy);
    }

    /** 对准目标：每帧最多旋转3度。 */
    private void track() {
        // Same 3-degree stepping as applyDrag, but the goal is the angle from dragNode to target,
        // and the final snap uses the world's measured direction of target.
        int diff = AngleMath.wrapAngle(
                AngleMath.angleBetween(this.dragNode, this.target, targetTransform, targetDirection)
        );
        if (diff > 3.0f) {
            rotation.postRotate(3.0f, 0.0f, 0.0f, 1.0f);
        } else if (diff < -3.0f) {
            rotation.postRotate(-3.0f, 0.0f, 0.0f, 1.0f);
        } else {
            Vec2 direction = WorldBuilder.getWorld().measureNode(target);
            rotationMatrix.setRotationTo(direction);
            rotationMatrix.applyTo(rotation);
        }
        dragNode.setTransform(rotation);
    }

    public final void release() {
    }

    /**
     * 构建相机绑定关系：dragNode → cameraPivot → camera。
     */
    private void setupRig() {
        dragNode.addChild(cameraPivot);
        cameraPivot.addChild(this.camera);
        GameMidlet.getScreen().setCamera(this.camera);
        // Half a turn about z here, before the constructor adds its quarter turn about y.
        cameraPivot.postRotate(180.0f, 0.0f, 0.0f, 1.0f);
    }

    public final void setOffset(float x, float y, float z) {
        cameraPivot.setTranslation(x, y, z);
    }

    public final Node getTargetNode() {
        return dragNode;
    }

    public final float getZoom() {
        return 0.0f;
    }

    public final Camera getCamera() {
        return camera;
    }

    /** 设置新锚点并切换到飞行状态，把相机节点移到世界中的新组下。 */
    public final void grab(Node node) {
        anchor = (Group) node;
        state = 10; //state : launch
        Group parent = (Group) dragNode.getParent();
        Behavior tracker = WorldBuilder.getWorld().createDefaultTracker(dragNode);
        MutableVector3 position = new MutableVector3();
        tracker.onEvent(0, position);
        parent.removeChild(dragNode);
        Group group = new Group();
        group.addChild(dragNode);
        WorldBuilder.getWorld().addNode(group);
        group.setTranslation(position.x, position.y, position.z);
    }

    /** 启动约2秒、幅度逐渐减小的抖动效果。 */
    public final void reset() {
        // The shake magnitude falls linearly from 3 to 0 over 2000 ms: at 1000 ms it is 1.5, so
        // each of x and y gets a float remainder within plus or minus 1.5 scaled by 0.1. It acts
        // only while dragNode's parent is not the World itself, and release recentres dragNode and
        // drops the effect.
        this.effect = new Item2() {

            private LcgRandom random;
            private long startTime;
            public final SlingController owner;

            {
                owner = SlingController.this;
                this.random = new LcgRandom();
                this.startTime = System.currentTimeMillis();
            }

            public final void tick() {
                if (!(owner.dragNode.getParent() instanceof World)) {
                    long elapsed = System.currentTimeMillis() - this.startTime;
                    if (elapsed < 2000L) {
                        float x, y, z;
                        int range = 2000;
                        float mag = 3.0f * (range - elapsed) / range;
                        x = (this.random.nextInt() % mag) * (1f / 10.0f);
                        y = (this.random.nextInt() % mag) * (1f / 10.0f);
                        z = 0.0f;
                        owner.dragNode.setTranslation(x, y, z);
                        return;
                    }
                    this.release();
                }
            }

            public final void release() {
                owner.dragNode.setTranslation(0.0f, 0.0f, 0.0f);
                owner.effect = null;
            }
        };
    }

    /**
     * True while a shake effect is installed.
     */
    public final boolean isDone() {
        if (effect != null) return true;
        return false;
    }

    public final boolean isLaunched() {
        if (state == 10) {
            return true;
        }
        //state : idle
        return false;
    }
}
