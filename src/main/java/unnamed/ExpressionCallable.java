/*
 * Default ColorSpec behaviour: accept hands the object and this to the function's compose, and
 * evaluate unboxes the callback's Boolean result for this.
 */
package unnamed;

public interface ExpressionCallable extends ColorSpec {
    @Override
    default Object accept(SuspendFunction2 suspendFunction2, Object obj) {
        return suspendFunction2.compose(obj, this);
    }

    @Override
    default boolean evaluate(ActionCallback actionCallback) {
        return ((Boolean) actionCallback.invoke(this)).booleanValue();
    }
}
