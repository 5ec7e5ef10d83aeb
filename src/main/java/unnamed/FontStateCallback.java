/*
 * Callback that checks that the ResizableNode's painter is set. Both kind values run the same
 * check: they throw the exception built by StringFormat.illegalState when painter is null, and
 * return Unit otherwise.
 */
package unnamed;

public final class FontStateCallback implements Callback {
    public final byte kind;
    public final ResizableNode resolver;

    public FontStateCallback(ResizableNode resolver, byte kind) {
        this.kind = kind;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ResizableNode resolver = this.resolver;
        switch (kind) {
            case 0:
                if (resolver.painter == null) {
                    throw StringFormat.illegalState("Font resolution state is not set.");
                }
                return unit;
            default:
                if (resolver.painter == null) {
                    throw StringFormat.illegalState("Font resolution state is not set.");
                }
                return unit;
        }
    }
}
