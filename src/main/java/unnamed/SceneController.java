/*
 * Binds one player Character to its camera rigs, input screens and overlay. setScene builds a
 * SLING and a FOLLOW rig inside a SceneManager2, hooks them to the character's nodes, starts on
 * SLING and pushes a TargetSelector then a PlayerController2 onto a new ScreenStack; attach keeps
 * the rigs and moves them to another character. tick refreshes the screens while the actor lives
 * and, once it has been dead for over three seconds, hands control to another living character
 * from the world's primary list.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.m3g.Group;

public final class SceneController implements PlayerView {
    private Character actor;
    private SceneManager2 sceneTree;
    private RenderChain overlay;
    private ScreenStack renderer;
    /**
     * -1 means no death timer is running; otherwise the time the actor was first seen dead.
     */
    private long idleSince = -1L;

    public SceneController(Character character) {
        setScene(character);
    }

    /** 设置场景：创建角色场景树和渲染链。 */
    public final void setScene(Character character) {
        actor = character;
        sceneTree = new SceneManager2(actor);
        Crosshair crosshair = new Crosshair(actor, 0, 0);
        SlingController sling = new SlingController();
        CameraController follow = new CameraController(actor.view.aimSensor.group);
        sceneTree.pushScene(sling);
        sceneTree.pushScene(follow);
        // Must follow both pushes, since linkCamera and attachRig look the rigs up by mode.
        SceneController.linkCamera(sceneTree, actor);
        sceneTree.switchTo(CameraMode.SLING);
        TargetSelector selector = new TargetSelector(this);
        PlayerController2 controller = new PlayerController2(crosshair, this);
        renderer = new ScreenStack();
        renderer.push(selector);
        renderer.push(controller);
        overlay = new RenderChain(character, crosshair, character.health);
        character.setVisible(true);
    }

    private static void linkCamera(SceneManager2 sm, Character character) {
        SlingController sling = (SlingController) sm.getScene(CameraMode.SLING);
        // The character's body binding takes the sling's dragNode, so the sling camera follows the
        // body.
        character.body.binding.setNode(sling.dragNode);
        sling.target = character.view.turret;
        SceneController.attachRig(sm, character);
    }

    private static void attachRig(SceneManager2 sm, Character character) {
        CameraController follow = (CameraController) sm.getScene(CameraMode.FOLLOW);
        // The follow rig's target node becomes a child of the aim sensor group and moves with it.
        character.view.aimSensor.group.addChild(follow.getTargetNode());
    }

    public final Character getActor() {
        return actor;
    }

    /** 绘制渲染链。 */
    public final void draw(Graphics graphics) {
        renderer.draw(graphics);
        overlay.draw(graphics);
    }

    public final void setLabel(String label) {
        overlay.setLabel(label);
    }

    public final void attach(Character character) {
        if (character == null) {
            // A null character, e.g. when no other one is alive, leaves everything unchanged.
            return;
        }
        sceneTree.owner = character;
        actor = character;
        Crosshair crosshair = new Crosshair(actor, 0, 0);
        SlingController sling = (SlingController) sceneTree.getScene(CameraMode.SLING);
        sling.target = actor.view.turret;
        sling.grab(character.body.binding.getNode());
        CameraController follow = (CameraController) sceneTree.getScene(CameraMode.FOLLOW);
        Group parent = (Group) follow.getTargetNode().getParent();
        // Detached from its old parent first because an M3G node can have only one parent.
        parent.removeChild(follow.getTargetNode());
        actor.view.aimSensor.addNode(follow.getTargetNode());
        sceneTree.switchTo(CameraMode.SLING);
        TargetSelector selector = new TargetSelector(this);
        // Only attach triggers useItem on the new selector; setScene does not.
        selector.useItem();
        PlayerController2 controller = new PlayerController2(crosshair, this);
        renderer = new ScreenStack();
        renderer.push(selector);
        renderer.push(controller);
        overlay = new RenderChain(actor, crosshair, actor.health);
        actor.setVisible(true);
    }

    public final SceneManager2 getSkin() {
        return sceneTree;
    }

    public final ScreenStack getController() {
        return renderer;
    }

    public final void update() {
        overlay.update();
        sceneTree.update();
    }

    public final void release() {
    }

    /**
     * 角色存活时刷新渲染栈；角色死亡超过3秒后切换到另一个存活角色。
     */
    public final void tick() {
        if (this.actor.health.isAlive()) {
            this.resetRenderer();
        } else if (idleSince < 0L) {
            idleSince = System.currentTimeMillis();
        } else if (System.currentTimeMillis() - idleSince > 3000L) {
            this.attach(findOtherLivingActor());
            idleSince = -1L;
        }
        // Runs every tick, alive or dead.
        this.sceneTree.updateCurrent();
    }

    /**
     * Returns the first alive character other than the current one in list order, or null.
     */
    private Character findOtherLivingActor() {
        ActorGroup primaryList = WorldBuilder.getWorld().primaryList;
        for (int i = 0; i < primaryList.size(); ++i) {
            Character other = (Character) primaryList.get(i);
            if (other != actor && other.health.isAlive()) {
                return other;
            }
        }
        return null;
    }

    public final void resetRenderer() {
        this.renderer.refresh();
    }
}
