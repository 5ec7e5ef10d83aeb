/*
 * Callback with two modes, chosen by the constructor byte. Mode 0 keeps the owner's presenter in
 * step with whether a SheetItem is found under SheetKey. It detaches and clears the presenter when
 * no item is found, and builds and attaches one when an item exists but no presenter does. Other
 * modes perform the lookup and return RouteUiKt2.fallbackValue.
 */
package unnamed;

public final class SheetToggleAction implements Callback {
    public final /* synthetic */ byte mode;
    public final /* synthetic */ SheetHost owner;

    public /* synthetic */ SheetToggleAction(SheetHost viewModelStoreOwner, byte b) {
        this.mode = b;
        this.owner = viewModelStoreOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                SheetItem sheetItem = (SheetItem) ModifierUtils.lookup(this.owner, StateKeys.SheetKey);
                SheetPresenter sheetPresenter2 = this.owner.presenter;
                // With no item, an existing presenter is detached before the field is cleared.
                // With both an item and a presenter nothing changes, so repeated calls leave the
                // state as it is.
                if (sheetItem == null) {
                    if (sheetPresenter2 != null) {
                        this.owner.detach(sheetPresenter2);
                    }
                    this.owner.presenter = null;
                } else if (sheetPresenter2 == null) {
                    // The new presenter gets an open action and a mode-1 toggle bound to this
                    // owner, so its callbacks act on the same owner.
                    SheetOpenAction sheetOpenAction = new SheetOpenAction(this.owner);
                    SheetToggleAction sheetToggleAction = new SheetToggleAction(this.owner, (byte) 1);
                    SheetContent sheetContent = this.owner.content;
                    boolean dismissable = this.owner.dismissable;
                    float f = this.owner.peekHeight;
                    SheetStyle sheetStyle = SheetDefaults.style;
                    SheetPresenter sheetPresenter3 = new SheetPresenter(sheetContent, dismissable, f, sheetOpenAction, sheetToggleAction);
                    this.owner.attach(sheetPresenter3);
                    // The field is set only after attach returns, so a throwing attach leaves it
                    // null and the next call tries again.
                    this.owner.presenter = sheetPresenter3;
                }
                return Unit.INSTANCE;
            default:
                SheetItem sheetItem2 = (SheetItem) ModifierUtils.lookup(this.owner, StateKeys.SheetKey);
                return RouteUiKt2.fallbackValue;
        }
    }
}
