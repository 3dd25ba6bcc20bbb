/*
 * Static helpers for positions: an axis-difference distance, a 2D point-in-box test and a scaled
 * offset.
 */
package unnamed;

/**
 * Various vector-related 3D math functions 
 */
public final class VectorMath
{
	private VectorMath()
	{
	}
	
	/**
	 * Passes the absolute x, y and z differences to GameUtil.maxOf3. From (0,0,0) to (3,-5,1), it
	 * passes 3, 5 and 1.
	 */
	public static final float distance(final Position2 from, final Position2 to)
    {
        return GameUtil.maxOf3(
        		Math.abs(from.x - to.x),
				Math.abs(from.y - to.y),
                Math.abs(from.z - to.z));
    }
	
	/**
	 * box holds minX, maxX, minY and maxY. points are x, y, z, w quadruples, of which only x and y
	 * are tested, with inclusive bounds. The loop stops at the first hit, and a points length not
	 * divisible by 4 throws.
	 */
	public static final boolean anyPointInBox(final float[] box, final float[] points)
	{
		final int step = 4;
		final int verts = points.length / step;        
        final float minX = box[0];
        final float maxX = box[1];
        final float minY = box[2];
        final float maxY = box[3];
        float x = 0;
        float y = 0;
        int index = 0;
        boolean found = false;
        
        if (points.length % step != 0) throw new IllegalArgumentException();
        
        for (short i = 0; i < verts; i++)
        {        	
        	index = i * step;
        	x = points[index + 0];
        	y = points[index + 1];
        	
        	if (((minX <= x) && (x <= maxX)) && ((minY <= y) && (y <= maxY)))
        	{
        		found = true;
        		break;
        	}
        }
		return found;
	}
	
	/**
	 * Each component is read from to before it is written to out, so out may be the same object as
	 * to.
	 */
	public static final void scaleAdd(final float scale, final Vec3 direction, final Position2 to, final Position2 out)
	{
		out.x = to.x + (scale * direction.x);
		out.y = to.y + (scale * direction.y);
		out.z = to.z + (scale * direction.z);
	}
}
