/*
 * Forwards to a wrapped delegate through ForwardingBase and adds no behavior of its own.
 */
package unnamed;

public final class ListenerWrapper extends ForwardingBase {
    public ListenerWrapper(final Delegate listener) {
        super(listener);
    }
}
