/*
 * Immutable set of four float insets with value equality. A copy helper can replace only the top
 * and bottom while always keeping left and right from the source.
 */
package unnamed;

public final class NetworkFrameInsets {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public NetworkFrameInsets(final float left, final float top, final float right, final float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Bit 0x2 of n keeps the source top and bit 0x8 keeps the source bottom, in place of the
     * values passed in. For example, n = 0x8 with top 5 gives top 5 and the source's bottom. With
     * n = 0xA, both passed values are ignored.
     */
    public static NetworkFrameInsets copy$default(final NetworkFrameInsets insets, final float top, final float bottom, final int n) {
        final float left = insets.left;
        float top2 = top;
        if ((n & 0x2) != 0x0) {
            top2 = insets.top;
        }
        final float right = insets.right;
        float bottom2 = bottom;
        if ((n & 0x8) != 0x0) {
            bottom2 = insets.bottom;
        }
        return new NetworkFrameInsets(left, top2, right, bottom2);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NetworkFrameInsets)) {
            return false;
        }
        final NetworkFrameInsets other = (NetworkFrameInsets) o;
        // Float.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        return Float.compare(this.left, other.left) == 0 && Float.compare(this.top, other.top) == 0 && Float.compare(this.right, other.right) == 0 && Float.compare(this.bottom, other.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // All four fields go into the hash, which keeps it consistent with the Float.compare-based
        // equals.
        return Float.hashCode(this.bottom) + StringFormat.hashFloat(this.right, StringFormat.hashFloat(this.top, Float.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return StringFormat.startFloats("NetworkFrameInsets(left=", this.left, ", top=", this.top, ", right=").append(this.right).append(", bottom=").append(this.bottom)
                .append(")").toString();
    }
}
