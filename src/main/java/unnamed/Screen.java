package unnamed;

/**
 * Drawable whose position is set through setSize.
 */
public interface Screen extends Drawable2
{
	void setSize(int x, int y);
}
