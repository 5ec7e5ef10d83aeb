/*
 * When run, passes the value that the result state holds at that moment to the action callback,
 * then returns the unit value. Both variant branches do the same.
 */
package unnamed;

public final class ResultDispatcher implements Callback {
    public final byte variant;
    public final ActionCallback onResult;
    public final ResultState state;

    public ResultDispatcher(ActionCallback actionCallback, ResultState resultState, byte b) {
        this.variant = b;
        this.onResult = actionCallback;
        this.state = resultState;
    }

    @Override
    public final Object run() {
        switch (this.variant) {
            case 0:
                // The state is read at run time, not at construction, so later changes to its
                // value are seen.
                this.onResult.invoke(this.state.value);
                break;
            default:
                this.onResult.invoke(this.state.value);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
