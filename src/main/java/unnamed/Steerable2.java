package unnamed;

/**
 * 组合 Item2、Updatable2 与 Activatable 的接口。
 */
public interface Steerable2 extends Item2, Updatable2, Activatable {}
