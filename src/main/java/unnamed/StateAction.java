/*
 * Runs one reset action on a FlowStateHolder, chosen by the action byte. Kind 1 clears the page
 * state, kind 2 clears errors and then resets everything, and kind 0 and every other value only
 * clear errors. Each returns Unit.
 */
package unnamed;

public final class StateAction implements Callback {
    public final byte action;
    public final FlowStateHolder receiver;

    public StateAction(FlowStateHolder flowViewModel, byte b) {
        this.action = b;
        this.receiver = flowViewModel;
    }

    @Override
    public final Object call() {
        switch (this.action) {
            case 0:
                this.receiver.clearErrors();
                return Unit.INSTANCE;
            case 1:
                this.receiver.setPageState(null);
                return Unit.INSTANCE;
            case 2:
                this.receiver.clearErrors();
                this.receiver.resetAll();
                return Unit.INSTANCE;
            default:
                this.receiver.clearErrors();
                return Unit.INSTANCE;
        }
    }
}
