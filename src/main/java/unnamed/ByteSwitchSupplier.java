/*
 * Supplier that answers invoke by reading a value from its Composer. Both switch branches call
 * readValue, so the result is the same whatever the kind.
 */
package unnamed;

public final class ByteSwitchSupplier implements Callback {
    public final byte kind;
    public final Composer source;

    public ByteSwitchSupplier(Composer source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        Object state;
        switch (kind) {
            case 0 -> state = source.readValue();
            default -> state = source.readValue();
        }
        return state;
    }
}
