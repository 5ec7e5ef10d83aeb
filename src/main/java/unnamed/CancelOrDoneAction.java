/*
 * Callback that performs one of two actions on a CancelTarget, chosen by the kind byte fixed at
 * construction, and always returns Unit.
 */
package unnamed;

public final class CancelOrDoneAction implements Callback {
    public final byte kind;
    public final CancelTarget target;


    public CancelOrDoneAction(CancelTarget target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CancelTarget mutableInteractionSource = this.target;
        switch (kind) {
            case 0:
                mutableInteractionSource.finish();
                return unit;
            // Any kind other than 0 lands here, so kinds 1 and 5 both call onCancel.
            default:
                mutableInteractionSource.onCancel();
                return unit;
        }
    }

}
