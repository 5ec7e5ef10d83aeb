/*
 * Wraps a platform BlendModeColorFilter built from a packed color and an integer blend-mode code.
 * It keeps both inputs, so that equality, hashing and text output work on those inputs and never
 * on the platform filter object.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class BlendModeFilter {
    public final BlendModeColorFilter filter;
    public final long color;
    public final int blendMode;

    public BlendModeFilter(final int n, final long n2) {
        // The long color is converted to ARGB and the integer code to a platform blend mode before
        // the filter is built.
        this.filter = new BlendModeColorFilter(IconCatalog.toArgb(n2), ModifierUtils.toBlendMode(n));
        this.color = n2;
        this.blendMode = n;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof BlendModeFilter) {
                final BlendModeFilter other = (BlendModeFilter) o;
                final long color = other.color;
                final int h = Alpha.unspecified;
                if (ColorValues.equal(this.color, color) && this.blendMode == other.blendMode) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int h = Alpha.unspecified;
        // The color hash is multiplied by 31 and the blend-mode hash is added, which matches
        // equals because equals compares only color and blendMode.
        return Integer.hashCode(this.blendMode) + Long.hashCode(this.color) * 31;
    }

    @Override
    public final String toString() {
        return Formatter2.join("BlendModeColorFilter(color=", Alpha.format(this.color), ", blendMode=", ComposeHelpers.blendModeName(this.blendMode), ")");
    }
}
