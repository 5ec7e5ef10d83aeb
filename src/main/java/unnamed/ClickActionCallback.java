/*
 * Runs one click action chosen by variant. The actions dismiss the screen, expand, collapse,
 * toggle or refresh the controls, or select the current index in the route panel. Any other
 * variant closes an open route layer, or runs the action guard when the layer is closed. Variants
 * 0 and 4 return Unit, and every other path returns Boolean.TRUE.
 */
package unnamed;

public final class ClickActionCallback implements Callback {
    public final byte variant;
    public final ScreenState screen;

    public ClickActionCallback(ScreenState screenState, byte variant) {
        this.variant = variant;
        this.screen = screenState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ScreenState screenState = this.screen;
        switch (this.variant) {
            case 0: {
                ModifierUtils.dismiss(screenState);
                return unit;
            }
            case 1: {
                screenState.controls.expand(true);
                break;
            }
            case 2: {
                screenState.controls.collapse(true);
                break;
            }
            case 3: {
                screenState.controls.toggle();
                break;
            }
            case 4: {
                ModifierUtils.dismiss(screenState);
                return unit;
            }
            case 5: {
                screenState.controls.refresh();
                break;
            }
            case 6: {
                // Passes the screen's current selection index to the selector of the panel's host.
                final PanelView panel = screenState.routeLayer.panel;
                final int index = screenState.selection.index;
                panel.host.selector.select(index);
                break;
            }
            default: {
                final RouteLayer routeLayer = screenState.routeLayer;
                final ActionGuard guard = screenState.guard;
                // An open route layer is closed by releasing its handle, when one exists, and the
                // guard is skipped; only a closed layer runs the guard.
                if (routeLayer.isOpen()) {
                    final Handle handle = routeLayer.handle;
                    if (handle != null) {
                        ((Releasable) handle).release();
                    }
                    return Boolean.TRUE;
                }
                ActionGuard.run(guard);
                break;
            }
        }
        return Boolean.TRUE;
    }
}
