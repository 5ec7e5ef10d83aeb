/*
 * Implements three pointer-input suspend lambdas over a FetchOwner receiver, chosen by the variant
 * byte. Variant 0 keeps running a block and then waits for all pointers to lift, as long as the
 * context stays active. Variant 1 reports a press and its later release to RenderSettings. Variant
 * 2 records in a ValueHolder4 how a gesture ends. Each variant keeps the receiver and any
 * in-flight pointer data in firstArg or savedState, and stateLabel marks which suspending call the
 * next resume returns from. create builds the runnable copy and stores the receiver where that
 * variant reads it.
 */
package unnamed

import java.util.concurrent.CancellationException

class SuspendTaskRunner
    : RestrictedSuspendLambda, Function2<FetchOwner, Continuation<*>, Any?> {
    // Selects the behaviour in both create and invokeSuspend: 0 is the repeating block loop, 1 is
    // press and release, and any other value is the tap outcome.
    val variant: Byte
    // Holds the CoroutineContextHolder for variant 0, the receiver for variant 1 and the
    // DispatchPhase to listen on for variant 2.
    var firstArg: Any? = null
    // Holds the block for variant 0, the RenderSettings for variant 1 and the ValueHolder4 result
    // for variant 2. It never changes after construction.
    val secondArg: Any?
    var stateLabel: Byte = 0
    // Holds the receiver for variants 0 and 2. For variant 1 it holds the first-down change, kept
    // across each wait for the release.
    var savedState: Any? = null

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Byte) : super(2, completion) {
        variant = kind
        firstArg = first
        secondArg = second
    }

    // Used only for variant 1. create fills firstArg with the receiver afterwards, since this
    // constructor leaves it null.
    constructor(settings: RenderSettings, completion: Continuation<*>?) : super(2, completion) {
        variant = 1
        secondArg = settings
    }

    override fun invoke(scope: FetchOwner, completion: Continuation<*>): Any? {
        val owner: FetchOwner = scope
        val continuation: Continuation<*> = completion
        // Runs on a fresh copy from create, so stateLabel starts at 0 and the receiver is already
        // stored before the first step.
        return (create(continuation, owner) as SuspendTaskRunner).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        // Each branch places the incoming receiver where invokeSuspend reads it at label 0: in
        // savedState for variants 0 and 2, and in firstArg for variant 1.
        when (variant.toInt()) {
            0 -> {
                val runner = SuspendTaskRunner(
                    this.firstArg as CoroutineContextHolder,
                    this.secondArg as Function2<FetchOwner, Continuation<Any>, Any?>,
                    completion,
                    0
                )
                runner.savedState = value
                return runner
            }
            1 -> {
                val runner = SuspendTaskRunner(this.secondArg as RenderSettings, completion)
                runner.firstArg = value as Continuation<*>
                return runner
            }
            else ->{
                val runner = SuspendTaskRunner(
                    this.firstArg as DispatchPhase,
                    this.secondArg as ValueHolder4,
                    completion,
                    2
                )
                runner.savedState = (value as Continuation<*>)
                return runner
            }
        }
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val finalPhase = DispatchPhase.Final
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val second = this.secondArg
        when (this.variant.toInt()) {
            0 -> {
                // Runs the block while the context is active and waits for all pointers to lift after each run.
                val context = this.firstArg as CoroutineContextHolder
                val scope: FetchOwner
                var failure: CancellationException? = null
                var step: Int
                // Label 1 means the block has just returned, so the pointer wait comes next.
                // Labels 2 and 3 mean a wait has ended, so the loop restarts at the activity
                // check. A CancellationException delivered to label 1 or 2 moves to the recovery
                // step, while one delivered to label 3 propagates.
                when (this.stateLabel.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        scope = this.savedState as FetchOwner
                        step = 0
                    }
                    1 -> {
                        scope = this.savedState as FetchOwner
                        try {
                            ResultChecks.throwOnFailure(obj)
                            step = 1
                        } catch (e: CancellationException) {
                            failure = e
                            step = 2
                        }
                    }
                    2 -> {
                        scope = this.savedState as FetchOwner
                        try {
                            ResultChecks.throwOnFailure(obj)
                            step = 0
                        } catch (e: CancellationException) {
                            failure = e
                            step = 2
                        }
                    }
                    3 -> {
                        scope = this.savedState as FetchOwner
                        ResultChecks.throwOnFailure(obj)
                        step = 0
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Step 0 runs the block, step 1 waits for pointers up after a normal run, and step
                // 2 handles a CancellationException from either of those calls.
                while (true) {
                    when (step) {
                        0 -> {
                            // An inactive context ends the lambda with Unit, and this check
                            // happens before each new run of the block.
                            if (!MutableStates.isActive(context)) {
                                return Unit
                            }
                            try {
                                val block = second as Function2<FetchOwner, Continuation<*>, Any?>
                                this.savedState = scope
                                // Label 1 is stored before the call so that a suspended block
                                // resumes straight into the pointer wait.
                                this.stateLabel = 1
                                if (block.invoke(scope, this) == suspended) {
                                    return suspended
                                }
                                step = 1
                            } catch (e: CancellationException) {
                                failure = e
                                step = 2
                            }
                        }
                        1 -> {
                            try {
                                this.savedState = scope
                                this.stateLabel = 2
                                // Waiting at the final phase for every pointer to lift keeps one
                                // press from starting the block twice, because the next run begins
                                // only after release.
                                if (GestureWaits.awaitAllPointersUp(scope, finalPhase, this) == suspended) {
                                    return suspended
                                }
                                step = 0
                            } catch (e: CancellationException) {
                                failure = e
                                step = 2
                            }
                        }
                        else -> {
                            // The cancellation is rethrown only once the context itself is
                            // inactive. Otherwise the block is treated as cut short: the loop
                            // waits at the final phase for all pointers to lift, with label 3, and
                            // then runs the block again.
                            if (!MutableStates.isActive(context)) {
                                throw failure!!
                            }
                            this.savedState = scope
                            this.stateLabel = 3
                            if (GestureWaits.awaitAllPointersUp(scope, finalPhase, this) == suspended) {
                                return suspended
                            }
                            step = 0
                        }
                    }
                }
            }
            1 -> {
                // Reports the first press, then the release once that pointer is no longer pressed.
                val settings = second as RenderSettings
                val scope: FetchOwner
                val down: PointerChange
                var event: Any? = null
                var step: Int
                // Label 2 is the resume from awaitEvent, so the saved down change and the receiver
                // are restored and the event is examined at step 1.
                if (this.stateLabel.toInt() == 2) {
                    down = this.savedState as PointerChange
                    scope = this.firstArg as FetchOwner
                    ResultChecks.throwOnFailure(obj)
                    event = obj
                    step = 1
                } else {
                    val pressResult: Any?
                    if (this.stateLabel.toInt() == 0) {
                        ResultChecks.throwOnFailure(obj)
                        scope = this.firstArg as FetchOwner
                        this.firstArg = scope
                        // Label 1 is set first so that a suspended wait resumes with the first
                        // down change as obj.
                        this.stateLabel = 1
                        pressResult = DownGestures.awaitFirstDown(scope, this, 2)
                        if (pressResult == suspended) {
                            return suspended
                        }
                    } else if (this.stateLabel.toInt() == 1) {
                        scope = this.firstArg as FetchOwner
                        ResultChecks.throwOnFailure(obj)
                        pressResult = obj
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    down = pressResult as PointerChange
                    val timestamp = down.timestamp
                    // onPress fires once, after the first down is known and before any later event
                    // is read.
                    settings.onPress()
                    step = 0
                }
                // Each pass waits for a Main-phase event and scans its changes. A change with the
                // down pointer's id that is still pressed restarts the wait, and a frame without
                // one ends the gesture. For example, a frame where that id shows as unpressed, or
                // where it is absent, triggers onRelease and returns Unit.
                events@ while (true) {
                    if (step != 0) {
                        val changes = (event as PointerFrame).changes
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index] as PointerChange
                            if (MutableStates.areEqual(change.id, down.id) && change.pressed) {
                                step = 0
                                continue@events
                            }
                        }
                        settings.onRelease()
                        return Unit
                    }
                    this.firstArg = scope
                    // The down change and the receiver are stored with label 2 so that they
                    // survive the suspension, because the id comparison after resuming needs both.
                    this.savedState = down
                    this.stateLabel = 2
                    event = scope.awaitEvent(DispatchPhase.Main, this)
                    if (event == suspended) {
                        return suspended
                    }
                    step = 1
                }
            }
            else ->{
                // Stores whether the pointers went up, were released elsewhere or the gesture was canceled.
                val holder = second as ValueHolder4
                val canceled = TapCancel
                val scope: FetchOwner
                var event: Any? = null
                var check: Any? = null
                var step: Int
                // Label 1 resumes with an event read at the phase from firstArg. Label 2 resumes
                // with the event from the final-phase check.
                when (this.stateLabel.toInt()) {
                    0 -> {
                        ResultChecks.throwOnFailure(obj)
                        scope = this.savedState as FetchOwner
                        step = 0
                    }
                    1 -> {
                        scope = this.savedState as FetchOwner
                        ResultChecks.throwOnFailure(obj)
                        event = obj
                        step = 1
                    }
                    2 -> {
                        scope = this.savedState as FetchOwner
                        ResultChecks.throwOnFailure(obj)
                        check = obj
                        step = 2
                    }
                    else -> {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Step 0 reads an event at the configured phase, step 1 classifies it, and step 2
                // inspects the final-phase follow-up before looping back.
                gesture@ while (true) {
                    when (step) {
                        0 -> {
                            val phase = this.firstArg as DispatchPhase
                            this.savedState = scope
                            this.stateLabel = 1
                            event = scope.awaitEvent(phase, this)
                            if (event == suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            val frame = event as PointerFrame
                            val changes = frame.changes
                            val size = changes.size
                            // The scan acts on the first change that has not changed to up. Only
                            // when every change has changed to up does the loop finish, and then
                            // TapUp is stored with the first change. For example, two changes that
                            // both went up give TapUp(changes[0]).
                            for (index in 0 until size) {
                                if (!PointerChecks.changedToUp(changes[index] as PointerChange)) {
                                    // A frame of type 2 with a pointer still down records
                                    // TapRelease, without the consumed or bounds checks below.
                                    if (frame.type == 2) {
                                        holder.value = TapRelease
                                        return Unit
                                    }
                                    val count = changes.size
                                    // Any consumed change, or any change outside the node size
                                    // widened by touchPadding, ends the gesture with TapCancel,
                                    // even if the other changes pass.
                                    for (other in 0 until count) {
                                        val change = changes[other] as PointerChange
                                        if (change.isConsumed() ||
                                            PointerChecks.isOutOfBounds(change, scope.node.size, scope.touchPadding())
                                        ) {
                                            holder.value = canceled
                                            return Unit
                                        }
                                    }
                                    this.savedState = scope
                                    this.stateLabel = 2
                                    // Otherwise the same gesture is checked again at the final
                                    // phase, with label 2, before the next event is read.
                                    check = scope.awaitEvent(finalPhase, this)
                                    if (check == suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@gesture
                                }
                            }
                            holder.value = TapUp(changes[0] as PointerChange)
                            return Unit
                        }
                        else -> {
                            val changes = (check as PointerFrame).changes
                            val size = changes.size
                            // A change consumed during the final phase cancels the gesture. If
                            // none was consumed, the loop returns to step 0 to read the next event
                            // at the configured phase.
                            for (index in 0 until size) {
                                if ((changes[index] as PointerChange).isConsumed()) {
                                    holder.value = canceled
                                    return Unit
                                }
                            }
                            step = 0
                        }
                    }
                }
            }
        }
    }
}
