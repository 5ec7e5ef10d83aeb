/*
 * Adds nothing to BaseTransform; callers share the stateless INSTANCE singleton.
 */
package unnamed;

public final class EmptyTransform extends BaseTransform {
    public static final EmptyTransform INSTANCE = new EmptyTransform();
}
