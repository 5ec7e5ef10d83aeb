/*
 * Suspendable task that reads or increments a native shared counter through the handle held by a
 * CounterStore, returning the result as an Integer. Mode 0 reads the current value; any other mode
 * increments it and returns the new value. invoke builds a fresh instance through create, keeping
 * the mode and store, and runs invokeSuspend on it.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class SharedCounterLambda extends CoroutineLambda implements SuspendFunction2 {
    public final byte mode;
    public final CounterStore counterStore;

    public SharedCounterLambda(CounterStore counterStore, TaskContinuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.counterStore = counterStore;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Both branches are identical because create carries the mode over; the scope
                // passed to create is cast but ignored there.
                return ((SharedCounterLambda) create((TaskContinuation) obj2, (TaskScope) obj)).invokeSuspend(UnitResult.INSTANCE);
            default:
                return ((SharedCounterLambda) create((TaskContinuation) obj2, (TaskScope) obj)).invokeSuspend(UnitResult.INSTANCE);
        }
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obj) {
        switch (this.mode) {
            case 0:
                return new SharedCounterLambda(this.counterStore, continuation, (byte) 0);
            default:
                return new SharedCounterLambda(this.counterStore, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        NativeSharedCounter nativeSharedCounter = CounterHandle.nativeCounter;
        CounterStore counterStore = this.counterStore;
        // A failure result passed in is rethrown before the counter handle is read.
        MutableStates.throwOnFailure(obj);
        switch (this.mode) {
            case 0: {
                CounterHandle counterHandle = (CounterHandle) counterStore.counterHandle.getValue();
                return new Integer(nativeSharedCounter.nativeGetCounterValue(counterHandle.address));
            }
            default: {
                CounterHandle counterHandle2 = (CounterHandle) counterStore.counterHandle.getValue();
                return new Integer(nativeSharedCounter.nativeIncrementAndGetCounterValue(counterHandle2.address));
            }
        }
    }
}
