/*
 * Subtype of Item2 that adds no members of its own.
 */
package unnamed;

public interface TimedUpdatable extends Item2
{
}
