package unnamed;

/**
 * Represents an object that may be active.
 */
public interface Activatable
{
    /**
     * Indicates whether the object is active.
     */
    boolean isActive();
}
