/*
 * Holds one shared instance, DEFAULT; the private constructor allows no other.
 */
package unnamed;

/**
 * 单例标记对象，用 == 比较。
 */
public final class Marker {
    public static final Marker DEFAULT = new Marker();

    private Marker() {}
}
