/*
 * Hands out MovingSprite objects, reusing released ones from an ObjectPool and otherwise building
 * new ones from duplicates of a template Sprite3D. initSprite must run before acquire first needs
 * a new sprite, because the template is null until then.
 */
package unnamed;

import javax.microedition.m3g.Image2D;
import javax.microedition.m3g.Sprite3D;

import app.game.GameMidlet;

public final class SpritePool {
    private final ObjectPool pool = new ObjectPool();
    private Sprite3D sprite;

    public final void initSprite(boolean alternate) {
        String imageName;
        if (alternate) {
            imageName = StringTable.text20;
        } else {
            imageName = StringTable.text19;
        }

        Image2D image = Assets.loadImage2D(imageName);
        this.sprite = new Sprite3D(true, image, GameMidlet.getGameData().appearance);
        // Picking is disabled on the template, so the duplicates made in acquire are also left out
        // of picking.
        this.sprite.setPickingEnable(false);
    }

    public final MovingSprite acquire(int type) {
        MovingSprite movingSprite = (MovingSprite)this.pool.acquire();
        if (movingSprite == null) {
            // A reused sprite is returned as it was released; type is applied only to newly built
            // ones.
            movingSprite = new MovingSprite((Sprite3D)this.sprite.duplicate(), type);
        }

        return movingSprite;
    }

    public final void release(MovingSprite movingSprite) {
        this.pool.release(movingSprite);
    }
}
