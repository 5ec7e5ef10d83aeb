/*
 * Wraps one fixed boolean as a StateRef and boxes it each time getValue is read.
 */
package unnamed;

public final class BooleanState implements StateRef {
    public final boolean value;

    public BooleanState(boolean z) {
        this.value = z;
    }

    @Override // unnamed.StateRef
    public final Object getValue() {
        return Boolean.valueOf(this.value);
    }
}
