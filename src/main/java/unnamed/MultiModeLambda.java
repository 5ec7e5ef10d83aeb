/*
 * One function object whose behavior depends on its mode byte. Mode 0 draws content and then an
 * image shifted and rotated on the canvas. Mode 1 applies a clamped scroll delta to a path state
 * through a zone handler. Any other mode advances an animation by one frame and reports the value
 * change to a listener. The first and second fields are cast to different types per mode, so they
 * must match the mode chosen at construction.
 */
package unnamed;

public final class MultiModeLambda implements ComposeFunction1 {
    public final byte mode;
    public final float value;
    public final Object first;
    public final Object second;

    /**
     * Fixes the mode at 2, which lands in the default frame-step branch.
     */
    public MultiModeLambda(ScaleState scaleState, float f, ComposeFunction1 listener) {
        this.mode = 2;
        this.first = scaleState;
        this.value = f;
        this.second = listener;
    }

    public MultiModeLambda(byte mode, float value, Object first, Object second) {
        this.mode = mode;
        this.value = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        byte modeByte = this.mode;
        Unit unit = Unit.instance;
        float x = this.value;

        switch (modeByte) {
            case 0:
                ImageHolder image = (ImageHolder) this.first;
                BlendModeFilter filter = (BlendModeFilter) this.second;
                DrawScopeRecord scope = (DrawScopeRecord) arg;
                // The content is drawn first, so the image ends up on top of it.
                scope.drawContent();
                DrawScope delegateDrawScope = scope.context.delegate;
                long delegateSystemSize = delegateDrawScope.size();
                // The canvas state is saved before the transform, and the finally block restores
                // it even if drawing throws, so the translation and rotation never leak into later
                // drawing.
                delegateDrawScope.canvas().save();
                try {
                    ((CanvasWrapper) delegateDrawScope.delegate).translate(value, 0.0f);
                    ((CanvasWrapper) delegateDrawScope.delegate).rotate(45.0f, 0L);
                    DrawScopeUtils.drawImage(scope, image, filter);
                    return unit;
                } finally {
                    Canvases.restore(delegateDrawScope, delegateSystemSize);
                }

            case 1:
                PathState pathState = (PathState) this.first;
                ZoneState zoneState = (ZoneState) this.second;
                FlagsState scrollState = (FlagsState) arg;
                // The scroll state's current value is clamped so it never goes past x in x's
                // direction. With x = 10 and a current value of 15 the result is 10. With x = −10
                // and a current value of −4 it stays −4. With x = 0 it is 0.
                float res;
                if (x > 0) {
                    res = ((Number) scrollState.currentValue.getValue()).floatValue();
                    if (res > x) {
                        res = x;
                    }
                } else if (x < 0) {
                    res = ((Number) scrollState.currentValue.getValue()).floatValue();
                    if (res < x) {
                        res = x;
                    }
                } else {
                    res = 0.0f;
                }
                // The delta is measured from the value already applied. If the handler consumes
                // less than offered, or clamping changed the value, the scroll stops. pathState
                // still advances by the full delta: from 3 to a target of 10 offers 7, and if 5 is
                // consumed the scroll stops while the value becomes 10.
                float res1 = res - pathState.value;
                float res2 = ((ValueHolder) zoneState.handler).consume(res1);
                if (res1 != res2 || res != ((Number) scrollState.currentValue.getValue()).floatValue()) {
                    scrollState.stop();
                }
                pathState.value += res1;
                return unit;

            default:
                ScaleState animState = (ScaleState) this.first;
                ComposeFunction1 currentListener = (ComposeFunction1) this.second;
                long currentFrameTimeNanos = ((Long) arg).longValue();
                long lastFrameTimeNanos = animState.lastFrameNanos;
                // Long.MIN_VALUE marks that no frame has run yet, so the first frame sees zero
                // elapsed time.
                if (lastFrameTimeNanos == Long.MIN_VALUE) {
                    animState.lastFrameNanos = currentFrameTimeNanos;
                    lastFrameTimeNanos = currentFrameTimeNanos;
                }
                PointValue lastTypedValue = new PointValue(animState.value);
                PointValue poiExample = ScaleState.target;
                long playTimeNanos = 0;
                // With x at zero the play time is the whole remaining duration, so the value jumps
                // straight to the target. Otherwise the elapsed nanoseconds are divided by x:
                // 16,000,000 ns with x = 2 gives 8,000,000 ns.
                if (x == 0.0f) {
                    playTimeNanos = animState.animation.durationNanos(new PointValue(lastTypedValue.value), poiExample, animState.velocity);
                } else {
                    playTimeNanos = CoroutineLaunch.roundToLong((currentFrameTimeNanos - lastFrameTimeNanos) / x);
                }
                // Each frame restarts the animation from the current value and velocity rather
                // than from the original start. Velocity, frame time and value are all updated
                // before the listener runs. The listener receives previous minus new, which is
                // positive when the value falls.
                PointValue valueFromNanos = (PointValue) animState.animation.valueAt(playTimeNanos, lastTypedValue, poiExample, animState.velocity);
                PointValue velocity = (PointValue) animState.animation.velocityAt(playTimeNanos, lastTypedValue, poiExample, animState.velocity);
                animState.velocity = velocity;
                animState.lastFrameNanos = currentFrameTimeNanos;
                float previousValue = animState.value;
                animState.value = valueFromNanos.value;
                // Reports the change from the previous value to the new one
                currentListener.invoke(previousValue - animState.value);
                return unit;
        }
    }
}
