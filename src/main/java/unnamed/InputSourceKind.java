/*
 * Wraps an int kind as a value object that is compared and hashed by that int alone; toString maps
 * 0 to Picker, 1 to Input and any other value to Unknown.
 */
package unnamed;

public final class InputSourceKind {
    public final int kind;

    @Override
    public final boolean equals(Object other) {
        return (other instanceof InputSourceKind) && this.kind == ((InputSourceKind) other).kind;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.kind);
    }

    @Override
    public final String toString() {
        int i = this.kind;
        if (i == 0) {
            return "Picker";
        }
        return i == 1 ? "Input" : "Unknown";
    }

    public InputSourceKind(int kind) {
        this.kind = kind;
    }
}
