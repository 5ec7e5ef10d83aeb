/*
 * Wraps an fc0 so that instances compare and hash by the ad1 built in b, which names
 * scheduleFrameEndCallback on that fc0 with an arity of 1.
 */
package unnamed;

public final class FrameCallbackRef implements n02,
    yc1 {
    public final fc0 frameScheduler;

    public FrameCallbackRef(fc0 frameScheduler) {
        this.frameScheduler = frameScheduler;
    }

    @Override
    public final lc1 b() {
        fc0 receiver = frameScheduler;
        return new ad1(1, receiver, fc0.class, "scheduleFrameEndCallback", "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;", 0);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality needs both interfaces and an equal b(); any other object, null included, is
        // unequal.
        if (!(other instanceof n02) || !(other instanceof yc1)) {
            return false;
        }
        return b().equals(((yc1) other).b());
    }

    @Override
    public final int hashCode() {
        // Hashing b() keeps hashCode in step with equals.
        return b().hashCode();
    }
}
