/*
 * Builds a numeric entry form with an info text and two commands, and acts as its own command
 * listener. The constructor builds the UI but only logs an exception from it, so a failure leaves
 * the form partly built.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import app.game.GameMidlet;

/**
 * Standard input form
 */
public final class InputForm extends Form implements CommandListener
{
	private final SaveData owner;
    /**
     * Accepts at most 15 characters and only digits.
     */
    public TextField input = new TextField("", "", 15, TextField.NUMERIC);
    public StringItem info = new StringItem("", "");
    
    
    public InputForm(final SaveData owner)
    {
		// The title, the command labels and the field label all pass through
		// GameUtil.transformString before they are shown.
		super(GameUtil.transformString("W#l%')yw;N-j)"));
		this.owner = owner;
		try 
    	{
    		this.buildUi();			
		} 
    	catch (final Exception e)
    	{
			e.printStackTrace();
		}
	}
    
    private void buildUi() throws Exception
    {
    	// The form registers itself as its own listener, so commandAction below receives both
    	// commands.
    	this.setCommandListener(this);
		this.addCommand(new Command(GameUtil.transformString("J6n0"), Command.EXIT, 1));
    	this.addCommand(new Command(GameUtil.transformString("Td"), Command.OK, 1));
		this.input.setLabel(GameUtil.transformString("N,u1(0gj2n p5i%uizr"));
		this.input.setConstraints(TextField.NUMERIC);
		// Preferred sizes are in pixels. The info item below asks for 240 by 136.
		this.input.setPreferredSize(240, 46);
		this.append(this.input);     
		this.append(this.info);
		this.info.setText(new StringBuffer(GameUtil.transformString("^-z./)+n!q:x#-p(p- e&\")+jv>\"d$\"y5h6gt.0<5z,Kp$j\"3q'0'w%\"w \"1c'yx1sqn4")).
				append(GameUtil.transformString("s3ryt'B%om r%;)w!5fo -9(z)0u.(-,4wD ^)6<!d#=st!tq\"t''r*jzx$#qio$$*")).
				append(GameUtil.transformString("lzr!'0zw/r: 179i&zw.l!-")).
				toString());
		this.info.setPreferredSize(240, 136);
	}
    
    @Override
	public final void commandAction(final Command command, final Displayable display)
	{
    	// OK stores the entered digits in owner.value, saves, and exits the application. EXIT
    	// exits without saving.
    	if (command.getCommandType() == Command.OK)
    	{
    		// If nothing was entered, the empty string is stored as it is.
    		this.owner.value = this.input.getString();
			this.owner.saveStore();    		
    		GameMidlet.getInstance().exit();
    	}
    	else if (command.getCommandType() == Command.EXIT)
    	{
    		GameMidlet.getInstance().exit();
    	}
	}
}
