package unnamed;

/**
 * 组合 SceneView、Updatable2 与 Drawable2 的接口。
 */
public interface Viewable extends SceneView, Updatable2, Drawable2 {}
