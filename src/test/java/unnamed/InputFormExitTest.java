package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.Test;

/**
 * The EXIT command of the InputForm that a failed check opens ends the program without saving.
 */
public class InputFormExitTest
{
	@Test
	public void exitLeavesTheFormWithoutSaving() throws Exception
	{
		Emulator.start();
		Emulator.toMainMenu();
		assertFalse(Emulator.failCheck());
		Emulator.openInputForm().input.setString("4242");
		Emulator.command(Command.EXIT);
		Thread.sleep(500);
		assertTrue(Emulator.destroyed());
		assertEquals("12345", new SaveData().value);
	}
}
