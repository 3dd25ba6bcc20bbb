/*
 * Builds scenes and screens from a kind or direction value. It makes 3D selection scenes through
 * TowerFactory with a bottom-centred caption, entry animations wrapped in a GameLoop, and menu
 * screens. createMenu and createMenuWithData return null for kinds they do not check, while
 * createScreen throws IllegalArgumentException. measureScreen runs a screen and returns its size()
 * result.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.GameMidlet;

public final class ScreenFactory {
    /**
     * Only KIND_7 builds a scene. The caption gets width minus 18 and height minus 30 through
     * setSize, and Graphics anchor bits BOTTOM|HCENTER in fontStyle.
     */
    public final ItemContainer createMenu(SceneKind kind, String clipName, String text) {
        GameScene scene = null;
        if (kind == SceneKind.KIND_7) {
            scene = new TowerFactory().createTower(clipName, null);
            TextLabel label = scene.hud;
            label.setSize(GameMidlet.getScreen().getWidth() - 18, GameMidlet.getScreen().getHeight() - 30);
            label.fontStyle = Graphics.BOTTOM | Graphics.HCENTER;
            label.text = text;
        }

        return scene;
    }

    /**
     * Same as createMenu but for KIND_8. It passes data on to the tower and also adds an
     * ImageSprite overlay to the scene.
     */
    public final ItemContainer createMenuWithData(SceneKind kind, String clipName, TowerKind data, String text) {
        GameScene scene = null;
        if (kind == SceneKind.KIND_8) {
            scene = new TowerFactory().createTower(clipName, data);
            TextLabel label = scene.hud;
            label.setSize(GameMidlet.getScreen().getWidth() - 18, GameMidlet.getScreen().getHeight() - 30);
            label.fontStyle = Graphics.BOTTOM | Graphics.HCENTER;
            label.text = text;
            scene.add(new ImageSprite(StringTable.text31));
        }

        return scene;
    }

    /**
     * An unmatched direction leaves content null, and the GameLoop is still built with it.
     */
    public final Renderable createEntry(Direction direction, String name) {
        Drawable2 content = null;
        if (direction == Direction.stateOne) {
            content = createSlideIn();
        } else if (direction == Direction.stateTwo) {
            // each row: width, height, x, y of a region in the image
            int[][] regions = new int[][]{{49, 48, 2, 199}, {51, 18, 0, 181}, {40, 25, 11, 155}, {40, 26, 11, 128}, {51, 17, 0, 110}, {40, 30, 11, 79}, {40, 35, 11, 43}, {49, 40, 61, 250}, {39, 32, 71, 219}, {39, 49, 71, 169}, {50, 30, 71, 137}, {49, 18, 60, 117}, {39, 29, 71, 88}, {47, 24, 63, 64}, {39, 29, 71, 36}, {50, 36, 60, 0}};
            content = createPieces(regions, StringTable.text46);
        } else if (direction == Direction.stateThree) {
            int[][] regions = new int[][]{{49, 48, 2, 156}, {51, 18, 0, 138}, {40, 25, 11, 112}, {40, 26, 11, 85}, {51, 17, 0, 67}, {40, 30, 11, 36}, {40, 35, 11, 0}, {48, 36, 62, 148}, {39, 28, 71, 120}, {50, 17, 60, 102}, {50, 18, 60, 83}, {39, 28, 71, 55}, {50, 34, 60, 19}};
            content = createPieces(regions, StringTable.text47);
        } else if (direction == Direction.stateFour) {
            content = new ImageStrip(new String[]{StringTable.text09, StringTable.text11});
        } else if (direction == Direction.stateFive) {
            content = new ImageStrip(new String[]{StringTable.text09, StringTable.text06});
        } else if (direction == Direction.stateSix) {
            content = new ImageStrip(new String[]{StringTable.text09, StringTable.text07});
        } else if (direction == Direction.stateSeven) {
            content = new ImageStrip(new String[]{StringTable.text09, StringTable.text08});
        } else if (direction == Direction.stateEight) {
            content = new ImageStrip(new String[]{StringTable.text17});
        }

        return new GameLoop(content, name);
    }

    /** Splits the image into regions that each move from five times their offset to their place. */
    private static Drawable2 createPieces(int[][] regions, String imageName) {
        ImageSprite background = new ImageSprite(StringTable.text09);
        Image image = Assets.loadImage(imageName);
        DrawableList list = new DrawableList();
        // The background is added to the list before any piece.
        list.add(background);
        int halfWidth = image.getWidth() / 2;
        int halfHeight = image.getHeight() / 2;
        int centerX = GameMidlet.getScreen().getWidth() / 2;
        int centerY = GameMidlet.getScreen().getHeight() / 2;

        for(int index = 0; index < regions.length; ++index) {
            ImageRegion region = new ImageRegion(image, regions[index][0], regions[index][1], regions[index][2], regions[index][3]);
            PathAnimation animation = new PathAnimation(region);
            // Example: a piece at x 2 of a 100-wide image on a 240-wide screen gives halfWidth 50
            // and centerX 120. It starts at 120 + (2 - 50) * 5 = -120 and ends at 120 + 2 - 50 =
            // 72.
            int startX = centerX + (regions[index][2] - halfWidth) * 5;
            int startY = centerY + (regions[index][3] - halfHeight) * 5;
            int endX = centerX + regions[index][2] - halfWidth;
            int endY = centerY + regions[index][3] - halfHeight;
            // Keyframes are x, y, time triples: the start point at time 0 and the end point at
            // time 3000.
            animation.setKeyframes(new int[]{startX, startY, 0, endX, endY, 3000});
            list.add(animation);
        }

        return list;
    }

    /**
     * Slides one sprite from the left edge at mid-height to the screen centre. On a 240x320 screen
     * it moves from (0,160) at time 0 to (120,160) at time 3000.
     */
    private static Drawable2 createSlideIn() {
        PathAnimation animation = new PathAnimation(new ImageSprite2(StringTable.text02, true, 0));
        int[] keyframes = new int[6];
        keyframes[1] = GameMidlet.getScreen().getHeight() / 2;
        keyframes[3] = GameMidlet.getScreen().getWidth() / 2;
        keyframes[4] = GameMidlet.getScreen().getHeight() / 2;
        keyframes[5] = 3000;
        animation.setKeyframes(keyframes);
        return animation;
    }

    /**
     * Each of the six kinds gets its own list of lines, with the same StringTable resources for
     * the rest. Any other kind throws IllegalArgumentException.
     */
    public final ItemContainer createScreen(SceneKind kind, String name) {
        MenuScreen screen = null;
        if (kind == SceneKind.KIND_6) {
            String[] lines = {GameUtil.transformString("X#q!r)\"s'%ne(+"), GameUtil.transformString("T.j.p)\"s'%ne(+"), GameUtil.transformString("F t1(0hw!n-i,"),
                    GameUtil.transformString("J,i7c'un.n-k")};
            screen = new MenuScreen(StringTable.text65, StringTable.text57, lines, name, StringTable.text68);
        } else if (kind == SceneKind.KIND_1) {
            String[] lines = {GameUtil.transformString("S#!7\\y,x)t-"), GameUtil.transformString("\\zw7^r,j2  x#/y"), GameUtil.transformString("Y0f%\"y'l"), GameUtil.transformString("J,i7\\y,x)t-")};
            screen = new MenuScreen(StringTable.text65, StringTable.text57, lines, name, StringTable.text68);
        } else if (kind == SceneKind.KIND_2) {
            String[] lines = {GameUtil.transformString("X3s7Uy+j"), GameUtil.transformString("Wz#7U'(r;M$e0%y"), GameUtil.transformString("X2jxz0_s)k$"), GameUtil.transformString("X#f.rx%n'm3"),
                    GameUtil.transformString("5I<")};
            screen = new MenuScreen(StringTable.text65, StringTable.text57, lines, name, StringTable.text68);
        } else if (kind == SceneKind.KIND_3) {
            String[] lines = {GameUtil.transformString("Uzh%uyw"), GameUtil.transformString("R#yx 0Vj!x3w"), GameUtil.transformString("\\&n0t0dw/o$g."), GameUtil.transformString("I#j,/S(q/w"),
                    GameUtil.transformString("Mzn(/d(%cj+p")};
            screen = new MenuScreen(StringTable.text65, StringTable.text57, lines, name, StringTable.text68);
        } else if (kind == SceneKind.KIND_4) {
            String[] lines = {GameUtil.transformString("L-q t#4X4f1"), GameUtil.transformString("W#i7b 2"), GameUtil.transformString("N0t*/V\"x4"), GameUtil.transformString("Jzx0t''%n!.vy"),
                    GameUtil.transformString("I0f###")};
            screen = new MenuScreen(StringTable.text65, StringTable.text57, lines, name, StringTable.text68);
        } else if (kind == SceneKind.KIND_5) {
            String[] lines = {GameUtil.transformString("G-n(x# %az1\""), GameUtil.transformString("M-u!/$z%aw$iy/x"), GameUtil.transformString("Qzg5&y'y("), GameUtil.transformString("Q'g!&q-n/s"),
                    GameUtil.transformString("X&tzz0kf6j")};
            screen = new MenuScreen(StringTable.text65, StringTable.text57, lines, name, StringTable.text68);
        }

        if (screen == null) {
            throw new IllegalArgumentException();
        } else {
            return screen;
        }
    }

    public final TextLabel newLabel(String text) {
        return new TextLabel(text);
    }

    /**
     * Builds a fresh screen, runs its tick and reads size() before release, because release may
     * drop the state that size() reads.
     */
    public final int measureScreen(SceneKind kind, String name) {
        ItemContainer screen = this.createScreen(kind, name);
        screen.tick();
        int result = screen.size();
        screen.release();
        return result;
    }
}
