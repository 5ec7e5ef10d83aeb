/*
 * Value type for a fixed, layout-direction-aware touch-area expansion of 10 dp at start and end
 * and 40 dp at top and bottom. It has no fields, so all instances are equal.
 */
package unnamed;

public final class DpTouchBoundsExpansion {
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DpTouchBoundsExpansion) {
            if (Dp.same(10.0f, 10.0f) && Dp.same(40.0f, 40.0f) && Dp.same(10.0f, 10.0f) && Dp.same(40.0f, 40.0f)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant so that it agrees with equals, which treats every instance as
        // equal.
        return 905970895;
    }

    @Override
    public final String toString() {
        return StringFormat.endStrings(StringFormat.startStrings("DpTouchBoundsExpansion(start=", Dp.format(10.0f), ", top=", Dp.format(40.0f), ", end="), Dp.format(10.0f), ", bottom=", Dp.format(40.0f), ", isLayoutDirectionAware=true)");
    }
}
