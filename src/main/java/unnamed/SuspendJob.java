/*
 * Runs one of two small actions against a RenderScope, chosen by the variant byte: variants 0, 3
 * and 6 stop the scope and cancel its handle, and every other variant asks it to refresh. invoke
 * builds a fresh copy of the job through create and runs invokeSuspend on that copy, returning
 * UnitValue in every case.
 */
package unnamed;

public final class SuspendJob extends SuspendBlock implements SuspendFunction2 {
    /**
     * Variant values outside 0 to 6 behave as 7 in create and as a refresh in invokeSuspend.
     */
    public final byte variant;
    public final RenderScope renderScope;

    public SuspendJob(RenderScope renderScope, ContinuationHandle continuation, byte variant) {
        super(2, continuation);
        this.variant = variant;
        this.renderScope = renderScope;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object obj) {
        byte b = this.variant;
        RenderScope renderScope = this.renderScope;
        switch (b) {
            case 0:
                return new SuspendJob(renderScope, continuation, (byte) 0);
            case 1:
                return new SuspendJob(renderScope, continuation, (byte) 1);
            case 2:
                return new SuspendJob(renderScope, continuation, (byte) 2);
            case 3:
                return new SuspendJob(renderScope, continuation, (byte) 3);
            case 4:
                return new SuspendJob(renderScope, continuation, (byte) 4);
            case 5:
                return new SuspendJob(renderScope, continuation, (byte) 5);
            case 6:
                return new SuspendJob(renderScope, continuation, (byte) 6);
            default:
                return new SuspendJob(renderScope, continuation, (byte) 7);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        SourceOwner owner = (SourceOwner) obj;
        ContinuationHandle continuation = (ContinuationHandle) obj2;
        switch (b) {
            case 1:
                ((SuspendJob) create(continuation, owner)).invokeSuspend(unit);
                return unit;
            case 2:
                ((SuspendJob) create(continuation, owner)).invokeSuspend(unit);
                return unit;
            case 3:
                ((SuspendJob) create(continuation, owner)).invokeSuspend(unit);
                return unit;
            case 4:
                ((SuspendJob) create(continuation, owner)).invokeSuspend(unit);
                return unit;
            case 5:
                ((SuspendJob) create(continuation, owner)).invokeSuspend(unit);
                return unit;
            case 6:
                ((SuspendJob) create(continuation, owner)).invokeSuspend(unit);
                return unit;
            case 7:
                ((SuspendJob) create(continuation, owner)).invokeSuspend(unit);
                return unit;
            default:
                ((SuspendJob) create(continuation, owner)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.variant;
        UnitValue unit = UnitValue.INSTANCE;
        RenderScope renderScope = this.renderScope;
        switch (b) {
            case 0:
                MutableStates.throwOnFailure(obj);
                // stopped is set before the cancel, and cancel(null) is skipped when the handle no
                // longer reports itself as active.
                renderScope.stopped = true;
                ActiveHandle handle = renderScope.handle;
                if (handle.isActive()) {
                    handle.cancel(null);
                }
                return unit;
            case 1:
                MutableStates.throwOnFailure(obj);
                // Refresh variants leave stopped and the handle untouched.
                renderScope.refresh();
                return unit;
            case 2:
                MutableStates.throwOnFailure(obj);
                renderScope.refresh();
                return unit;
            case 3:
                MutableStates.throwOnFailure(obj);
                renderScope.stopped = true;
                ActiveHandle handle2 = renderScope.handle;
                if (handle2.isActive()) {
                    handle2.cancel(null);
                }
                return unit;
            case 4:
                MutableStates.throwOnFailure(obj);
                renderScope.refresh();
                return unit;
            case 5:
                MutableStates.throwOnFailure(obj);
                renderScope.refresh();
                return unit;
            case 6:
                MutableStates.throwOnFailure(obj);
                renderScope.stopped = true;
                ActiveHandle handle3 = renderScope.handle;
                if (handle3.isActive()) {
                    handle3.cancel(null);
                }
                return unit;
            default:
                MutableStates.throwOnFailure(obj);
                renderScope.refresh();
                return unit;
        }
    }
}
