package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import app.game.GameMidlet;

/**
 * Starts the MIDlet in MicroEmulator's headless host, as the start command does in a window, and
 * drives it from the test thread through the emulator's display. One MIDlet per JVM.
 */
final class Emulator
{
	static Thread game;

	private Emulator()
	{
	}

	static void start() throws Exception
	{
		game = new Thread()
		{
			public void run()
			{
				Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320", "app.game.GameMidlet"});
			}
		};
		game.setDaemon(true);
		game.start();
		for (int i = 0; i < 200 && (GameMidlet.getInstance() == null || display() == null); i++)
		{
			Thread.sleep(50);
		}
	}

	static DisplayAccess display()
	{
		MIDlet midlet = GameMidlet.getInstance();
		return MIDletBridge.getMIDletAccess(midlet) == null ? null : MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	static boolean destroyed()
	{
		return MIDletBridge.getMIDletContext(GameMidlet.getInstance()) == null;
	}

	/**
	 * True while the game thread runs inside the given "Class.method" (simple class name).
	 */
	static boolean isIn(String method)
	{
		StackTraceElement[] stack = game.getStackTrace();
		for (int i = 0; i < stack.length; i++)
		{
			String name = stack[i].getClassName();
			if ((name.substring(name.lastIndexOf('.') + 1) + "." + stack[i].getMethodName()).equals(method))
			{
				return true;
			}
		}
		return false;
	}

	static void awaitIn(String method) throws Exception
	{
		for (int i = 0; i < 400; i++)
		{
			if (isIn(method))
			{
				Thread.sleep(150);
				return;
			}
			Thread.sleep(50);
		}
		StringBuffer where = new StringBuffer();
		StackTraceElement[] stack = game.getStackTrace();
		for (int i = 0; i < stack.length && i < 12; i++)
		{
			where.append("\n  ").append(stack[i]);
		}
		fail("game never reached " + method + ", it is in:" + where);
	}

	/**
	 * Presses and releases the key of a game action.
	 */
	static void press(int action) throws Exception
	{
		hold(action);
		Thread.sleep(100);
		release(action);
		Thread.sleep(250);
	}

	/**
	 * Presses and releases the key of a game action with no frame between them, so that the running
	 * level reads it in exactly one frame, then waits until that frame is over.
	 */
	static void tap(int action) throws Exception
	{
		SceneManager world = WorldBuilder.getWorld();
		int frame;
		// getKeyStates locks the canvas, so no frame reads the keys between press and release.
		synchronized (GameMidlet.getScreen())
		{
			hold(action);
			release(action);
			frame = world.frameCount;
		}
		// Frame number frame + 1 starts after the tap and is over once the next one starts.
		for (int i = 0; i < 200 && world.frameCount < frame + 2; i++)
		{
			Thread.sleep(10);
		}
	}

	static void hold(int action)
	{
		display().keyPressed(GameMidlet.getScreen().getKeyCode(action));
	}

	static void release(int action)
	{
		display().keyReleased(GameMidlet.getScreen().getKeyCode(action));
	}

	/**
	 * Presses fire on the splash, and on the intro unless that press already ended it (a release
	 * after KeyTimer's reset counts), then waits for the main menu.
	 */
	static void toMainMenu() throws Exception
	{
		awaitIn("GameMidlet.showSplash");
		press(Canvas.FIRE);
		for (int i = 0; i < 100 && !isIn("MenuScreen.tick"); i++)
		{
			if (isIn("GameLoop.tick"))
			{
				press(Canvas.FIRE);
			}
			Thread.sleep(100);
		}
		awaitIn("MenuScreen.tick");
	}

	/**
	 * Picks a main-menu entry, confirms the first turret and the first enemy with their default
	 * counts, then picks a battlefield; returns once the level runs.
	 */
	static void toLevel(int mode, int battlefield) throws Exception
	{
		toMainMenu();
		for (int i = 0; i < mode; i++)
		{
			press(Canvas.LEFT);
		}
		press(Canvas.FIRE);
		for (int menu = 0; menu < 2; menu++)
		{
			awaitIn("GameScene.tick");
			press(Canvas.FIRE);
			awaitIn("GameScene.runUntilExit");
			press(Canvas.FIRE);
		}
		awaitIn("GameMidlet.choosePhase");
		for (int i = 0; i < battlefield; i++)
		{
			press(Canvas.LEFT);
		}
		press(Canvas.FIRE);
		awaitIn("SceneManager.run");
	}

	/**
	 * Switches off the turret of every unit in the running level, so that from then on only the
	 * player's keys fire and no chance of the battle decides what a test sees.
	 */
	static void ceaseFire()
	{
		SceneManager world = WorldBuilder.getWorld();
		for (int i = 0; i < world.primaryList.size(); i++)
		{
			world.primaryList.get(i).view.enabled = false;
		}
		for (int i = 0; i < world.secondaryList.size(); i++)
		{
			world.secondaryList.get(i).view.enabled = false;
		}
	}

	/**
	 * Leaves the game thread on the credits screen, which only a fire release ends, so that a
	 * test can build and run a level on its own thread.
	 */
	static void park() throws Exception
	{
		toMainMenu();
		press(Canvas.LEFT);
		press(Canvas.LEFT);
		press(Canvas.FIRE);
		awaitIn("GameMidlet.optionsMenu");
		awaitIn("MenuScreen.tick");
		press(Canvas.LEFT);
		press(Canvas.LEFT);
		press(Canvas.FIRE);
		awaitIn("KeyTimer.waitForFire");
	}

	/**
	 * Builds a level as GameMidlet.playLevel does.
	 */
	static SceneManager build(TowerKind kind, int allies, TowerKind target, int enemies, Phase phase, ShotKind shotKind)
	{
		Entity entity = new ShotFactory().create(kind, phase, enemies, shotKind);
		entity.pose = target;
		entity.phase = (byte)enemies;
		entity.flags = (byte)allies;
		GameMidlet.resetGameData();
		return WorldBuilder.build(entity);
	}

	/**
	 * Runs frames of a level the way SceneManager.run does while no side is gone.
	 */
	static void frames(SceneManager world, int count)
	{
		for (int i = 0; i < count; i++)
		{
			world.frameCount++;
			world.tick();
		}
	}

	/**
	 * Pixels of the game screen's off-screen buffer.
	 */
	static int[] screen() throws Exception
	{
		Field buffer = GameCanvas.class.getDeclaredField("offscreenBuffer");
		buffer.setAccessible(true);
		Image image = (Image)buffer.get(GameMidlet.getScreen());
		int[] pixels = new int[image.getWidth() * image.getHeight()];
		image.getRGB(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
		return pixels;
	}

	/**
	 * Takes all health from one side of a running level, waits for its ending screen, checks the
	 * colour of the pieces' image where the first piece lands, then presses fire and waits for the
	 * program to end.
	 */
	static void playEnding(boolean ownSide, int piecesColour) throws Exception
	{
		ActorGroup side = ownSide ? WorldBuilder.getWorld().primaryList : WorldBuilder.getWorld().secondaryList;
		for (int i = 0; i < side.size(); i++)
		{
			side.get(i).health.value = 0;
		}
		awaitIn("GameLoop.tick");
		assertTrue(isIn("SceneManager.run"));
		Thread.sleep(3500);
		// The first piece ends 53 px left of the centre, at its region's y less half the image
		// height below it.
		assertEquals(piecesColour, screen()[240 * 230 + 80] & 0xFFFFFF);
		press(Canvas.FIRE);
		for (int i = 0; i < 50 && game.isAlive(); i++)
		{
			Thread.sleep(100);
		}
		assertTrue(destroyed());
		assertTrue(!game.isAlive());
	}

	/**
	 * Saves a value that fails the check from the fourth start on and starts until it fails; returns
	 * the last start's verdict. Each start with a numeric value counts one more version; from
	 * version 4 on the value's low bits must match.
	 */
	static boolean failCheck()
	{
		SaveData data = new SaveData();
		data.value = "12345";
		data.saveStore();
		boolean valid = true;
		for (int start = 0; start < 4 && valid; start++)
		{
			valid = new SaveData().valid;
		}
		return valid;
	}

	/**
	 * Starts the MIDlet again, as the host does on a resume, and waits for the InputForm that a
	 * record failing the check opens.
	 */
	static InputForm openInputForm() throws Exception
	{
		new Thread()
		{
			public void run()
			{
				GameMidlet.getInstance().startApp();
			}
		}.start();
		for (int i = 0; i < 50 && !(display().getCurrent() instanceof InputForm); i++)
		{
			Thread.sleep(100);
		}
		return (InputForm)display().getCurrent();
	}

	/**
	 * Chooses the command of the given type on the current screen.
	 */
	static void command(int type) throws Exception
	{
		Displayable current = display().getCurrent();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		Vector all = (Vector)commands.invoke(current);
		for (int i = 0; i < all.size(); i++)
		{
			Command command = (Command)all.elementAt(i);
			if (command.getCommandType() == type)
			{
				display().commandAction(command, current);
				return;
			}
		}
		fail("no command of type " + type);
	}
}
