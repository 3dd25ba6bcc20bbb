/*
 * Canvas that draws each frame and routes input to the game. paint renders the current
 * SceneManager through Graphics3D when a world exists, otherwise shows the off-screen buffer, and
 * in both cases lets GameMidlet draw on top. Key presses and releases reach KeyTimer as game
 * actions, pointer events reach the PointerState when the device has one, and the one command
 * exits. initialize must run before the first level frame because it obtains the Graphics3D
 * instance that paint uses.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;

import app.game.GameMidlet;

/**
 * 游戏主画布，负责3D渲染，并把按键和触屏输入转发至游戏逻辑层。
 */
public final class GameView extends GameCanvas implements CommandListener {
    private Graphics3D graphics3D;
    /**
     * Null on devices without pointer events; each pointer handler checks it, so touch input is
     * dropped there.
     */
    public PointerState touch;

    public GameView(boolean suppressKeyEvents) {
        super(suppressKeyEvents);
        if (hasPointerEvents()) {
            this.touch = new PointerState();
        }
    }

    public final Graphics getGraphics() {
        return super.getGraphics();
    }

    public final void setCamera(Camera camera) {
        // Hands the camera to CameraSetup together with this canvas.
        CameraSetup.setPerspective(camera, this);
    }

    /**
     * 绘制：绑定渲染目标 → 渲染场景 → 释放目标，最后交给 GameMidlet 绘制。
     */
    public final void paint(Graphics g) {
        try {
            SceneManager world = WorldBuilder.getWorld();
            if (world != null) {
                // Bind, render and release must stay paired; a target left bound would make the
                // next bindTarget fail.
                this.graphics3D.bindTarget(g, true, 12); //绑定渲染目标
                world.render(this.graphics3D); //渲染场景
                this.graphics3D.releaseTarget(); // 释放
            } else {
                // Outside a level the screens draw into the off-screen buffer, which is shown here.
                super.paint(g);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // If rendering threw, the target is still released here so the next frame can bind
            // again.
            this.graphics3D.releaseTarget();
        }
        // Runs after the 3D pass or the buffer copy, so whatever GameMidlet draws appears above
        // the scene.
        GameMidlet.getInstance().paintScene(g);
    }

    public final void initialize() {
        this.setFullScreenMode(true);
        this.addCommand(new Command(GameUtil.transformString(""), Command.EXIT, 1));
        this.setCommandListener(this);
        // paint dereferences this field whenever a world exists, so this call must come before the
        // first level frame.
        this.graphics3D = Graphics3D.getInstance();
    }

    public final void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        // KeyTimer records the game action rather than the raw key code, so keys mapped to the
        // same action count as one.
        KeyTimer.markPressed(this.getGameAction(keyCode));
    }

    public final void keyReleased(int keyCode) {
        super.keyPressed(keyCode);
        // The release is reported to KeyTimer by game action, matching keyPressed.
        KeyTimer.markReleased(this.getGameAction(keyCode));
        super.keyReleased(keyCode);
    }

    public final void pointerPressed(int x, int y) {
        if (this.touch != null) {
            this.touch.setPointer(x, y);
        }
    }

    public final void pointerReleased(int x, int y) {
        if (this.touch != null) {
            this.touch.clearPointer(x, y);
        }
    }

    public final void pointerDragged(int x, int y) {
        if (this.touch != null) {
            this.touch.movePointer(x, y);
        }
    }

    /**
     * EXIT is the only command: it ends the program.
     */
    public final void commandAction(Command command, Displayable displayable) {
        GameMidlet.getInstance().exit();
    }
}
