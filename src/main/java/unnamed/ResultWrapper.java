/*
 * A ForwardingBase subclass that only passes its Delegate to the parent constructor.
 */
package unnamed;

public final class ResultWrapper extends ForwardingBase {
    public ResultWrapper(Delegate delegate) {
        super(delegate);
    }
}
