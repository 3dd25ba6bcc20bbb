package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.Test;

/**
 * The EXIT command of the game screen ends the program.
 */
public class ExitCommandTest
{
	@Test
	public void exitInTheMainMenuDestroysTheMidlet() throws Exception
	{
		Emulator.start();
		Emulator.toMainMenu();
		assertTrue(!Emulator.destroyed());
		Emulator.command(Command.EXIT);
		Thread.sleep(500);
		assertTrue(Emulator.destroyed());
	}
}
