/*
 * Pointer input handler that starts a pan and zoom gesture only when canPan and canZoom are both
 * true; otherwise it returns Unit at once. xState feeds an OffsetProvider and yState feeds a
 * ChangeTracker. Both are passed into a PointerScope, which runScoped runs with the incoming
 * continuation.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class TapGestureHandler implements PointerInputEventHandler {

    public final boolean canPan;
    public final boolean canZoom;
    public final MutableState xState;
    public final MutableState yState;

    public TapGestureHandler(boolean canPan,
                             boolean canZoom,
                             MutableState xState, MutableState yState) {
        this.canPan = canPan;
        this.canZoom = canZoom;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        Unit unit = Unit.INSTANCE;

        if (canPan && canZoom) {
            OffsetProvider panZoomCoordinator =
                    new OffsetProvider(xState, (byte) 23);
            ChangeTracker changeCallback =
                    new ChangeTracker(yState, (byte) 24);
            PointerScope panZoomGestureHandler =
                    new PointerScope(scope,
                            changeCallback,
                            panZoomCoordinator,
                            null,
                            (byte) 7);
            Object panZoomResult =
                    Coroutines.runScoped(panZoomGestureHandler,
                            continuation);

            // The suspended marker is passed back unchanged so the caller can suspend; any other
            // result is replaced by Unit.
            return panZoomResult == CoroutineSingletons.COROUTINE_SUSPENDED ? panZoomResult : unit;
        }

        return unit;
    }
}
