/*
 * A callback that sets the target box's value to -1 and returns Unit, whatever its mode.
 */
package unnamed;

public final class ResetAction implements Callback {
    public final byte mode;
    public final IntBox target;

    public ResetAction(IntBox target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() {
        byte currentMode = mode;

        Unit result = Unit.INSTANCE;
        IntBox box = target;

        // Both branches write the same value, so mode 0 and every other mode give the same result.
        switch (currentMode) {
            case 0:
                box.value = -1;
                break;

            default:
                box.value = -1;
                break;
        }

        return result;
    }
}
