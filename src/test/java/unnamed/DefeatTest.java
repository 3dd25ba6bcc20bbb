package unnamed;

import org.junit.Test;

/**
 * A level whose own side is gone shows the defeat screen, and fire then ends the program.
 */
public class DefeatTest
{
	@Test
	public void defeatScreenThenTheProgramEnds() throws Exception
	{
		Emulator.start();
		Emulator.toLevel(1, 4);
		Emulator.playEnding(true, 0x808080);
	}
}
