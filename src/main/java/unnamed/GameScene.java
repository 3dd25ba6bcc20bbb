/*
 * Runs a blocking M3G selection scene. The constructor builds a world whose camera sits inside a
 * group that both rigs share, and adds an ambient light and a rotated directional light. tick()
 * polls released keys once per 40 ms frame. After the confirm, the same pass runs animateEntry,
 * resetTargets, two addDuplicate calls and runUntilExit before returning. Actors live both in the
 * SelectableList and, through their group nodes, in the world. Copies live only in the world and
 * in the clones vector.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.m3g.Background;
import javax.microedition.m3g.Camera;
import javax.microedition.m3g.Graphics3D;
import javax.microedition.m3g.Group;
import javax.microedition.m3g.Light;
import javax.microedition.m3g.Node;
import javax.microedition.m3g.World;

import app.game.GameMidlet;

/**
 * Shows the actors in a 3D world for the player to pick one. tick() loops until the confirm key,
 * plays the chosen actor's entry, then shows copies of it until confirm is pressed again.
 */
public final class GameScene implements SceneNode {
    private World world = new World();
    /**
     * Each entry is an EntityNode whose group is a child of the world while it is listed.
     */
    private SelectableList actors = new SelectableList();
    /**
     * Duplicated group nodes in the world, newest last; tick adds two, and LEFT in updateMenu can
     * bring the count to three.
     */
    private Vector clones = new Vector();
    /**
     * Cleared by FIRE in reset(); tick() then leaves its selection loop after the entry sequence.
     */
    private boolean running = true;
    /**
     * Set only by FIRE in updateMenu(); it ends runUntilExit().
     */
    private boolean exitRequested;
    /**
     * Passed to spinRig.setSpeed once per frame in every loop of this scene.
     */
    private float spinSpeed = 2.0F;
    private final SceneActor cameraRig = new Gimbal();
    private final SceneActor spinRig = new Gimbal();
    private final Group cameraGroup = new Group();
    /**
     * Z translation of the camera group; starts at 15 and grows by 1.5 per frame of animateEntry,
     * so 10 frames reach 30.
     */
    private float cameraDistance = 15.0F;
    private SoundClip clip;
    /**
     * 2D drawables drawn after the world and before the actors; add() inserts new ones at index 0.
     */
    private Vector overlays = new Vector();
    public final TextLabel hud = new TextLabel();

    public GameScene(String clipName) {
        // The clip stays open for the scene's whole life and is released in release().
        this.clip = GameMidlet.getGameData().projectiles.play(clipName, 100, -1);
        Camera camera = new Camera();
        GameMidlet.getScreen().setCamera(camera);
        this.world.setActiveCamera(camera);
        this.cameraGroup.addChild(camera);
        this.cameraRig.setNode(this.cameraGroup);
        this.cameraGroup.setTranslation(0.0F, 0.0F, this.cameraDistance);
        // The spin rig gets the node the camera rig holds, so both rigs move the same camera
        // group.
        this.spinRig.setNode(this.cameraRig.getNode());
        this.world.addChild(this.spinRig.getNode());
        Light ambient = new Light();
        ambient.setMode(Light.AMBIENT);
        ambient.setIntensity(0.5F);
        this.world.addChild(ambient);
        Light directional = new Light();
        Group lightGroup = new Group();
        lightGroup.addChild(directional);
        this.world.addChild(lightGroup);
        // Turns the group holding the directional light 45 degrees about the (0,1,1) axis.
        lightGroup.postRotate(45.0F, 0.0F, 1.0F, 1.0F);
        this.cameraRig.setScale(45.0F);
        GameMidlet.getGameData().particles.setup(false);
    }

    /**
     * Deactivates every actor so that focusCurrent can then mark only the selected one.
     */
    private void clearSelection() {
        for(int index = 0; index < this.actors.size(); ++index) {
            ((Widget2)this.actors.get(index)).setActive(false);
        }
    }

    /**
     * Returns the selected actor's index rather than the number of actors.
     */
    public final int size() {
        return this.actors.selectedIndex;
    }

    public final void draw(Graphics graphics) {
        Graphics3D g3d = Graphics3D.getInstance();

        try {
            // The finally block releases the target even when render throws, so the next frame can
            // bind again.
            g3d.bindTarget(graphics, true, 12);
            g3d.render(this.world);
        } catch (IllegalStateException e) {
            // A failed render is only printed; the 2D layers below are still drawn over the frame.
            e.printStackTrace();
        } finally {
            g3d.releaseTarget();
        }

        // The 2D layers go on top of the 3D image in this order: overlays, then actors, then the
        // hud.
        GameUtil.drawAll(graphics, this.overlays);
        GameUtil.drawAll(graphics, this.actors);
        this.hud.draw(graphics);
    }

    /**
     * Handles at most one released key per frame, because the branches are exclusive. FIRE
     * confirms the current selection and ends the selection loop.
     */
    public final void reset() {
        // LEFT moves to the next entry and RIGHT to the previous one; both refocus, which also
        // redraws.
        if (KeyTimer.consumeRelease(GameCanvas.LEFT)) {
            this.actors.selectNext();
            this.focusCurrent();
        } else if (KeyTimer.consumeRelease(GameCanvas.RIGHT)) {
            this.actors.selectPrevious();
            this.focusCurrent();
        } else if (KeyTimer.consumeRelease(GameCanvas.FIRE)) {
            // Only stops the loop here; tick() sees the cleared flag after this frame and starts
            // the entry sequence.
            this.running = false;
            EntityNode selected = (EntityNode)this.actors.getSelected();
            // Removes every actor and re-adds only the chosen one, so the list then holds just
            // that actor.
            this.removeAllActors();
            this.addItem(selected);
            GameMidlet.getGameData().projectiles.play(StringTable.text66, 100, 1);
            this.hud.text = GameUtil.transformString("\\zs0/](w%D:T,%# 'jp");
        } else if (KeyTimer.consumeRelease(GameCanvas.UP)) {
            // The spin speed moves in steps of 1 and stays within -8 to 8.
            if (this.spinSpeed < 8.0F) {
                ++this.spinSpeed;
            }
        } else if (KeyTimer.consumeRelease(GameCanvas.DOWN) && this.spinSpeed > -8.0F) {
            --this.spinSpeed;
        }

        // Camera keys are checked every frame, whichever branch above ran.
        this.handleInput();

        // Each actor's own reset runs after input handling, once per frame.
        for(int index = 0; index < this.actors.size(); ++index) {
            ((Widget2)this.actors.get(index)).reset();
        }

    }

    private void removeAllActors() {
        // Walks from the end so removing an entry does not shift the entries still to visit.
        for(int index = this.actors.size() - 1; index >= 0; --index) {
            this.removeActor((Renderable)this.actors.get(index));
        }

    }

    /**
     * Throws IllegalArgumentException for an actor not in the list; otherwise detaches it by
     * clearing its renderer and removing its group from the world.
     */
    private void removeActor(Renderable item) {
        if (!this.actors.contains(item)) {
            throw new IllegalArgumentException();
        } else {
            ((EntityNode)item).renderer = null;
            this.actors.remove(item);
            this.world.removeChild(((EntityNode)item).group);
        }
    }

    private void handleInput() {
        // Uses held-key states, not releases, so GAME_A and GAME_B act on every frame while held.
        // Each one stops once the rig pose's x or z component is no longer above 0.04.
        int keyStates = GameMidlet.getScreen().getKeyStates();
        // GAME_A and GAME_B keys turn the camera rig
        if ((keyStates & GameCanvas.GAME_A_PRESSED) != 0 && this.cameraRig.getPose().x > 0.04F) {
            this.cameraRig.setScale(-1.0F);
        }

        if ((keyStates & GameCanvas.GAME_B_PRESSED) != 0 && this.cameraRig.getPose().z > 0.04F) {
            this.cameraRig.setScale(1.0F);
        }

    }

    /**
     * Blocks the caller. Each pass handles input, updates actors, draws, flushes and sleeps. When
     * a pass clears running, that same pass runs the entry sequence and runUntilExit, so tick
     * returns only after the second FIRE.
     */
    public final void tick() {
        while(this.running) {
            this.reset();
            GameUtil.updateAll(this.actors);
            this.draw(GameMidlet.getScreen().getGraphics());
            GameMidlet.getScreen().flushGraphics();
            this.spinRig.setSpeed(this.spinSpeed);
            if (!this.running) {
                this.animateEntry();
                this.resetTargets();
                // The two copies made here are placed at y = +6 and y = -6 by addDuplicate.
                this.addDuplicate();
                this.addDuplicate();
                this.runUntilExit();
            }

            try {
                // A fixed 40 ms pause, so each frame takes at least 40 ms plus its own work.
                Thread.sleep(40L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears each actor's overlay field before the copies are made.
     */
    private void resetTargets() {
        for(int index = 0; index < this.actors.size(); ++index) {
            EntityNode actor = (EntityNode)this.actors.get(index);
            actor.overlay = null;
        }

    }

    /**
     * Blocks until FIRE is released in updateMenu().
     */
    private void runUntilExit() {
        // The same frame loop as tick(), but without the per-actor reset.
        while(!this.exitRequested) {
            this.updateMenu();
            GameUtil.updateAll(this.actors);
            this.draw(GameMidlet.getScreen().getGraphics());
            GameMidlet.getScreen().flushGraphics();
            this.spinRig.setSpeed(this.spinSpeed);

            try {
                Thread.sleep(40L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same key handling as reset(), except that LEFT and RIGHT add and remove copies instead of
     * changing the selection.
     */
    private void updateMenu() {
        if (KeyTimer.consumeRelease(GameCanvas.LEFT)) {
            // LEFT adds copies up to three. RIGHT removes the newest one, if any.
            if (this.clones.size() < 3) {
                this.addDuplicate();
            }
        } else if (KeyTimer.consumeRelease(GameCanvas.RIGHT)) {
            if (this.clones.size() > 0) {
                // Takes the newest copy out of both the vector and the world, so the next
                // addDuplicate reuses its slot.
                Group last = (Group)this.clones.elementAt(this.clones.size() - 1);
                this.clones.removeElement(last);
                this.world.removeChild(last);
            }
        } else if (KeyTimer.consumeRelease(GameCanvas.FIRE)) {
            this.exitRequested = true;
        } else if (KeyTimer.consumeRelease(GameCanvas.UP)) {
            if (this.spinSpeed < 8.0F) {
                ++this.spinSpeed;
            }
        } else if (KeyTimer.consumeRelease(GameCanvas.DOWN) && this.spinSpeed > -8.0F) {
            --this.spinSpeed;
        }

        this.handleInput();
    }

    private void addDuplicate() {
        // Duplicates the selected actor's group. The copy goes straight into the world, not into
        // the actor list, so the per-frame actor updates never reach it.
        Node copy = (Node)((EntityNode)this.actors.getSelected()).group.duplicate();
        this.clones.addElement(copy);
        this.world.addChild(copy);
        // copies are placed alternately above and below the original
        float offsetY = (this.clones.size() + 1) / 2 * 6.0F;
        if (this.clones.size() % 2 == 0) {
            offsetY = -offsetY;
        }

        copy.setTranslation(0.0F, offsetY, 0.0F);
    }

    private void animateEntry() {
        EntityNode selected = (EntityNode)this.actors.getSelected();
        // attach() starts the entry; the loop then ticks only this actor until it reports active.
        selected.attach();

        while(!selected.isActive()) {
            selected.tick();
            this.draw(GameMidlet.getScreen().getGraphics());
            GameMidlet.getScreen().flushGraphics();
            this.spinRig.setSpeed(this.spinSpeed);
            // Pulls the camera back each frame; cameraDistance keeps its final value for the rest
            // of the scene.
            this.cameraDistance += 1.5F;
            this.cameraGroup.setTranslation(0.0F, 0.0F, this.cameraDistance);
            try {
                Thread.sleep(40L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Frees the actors and the scene clip and drops the actor and clone collections. Any later
     * call that touches them throws NullPointerException, so this must be the last call.
     */
    public final void release() {
        for(int index = 0; index < this.actors.size(); ++index) {
            ((Widget2)this.actors.get(index)).release();
        }

        this.clip.release();
        this.clip = null;
        this.actors = null;
        this.clones = null;
    }

    /**
     * Throws IllegalArgumentException on a duplicate. Otherwise it links the actor to this scene,
     * puts its group in the world and refocuses, which also draws a frame.
     */
    public final void addItem(Renderable item) {
        if (this.actors.contains(item)) {
            throw new IllegalArgumentException();
        } else {
            ((EntityNode)item).renderer = this;
            this.actors.add(item);
            this.world.addChild(((EntityNode)item).group);
            this.focusCurrent();
        }
    }

    private void focusCurrent() {
        this.clearSelection();
        Widget2 selected = (Widget2)this.actors.getSelected();
        selected.setActive(true);
        // Draws without flushGraphics, so the frame appears only once a caller flushes.
        this.draw(GameMidlet.getScreen().getGraphics());
    }

    public final void add(Drawable2 overlay) {
        // Index 0 puts the new overlay ahead of those added earlier in the vector.
        this.overlays.insertElementAt(overlay, 0);
    }

    public final void setBackground(Background background) {
        this.world.setBackground(background);
    }

    public final int getDuplicateCount() {
        // Number of copies now in the world; it stays 0 until the confirm.
        return this.clones.size();
    }

    public final TowerKind getCurrentData() {
        // Returns the owner of whichever actor is currently selected.
        return ((EntityNode)this.actors.getSelected()).owner;
    }
}
