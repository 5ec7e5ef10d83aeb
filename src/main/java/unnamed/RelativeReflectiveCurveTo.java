/*
 * Holds four float offsets as an immutable c63 value, built with 2 passed to c63, and gives it
 * field-based equality, hashing and text.
 */
package unnamed;

public final class RelativeReflectiveCurveTo extends c63 {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;

    public RelativeReflectiveCurveTo(float dx1, float dy1, float dx2, float dy2) {
        super(2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RelativeReflectiveCurveTo)) {
            return false;
        }
        RelativeReflectiveCurveTo rt = (RelativeReflectiveCurveTo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.dx1, rt.dx1) != 0) {
            return false;
        }
        if (Float.compare(this.dy1, rt.dy1) != 0) {
            return false;
        }
        if (Float.compare(this.dx2, rt.dx2) != 0) {
            return false;
        }
        return Float.compare(this.dy2, rt.dy2) == 0;
    }

    @Override
    public final int hashCode() {
        // dx1's hash times 31 is folded with dy1 and then dx2 through nested hd3.c calls, each
        // also given 31, and dy2's hash is added last, so equal fields give equal hashes.
        return Float.hashCode(this.dy2) +
            hd3.c(this.dx2,
                hd3.c(this.dy1,
                    Float.hashCode(this.dx1) * 31,
                    31),
                31);
    }

    @Override
    public final String toString() {
        // hd3.n supplies the builder holding the label, dx1 and dy1; dx2, dy2 and the closing
        // parenthesis are appended to it.
        return hd3.n("RelativeReflectiveCurveTo(dx1=", this.dx1, ", dy1=", this.dy1, ", dx2=").append(this.dx2).append(", dy2=").append(this.dy2).append(")").toString();
    }
}
