/*
 * Callback that clears its PlanComposer when invoked. Both kind values take the same path, calling
 * clear() and returning Unit.
 */
package unnamed;

public final class ClearAction implements Callback {
    public final PlanComposer target;
    public final byte kind;

    public ClearAction(PlanComposer target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        PlanComposer renderer = target;
        switch (b) {
            case 0: {
                renderer.clear();
                return unit;
            }
            default: {
                renderer.clear();
                return unit;
            }
        }
    }
}
