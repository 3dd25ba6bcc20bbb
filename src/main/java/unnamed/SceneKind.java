/*
 * Eight fixed constants compared by identity; the private constructor stops any other instance
 * from being made, so each distinct kind is exactly one of these objects.
 */
package unnamed;

/**
 * Enumerated scene kinds.
 */
public final class SceneKind
{
    public static final SceneKind KIND_1 = new SceneKind();
    public static final SceneKind KIND_2 = new SceneKind();
    public static final SceneKind KIND_3 = new SceneKind();
    public static final SceneKind KIND_4 = new SceneKind();
    public static final SceneKind KIND_5 = new SceneKind();
    public static final SceneKind KIND_6 = new SceneKind();
    public static final SceneKind KIND_7 = new SceneKind();
    public static final SceneKind KIND_8 = new SceneKind();

    private SceneKind()
    {
    }
}
