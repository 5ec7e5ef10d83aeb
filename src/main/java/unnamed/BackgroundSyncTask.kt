/*
 * Implements a suspend lambda over a RenderScope whose variant byte picks one of two jobs. Variant
 * 0 waits for the job held in the scope's jobBox to finish, then collects the buffered updates
 * flow from the scope's source into a ScopeCollector. Variant 1 returns the state cell's value
 * when it is already a SettledState; otherwise it runs prepare and then load, and hands back the
 * resulting LoadState. The stage field is the resume point, and each suspending call sets it
 * first, so the next invokeSuspend continues just after that call with the call's result.
 */
package unnamed

class BackgroundSyncTask
    : SuspendLambda, Function2<CoroutineScope, Continuation<*>, Any?> {
    val variant: Byte
    val renderScope: RenderScope
    var stage: Byte = 0

    constructor(
        renderScope: RenderScope,
        completion: Continuation<*>?,
        kind: Byte
    ) : super(2, completion) {
        this.variant = kind
        this.renderScope = renderScope
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<*>
    ): Any? {
        val coroutineScope: CoroutineScope = scope
        val continuation: Continuation<*> = completion
        // Runs on a fresh copy built by create, so every invocation starts at stage 0 with Unit as
        // its incoming result.
        return (create(continuation, coroutineScope) as BackgroundSyncTask).invokeSuspend(Unit)
    }

    override fun create(
        completion: Continuation<*>?,
        value: Any?
    ): Continuation<*> {
        // The scope argument is ignored. Only the render scope and the variant go into the copy,
        // and any variant other than 0 becomes 1.
        return when (this.variant.toInt()) {
            0 -> BackgroundSyncTask(this.renderScope, completion, 0)
            else -> BackgroundSyncTask(this.renderScope, completion, 1)
        }

    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val scope = this.renderScope
        when (this.variant.toInt()) {
            0 -> {
                val done = Unit
                when (this.stage.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        val jobBox = scope.jobBox
                        // Stage 1 is stored before join so that, if join suspends, the resume
                        // falls through to the collect step below instead of joining again.
                        this.stage = 1
                        val joined = (jobBox.job as JobHandle).join(this)
                        // This reduces to asking whether join reported suspension. A join that
                        // finishes at once gives Unit, and execution continues to the collection.
                        if ((if (joined != suspended) done else joined) == suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(obj)
                    2 -> {
                        ResultChecks.throwOnFailure(obj)
                        return done
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val updates = FlowOps.buffered(scope.source().updates(), -1)
                val collector = ScopeCollector(scope, 2)
                // Stage 2 makes the resume after collection return Unit directly. A collection
                // that finishes without suspending returns the same Unit here.
                this.stage = 2
                if (updates.collect(collector, this) != suspended) {
                    return done
                }
                return suspended
            }
            else -> {
                val stateCell = scope.stateCell
                when (this.stage.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        // A SettledState short-circuits the work: neither prepare nor load runs,
                        // and the current value becomes the result.
                        if (stateCell.current() is SettledState) {
                            return stateCell.current()
                        }
                        try {
                            this.stage = 1
                            if (scope.prepare(this) == suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            return FailedState(e, -1)
                        }
                    }
                    1 -> {
                        try {
                            ResultChecks.throwOnFailure(obj)
                        } catch (e: Throwable) {
                            return FailedState(e, -1)
                        }
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(obj)
                        // At stage 2 the resumed value is the result of load and is returned as
                        // the LoadState.
                        return obj as LoadState
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                this.stage = 2
                val loaded = scope.load(false, this)
                if (loaded != suspended) {
                    return loaded as LoadState
                }
                return suspended
            }
        }
    }

}
