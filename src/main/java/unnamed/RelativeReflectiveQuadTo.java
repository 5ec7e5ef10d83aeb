/*
 * Immutable path command holding a relative dx, dy offset, with value equality over both floats.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends VerticalAnchor {

    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float dx, float dy) {
        super(1);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo other = (RelativeReflectiveQuadTo) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. Float.hashCode
        // follows the same rules, so equals and hashCode agree.
        if (Float.compare(this.dx, other.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, other.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Example: dx 1 and dy 0 hash to 31 times Float.hashCode(1f), plus Float.hashCode(0f),
        // which is 0.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        return "RelativeReflectiveQuadTo(dx=" + this.dx + ", dy=" + this.dy + ')';
    }
}
