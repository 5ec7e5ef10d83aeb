/*
 * Wraps an int with value equality: two IntValue objects are equal exactly when their ints match.
 * The int itself is the hash, so equal objects hash alike.
 */
package unnamed;

public final class IntValue {

    public final int value;

    public IntValue(final int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object other) {
        // Any non-IntValue argument, including null, is unequal.
        if (!(other instanceof IntValue)) {
            return false;
        }
        final int value2 = ((IntValue)other).value;
        final int value3 = this.value;
        return value3 == value2;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
