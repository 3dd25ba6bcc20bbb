/*
 * Hands out TaskHandle objects, reusing a pooled one or building a new one on the particle board
 * when the pool is empty. Each handle is given a random mode from 0 to 3, the requested position
 * and a scale of 3.4.
 */
package unnamed;

import app.game.GameMidlet;

public final class ObjectPool2 {

    private final ObjectPool pool;

    public ObjectPool2() {
        pool = new ObjectPool();
    }

    public final TaskHandle obtain(final Position2 position) {
        TaskHandle handle = (TaskHandle)pool.acquire();
        SpriteAnimation animation = null;
        if (handle == null) {
            handle = new TaskHandle(GameMidlet.getGameData().particles.getBoard());
            animation = handle.task;
        }
        else {
            animation = handle.task;
            // Only a reused handle is restarted with play; a new one starts as built.
            animation.play();
        }

        animation.setMode((byte)GameUtil.random.nextInt(4));
        Placeable placement = animation.state;
        placement.setPosition(position);
        animation.setScale3(3.4f);
        return handle;
    }

    public final void release(final TaskHandle instance) {
        pool.release(instance);
    }
}
