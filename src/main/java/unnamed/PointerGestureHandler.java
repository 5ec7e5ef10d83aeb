/*
 * A pointer input handler that runs one of two gesture loops, picked by the type byte. Both loops
 * receive the same offset limit, float limit, animatable and two mutable states. Type 0 wraps them
 * in a DragGesture run through runGestureLoop; any other type passes them to detectGestures as a
 * ScaledPaintAction. The suspended marker is returned unchanged, and any other result is replaced
 * with Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final byte type;
    public final long topScrollLimitPx;
    public final float zoomLimitPx;
    public final Animatable animatable;
    public final MutableState zoomLimitPxFirst;
    public final MutableState zoomLimitPxCeil;

    /**
     * The byte comes last in the argument list but selects the behaviour in invoke.
     */
    public PointerGestureHandler(long j, float f, Animatable animatable, MutableState mutableState, MutableState mutableState2, byte b) {
        this.type = b;
        this.topScrollLimitPx = j;
        this.zoomLimitPx = f;
        this.animatable = animatable;
        this.zoomLimitPxFirst = mutableState;
        this.zoomLimitPxCeil = mutableState2;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerEvent pointerEvent, Continuation continuation) {
        switch (this.type) {
            case 0:
                DragGesture dragGesture = new DragGesture(this.topScrollLimitPx, this.zoomLimitPx, this.animatable, this.zoomLimitPxFirst, this.zoomLimitPxCeil);
                // The TransformBlock is built with false and no extra argument around the drag
                // gesture.
                Object result = CoroutineLaunch.runGestureLoop(pointerEvent, new TransformBlock(false, dragGesture, null), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Object result2 = SampleRepository.detectGestures(pointerEvent, new ScaledPaintAction(this.topScrollLimitPx, this.zoomLimitPx, this.animatable, this.zoomLimitPxFirst, this.zoomLimitPxCeil), null, null, continuation, 14);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : Unit.INSTANCE;
        }
    }
}
