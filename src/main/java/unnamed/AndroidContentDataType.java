/*
 * Wraps one autofill content type as a byte. equals and hashCode compare only that byte, so
 * instances built from equal narrowed ints act as the same key.
 */
package unnamed;

public final class AndroidContentDataType {
    public final byte androidAutofillType;

    public AndroidContentDataType(int type) {
        // Narrowing keeps only the low 8 bits, so 257 is stored as 1 and 200 as -56.
        this.androidAutofillType = (byte) type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AndroidContentDataType) {
            byte other = ((AndroidContentDataType) obj).androidAutofillType;
            byte own = this.androidAutofillType;
            return own == other;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.androidAutofillType);
    }

    @Override
    public final String toString() {
        return Formatter2.wrap(this.androidAutofillType, "AndroidContentDataType(androidAutofillType=", ")");
    }
}
