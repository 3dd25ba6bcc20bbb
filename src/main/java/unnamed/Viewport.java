package unnamed;

/**
 * Combines {@link Widget2} and {@link ContainerElement}.
 *
 * @see Widget2
 * @see ContainerElement
 */
public interface Viewport extends Widget2, ContainerElement
{
}
