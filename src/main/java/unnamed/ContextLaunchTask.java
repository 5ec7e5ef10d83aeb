/*
 * A resumable task that captures a Context and a density. Running it initialises
 * NativeLibraryChecker's atlas scope if the checker is available and enabled but not yet
 * initialised. invoke builds a fresh task through create for the given continuation and runs it
 * right away with Unit.
 */
package unnamed;

import android.content.Context;

public final class ContextLaunchTask extends ContinuationImpl2 implements TwoArgFunction {
    
    public final Context context;
    public final float density;

    public ContextLaunchTask(Context context, float density, TaskContinuation continuation) {
        super(2, continuation);
        this.context = context;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obfuscatedCoroutineScope, Object obfuscatedContinuation) {
        TaskScope scope = (TaskScope) obfuscatedCoroutineScope;
        ContextLaunchTask task = (ContextLaunchTask) create((TaskContinuation) obfuscatedContinuation, scope);
        UnitValue unit = UnitValue.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final TaskContinuation create(TaskContinuation continuation, Object obfuscatedCoroutineScope) {
        return new ContextLaunchTask(this.context, this.density, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obfuscatedSignal) {
        // A failed result passed in is rethrown before any work is done; the initialized check
        // skips the call when the checker already reports itself initialised.
        ResultChecks.throwOnFailure(obfuscatedSignal);                
        if (NativeLibraryChecker.available && NativeLibraryChecker.enabled && !NativeLibraryChecker.initialized) {
            NativeLibraryChecker.initializeAtlasScope(this.context, this.density);
        }
        return UnitValue.INSTANCE;
    }
}
