/*
 * Callback whose behaviour depends on mode. Mode 0 tests the item with the target's predicate and
 * answers true when the target has none. Any other mode passes the item to target.handle and
 * returns Unit.
 */
package unnamed;

public final class ToggleCallback implements ActionCallback {

    public final byte mode;
    public final ToggleTarget target;

    public ToggleCallback(ToggleTarget toggleTarget, byte mode) {
        this.mode = mode;
        this.target = toggleTarget;
    }

    @Override
    public final Object invoke(Object item) {
        byte mode = this.mode;
        ToggleTarget target = this.target;
        switch (mode) {
            case 0:
                TogglePredicate predicate = target.predicate;
                if (predicate != null) {
                    return predicate.test(item);
                }
                return true;
            default:
                target.handle(item);
                return Unit.INSTANCE;
        }
    }
}
