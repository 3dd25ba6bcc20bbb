/*
 * Drives a SpriteAnimation at speed 1: reset plays it, tick advances it and releases the handle
 * once the animation is no longer visible, removing it from the menu layer and passing it to
 * decals.
 */
package unnamed;

import app.game.GameMidlet;

/** 任务句柄：逐帧更新动画，动画不可见后移出菜单层。 */
public final class TaskHandle implements Steerable {
    public SpriteAnimation task;

    public TaskHandle(SpriteAnimation task) {
        this.task = task;
        this.task.setSpeed(1);
    }

    /** 从菜单层移除、停止动画，并交给HUD层。 */
    public final void release() {
        WorldBuilder.getWorld().menuLayer.removeTask(this);
        task.release();
        GameMidlet.getGameData().decals.release(this);
    }
    public final void tick() {
        task.tick();
        if(!task.visible) this.release();
    }

    public final void reset() {
        this.task.play();
    }
}
