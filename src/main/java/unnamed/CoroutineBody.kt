/*
 * Runs one of several suspendable bodies, chosen by caseId, as a resumable state machine. create
 * copies the captured arguments into a fresh instance bound to a completion; invoke calls create
 * and then invokeSuspend, which dispatches first on caseId and then on label. Before each call
 * that may return the suspended marker, a body stores the next label and parks the values it needs
 * in firstArg and secondArg, then reads them back in that label's branch on re-entry. thirdArg is
 * fixed at construction and holds each body's main input. The bodies cover a gated state change,
 * forwarding store updates, reading a file under a lock, loading resources into slots, watching a
 * directory, fetching results, routing a request, awaiting a barrier and running an action between
 * hooks.
 */
package unnamed

import android.content.Context
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CancellationException

// Several suspend lambdas share this class; caseId selects the body that runs.
class CoroutineBody : SuspendBlock, Callable2 {
    /**
     * Selects the body in both create and invokeSuspend and never changes after construction, so a
     * copy made by create runs the same body.
     */
    val caseId: Byte
    /**
     * Captured at construction for bodies 4, 6 and 7 and taken from create's value for body 8;
     * while a body is paused it also holds what must be read back on resume, such as a lock, a
     * saved failure, a slot or a registration.
     */
    var firstArg: Any? = null
    /**
     * A captured argument for bodies 0, 3, 4, 6, 7 and 8, or the value passed to create for bodies
     * 1 and 5; it is also reused to park values across a pause.
     */
    var secondArg: Any? = null
    /**
     * Set by every constructor and copied unchanged by create; each body casts it to its main
     * input, such as a gate, a store, a file, a context or a query.
     */
    val thirdArg: Any?
    var label: Byte = 0

    /**
     * Fills secondArg and thirdArg and leaves firstArg null; create uses this form for bodies 0,
     * 3, 8 and any other caseId.
     */
    constructor(switch: Any?, any: Any?, completion: Resumable?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.secondArg = switch
        this.thirdArg = any
    }

    /**
     * Sets only thirdArg; create uses it for bodies 1, 2 and 5, and for 1 and 5 stores its own
     * value argument in secondArg afterwards.
     */
    constructor(any: Any?, completion: Resumable?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.thirdArg = any
    }

    /**
     * Used by bodies 4, 6 and 7, which capture three arguments at once.
     */
    constructor(switch: Any?, any1: Any?, any2: Any?, completion: Resumable?, caseId: Byte) : super(2, completion) {
        this.caseId = caseId
        this.firstArg = switch;
        this.secondArg = any1;
        this.thirdArg = any2;
    }

    /**
     * p1 is the incoming value and p2 the completion; a fresh copy is built through create and
     * started with the unit value, so each call runs on its own instance with label starting at 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Resumable?, p1) as CoroutineBody).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Builds a new instance with the same caseId and label 0. The value argument is kept only for
     * bodies 1, 5 and 8, which later cast it to a collector, a producer or a scope. Example:
     * caseId 8 copies secondArg and thirdArg, then puts value into firstArg, which body 8 reads as
     * its Scope.
     */
    override fun create(completion: Resumable?, value: Any?): Resumable {
        when (caseId.toInt()) {
            0 -> return CoroutineBody(secondArg, thirdArg, completion, 0)
            1 -> {
                val body = CoroutineBody(thirdArg, completion, 1)
                body.secondArg = value
                return body
            }
            2 -> return CoroutineBody(thirdArg, completion, 2)
            3 -> return CoroutineBody(secondArg, thirdArg, completion, 3)
            4 -> return CoroutineBody(firstArg, secondArg, thirdArg, completion, 4)
            5 -> {
                val body = CoroutineBody(thirdArg, completion, 5)
                body.secondArg = value
                return body
            }
            6 -> return CoroutineBody(firstArg, secondArg, thirdArg, completion, 6)
            7 -> return CoroutineBody(firstArg, secondArg, thirdArg, completion, 7)
            8 -> {
                val body = CoroutineBody(secondArg, thirdArg, completion, 8)
                body.firstArg = value
                return body
            }
            else -> return CoroutineBody(secondArg, thirdArg, completion, 9)
        }
    }

    /**
     * switchDispatch is the value the body was resumed with and is checked before use. A return of
     * the suspended marker means the body has paused and will be re-entered with label already
     * naming the next step; any other return is the body's result.
     */
    override fun invokeSuspend(switchDispatch: Any?): Any? {
        val suspended: Any = SuspensionState.COROUTINE_SUSPENDED
        val unit: Any = UnitValue.INSTANCE
        when (caseId.toInt()) {
            // Sets the state and asks the gate for PreventUserInput; whether the request succeeds
            // or fails, a gate that is set is reset through withState before the body ends, and a
            // failure is rethrown only after that reset.
            0 -> {
                val state = secondArg as StateCell
                val gate = thirdArg as Resettable
                var failure: Throwable? = null
                when (label.toInt()) {
                    0 -> {
                        MutableStates.throwOnFailure(switchDispatch)
                        try {
                            // Only replaces a null value, so a state that is already set keeps its
                            // value.
                            state.compareAndSet(null, true)
                            label = 1
                            // Label 1 is stored first so that, if set pauses, the resume lands in
                            // branch 1, which only checks the result.
                            if (gate.set(RequestState.PreventUserInput, this) === suspended) return suspended
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        MutableStates.throwOnFailure(switchDispatch)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> {
                        MutableStates.throwOnFailure(switchDispatch)
                        return unit
                    }
                    // Label 3 means the reset after a failure has completed; the failure parked in
                    // firstArg is thrown now.
                    3 -> {
                        val saved = firstArg as Throwable
                        MutableStates.throwOnFailure(switchDispatch)
                        throw saved
                    }
                    else -> {
                        // Any label not listed means the body was resumed without a matching
                        // pause.
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (failure != null) {
                    // Undo the request before passing the failure on.
                    if (gate.isSet()) {
                        // The failure is parked in firstArg with label 3 so it survives a pause
                        // inside withState and is thrown from branch 3.
                        val reset = ResetBlock(gate, null, 1)
                        firstArg = failure
                        label = 3
                        if (CoroutineUtils.withState(state, reset, this) === suspended) return suspended
                    }
                    throw failure
                }
                // With no set gate there is nothing to reset and the body ends.
                if (!gate.isSet()) return unit
                val reset = ResetBlock(gate, null, 1)
                // Label 2 makes a resume after the reset end the body with unit.
                label = 2
                if (CoroutineUtils.withState(state, reset, this) !== suspended) return unit
                return suspended
            }

            // Reads the store's current state on the store scope, emits its value to the collector
            // when it holds data, then collects a flow of later updates into the same collector.
            // Label 1 is the pause in the read, 2 the pause in emit and 3 the final collect.
            1 -> {
                val store = thirdArg as PersistentStore
                var outcome = switchDispatch
                val collector: Collector
                val current: StoreState?
                if (label.toInt() == 2) {
                    // Resuming after emit paused: the data state and the collector were parked in
                    // firstArg and secondArg.
                    current = firstArg as DataState
                    collector = secondArg as Collector
                    MutableStates.throwOnFailure(outcome)
                } else {
                    when (label.toInt()) {
                        0 -> {
                            MutableStates.throwOnFailure(outcome)
                            collector = secondArg as Collector
                            secondArg = collector
                            label = 1
                            // ReadBlock runs in the store scope's context; when it does not pause,
                            // its state becomes outcome directly.
                            val read = Dispatch.withContext(store.scope.context(), ReadBlock(store, null, 1), this)
                            if (read === suspended) return suspended
                            outcome = read
                        }
                        1 -> {
                            collector = secondArg as Collector
                            MutableStates.throwOnFailure(outcome)
                        }
                        3 -> {
                            MutableStates.throwOnFailure(outcome)
                            return unit
                        }
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // DataState is emitted; UninitializedState goes to Errors.illegalState;
                    // ReadFailedState throws its error; FinalState ends without collecting; any
                    // other state, including null, goes straight on to collecting updates.
                    current = outcome as StoreState?
                    if (current is DataState) {
                        val data = current.value
                        secondArg = collector
                        firstArg = current
                        label = 2
                        // The collector and data state are parked so branch 2 can rebuild both
                        // after emit pauses.
                        if (collector.emit(data, this) === suspended) return suspended
                    } else {
                        if (current is UninitializedState) {
                            Errors.illegalState("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            return null
                        }
                        if (current is ReadFailedState) {
                            throw current.error
                        }
                        if (current is FinalState) {
                            return unit
                        }
                    }
                }
                // Forward the later updates of the store to the collector.
                val stateCell = store.cache.state
                // The update flow starts from the cache state and is wrapped in order: an update
                // stage, a filter using CompareBlock, a stage using StateCheckBlock with the state
                // read above, a chained stage, and a completion stage that receives the store.
                val updates = UpdatesBlock(store, null, 3)
                val updateFlow = FlowStage(updates, stateCell, 14)
                val compare = CompareBlock(2, null, 0)
                val filtered = FilteredFlow(updateFlow, compare, 17)
                val check = StateCheckBlock(current, null, 3)
                val checkedFlow = FlowStage(filtered, check, 15)
                val chained = ChainedFlow(checkedFlow, 12)
                val onCompletion = CompletionBlock(store, null)
                val flow = CompletionFlow(chained, onCompletion)
                // The parked values are cleared and label 3 set before collecting, so a resume
                // after collect pauses ends with unit in branch 3.
                secondArg = null
                firstArg = null
                label = 3
                // A FailedCollector throws its stored error instead of collecting.
                if (collector is FailedCollector) {
                    throw collector.error
                }
                val collected = flow.collect(collector, this)
                // Any result of collect other than the suspended marker ends the body with unit.
                if ((if (collected !== suspended) unit else collected) !== suspended) return unit
                return suspended
            }

            // Reads a FileStore's whole file while holding FileStore.LOCK, closes the stream, then
            // decodes and parses the bytes; the result is the parsed value, or null when an
            // ordinary exception occurred. Failures after the lock is taken go through recover or
            // closeAfterFailure, which unlock before returning or rethrowing.
            2 -> {
                val ctx = context
                var outcome = switchDispatch

                // Releases the lock; cancellation is rethrown, any other failure yields null.
                fun recover(error: Exception, lock: AsyncLock): Any? {
                    try {
                        if (error is CancellationException) throw error
                        Jobs.ensureActive(ctx)
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                    lock.unlock(null)
                    return null
                }

                // Closes the stream with the cause attached, then throws the cause so one catch
                // sorts it: an Exception, either the cause or one raised while closing, goes to
                // recover, while any other Throwable unlocks and propagates.
                fun closeAfterFailure(stream: Closeable, cause: Throwable, lock: AsyncLock): Any? {
                    val error: Exception = try {
                        CoroutineUtils.closeFinally(stream, cause)
                        throw cause
                    } catch (e: Exception) {
                        e
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                    return recover(error, lock)
                }

                val lock: AsyncLock
                val stream: Closeable
                if (label.toInt() == 2) {
                    // Resuming after readAll paused: the lock and the open stream were parked in
                    // firstArg and secondArg.
                    stream = secondArg as Closeable
                    lock = firstArg as AsyncLock
                    try {
                        MutableStates.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        return closeAfterFailure(stream, e, lock)
                    }
                } else {
                    val store: FileStore
                    when (label.toInt()) {
                        0 -> {
                            MutableStates.throwOnFailure(outcome)
                            lock = FileStore.LOCK
                            store = thirdArg as FileStore
                            // Lock and store are parked before lock may pause, so branch 1 can
                            // read them back.
                            firstArg = lock
                            secondArg = store
                            label = 1
                            if (lock.lock(this) === suspended) return suspended
                        }
                        1 -> {
                            store = secondArg as FileStore
                            lock = firstArg as AsyncLock
                            MutableStates.throwOnFailure(outcome)
                        }
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // A failure to open goes to recover directly, since there is no stream yet to
                    // close.
                    val fileStream = try {
                        FileInputStream(store.file)
                    } catch (e: Exception) {
                        return recover(e, lock)
                    } catch (e: Throwable) {
                        lock.unlock(null)
                        throw e
                    }
                    try {
                        // The stream replaces the store in secondArg before readAll, so a pause
                        // there resumes in the label 2 branch above.
                        firstArg = lock
                        secondArg = fileStream
                        label = 2
                        outcome = Streams.readAll(fileStream, this)
                    } catch (e: Throwable) {
                        return closeAfterFailure(fileStream, e, lock)
                    }
                    if (outcome === suspended) return suspended
                    stream = fileStream
                }
                // A result that is not a ByteArray fails the cast and is handled like a read
                // failure, closing the stream.
                val bytes = try {
                    outcome as ByteArray
                } catch (e: Throwable) {
                    return closeAfterFailure(stream, e, lock)
                }
                var parsed: Any? = null
                var failure: Exception? = null
                try {
                    // The stream is closed before parsing with no cause; the lock stays held
                    // through decode and parse and is released only afterwards.
                    CoroutineUtils.closeFinally(stream, null)
                    Jobs.ensureActive(ctx)
                    parsed = EntryParser.parse(ByteData.decode(bytes))
                } catch (e: Exception) {
                    failure = e
                } catch (e: Throwable) {
                    lock.unlock(null)
                    throw e
                }
                if (failure != null) return recover(failure, lock)
                lock.unlock(null)
                return parsed
            }

            // Fills an empty, unreleased ResourceSlot with a resource loaded by
            // ResourceLoader.DEFAULT for the slot's name, wrapped in a ResourceHolder; a
            // CancellationException is rethrown, while other exceptions are passed to
            // LoadErrors.report.
            3 -> {
                val appContext = thirdArg as Context
                val slot = secondArg as ResourceSlot
                var outcome = switchDispatch

                // Clears the parked slot and sets label 2 so that a resume after report ends the
                // body with unit.
                fun reportFailure(error: Exception): Any? {
                    firstArg = null
                    label = 2
                    if (LoadErrors.report(appContext, slot, error, this) === suspended) return suspended
                    return unit
                }

                val target: ResourceSlot
                when (label.toInt()) {
                    0 -> {
                        MutableStates.throwOnFailure(outcome)
                        // Nothing to do when the slot already holds a value or has been released.
                        if (slot.wrapped.value != null || slot.isReleased()) return unit
                        try {
                            val loader = ResourceLoader.DEFAULT
                            val name = slot.name
                            // The slot is parked for branch 1, because a resume after load
                            // re-enters without the local.
                            firstArg = slot
                            label = 1
                            outcome = loader.load(appContext, name, this)
                            if (outcome === suspended) return suspended
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            return reportFailure(e)
                        }
                        target = slot
                    }
                    1 -> {
                        target = firstArg as ResourceSlot
                        try {
                            MutableStates.throwOnFailure(outcome)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            return reportFailure(e)
                        }
                    }
                    2 -> {
                        MutableStates.throwOnFailure(outcome)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    val holder = ResourceHolder(outcome as LoadedResource)
                    // Only the AndroidX backend receives the holder; any other backend goes to
                    // Errors.illegalState inside the same try.
                    if (target.backend == Backend.AndroidX) {
                        // checkOpen runs before the assignment, so if it throws, wrapped keeps its
                        // old value.
                        target.checkOpen()
                        target.wrapped.value = holder
                    } else {
                        Errors.illegalState("Check failed.")
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return reportFailure(e)
                }
                return unit
            }

            // Loads a NativeResource for the slot through NativeLoader unless the slot already has
            // a handle or is released, then attaches it after an activity check. Load failures go
            // to NativeLoader.report; a failure while attaching closes the resource, and an
            // ordinary exception is stored in the ErrorState from thirdArg instead of being
            // reported.
            4 -> {
                val appContext = secondArg as Context
                val slot = firstArg as ResourceSlot
                var outcome = switchDispatch

                // Sets label 2 so a resume after report ends in branch 2; no slot needs clearing
                // because the slot is read from firstArg on every entry.
                fun reportFailure(error: Exception): Any? {
                    label = 2
                    if (NativeLoader.report(appContext, slot, error, this) === suspended) return suspended
                    return unit
                }

                when (label.toInt()) {
                    0 -> {
                        MutableStates.throwOnFailure(outcome)
                        if (slot.handle.value != null || slot.isReleased()) return unit
                        try {
                            val name = slot.name
                            label = 1
                            outcome = NativeLoader.load(appContext, name, this)
                            if (outcome === suspended) return suspended
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            return reportFailure(e)
                        }
                    }
                    1 -> try {
                        MutableStates.throwOnFailure(outcome)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return reportFailure(e)
                    }
                    2 -> {
                        MutableStates.throwOnFailure(outcome)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A result of the wrong type is treated as a load failure and reported.
                val resource = try {
                    outcome as NativeResource
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    return reportFailure(e)
                }
                try {
                    // If the activity check or attach throws a CancellationException or another
                    // Exception, the fresh resource is closed before the body ends.
                    Jobs.ensureActive(context)
                    slot.attach(resource)
                    return unit
                } catch (e: CancellationException) {
                    resource.close()
                    throw e
                } catch (e: Exception) {
                    resource.close()
                    (thirdArg as ErrorState).value = e
                    return unit
                }
            }

            // Registers a FileChangeListener for a file with the observer of its canonical parent
            // directory, sends one unit to the producer's channel, then suspends in
            // Producers.awaitClose with an UnregisterBlock built from the registration.
            5 -> {
                val producer: Producer
                val registration: ObserverRegistration
                when (label.toInt()) {
                    0 -> {
                        MutableStates.throwOnFailure(switchDispatch)
                        producer = secondArg as Producer
                        val file = thirdArg as File
                        val listener = FileChangeListener(file, producer, 0)
                        // The canonical path is the key, so different spellings of one directory
                        // map to the same observer entry.
                        val path = file.parentFile.canonicalFile.path
                        // One observer per directory, shared by all of its listeners.
                        synchronized(DirectoryObserver.LOCK) {
                            val observers = DirectoryObserver.OBSERVERS
                            var observer = observers.get(path)
                            if (observer == null) {
                                observer = DirectoryObserver(path)
                                observers.put(path, observer)
                            }
                            val directoryObserver = observer as DirectoryObserver
                            directoryObserver.listeners.add(listener)
                            // Watching starts when a listener is added to an observer that had
                            // none; later listeners join one already started.
                            if (directoryObserver.listeners.size == 1) {
                                directoryObserver.startWatching()
                            }
                        }
                        // The registration records the path and listener; it is parked with the
                        // producer so a resume after send can read both back in branch 1.
                        registration = ObserverRegistration(path, listener, 1)
                        secondArg = producer
                        firstArg = registration
                        label = 1
                        if (producer.channel.send(this, unit) === suspended) return suspended
                    }
                    1 -> {
                        registration = firstArg as ObserverRegistration
                        producer = secondArg as Producer
                        MutableStates.throwOnFailure(switchDispatch)
                    }
                    2 -> {
                        MutableStates.throwOnFailure(switchDispatch)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val unregister = UnregisterBlock(registration, 3)
                // The parked values are cleared and label 2 set before awaiting, so a resume
                // afterwards ends with unit.
                secondArg = null
                firstArg = null
                label = 2
                if (Producers.awaitClose(producer, unregister, this) !== suspended) return unit
                return suspended
            }

            // Waits for the TaskHandle in firstArg when there is one, fetches results for the
            // query from the presenter's source, stores them in a new ResultSnapshot, then runs
            // PublishBlock on the presenter's main dispatcher.
            6 -> {
                val presenter = secondArg as ResultsPresenter
                var outcome = switchDispatch
                // Label 2 means fetch paused and its result is now in outcome, so the wait and the
                // fetch are skipped.
                if (label.toInt() != 2) {
                    when (label.toInt()) {
                        0 -> {
                            MutableStates.throwOnFailure(outcome)
                            val pending = firstArg as TaskHandle?
                            if (pending != null) {
                                label = 1
                                if (Jobs.join(pending, this) === suspended) return suspended
                            }
                        }
                        1 -> MutableStates.throwOnFailure(outcome)
                        3 -> {
                            MutableStates.throwOnFailure(outcome)
                            return unit
                        }
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    val source = presenter.source
                    val query = thirdArg as Query
                    label = 2
                    outcome = source.fetch(query, this)
                    if (outcome === suspended) return suspended
                } else {
                    MutableStates.throwOnFailure(outcome)
                }
                val results = outcome as List<*>
                // The snapshot is set in the current context before switching to the main
                // dispatcher for publishing.
                presenter.snapshot = ResultSnapshot(presenter, results)
                val dispatcher = presenter.mainDispatcher
                val publish = PublishBlock(presenter, null, 1)
                label = 3
                if (Dispatch.withContext(dispatcher, publish, this) !== suspended) return unit
                return suspended
            }

            // Waits for a pending TaskHandle if any, then lets the handler process the request;
            // when handle returns false, the request is offered to the route's first alternative,
            // then its second, and is completed directly if neither accepts it or no alternatives
            // are known.
            7 -> {
                val request = thirdArg as RouteRequest
                val id = request.id
                val handler = secondArg as RouteHandler
                var outcome = switchDispatch
                if (label.toInt() != 2) {
                    when (label.toInt()) {
                        0 -> {
                            MutableStates.throwOnFailure(outcome)
                            val pending = firstArg as TaskHandle?
                            if (pending != null) {
                                label = 1
                                if (Jobs.join(pending, this) === suspended) return suspended
                            }
                        }
                        1 -> MutableStates.throwOnFailure(outcome)
                        else -> {
                            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    label = 2
                    // Label 2 is set first so a paused call resumes straight to the check of its
                    // Boolean result below.
                    outcome = handler.handle(id, request, this)
                    if (outcome === suspended) return suspended
                } else {
                    MutableStates.throwOnFailure(outcome)
                }
                if (!(outcome as Boolean)) {
                    // Not handled: try the alternatives of the route, else complete the request.
                    val graph = handler.graph
                    if (graph != null) {
                        // Looks up the entry by request id; a missing entry counts as having no
                        // alternatives.
                        val entry = graph.routes.get(id) as RouteEntry?
                        val alternatives = entry?.alternatives
                        // The second alternative is tried only when the first returns false, and
                        // complete runs only when both return false. Example: first false and
                        // second true routes the request through the second without completing it.
                        if (alternatives == null || !handler.tryRoute(alternatives.first, request, DestinationFilter(14)) && !handler.tryRoute(alternatives.second, request, DestinationFilter(13))) {
                            handler.complete(request, request)
                        }
                    } else {
                        handler.complete(request, request)
                    }
                }
                return unit
            }

            // Waits on the Barrier from secondArg, then runs the Callable2 in thirdArg with the
            // scope given to create and this instance as its completion.
            8 -> {
                val scope: Scope
                when (label.toInt()) {
                    0 -> {
                        MutableStates.throwOnFailure(switchDispatch)
                        scope = firstArg as Scope
                        val barrier = secondArg as Barrier
                        firstArg = scope
                        label = 1
                        if (barrier.await(this) === suspended) return suspended
                    }
                    1 -> {
                        scope = firstArg as Scope
                        MutableStates.throwOnFailure(switchDispatch)
                    }
                    2 -> {
                        MutableStates.throwOnFailure(switchDispatch)
                        return unit
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val block = thirdArg as Callable2
                // The scope is cleared before the block runs; label 2 makes a resume after the
                // block end with unit.
                firstArg = null
                label = 2
                if (block.invoke(scope, this) !== suspended) return unit
                return suspended
            }

            else -> {
                // Runs a HookedTask: its optional onStart hook, then the TaskAction from thirdArg,
                // then its optional onFinish hook. A failure in onStart skips the action, and any
                // failure is rethrown only after onFinish has run.
                val task = secondArg as HookedTask
                var failure: Throwable? = null
                var finished = false
                // Labels: 1 resumes after onStart, 2 after the action, 3 after onFinish on
                // success, and 4 after onFinish on failure, with the failure in firstArg.
                when (label.toInt()) {
                    0 -> {
                        MutableStates.throwOnFailure(switchDispatch)
                        try {
                            val startHook = task.onStart
                            if (startHook != null) {
                                label = 1
                                if (startHook.run(this) === suspended) return suspended
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        MutableStates.throwOnFailure(switchDispatch)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> try {
                        MutableStates.throwOnFailure(switchDispatch)
                        // Label 2 means the action already completed while paused, so finished
                        // keeps it from running twice.
                        finished = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                    3 -> {
                        MutableStates.throwOnFailure(switchDispatch)
                        return unit
                    }
                    4 -> {
                        val saved = firstArg as Throwable
                        MutableStates.throwOnFailure(switchDispatch)
                        throw saved
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The action runs only when no failure was caught and it has not finished.
                // Example: resuming at label 1 with a clean result leaves failure null and
                // finished false, so the action runs now.
                if (failure == null && !finished) {
                    try {
                        val action = thirdArg as TaskAction
                        label = 2
                        if (action.execute(task, this) === suspended) return suspended
                        finished = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // The finish hook runs after success and after failure.
                if (failure != null) {
                    val finishHook = task.onFinish
                    if (finishHook != null) {
                        // The failure is parked before the hook so that, if onFinish pauses,
                        // branch 4 can throw it.
                        firstArg = failure
                        label = 4
                        if (finishHook.run(this) === suspended) return suspended
                    }
                    throw failure
                }
                // With no finish hook, a successful run ends at once with unit.
                val finishHook = task.onFinish ?: return unit
                label = 3
                if (finishHook.run(this) !== suspended) return unit
                return suspended
            }
        }
    }
}
