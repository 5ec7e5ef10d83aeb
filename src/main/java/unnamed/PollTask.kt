/*
 * Implements a two-argument suspending block whose behaviour depends on variant. Variants 0 and 2
 * ask the worker to stop scrolling with the Default or UserInput value, and variant 1 resets the
 * worker unless its Boolean argument is true. Both create and invoke build a fresh instance with
 * the same worker and variant before running invokeSuspend.
 */
package unnamed

class PollTask(worker: RankingImageRequest, lf: Continuation, val variant: Byte) : SuspendLambda(2, lf), TwoArgFunction {
    val worker: RankingImageRequest = worker
    /**
     * In variants 0 and 2 this records that stopScroll was already called, so a resumed call only
     * checks the result. In variant 1 it holds the Boolean argument.
     */
    var started: Boolean = false

    override fun create(lf: Continuation, o: Any?): Continuation {
        return when (variant.toInt()) {
            0 -> PollTask(worker, lf, 0.toByte())
            1 -> {
                PollTask(worker, lf, 1.toByte()).apply { started = o as Boolean }
            }
            else -> PollTask(worker, lf, 2.toByte())
        }
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        val input = Unit
        return when (variant.toInt()) {
            1 -> {
                val flag = o as Boolean
                val lf = o1 as Continuation
                val hv1 = PollTask(worker, lf, 1.toByte())
                hv1.started = flag
                hv1.invokeSuspend(input)
                input
            }
            else -> {
                val wg = o as CoroutineScope
                (create(o1 as Continuation, wg) as PollTask).invokeSuspend(input)
            }
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        val base = Unit
        val worker = worker
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val t = started
                if (t) {
                    MutableStates.throwOnFailure(o)
                } else {
                    MutableStates.throwOnFailure(o)
                    started = true
                    // If stopScroll suspends, the marker is returned, and the continuation later
                    // re-enters here with started already true.
                    if (worker.stopScroll(ResultContinuation2.Default, this) === suspended) return suspended
                }
                return base
            }
            1 -> {
                MutableStates.throwOnFailure(o)
                if (!started) worker.reset()
                return base
            }
            else -> {
                val t = started
                if (t) {
                    MutableStates.throwOnFailure(o)
                } else {
                    MutableStates.throwOnFailure(o)
                    started = true
                    if (worker.stopScroll(ResultContinuation2.UserInput, this) === suspended) return suspended
                }
                return base
            }
        }
    }
}
