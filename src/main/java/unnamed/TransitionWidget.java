package unnamed;

/**
 * Widget that can be offset and that plays a leaving transition.
 */
public interface TransitionWidget extends Widget2
{
	void setOffsetX(int offsetX);

	void setOffsetY(int offsetY);

	void reposition();

	boolean isFinished();
}
