/*
 * Passes its Delegate to the ForwardingBase constructor and adds nothing else.
 */
package unnamed;

public final class ChainedFailure extends ForwardingBase {
    public ChainedFailure(Delegate delegate) {
        super(delegate);
    }
}
