/*
 * Abstract base holding one two-argument callback, fixed at construction, for subclasses to use.
 */
package unnamed;

public abstract class FunctionHolder {
    public final SuspendFunction2 callback;

    public FunctionHolder(SuspendFunction2 callback) {
        this.callback = callback;
    }
}
