/*
 * Pointer input handler that runs a gesture loop over each event, feeding an OffsetUpdater built
 * from the shared pointer state, the config and the four callback states. A new OffsetUpdater is
 * built on every invocation, so the updater itself holds nothing between calls.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class SelectionPointerHandler implements PointerInputEventHandler {
    public final PointerState state;
    public final PointerConfig config;
    public final MutableState onDown;
    public final MutableState onUp;
    public final MutableState onMove;
    public final MutableState onCancel;

    public SelectionPointerHandler(PointerState state, PointerConfig config, MutableState onDown, MutableState onUp, MutableState onMove, MutableState onCancel) {
        this.state = state;
        this.config = config;
        this.onDown = onDown;
        this.onUp = onUp;
        this.onMove = onMove;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(PointerEvent pointerEvent, Continuation continuation) {
        OffsetUpdater offsetUpdater = new OffsetUpdater(this.state, this.config, this.onDown, this.onUp, this.onMove, this.onCancel);
        Object result = CoroutineLaunch.runGestureLoop(pointerEvent, new TransformBlock(false, offsetUpdater, null), continuation);
        // Coroutine convention: the suspended marker is passed back so the caller can resume
        // later, and any completed result is reported as Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Unit unit = Unit.a;
        if (result != coroutineSingletons) {
            result = unit;
        }
        return result == coroutineSingletons ? result : unit;
    }
}
