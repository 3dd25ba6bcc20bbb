package unnamed;

import org.junit.Test;

/**
 * A level whose enemies are all gone shows the victory screen, its pieces flying into place, and
 * fire then ends the program.
 */
public class VictoryTest
{
	@Test
	public void victoryScreenThenTheProgramEnds() throws Exception
	{
		Emulator.start();
		Emulator.toLevel(0, 2);
		Emulator.playEnding(false, 0x808080);
	}
}
