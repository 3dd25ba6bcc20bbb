package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The save record and its check: a first start creates a valid record and plays, a start reads
 * the record back, values survive a save, a record that fails the check opens InputForm, and
 * InputForm's OK stores the typed digits and ends the program.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SaveDataTest
{
	@BeforeClass
	public static void start() throws Exception
	{
		Emulator.start();
		Emulator.toMainMenu();
	}

	@Test
	public void a_firstStartCreatesARecordThatReadsBack()
	{
		SaveData first = new SaveData();
		SaveData second = new SaveData();
		assertTrue(first.valid);
		assertArrayEquals(SaveData.decode(first.serialize()), SaveData.decode(second.serialize()));
	}

	@Test
	public void b_savedValueReadsBack()
	{
		SaveData data = new SaveData();
		data.value = "777";
		data.saveStore();
		assertEquals("777", new SaveData().value);
	}

	@Test
	public void c_checkFailsFromTheFourthStartWithAWrongValue() throws Exception
	{
		assertFalse(Emulator.failCheck());
		InputForm form = Emulator.openInputForm();
		form.input.setString("4242");
		Emulator.command(Command.OK);
		Thread.sleep(500);
		assertTrue(Emulator.destroyed());
		assertEquals("4242", new SaveData().value);
	}
}
