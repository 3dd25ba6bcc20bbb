/*
 * Tests whether a float lies within 1.0E-5 of zero, inclusive.
 */
package unnamed;

public final class FloatUtil {
	private FloatUtil() {
	}
	public static final boolean isNearZero(final float value) {
		if (Math.abs(value) <= 1.0E-5F) {
			return true;
		}
		return false;
	}
}
