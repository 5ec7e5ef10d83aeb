/*
 * Implements a suspend lambda that moves a CounterHolder's value by one step. Variant 0 writes
 * current plus one and variant 1 writes current minus one, both through the suspending update
 * call. The started flag separates the first entry, which reads the value and calls update, from
 * the resume after update suspended, which only checks the delivered result. Both paths swallow an
 * IllegalArgumentException, so a rejected value still lets the lambda finish with Unit.
 */
package unnamed

class CounterStepper
    : SuspendLambda, Function2<CoroutineScope, Continuation<*>, Any?> {
    val variant: Byte
    val counter: CounterHolder
    var started: Boolean = false

    constructor(
        counter: CounterHolder,
        completion: Continuation<*>?,
        kind: Byte
    ) : super(2, completion) {
        this.variant = kind
        this.counter = counter
    }

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<*>
    ): Any? {
        val coroutineScope: CoroutineScope = scope
        val continuation: Continuation<*> = completion
        // Each invocation runs a fresh copy from create, so started begins as false and the step
        // is taken exactly once per call.
        return (create(continuation, coroutineScope) as CounterStepper).invokeSuspend(Unit)
    }

    override fun create(
        completion: Continuation<*>?,
        value: Any?
    ): Continuation<*> {
        // The scope argument is dropped. The copy shares the same counter and keeps variant 0, and
        // every other variant becomes 1.
        return when (this.variant.toInt()) {
            0 -> CounterStepper(this.counter, completion, 0)
            else -> CounterStepper(this.counter, completion, 1)
        }

    }

    override fun invokeSuspend(obj: Any?): Any? {
        // The result stays Unit unless update suspends. In that case the suspension marker is
        // returned, and the later resume yields Unit.
        var result: Any? = Unit
        val counter = this.counter
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.variant.toInt()) {
            0 -> {
                val resumedOnce = this.started
                if (resumedOnce) {
                    if (resumedOnce) {
                        try {
                            ResultChecks.throwOnFailure(obj)
                        } catch (e: IllegalArgumentException) {
                            // Rejected values are ignored.
                        }
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(obj)
                    try {
                        // The target is computed from one read before any suspension. For example,
                        // a current value of 4 leads to update(5).
                        val next = counter.current() + 1
                        // started is set before update so that a suspension resumes into the
                        // checking branch rather than computing and updating again.
                        this.started = true
                        if (counter.update(next, this) == suspended) {
                            result = suspended
                        }
                    } catch (e: IllegalArgumentException) {
                        // Rejected values are ignored.
                    }
                }
                return result
            }
            else -> {
                val resumedOnce = this.started
                if (resumedOnce) {
                    if (resumedOnce) {
                        try {
                            ResultChecks.throwOnFailure(obj)
                        } catch (e: IllegalArgumentException) {
                            // Rejected values are ignored.
                        }
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwOnFailure(obj)
                    try {
                        // This mirrors the increment path: a current value of 4 leads to
                        // update(3), and the same rejection handling applies.
                        val previous = counter.current() - 1
                        this.started = true
                        if (counter.update(previous, this) == suspended) {
                            result = suspended
                        }
                    } catch (e: IllegalArgumentException) {
                        // Rejected values are ignored.
                    }
                }
                return result
            }
        }
    }
}
