/*
 * Immutable value holding one float multiplier; equality, hashing and the text form all come from
 * that single field.
 */
package unnamed;

public final class BaselineShift {
    public final float multiplier;

    @Override
    public final boolean equals(Object other) {
        boolean z = other instanceof BaselineShift;
        if (!z) {
            return false;
        }
        float otherMultiplier = ((BaselineShift) other).multiplier;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        int i3 = Float.compare(this.multiplier, otherMultiplier);
        if (i3 != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.multiplier);
    }

    @Override
    public final String toString() {
        String str = "BaselineShift(multiplier=";
        String str2 = ")";
        return str + this.multiplier + str2;
    }

    public BaselineShift(float multiplier) {
        this.multiplier = multiplier;
    }
}
