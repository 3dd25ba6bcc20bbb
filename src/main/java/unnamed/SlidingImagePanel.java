/*
 * Slides a front image and a back image along one shared six-value keyframe array, drawing them
 * through a DrawableList, and setActive enables exactly one of the two. setOffsetX and setOffsetY
 * both push the pair of offsets to every drawable. reposition rebuilds the keyframes for the
 * current screen height and restarts the panels. isFinished is true only when every panel in the
 * list has finished.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import app.game.GameMidlet;

/**
 * Two image panels that share one keyframe layout. Only the PathAnimation objects in panels decide
 * isFinished and get restarted by reposition.
 */
public final class SlidingImagePanel implements TransitionWidget
{
	private Image frontImage;
	private Image backImage;
	private PathAnimation frontPanel;
	private PathAnimation backPanel;
	private int offsetX;
	private int offsetY;
	private final Vector panels = new Vector();
	/**
	 * Built in the constructor and rebuilt by reposition. Panels added later take whichever array
	 * is current at that time.
	 */
	private int[] layout;
	
	private DrawableList drawables = new DrawableList();
	

	public SlidingImagePanel(final Image frontImage, final Image backImage)
	{
		this.frontImage = frontImage;
		this.backImage = backImage;
		
		final ImageSprite2 frontSprite = new ImageSprite2(this.frontImage);
		final ImageSprite2 backSprite = new ImageSprite2(this.backImage);
		
		// Halving uses integer division, so an image 101 pixels high gives -50.
		this.layout = new int[] { 0, -this.frontImage.getHeight() / 2, 0, 0, GameMidlet.getScreen().getHeight() / 2, 500 };
		this.frontPanel = new PathAnimation(frontSprite);
		this.backPanel = new PathAnimation(backSprite);
		this.drawables.add(this.frontPanel);
		this.drawables.add(this.backPanel);
		this.frontPanel.setKeyframes(this.layout);
		this.backPanel.setKeyframes(this.layout);
		
		this.panels.addElement(this.frontPanel);
		this.panels.addElement(this.backPanel);
	}
	
	@Override
	public final Widget2 copy()
	{
		// The copy is built fresh from the same two images, so added drawables, offsets and a
		// repositioned layout are not carried over.
		return new SlidingImagePanel(this.frontImage, this.backImage);
	}
	
	@Override
	public final void draw(final Graphics g)
	{		
		this.drawables.draw(g);		
	}
	
	@Override
	public final void setActive(final boolean active)
	{
		if (active)
		{
			this.frontPanel.enabled = true;
			this.backPanel.enabled = false;
		}
		else
		{
			this.frontPanel.enabled = false;
			this.backPanel.enabled = true;
		}
	}

	@Override
	public final void setOffsetX(final int offsetX)
	{
		this.offsetX = offsetX;

		this.drawables.setSize(this.offsetX, this.offsetY);
	}

	@Override
	public final void setOffsetY(final int offsetY)
	{
		this.offsetY = offsetY;

		this.drawables.setSize(this.offsetX, this.offsetY);
	}

	@Override
	public final void reset() 
	{				
			
	}
	
	@Override
	public final void tick()
	{
		
	}
	
	@Override
	public final void release()
	{
		
	}

	@Override
	public final void reposition()
	{
		// With a 320 pixel screen and a 100 pixel front image, the two height slots become 160 and
		// 320 + 50 + 20 = 390.
		this.layout = new int[] { 0, GameMidlet.getScreen().getHeight() / 2, 0, 0, GameMidlet.getScreen().getHeight() + this.frontImage.getHeight() / 2 + 20, 500 };
		this.frontPanel.setKeyframes(this.layout);
		this.backPanel.setKeyframes(this.layout);
		
		PathAnimation panel = null;
		
		// Panels added through addDrawable also receive the new layout and restart here.
		for (int i = 0; i < this.panels.size(); i++)
		{
			panel = (PathAnimation) this.panels.elementAt(i);
			panel.setKeyframes(this.layout);
			panel.restart();
		}
		
		this.frontPanel.restart();
		this.backPanel.restart();
	}

	@Override
	public final boolean isFinished() 
	{
		// An empty list would give true, but the constructor adds two panels and nothing removes
		// them.
		for (int i = 0; i < this.panels.size(); i++)
		{
			final PathAnimation panel = (PathAnimation) this.panels.elementAt(i);
			
			if (!panel.isFinished()) return false;
		}
		return true;
	}
	
	/**
	 * Every drawable is drawn and receives the offsets. PathAnimation drawables also take the
	 * current layout and join isFinished and reposition.
	 */
	public final void addDrawable(final Screen drawable)
	{
		this.drawables.add(drawable);
		
		if (drawable instanceof PathAnimation)
		{
			final PathAnimation panel = (PathAnimation) drawable;
			panel.setKeyframes(this.layout);
			this.panels.addElement(panel);
		}
	}
}
