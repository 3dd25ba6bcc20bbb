package unnamed;

/**
 * Object provided with a bounding shape and a mass
 */
public interface Body extends ValueResolver
{	
	/**
	 * Get bounding shape
	 * @return shape
	 */
	BoundingBox getShape();
	
	/**
	 * Get mass
	 * @return mass
	 */
	float getMass();
}
