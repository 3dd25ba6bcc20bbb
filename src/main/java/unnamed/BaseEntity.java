/*
 * Abstract subtype of Vec3 that adds no members of its own.
 */
package unnamed;

public abstract class BaseEntity extends Vec3 {
}
