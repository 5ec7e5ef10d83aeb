/*
 * Value object holding a vertical offset dy, which it is compared, hashed and printed by.
 */
package unnamed;

public final class RelativeVerticalTo extends VerticalAnchor {
    public final float dy;

    public RelativeVerticalTo(float dy) {
        super(3);
        this.dy = dy;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeVerticalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, and
        // Float.hashCode agrees with both.
        return Float.compare(this.dy, ((RelativeVerticalTo) other).dy) == 0;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.hashCode(this.dy);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RelativeVerticalTo(dy=" + this.dy + ")";
    }
}
