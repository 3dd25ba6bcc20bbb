package unnamed;

/**
 * Marker interface that adds no members to EventBase.
 */
public interface EventSource extends Screen
{

}
