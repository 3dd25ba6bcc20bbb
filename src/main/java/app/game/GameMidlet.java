/*
 * Runs the MIDlet's lifecycle and top-level flow. startApp reads SaveData and either enters
 * runGame or shows an InputForm. runGame sets up the GameView, shows the splash screen and runs a
 * main menu loop. Starting a level chains several menu scenes to choose a tower kind, count,
 * target, level and phase, draws a themed screen, then builds and runs a world. The screen, font
 * and RenderStates live in static fields read through static getters, so initScreen must run
 * before any method that draws.
 */
package app.game;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import unnamed.BitmapFont;
import unnamed.Assets;
import unnamed.Direction;
import unnamed.Entity;
import unnamed.GameLoop;
import unnamed.GameScene;
import unnamed.GameUtil;
import unnamed.GameView;
import unnamed.Gfx;
import unnamed.InputForm;
import unnamed.ItemContainer;
import unnamed.KeyTimer;
import unnamed.Phase;
import unnamed.RenderStates;
import unnamed.SaveData;
import unnamed.SceneKind;
import unnamed.ScreenFactory;
import unnamed.SceneManager;
import unnamed.ShotFactory;
import unnamed.ShotKind;
import unnamed.StringTable;
import unnamed.TowerKind;
import unnamed.WorldBuilder;

public final class GameMidlet extends MIDlet {
   /**
    * Shared canvas, assigned only in initScreen; showSplash, showLoading and drawTheme read it and
    * fail if it is still null.
    */
   private static GameView screen;
   /**
    * Set by the constructor, so getInstance returns the most recently constructed MIDlet.
    */
   private static GameMidlet instance;
   /**
    * Replaced with a fresh RenderStates by every resetGameData call, including one just before
    * each level's world is built.
    */
   private static RenderStates gameData;
   /**
    * Swapped in runGame: one BitmapFont is used for the splash, then another for everything after
    * it.
    */
   private static BitmapFont font;

   public GameMidlet() {
      instance = this;
   }

   public static final GameView getScreen() {
      return screen;
   }

   public static final GameMidlet getInstance() {
      return instance;
   }

   public final void destroyApp(boolean unconditional) {
      super.notifyDestroyed();
   }

   /**
    * Draws nothing while WorldBuilder.getWorld returns null; otherwise delegates to the world's
    * timeline.
    */
   public final void paintScene(Graphics graphics) {
      SceneManager world = WorldBuilder.getWorld();
      if (world != null) {
         world.timeline.draw(graphics);
      }

   }

   public final void pauseApp() {
   }

   /**
    * A new SaveData is built on every call; when it is not valid, the same object is handed to the
    * InputForm instead of starting the game.
    */
   public final void startApp() {
      SaveData saveData;
      if ((saveData = new SaveData()).valid) {
         this.runGame();
      } else {
         Display.getDisplay(this).setCurrent(new InputForm(saveData));
      }
   }

   public final void runGame() {
      this.initScreen();

      int again;
      // The splash font must exist before showSplash, which draws its text with it.
      font = new BitmapFont((byte)97);
      showSplash();
      font = new BitmapFont((byte)96);
      this.loadConfig();
      again = 0;

      // only the options menu leads back here; a finished level ends the app
      try {
         do {
            // The preset is reloaded on every pass, before each main menu is shown.
            font.loadPreset((byte)97);
            // The menu's returned selection picks the action; 0 and 1 differ only in the ShotKind
            // passed to startLevel.
            switch(new ScreenFactory().measureScreen(SceneKind.KIND_1, StringTable.menuResource)) {
               case 0:
                  this.startLevel(ShotKind.SINGLE);
                  again = 0;
                  continue;
               case 1:
                  this.startLevel(ShotKind.PIERCING);
                  again = 0;
                  continue;
               case 2:
                  this.optionsMenu();
                  again = 1;
                  continue;
               case 3:
                  this.destroyApp(false);
                  super.notifyDestroyed();
                  again = 0;
                  continue;
            }

            // Any selection outside 0 to 3 throws. Only OutOfMemoryError is caught below, so this
            // exception leaves runGame without reaching exit.
            throw new IllegalArgumentException();
         } while(again != 0);
      } catch (OutOfMemoryError error) {
         error.printStackTrace();
      }

      this.exit();
   }

   public final void exit() {
      this.destroyApp(false);
      super.notifyDestroyed();
   }

   /**
    * The logo is drawn left of centre and the two text lines are drawn right of it, then flushed.
    * Two waits of up to 3000 ms each follow, and resetAll clears key state so splash presses do
    * not carry into the menu.
    */
   public static final void showSplash() {
      Image logo = Assets.loadImage(StringTable.logoImage);
      Graphics graphics = screen.getGraphics();
      int centerX = screen.getWidth() / 2;
      int centerY = screen.getHeight() / 2;
      Gfx.fillScreen(graphics, 0xffffff);
      String firstLine = GameUtil.transformString("FsJn/c(k4");
      // The logo sits 40 px left of centre, and the two text lines sit 10 and 30 px right of centre
      // at the same height.
      graphics.drawImage(logo, centerX - 40, centerY, Graphics.HCENTER | Graphics.VCENTER);
      font.drawAligned(firstLine, graphics, screen.getWidth() / 2 + 10, screen.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
      String secondLine = GameUtil.transformString("!5!Ep/y!Ih.q");
      font.drawAligned(secondLine, graphics, screen.getWidth() / 2 + 30, screen.getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
      screen.flushGraphics();

      KeyTimer.waitForTimeoutOrKey(3000);
      Gfx.fillScreen(graphics, 0xffffff);

      KeyTimer.waitForTimeoutOrKey(3000);
      KeyTimer.resetAll();
   }

   /**
    * Draws six fixed text lines beside the logo, flushes, then blocks until fire is pressed, with
    * no timeout.
    */
   public static final void showLoading() {
      Image logo = Assets.loadImage(StringTable.logoImage);
      Graphics graphics = screen.getGraphics();
      int centerX = screen.getWidth() / 2;
      int centerY = screen.getHeight() / 2;
      Gfx.fillScreen(graphics, 0xffffff);

      graphics.drawImage(logo, centerX - 60, centerY, Graphics.HCENTER | Graphics.VCENTER);
      Gfx.drawLines(new String[]{GameUtil.transformString("FsJn/c(k4"), GameUtil.transformString("F3y$#'N%aj-k5stv"), GameUtil.transformString("F*q7ay m4x:vz3pz\"zd"),
            GameUtil.transformString("R-w!/wur%x:e($"), GameUtil.transformString("F.u(xsuy)t-w5\\$"), GameUtil.transformString("!5!Ep/y!Ih.q")}, 30);
      screen.flushGraphics();
      Gfx.fillScreen(graphics, 0xffffff);
      KeyTimer.waitForFire();
      KeyTimer.resetAll();
   }

   /**
    * The first scene yields the tower kind and a count. The second scene is given that kind and
    * yields a target and a level one above its duplicate count; for example, a count of 2 gives
    * level 3. Each scene is released before the next is created.
    */
   private void startLevel(ShotKind shotKind) {
      String menuLabel = GameUtil.transformString("^-z./dus+?");
      GameScene scene = (GameScene)(new ScreenFactory()).createMenu(SceneKind.KIND_7, StringTable.menuResource, menuLabel);
      scene.tick();
      int count = scene.getDuplicateCount();
      TowerKind kind = scene.getCurrentData();
      scene.release();
      String targetLabel = GameUtil.transformString("J,j)-0hf.pT");
      scene = (GameScene)(new ScreenFactory()).createMenuWithData(SceneKind.KIND_8, StringTable.menuResource, kind, targetLabel);
      scene.tick();
      int level = scene.getDuplicateCount() + 1;
      TowerKind target = scene.getCurrentData();
      scene.release();
      Phase phase = choosePhase(new ScreenFactory(), kind);
      this.drawTheme(kind);
      playLevel(kind, count, target, level, phase, shotKind);
   }

   /**
    * The menu shown depends on the kind, and the menu's size after tick is read as the selection
    * index.
    */
   private static Phase choosePhase(ScreenFactory factory, TowerKind kind) {
      Phase phase = null;
      SceneKind sceneKind = null;
      // Any kind other than SNIPER, BASIC or CANNON leaves sceneKind null.
      if (kind == TowerKind.SNIPER) {
         sceneKind = SceneKind.KIND_3;
      } else if (kind == TowerKind.BASIC) {
         sceneKind = SceneKind.KIND_2;
      } else if (kind == TowerKind.CANNON) {
         sceneKind = SceneKind.KIND_4;
      }

      // A null sceneKind is passed to createScreen unchanged.
      ItemContainer menu = factory.createScreen(sceneKind, StringTable.menuResource);
      menu.tick();
      // Selections 0 to 4 map to OVER, IDLE, RUNNING, PAUSED, LOADING; any other selection returns
      // null.
      switch(menu.size()) {
         case 0:
            phase = Phase.OVER;
            break;
         case 1:
            phase = Phase.IDLE;
            break;
         case 2:
            phase = Phase.RUNNING;
            break;
         case 3:
            phase = Phase.PAUSED;
            break;
         case 4:
            phase = Phase.LOADING;
      }

      menu.release();
      return phase;
   }

   /**
    * Draws the kind's background, then its image on top and the footer last. For kinds other than
    * the three handled here, both names stay null when passed to loadImage.
    */
   private void drawTheme(TowerKind kind) {
      String imageName = null;
      String backgroundName = null;
      if (kind == TowerKind.SNIPER) {
         imageName = StringTable.betaImage;
         backgroundName = StringTable.betaBackground;
      } else if (kind == TowerKind.BASIC) {
         imageName = StringTable.alphaImage;
         backgroundName = StringTable.alphaBackground;
      } else if (kind == TowerKind.CANNON) {
         imageName = StringTable.gammaImage;
         backgroundName = StringTable.gammaBackground;
      }

      Image image = Assets.loadImage(imageName);
      Graphics graphics = screen.getGraphics();
      Gfx.fillScreen(graphics, 0xffffff);
      Gfx.drawCentered(graphics, Assets.loadImage(backgroundName));
      Gfx.drawCentered(graphics, image);
      Gfx.drawBottom(Assets.loadImage(StringTable.footerImage));
   }

   /**
    * Each pass builds a fresh menu and reads its selection before releasing it. Selection 3 ends
    * the loop; any value outside 0 to 3 throws IllegalStateException.
    */
   private void optionsMenu() {
      boolean running = true;

      ItemContainer menu;
      while(running) {
         menu = new ScreenFactory().createScreen(SceneKind.KIND_6, StringTable.menuResource);
         menu.tick();
         int selection = menu.size();
         menu.release();
         switch(selection) {
            case 0:
               this.showEntry(Direction.stateFour, StringTable.menuResource);
               this.showEntry(Direction.stateFive, StringTable.menuResource);
               continue;
            case 1:
               this.showEntry(Direction.stateSix, StringTable.menuResource);
               this.showEntry(Direction.stateSeven, StringTable.menuResource);
               continue;
            case 2:
               showLoading();
               continue;
            case 3:
               running = false;
               continue;
         }

         throw new IllegalStateException();
      }

   }

   private void showEntry(Direction direction, String resource) {
      (new ScreenFactory()).createEntry(direction, resource).tick();
   }

   private void loadConfig() {
      (new ScreenFactory()).createEntry(Direction.stateOne, StringTable.menuResource).tick();
   }

   private void initScreen() {
      // The view is made current before initialize is called, and the shared RenderStates are
      // reset last.
      screen = new GameView(false);
      Display.getDisplay(this).setCurrent(screen);
      screen.initialize();
      resetGameData();
   }

   public static final void resetGameData() {
      gameData = null;
      gameData = new RenderStates();
   }

   /**
    * The created entity's pose, phase and flags are overwritten from the menu choices. The byte
    * casts keep only the low 8 bits, so a level of 200 would be stored as -56.
    */
   private static void playLevel(TowerKind kind, int count, TowerKind target, int level, Phase phase, ShotKind shotKind) {
      Entity entity = (new ShotFactory()).create(kind, phase, level, shotKind);
      entity.pose = target;
      entity.phase = (byte)level;
      entity.flags = (byte)count;
      // A fresh RenderStates is created before the world is built, so no level starts with state
      // left by an earlier one.
      resetGameData();
      SceneManager loop = WorldBuilder.build(entity);
      screen.repaint();
      loop.run();
      // Clearing the world after run returns makes paintScene draw nothing until the next level is
      // built.
      WorldBuilder.clearWorld();
   }

   public static final RenderStates getGameData() {
      return gameData;
   }

   public static final BitmapFont getFont() {
      return font;
   }
}
