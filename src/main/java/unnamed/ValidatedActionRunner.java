/*
 * Callback that fires the action held in actionFlow only when the event now in stateFlow matches
 * the expected one under Clickable.isSameEvent. Both states are read at invoke time, not at
 * construction.
 */
package unnamed;

public final class ValidatedActionRunner implements Callback {
    public final byte kind;
    public final ScreenEvent expected;
    public final MutableState stateFlow;
    public final MutableState actionFlow;


    public ValidatedActionRunner(ScreenEvent abstractScreenEvent, MutableState mutableState, MutableState mutableState2, byte kind) {
        this.kind = kind;
        this.expected = abstractScreenEvent;
        this.stateFlow = mutableState;
        this.actionFlow = mutableState2;
    }


    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = actionFlow;
        MutableState mutableState = stateFlow;
        ScreenEvent screenEvent = expected;
        switch (kind) {
            // Kinds 0, 1 and 2 run the same check and call a no-argument Callback.
            case 0:
                if (Clickable.isSameEvent(screenEvent, (ScreenEvent) mutableState.getValue())) {
                    ((Callback) mutableState2.getValue()).invoke();
                }
                return unit;
            case 1:
                if (Clickable.isSameEvent(screenEvent, (ScreenEvent) mutableState.getValue())) {
                    ((Callback) mutableState2.getValue()).invoke();
                }
                return unit;
            case 2:
                if (Clickable.isSameEvent(screenEvent, (ScreenEvent) mutableState.getValue())) {
                    ((Callback) mutableState2.getValue()).invoke();
                }
                return unit;
            // Every other kind needs expected to be an EventTypeB and actionFlow to hold an
            // ActionCallback, or the casts throw ClassCastException. The callback receives
            // event.get() from the expected event.
            default:
                if (Clickable.isSameEvent(screenEvent, (ScreenEvent) mutableState.getValue())) {
                    ((ActionCallback) mutableState2.getValue()).invoke(((EventTypeB) screenEvent).event.get());
                }
                return unit;
        }
    }
}
