/*
 * Runs a horizontal menu loop. The constructor starts the music, lays out one sliding panel per
 * item across the screen width and highlights the selection. tick redraws every 40 ms and polls
 * keys until FIRE is released, then plays the panels' exit animation before returning. size
 * reports the selected index once tick has returned, and release frees the panels and music and
 * must come last.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import app.game.GameMidlet;

public final class MenuScreen implements ItemContainer {

    private SelectableList menuItems;

    private boolean running = true;

    private SoundClip title;

    private Image background;

    public MenuScreen(
            final String leftBackground,
            final String rightBackground,
            final String[] items,
            final String music,
            final String background) {
        menuItems = new SelectableList();
        this.background = Assets.loadImage(background);
        
        Canvas canvas = GameMidlet.getScreen();
        canvas.setFullScreenMode(true);

        title = GameMidlet.getGameData().projectiles.play(music, 100, -1);
        // Rejects a null or empty array; with zero items the width division below would fail.
        if (items == null || items.length == 0) throw new IllegalArgumentException();

        // The division is done in integers before the float conversion. With a 240-pixel screen
        // and 3 items, width is 80 and the panel centres fall at 40, 120 and 200.
        float width = canvas.getWidth()/items.length;
        float xo = width/2.0f;

        Image left = Assets.loadImage(leftBackground);
        Image right = Assets.loadImage(rightBackground);
        Widget2 prototype = new SlidingImagePanel(left, right);

        for (int i = 0; i < items.length; ++i) {
            // Each panel is a copy of one prototype that holds both background images.
            SlidingImagePanel panel = (SlidingImagePanel)prototype.copy();
            menuItems.add(panel);

            TextLabel label = new TextLabel(items[i]);
            label.fontStyle = Graphics.HCENTER | Graphics.VCENTER;
            panel.addDrawable(new PathAnimation(label));
            panel.setOffsetY(0);
            panel.setOffsetX((int)(width*i + xo));
        }

        // Highlights and draws the initial selection before any loop runs.
        refresh();
    }

    public final void draw(final Graphics g) {

        Gfx.fillScreen(g, 10132130);

        if (background != null) {
            Gfx.drawCentered(g, background);
        }

        for (int i = 0; i < menuItems.size(); ++i) {
            ((Widget2)menuItems.get(i)).draw(g);
        }
    }

    /**
     * Only Widget2 items are accepted, because draw and release cast every entry to Widget2.
     */
    public final void addItem(final Renderable item) {
        if (!(item instanceof Widget2)) {
            throw new ClassCastException();
        }
        // prevents duplicate entries
        if (menuItems.contains(item)) {
            throw new IllegalArgumentException();
        }
        menuItems.add(item);
    }

    /**
     * Polls released keys once per frame: LEFT and RIGHT move the selection and redraw, and FIRE
     * ends the loop.
     */
    public final void reset() {
        // LEFT returns early, so RIGHT and FIRE are not checked in the same call.
        if (KeyTimer.consumeRelease(GameCanvas.LEFT)) {
            menuItems.selectNext();
            refresh();
            return;
        }

        if (KeyTimer.consumeRelease(GameCanvas.RIGHT)) {
            menuItems.selectPrevious();
            refresh();
        }
        else if (KeyTimer.consumeRelease(GameCanvas.FIRE)) running = false;
    }

    public final void tick() {
        while (running) {
            draw(GameMidlet.getScreen().getGraphics());
            GameMidlet.getScreen().flushGraphics();
            reset();

            // let the menu items finish their exit animation
            if (!running) fadeOut();

            try {
                // Paces the loop at about 25 frames per second; an interruption is printed and the
                // loop carries on.
                Thread.sleep(40);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private void fadeOut() {
        for (int i = 0; i < menuItems.size(); ++i) {
            SlidingImagePanel panel = (SlidingImagePanel)menuItems.get(i);
            panel.reposition();
        }
        // Waits only on the first panel and treats its finish as the end of every panel's exit
        // animation.
        while (!((SlidingImagePanel)menuItems.get(0)).isFinished()) {
            draw(GameMidlet.getScreen().getGraphics());
            GameMidlet.getScreen().flushGraphics();
            try {
                Thread.sleep(40);
            }
            catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * menuItems and title are nulled afterwards, so no other method may be called after release.
     */
    public final void release() {
        for (int i = 0; i < menuItems.size(); ++i) {
            Widget2 piece = (Widget2)menuItems.get(i);
            piece.release();
        }
        title.release();
        title = null;
        menuItems = null;
    }

    public final int size() {
        // Returns the selected index, not the item count.
        return menuItems.selectedIndex;
    }

    private void refresh() {
        // Clears every highlight first so that exactly one panel stays active.
        deactivateAll();
        Widget2 piece = (Widget2)menuItems.getSelected();
        piece.setActive(true);
        draw(GameMidlet.getScreen().getGraphics());
        GameMidlet.getScreen().flushGraphics();
    }

    private void deactivateAll() {
        for (int i = 0; i < menuItems.size(); ++i) {
            Widget2 piece = (Widget2)menuItems.get(i);
            piece.setActive(false);
        }
    }
}
