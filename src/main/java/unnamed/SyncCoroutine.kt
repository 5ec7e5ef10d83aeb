/*
 * A one-shot coroutine body that hands its captured scope, render scope, callbacks and content to
 * SampleRepository.execute, with itself as the continuation. invoke builds a fresh copy through
 * create, which stores invoke's first argument as receiver, and then runs it. The first
 * invokeSuspend uses that receiver as the FetchOwner. A resume after suspension only rethrows any
 * failure and then yields Unit.
 */
package unnamed

class SyncCoroutine(val scope: LaunchScope,
                    val renderScope: RenderScope,
                    val onAction: ActionCallback,
                    val content: ComposeFunction3,
                    val onSecondaryAction: ActionCallback,
                    lf: Completion?
) : SuspendStep(2, lf), SuspendFunction2 {
    var started: Boolean = false
    /**
     * Set only by create. invokeSuspend casts it to FetchOwner, so it must be set before the first
     * run.
     */
    var receiver: Completion? = null
    override fun invoke(o: Any?, o1: Any?): Any? {
        val owner = o as FetchOwner
        return (create(o1 as Completion, owner) as SyncCoroutine).invokeSuspend(UnitResult.INSTANCE)
    }
    override fun create(lf: Completion, o: Any?): Completion {
        val copy = SyncCoroutine(scope, renderScope, onAction, content, onSecondaryAction, lf)
        copy.receiver = o as Completion?
        return copy
    }
    override fun invokeSuspend(o: Any?): Any? {
        if (started) {
            if (!started) {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            StreamUtil.throwOnFailure(o)
        } else {
            StreamUtil.throwOnFailure(o)
            val owner: FetchOwner = this.receiver as FetchOwner
            this.started = true
            val outcome = SampleRepository.execute(owner, scope, renderScope, onAction, content, onSecondaryAction, this)
            if (outcome === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return UnitResult.INSTANCE
    }
}
