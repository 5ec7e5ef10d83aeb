/*
 * Wraps a Delegate and passes it unchanged to the ForwardingBase superclass, adding nothing of its
 * own.
 */
package unnamed;

public final class ContextBoundObserver extends ForwardingBase {
    public ContextBoundObserver(Delegate delegate) {
        super(delegate);
    }
}
