/*
 * Connects a screen's composer and latch to lifecycle events. ON_CREATE launches an undispatched
 * coroutine that captures the repository, the composer, the owner and this handler. ON_START opens
 * the holder's latch, resumes everything waiting on it, then unpauses the composer and resumes its
 * next continuation. ON_STOP pauses the composer and ON_DESTROY cancels it. Here the composer's
 * paused flag is only read or written while its stateLock is held.
 */
package unnamed;

import java.util.ArrayList;

public final class LifecycleEventHandler
implements LifecycleEventListener {
    public final ValueHolder4 repository;
    public final LifecycleHolder holder;
    public final PlanComposer viewModel;
    public final CoroutineScope coroutineScope;

    public LifecycleEventHandler(CoroutineScope coroutineScope, LifecycleHolder lifecycleHolder, PlanComposer planComposer, ValueHolder4 valueHolder4) {
        this.coroutineScope = coroutineScope;
        this.holder = lifecycleHolder;
        this.viewModel = planComposer;
        this.repository = valueHolder4;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        ContinuationResumer continuationResumer = null;
        switch (event) {
            case ON_CREATE: {
                // CoroutineStart.UNDISPATCHED runs the new coroutine on the calling thread until
                // its first suspension, before onStateChanged returns.
                CoroutineLaunch.launch(this.coroutineScope, null, CoroutineStart.UNDISPATCHED, new PointerScope(this.repository, this.viewModel, owner, this, null, (byte)17), 1);
                break;
            }
            case ON_START: {
                LifecycleHolder lifecycleHolder = this.holder;
                // With no holder the latch step is skipped, but the composer is still unpaused.
                if (lifecycleHolder != null) {
                    AwaitLatch latch = (AwaitLatch)lifecycleHolder.latch;
                    synchronized (latch.lock) {
                        boolean isOpen;
                        // Java monitors are reentrant, so taking latch.lock again inside the outer
                        // block does not deadlock.
                        synchronized (latch.lock) {
                            isOpen = latch.isOpen;
                        }
                        // An open latch is left alone, so a second ON_START resumes no one twice.
                        if (!isOpen) {
                            // Swap the waiting list with the spare one, then resume everyone who was waiting.
                            ArrayList awaiters = (ArrayList)latch.awaiters;
                            latch.awaiters = (ArrayList)latch.spareList;
                            latch.spareList = awaiters;
                            // isOpen is set before resuming, so any awaiter that checks the latch
                            // while being resumed sees it open.
                            latch.isOpen = true;
                            int size = awaiters.size();
                            for (int i = 0; i < size; i++) {
                                ((Continuation)awaiters.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            // The cleared list is now the spare, so the next swap again starts
                            // with an empty waiting list.
                            awaiters.clear();
                        }
                    }
                }
                PlanComposer composer = this.viewModel;
                synchronized (composer.stateLock) {
                    // Only a paused composer yields a resumer, so ON_START with no ON_STOP before
                    // it resumes nothing.
                    if (composer.paused) {
                        composer.paused = false;
                        continuationResumer = composer.nextResumer();
                    }
                }
                // The continuation is resumed after the synchronized block, so it does not run
                // while stateLock is held.
                if (continuationResumer == null) break;
                ((ResumableContinuation)continuationResumer).resumeWith(Unit.INSTANCE);
                break;
            }
            case ON_STOP: {
                PlanComposer composer = this.viewModel;
                synchronized (composer.stateLock) {
                    // The flag is set whatever its previous value, and the next ON_START clears
                    // it.
                    composer.paused = true;
                }
                break;
            }
            case ON_DESTROY: {
                this.viewModel.cancel();
                break;
            }
            // These three events are deliberately ignored.
            case ON_PAUSE: 
            case ON_RESUME: 
            case ON_ANY: {
                break;
            }
            default: {
                // Reached only for event values not listed above.
                AppLogger.unexpectedBranch();
            }
        }
    }
}
