/*
 * Value object for window bounds and display density, with the bounds held as RectBounds.
 * getBounds builds a new Rect on every call, so changing it leaves the stored bounds intact.
 * equals requires the exact same class plus equal bounds and density, and hashCode combines them
 * as boundsHash * 31 + Float.hashCode(density).
 */
package unnamed;

import android.graphics.Rect;

public final class WindowMetrics {

    public final RectBounds bounds;
    public final float density;

    public WindowMetrics(Rect rect, float density) {
        RectBounds rectBounds = new RectBounds(rect);
        this.bounds = rectBounds;
        this.density = density;
    }

    public final Rect getBounds() {
        RectBounds bounds = this.bounds;
        bounds.getClass();
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            Class otherClass = other != null ? other.getClass() : null;
            if (!WindowMetrics.class.equals(otherClass)) {
                return false;
            } else {
                other.getClass();
                WindowMetrics metrics = (WindowMetrics) other;
                if (!ObjectUtils.areEqual(this.bounds, metrics.bounds)) {
                    return false;
                } else {
                    return this.density == metrics.density;
                }
            }
        }
    }

    @Override
    public final int hashCode() {
        int boundsHash = this.bounds.hashCode();
        // Bounds hash 2 with density 1.0f gives 62 + Float.hashCode(1.0f).
        return Float.hashCode(this.density) + boundsHash * 31;
    }

    @Override
    public final String toString() {
        return "WindowMetrics(_bounds=" + this.bounds + ", density=" + this.density + ')';
    }

    /**
     * Uses the given RectBounds as is, where the Rect constructor builds a new one.
     */
    public WindowMetrics(RectBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }
}
