/*
 * Waits on the upstream holder with the action, then runs the context with a scope guard that is
 * released afterwards. If upstream throws, the failure goes to Coroutines.invokeSafely in a
 * ThrowableHolder and the guarded step never runs.
 */
package unnamed

internal class SafeFlowCollector(
    @JvmField internal val upstream: TaggedHolder,
    @JvmField internal val coroutineContext: SuspendActionContinuation
) : Suspender {

    override suspend fun await(action: SuspendingAction) {
        try {
            // 先收集上游資料。
            upstream.await(action)
        } catch (e: Throwable) {
            // 發生例外時以該例外呼叫動作，之後再拋出。
            Coroutines.invokeSafely(ThrowableHolder(e), coroutineContext, e)
            throw e
        }

        val scopeGuard = ScopeGuard(action, kotlin.coroutines.coroutineContext)
        try {
            // 正常完成時以 null 呼叫動作，結束後釋放收集器。
            coroutineContext.invoke(scopeGuard, null)
        } finally {
            scopeGuard.release()
        }
    }
}
