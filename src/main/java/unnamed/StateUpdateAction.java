/*
 * Places the stored item at offset (0, 0) in the given placement scope. Kind 0, kind 1 and every
 * other value run the same call, so the kind byte does not change the result.
 */
package unnamed;

public final class StateUpdateAction extends ActionLambda implements ActionCallback {
    public final byte kind;
    public final PlacedItem target;

    public StateUpdateAction(PlacedItem target, byte kind) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object scope) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                PlaceScope.place((PlaceScope) scope, this.target, 0, 0);
                return unit;
            case 1:
                PlaceScope.place((PlaceScope) scope, this.target, 0, 0);
                return unit;
            default:
                PlaceScope.place((PlaceScope) scope, this.target, 0, 0);
                return unit;
        }
    }
}
