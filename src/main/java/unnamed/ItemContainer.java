package unnamed;

/**
 * An abstraction of a renderable collection of Renderable.
 *
 */
public interface ItemContainer extends Renderable {

    /**
     * Meaning depends on the implementation. MenuScreen returns its selected index.
     */
    int size();

    void addItem(Renderable entity);
}
