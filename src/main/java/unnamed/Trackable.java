package unnamed;

/**
 * Marker interface extending {@link TaskQueue}.
 */
public interface Trackable extends TaskQueue
{
}
