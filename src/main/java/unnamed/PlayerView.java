package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Cohesive interface for defining presentation layer for given sub-view
 */
public interface PlayerView extends Item2, Updatable2
{
	/**
	 * Presentation contract for one sub-view: drawing, the attached actor, its scene manager, its
	 * screen stack and a notice label.
	 */
	void draw(Graphics g);

	void attach(Character character);
	
	Character getActor();
	
	SceneManager2 getSkin();
	
	ScreenStack getController();
	
	void setLabel(String text);
}
