/*
 * A coroutine body that runs viewModel.refresh once, passing the stored context and itself as the
 * continuation. invoke casts its two arguments to a scope and a completion, builds a fresh
 * instance through create and runs it, so each call gets its own started flag. A later resume only
 * rethrows any failure carried in the result and then returns Unit.
 */
package unnamed

import android.content.Context

class ContextCoroutine(val viewModel: AppListViewModel,
                       val context: Context,
                       lf: Completion?,
                       val kind: Byte
) : SuspendBody(2, lf), SuspendFunction2 {
    /**
     * Set just before refresh is called. After that, invokeSuspend treats each call as a resume
     * and only checks the incoming result.
     */
    var started: Boolean = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as LaunchScope
        val completion = o1 as Completion
        return (create(completion, scope) as ContextCoroutine).invokeSuspend(UnitResult.INSTANCE)
    }

    override fun create(lf: Completion, o: Any?): Completion {
        // The copy keeps kind as 0 or 1, so any nonzero kind becomes 1.
        return when (kind.toInt()) {
            0-> ContextCoroutine(viewModel, context, lf, 0.toByte())
            else-> ContextCoroutine(viewModel, context, lf, 1.toByte())
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        var a: Any? = UnitResult.INSTANCE
        val context = this.context
        val viewModel = this.viewModel
        when (kind.toInt()) {
            0 -> {
                if (started) {
                    if (started) { StreamUtil.throwOnFailure(o) }
                    else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    StreamUtil.throwOnFailure(o)
                    started = true
                    // Only identity with the suspended marker is passed back to the caller. Any
                    // other value refresh returns is replaced by Unit.
                    if (viewModel.refresh(context, this) === CoroutineSingletons.COROUTINE_SUSPENDED) { a = CoroutineSingletons.COROUTINE_SUSPENDED }
                }
                return a
            }
            else -> {
                if (started) {
                    if (started) { StreamUtil.throwOnFailure(o) }
                    else {
                        CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        a = null
                    }
                } else {
                    StreamUtil.throwOnFailure(o)
                    started = true
                    if (viewModel.refresh(context, this) === CoroutineSingletons.COROUTINE_SUSPENDED) { a = CoroutineSingletons.COROUTINE_SUSPENDED }
                }
                return a
            }
        }
    }
}
