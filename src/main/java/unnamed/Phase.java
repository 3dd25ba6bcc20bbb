/*
 * Five identity tags for a game phase; the private constructor keeps the set fixed, and
 * ShotFactory.create passes one into each Entity.
 */
package unnamed;

/**
 * 状态标签，使用单例对象代替枚举常量，用==比较。
 */
public final class Phase {
    public static final Phase IDLE = new Phase();
    public static final Phase RUNNING = new Phase();
    public static final Phase PAUSED = new Phase();
    public static final Phase OVER = new Phase();
    public static final Phase LOADING = new Phase();

    private Phase() {
    }
}
