/*
 * Owns the M3G World for one level plus the actor lists and task layers that act in it, and runs
 * the level loop. run repeats frames: in state 100 it ticks everything and checks the lists; when
 * the primary list is all idle it ticks 100 more frames in state 103 before the defeat screen in
 * 101, and when the secondary list is all idle it does the same through 104 to the victory screen
 * in 102. Both end states call reset then release and leave the loop, so one manager runs one
 * level.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Fog;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.RayIntersection;
import javax.microedition.m3g.Transform;
import javax.microedition.m3g.World;

import app.game.GameMidlet;

/**
 * 游戏场景管理器，负责场景图的创建、渲染和生命周期控制。
 * 管理3D World场景图和多个游戏逻辑列表，
 * 通过状态机控制游戏从运行→胜利/失败→结束的流程。
 */
public final class SceneManager implements Drawable {
    private World world;
    public ActorGroup primaryList; //主实体列表
    public ActorGroup secondaryList; //从实体列表
    public TaskQueue worldLayer;
    public TaskQueue menuLayer;
    public Body sceneBase; //场景主体引用
    public PlayerView timeline;
    /**
     * Frames left in a 103 or 104 countdown before the end screen.
     */
    private int pauseTicks;
    /**
     * 100 running, 103 and 104 counting down to 101 defeat and 102 victory; any other value makes
     * run throw IllegalArgumentException.
     */
    private int state;
    public TaskQueue effectLayer;
    public TaskQueue hudLayer;
    private Fog fog;
    public TaskQueue backLayer;
    /**
     * Copied from the scene body's getMass in setScene.
     */
    public float scaleFactor;
    public int frameCount;

    public SceneManager() {
        // Starts running; pauseTicks is set to 100 again whenever a countdown begins.
        this.state = 100;
        this.pauseTicks = 100;
        this.create();
    }

    /**
     * 创建场景图 World 及所有列表。
     */
    private void create() {
        this.world = null;
        this.primaryList = null;
        this.secondaryList = null;
        this.worldLayer = null;
        this.menuLayer = null;
        this.effectLayer = null;
        this.hudLayer = null;
        this.backLayer = null;
        this.world = new World();
        this.primaryList = new ActorGroup();
        this.secondaryList = new ActorGroup();
        this.worldLayer = new UpdateList();
        this.menuLayer = new EntityList();
        this.effectLayer = new ListenerRegistry();
        this.hudLayer = new SpriteRegistry();
        this.backLayer = new ListenerRegistry();
    }

    /**
     * 场景主循环入口。
     */
    public final void run() {
        boolean running = true;
        while (running) {
            // Counted before the switch, so countdown and end-state frames are included.
            this.frameCount++;
            switch (this.state) {
                case 100:
                    this.tick();
                    this.pickNextState();
                    break;
                case 101:
                    // reset must precede release because it calls into the lists and scene body
                    // that release sets to null.
                    reset();
                    this.release();
                    System.gc();
                    // Only the defeat path requests garbage collection before building its end
                    // screen.
                    Renderable screen = new ScreenFactory().createEntry(Direction.stateTwo, StringTable.defeatText);
                    screen.tick();
                    running = false;
                    // running is already false, so continue ends the loop.
                    continue;
                case 102:
                    reset();
                    this.release();
                    screen = new ScreenFactory().createEntry(Direction.stateThree, StringTable.victoryText);
                    screen.tick();
                    running = false;
                    continue;
                case 103:
                    tick();
                    // pickNextState set pauseTicks to 100, so the level keeps ticking for 100
                    // frames and the state changes on the 101st.
                    if (pauseTicks > 0) {
                        this.pauseTicks--;
                    } else {
                        this.state = 101; // failure
                    }
                    break;
                case 104:
                    tick();
                    if (pauseTicks > 0) {
                        this.pauseTicks--;
                    } else {
                        this.state = 102; // victory
                    }
                    break;
                default:
                    throw new IllegalArgumentException();
            }
        }
    }

    private void pickNextState() {
        // Checked first, so if both lists turn idle in the same frame the result is defeat.
        if (primaryList.allIdle()) {
            this.state = 103; //failure
            this.pauseTicks = 100;
        } else if (secondaryList.allIdle()) {
            this.state = 104; //victory
            this.pauseTicks = 100;
        }
    }

    public final void tick() {
        // Per frame: timeline, the two actor lists, the five task layers, the scene body and the
        // shared projectiles, then a repaint between two 10 ms sleeps, so each frame takes at
        // least about 20 ms.
        this.timeline.tick();
        this.primaryList.start();
        this.secondaryList.start();
        this.worldLayer.start();
        this.menuLayer.start();
        this.effectLayer.start();
        this.hudLayer.start();
        this.backLayer.start();

        this.sceneBase.tick();
        GameMidlet.getGameData().projectiles.tick();

        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        GameMidlet.getScreen().repaint();
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知所有列表和场景结束，并清除当前世界。
     */
    public final void reset() {
        // The timeline is released before the lists and layers are updated and the scene body
        // after them; WorldBuilder.clearWorld comes last.
        this.timeline.release();
        this.primaryList.update();
        this.secondaryList.update();
        this.worldLayer.update();
        this.menuLayer.update();
        this.effectLayer.update();
        this.backLayer.update();
        this.hudLayer.update();
        this.sceneBase.release();
        WorldBuilder.clearWorld();
    }

    /**
     * 释放所有场景引用和列表。
     */
    public final void release() {
        // Afterwards every field used by tick and reset is null, so neither can be called again on
        // this manager.
        this.timeline = null;
        this.primaryList = null;
        this.secondaryList = null;
        this.worldLayer = null;
        this.menuLayer = null;
        this.effectLayer = null;
        this.backLayer = null;
        this.hudLayer = null;
        this.sceneBase = null;
        this.world = null;
        this.fog = null;
    }

    public final void pick(int mask, Position2 origin, BaseEntity direction, RayIntersection ri) {
        // Casts a ray from origin along direction into the World; mask selects node scopes and the
        // hit goes into ri.
        world.pick(mask, origin.x, origin.y, origin.z, direction.x, direction.y, direction.z, ri);
    }

    /**
     * 向场景图添加节点。
     * 如果当前场景启用了雾效果，立即应用到新节点。
     *
     * @param node 要添加的节点
     */
    public final void addNode(Node node) {
        this.world.addChild(node);
        // Nodes added after setScene also get the level's fog this way.
        if (this.fog != null) {
            NodeUtil.setFog(this.fog, node);
        }
    }

    /**
     * 从场景图移除节点。
     *
     * @param node 要移除的节点
     */
    public final void removeNode(Node node) {
        this.world.removeChild(node);
    }

    public final void render(Graphics3D graphics) {
        graphics.render(this.world);
    }

    public final void setBackground(Background bg) {
        this.world.setBackground(bg);
    }

    /**
     * 设置场景的当前激活相机。
     *
     * @param scene 提供相机的视图
     */
    public final void setCamera(SceneView scene, Node node) {
        // Only the SceneView's camera is used; the node argument is ignored.
        world.setActiveCamera(scene.getCamera());
    }

    /**
     * 设置当前场景(地图/关卡)。
     * 从场景对象中提取雾参数和比例系数。
     *
     * @param scene 新场景
     */
    public final void setScene(Body scene) {
        this.sceneBase = scene;
        // Only an ArenaScene carries fog; any other body clears it, and setFog is still called on
        // the world with null.
        if (this.sceneBase instanceof ArenaScene) {
            this.fog = ((ArenaScene) this.sceneBase).fog;
        } else {
            this.fog = null;
        }
        NodeUtil.setFog(this.fog, this.world);
        this.scaleFactor = this.sceneBase.getMass();
    }

    /**
     * 计算节点在场景中的方向。
     *
     * @param node           要查询的节点
     * @param worldTransform 工作变换
     * @param matrix         工作矩阵
     */
    public final Vec2 projectNode(Node node, Transform worldTransform, Matrix4 matrix) {
        return DirectionUtil.computeDirection(this.world, node, worldTransform, matrix);
    }

    /**
     * 计算节点在场景中的方向（使用共享的工作变换和矩阵）。
     *
     * @param node 要查询的节点
     */
    public final Vec2 measureNode(Node node) {
        // Uses MatrixHolder's shared transform and matrix as scratch space, unlike projectNode,
        // which takes them from the caller.
        return DirectionUtil.computeDirection(this.world, node, MatrixHolder.tmpTransform, MatrixHolder.matrix);
    }

    /**
     * 创建距离追踪工具。
     *
     * @param anchor 锚点节点
     * @param points 追踪参数
     * @return DistanceConstraint 实例
     */
    public final Behavior createTracker(Node anchor, float[] points) {
        return new DistanceConstraint(anchor, this.world, points);
    }

    /**
     * 创建默认距离追踪工具。
     *
     * @param anchor 锚点节点
     * @return 默认 DistanceConstraint 实例
     */
    public final Behavior createDefaultTracker(Node anchor) {
        // Same as createTracker but with a fixed eight-value parameter array.
        return new DistanceConstraint(anchor, this.world, new float[]{0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f});
    }
}
