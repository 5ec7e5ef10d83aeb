/*
 * Runs one of nine suspend bodies, chosen by caseIndex: starting a share session, collecting route
 * state into a route layer, rendering the plan region at the selection end, sharing a saved plan
 * image, running a recomposer loop, drawing a Compose view into a scaled bitmap and saving it, two
 * pointer-input pipelines, and a drag loop that feeds velocity trackers. invoke calls create to
 * get a fresh instance for the given scope or renderer, then runs invokeSuspend on it. In every
 * body the started flag is the resume point: false means first entry and true means resumption
 * after a suspension. receiver and arg1 carry whatever must survive that suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Passes arity 2 to SuspendLambda so an instance can serve as a two-argument suspend function. The
 * untyped fields are slots whose meaning depends on caseIndex, and create and invokeSuspend cast
 * them back.
 */
class RouteShareCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Selects which of the merged coroutine bodies this instance runs
    val caseIndex: Byte

    /**
     * Holds the scope or renderer passed to invoke by way of create. Some bodies reuse it across a
     * suspension: case 4 stores the job key here and the default case stores the renderer, while
     * case 5 clears it.
     */
    var receiver: Any? = null

    /**
     * Mutable because cases 4, 5 and the default body overwrite it just before suspending, with
     * the job, the bitmap or the state ref. The resumed branch reads it back.
     */
    var arg1: Any? = null

    /**
     * arg2 to arg4 are the fixed inputs captured at construction. create copies them unchanged
     * into each new instance.
     */
    val arg2: Any?

    val arg3: Any?

    val arg4: Any?

    var started: Boolean = false

    /**
     * Fills all five slots. The 2 passed to super is the lambda's arity, not a case number.
     */
    constructor(
        receiver: Any?,
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(
        2,
        completion
    ) {
        this.caseIndex = caseIndex

        this.receiver = receiver
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Leaves receiver and arg1 null. The create branches that use this form then set receiver to
     * the value given to invoke.
     */
    constructor(
        arg2: Any?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(
        2,
        completion
    ) {
        this.caseIndex = caseIndex

        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Stores the callback in the arg2 slot and leaves receiver null, so the caller must set it
     * afterwards if the body needs it.
     */
    constructor(
        arg1: Any?,
        callback: ComposeFunction?,
        arg3: Any?,
        arg4: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Byte,
    ) : super(
        2,
        completion
    ) {
        this.caseIndex = caseIndex

        this.arg1 = arg1
        this.arg2 = callback
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Builds a new instance with the same caseIndex, so each invoke starts with started false and
     * does not touch this instance's state. Cases 0 and 4 to 8 put value into receiver. Cases 1, 2
     * and 3 copy this instance's receiver and arg1 instead, so the value given to invoke is
     * dropped for them.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val caseIndex = this.caseIndex
        val arg4 = this.arg4
        val arg3 = this.arg3
        val arg2 = this.arg2
        // The unchecked cast is allowed by the file-level suppression and lets the continuation be
        // passed to the constructors.
        val continuation = completion as Continuation<Any?>

        // Any caseIndex outside 0 to 7 reaches the else branch, which builds an instance tagged 8,
        // so an unknown index behaves like the default body.
        val coroutine = when (caseIndex) {
            0.toByte() -> {
                RouteShareCoroutine(
                    arg1 as ShareSession?,
                    arg2 as ShareCallback?,
                    arg3 as ShareState?,
                    arg4 as ShareView?,
                    continuation,
                    0.toByte()
                ).apply {
                    // invokeSuspend case 0 later reads this as the CoroutineScope that the debug
                    // coroutine is launched in.
                    this.receiver = value
                }
            }

            // receiver and arg1 come from this instance, so whatever was set on the template is
            // what the route-layer body uses.
            1.toByte() -> {
                RouteShareCoroutine(
                    this.receiver as RouteLayer?,
                    this.arg1 as MutableState<*>?,
                    (arg2 as RouteSettings?),
                    (arg3 as CachePolicy?),
                    (arg4 as RouteMap?),
                    continuation,
                    1.toByte()
                )
            }

            2.toByte() -> {
                RouteShareCoroutine(
                    this.receiver as PlanRenderer?,
                    this.arg1 as PlanSnapshot?,
                    (arg2 as RouteLayer?),
                    (arg3 as PlanPages?),
                    arg4 as PlanLayoutScope?,
                    continuation,
                    2.toByte()
                )
            }

            3.toByte() -> {
                RouteShareCoroutine(
                    this.receiver as Context?,
                    this.arg1 as String?,
                    (arg2 as ComposeFunction1?),
                    (arg3 as String?),
                    (arg4 as File?),
                    continuation,
                    3.toByte()
                )
            }

            // arg1 starts null here. Case 4 fills it with the RecomposerJob only once it reaches
            // the point where it suspends.
            4.toByte() -> {
                RouteShareCoroutine(
                    this.arg2 as PlanComposer?,
                    this.arg3 as PlanHost?,
                    this.arg4 as LifecycleHolder?,
                    continuation,
                    4.toByte()
                ).apply {
                    this.receiver = value
                }
            }

            5.toByte() -> {
                RouteShareCoroutine(
                    this.arg2 as ImageRenderState?,
                    this.arg3 as View?,
                    this.arg4 as Context?,
                    continuation,
                    5.toByte()
                ).apply {
                    this.receiver = value
                }
            }

            6.toByte() -> {
                RouteShareCoroutine(
                    this.arg1 as PointerEvent?,
                    this.arg2 as EmitDelayedCoroutine?,
                    this.arg3 as RenderRegion?,
                    this.arg4 as PointerProcessingScope?,
                    continuation,
                    6.toByte()
                ).apply {
                    this.receiver = value
                }
            }

            7.toByte() -> {
                RouteShareCoroutine(
                    this.arg1 as PointerEvent?,
                    (arg2 as ComposeFunction1?),
                    (arg3 as ComposeFunction3?),
                    (arg4 as ComposeFunction1?),
                    continuation,
                    7.toByte()
                ).apply {
                    this.receiver = value
                }
            }

            else -> {
                // Used for index 8 and any other unmatched value. arg1 stays null until the drag
                // loop stores the state ref before suspending.
                RouteShareCoroutine(
                    this.arg2 as SnapFinder?,
                    this.arg3 as ScaleTransform?,
                    this.arg4 as ObjectRef<Any?>?,
                    continuation,
                    8.toByte()
                ).apply {
                    this.receiver = value
                }
            }
        }

        return coroutine as Continuation<Unit>
    }

    /**
     * Each call goes through create, so the work runs on a new instance and not on this one.
     * Passing Result.success(Unit) makes invokeSuspend take its first-entry branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseIndex) {
            0.toByte() -> {
                val scope = p1 as CoroutineScope?
                (create(scope, p2 as Continuation<*>) as RouteShareCoroutine).invokeSuspend(
                    Result.success(Unit)
                )
                // The first run of case 0 either throws or returns COROUTINE_SUSPENDED after
                // startSession. The marker is therefore returned directly and the call's own
                // result is not used.
                COROUTINE_SUSPENDED
            }

            1.toByte(),
            2.toByte(),
            3.toByte(),
            4.toByte(),
            5.toByte(),
            6.toByte(),
            7.toByte(),
                -> {
                // For cases 1 to 3, create ignores this scope and takes receiver from the
                // template. For cases 4 to 7, the scope becomes receiver.
                val scope = p1 as CoroutineScope?
                (create(scope, p2 as Continuation<*>) as RouteShareCoroutine).invokeSuspend(Result.success(Unit))
            }

            else -> {
                // The default body gets a BitmapRenderer as its first argument, not a scope, and
                // stores it as receiver.
                val renderer = p1 as BitmapRenderer?
                (create(renderer, p2 as Continuation<*>) as RouteShareCoroutine).invokeSuspend(
                    Result.success(Unit)
                )
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED when a nested suspend call suspended. Otherwise it returns the
     * body's final value: Unit, or for case 5 the saved file.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0.toByte() -> {
                val state = arg3 as ShareState
                val controller = arg1 as ShareSession

                // A resumed case 0 never returns normally. A failure result is rethrown, and a
                // success raises NothingValueException. Either way, activeRequest is cleared
                // first.
                if (started) {
                    try {
                        result.getOrThrow()
                        throw NothingValueException(3.toByte())
                    } catch (t: Throwable) {
                        state.activeRequest = null
                        throw t
                    }
                }

                // Rethrows any failure handed in on the very first run, before a request is
                // created.
                result.getOrThrow()
                val coroutineScope = receiver as CoroutineScope?

                val viewConnection = ViewConnection(controller.view)
                // The request ties the controller's view to a ShareViewCallback that wraps arg4,
                // and to the same viewConnection that the debug coroutine observes.
                val request = ShareRequest(
                    controller.view,
                    ShareViewCallback(arg4 as ShareView?),
                    viewConnection
                )
                // The ShareStateCoroutine is launched on the scope from receiver only when
                // DebugFlags.enabled is set.
                if (DebugFlags.enabled) {
                    CoroutineLaunch.launch(
                        coroutineScope,
                        null,
                        null,
                        ShareStateCoroutine(
                            state,
                            viewConnection,
                            null,
                            0.toByte()
                        ),
                        3
                    )
                }

                // The optional callback sees the request before it is published in
                // state.activeRequest.
                val callback = arg2 as ShareCallback?
                callback?.invoke(request)
                state.activeRequest = request

                // started is set before startSession so that the resumption takes the branch
                // above. If startSession throws synchronously, activeRequest is cleared again so
                // the state does not keep a request whose session never began.
                try {
                    started = true
                    // this is passed as the continuation, and the marker returned next tells the
                    // caller that the result will arrive through a later resume.
                    controller.startSession(request, this)
                    return COROUTINE_SUSPENDED
                } catch (u: Throwable) {
                    state.activeRequest = null
                    throw u
                }
            }

            // The route layer is disposed on each exit that does not suspend: a failed resume, a
            // throw while starting to collect, or completion, whether direct or after a resume.
            1.toByte() -> {
                val renderer = receiver as RouteLayer

                if (started) {
                    try {
                        result.getOrThrow()
                    } catch (u: Throwable) {
                        RouteLayers.dispose(renderer)
                        throw u
                    }
                } else {
                    // A failure passed in before any work is rethrown without disposing the
                    // renderer.
                    result.getOrThrow()

                    try {
                        // Builds a flow from a StateReader over the mutable state held in arg1.
                        val e = JobUtil.snapshotFlow(
                            StateReader(
                                (arg1 as MutableState<*>?),
                                7.toByte()
                            )
                        )
                        // RouteSegmentTask is the collector that receives each emitted value, with
                        // the layer, settings, cache policy and map.
                        val s = RouteSegmentTask(
                            renderer,
                            arg2 as RouteSettings?,
                            arg3 as CachePolicy?,
                            arg4 as RouteMap?,
                            1.toByte()
                        )

                        // Must be set before collect. Otherwise a resume after suspension would
                        // restart collection and not take the dispose path.
                        started = true

                        // If collect finishes without suspending, control falls through to the
                        // dispose below.
                        if (e.collect(s, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (u: Throwable) {
                        RouteLayers.dispose(renderer)
                        throw u
                    }
                }

                // Reached on normal completion, either directly or after a successful resume.
                RouteLayers.dispose(renderer)
                return Unit
            }

            // Picks the bounds at the end of the current selection and hands them to
            // renderer.render. On resume, only a failure result is rethrown.
            2.toByte() -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()

                    val renderer = receiver as PlanRenderer
                    val snapshot = arg1 as PlanSnapshot
                    val viewport = (arg2 as RouteLayer).viewport
                    val pagerState = (arg3 as PlanPages).layout
                    val pageScope = arg4 as PlanLayoutScope

                    started = true

                    // Maps the selection end, as given by RangeMath.end, through the page scope
                    // into an index in the laid-out text.
                    val pageIndex = pageScope.mapOffset(
                        RangeMath.end(snapshot.selection)
                    )

                    // Example with text length 10: index 4 uses boundsAt(4); index 10, or anything
                    // beyond, uses boundsAt(index - 1); index 0 with empty text uses the measured
                    // fallback below.
                    val renderRegion = if (pageIndex < pagerState.input.source.text.length) {
                        pagerState.boundsAt(pageIndex)
                    } else if (pageIndex != 0) {
                        pagerState.boundsAt(pageIndex - 1)
                    } else {
                        // Example: packed 0x0000005000000018 keeps the low word 0x18, giving the
                        // rect (0, 0, 1, 24), a one-unit-wide box the height of a line at the
                        // viewport's style and density.
                        val packed = RouteMath.measureSize(
                            viewport.style,
                            viewport.density,
                            viewport.resolver
                        )

                        // The low 32 bits hold the measured height
                        RectF3(0.0F, 0.0F, 1.0F, (packed and 0xffffffffL).toInt().toFloat())
                    }

                    // started is already true, so a suspension here resumes into the started
                    // branch, which only checks the result and returns Unit.
                    val a1 = renderer.render(renderRegion, this)

                    if (a1 === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }

            // Writes the image on the IO dispatcher, wraps it in a FileProvider content URI and
            // hands the URI with the chooser title in arg1 to AppLinks.share. Any failure other
            // than cancellation is logged and passed to the onError callback.
            3.toByte() -> {
                val context = receiver as Context

                try {
                    // file is either the value delivered on resume or the direct return of
                    // withContext when it did not suspend.
                    val file = if (started) {
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()

                        started = true

                        // Runs ShareRenderCoroutine with the context and the target file from arg4
                        // on IoDispatcher.instance.
                        val k = CoroutineLaunch.withContext(
                            IoDispatcher.instance,
                            ShareRenderCoroutine(
                                context,
                                arg4 as File?,
                                null,
                                7.toByte()
                            ),
                            this
                        )

                        if (k === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }

                        k
                    }

                    // A null or non-File result makes this cast throw, which lands in the
                    // Exception handler below.
                    val imageFile = file as File
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // IllegalArgumentException for a file outside the provider's configured paths,
                    // and that is also handled below.
                    val uri = FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.fileprovider",
                        imageFile
                    )

                    val chooserTitle = arg1 as String?
                    AppLinks.share(
                        context,
                        chooserTitle,
                        uri
                    )
                } catch (ce: CancellationException) {
                    // CancellationException is itself an Exception, so it is rethrown here first.
                    // Otherwise the generic handler would swallow cancellation and report it as a
                    // share error.
                    throw ce
                } catch (e: Exception) {
                    // Only Exception subclasses reach this handler; an Error still propagates.
                    Log.e("SyteVan", "Unable to share metro plan image", e)
                    val onError = arg2 as ComposeFunction1
                    val errorMessage = arg3 as String?
                    onError.invoke(
                        errorMessage
                    )
                }

                return Unit
            }

            // Claims the composer as its single runner, registers an observer and the running
            // host, releases timed entries, then runs RecomposeCoroutine. The job is disposed, the
            // runner claim dropped and the host unregistered on completion and on either failure
            // path.
            4.toByte() -> {
                val key: JobKey
                val job: RecomposerJob

                if (!started) {
                    result.getOrThrow()
                    // The key is the Job of the scope in receiver. It marks which runner owns the
                    // composer.
                    key = JobUtil.requireJob(
                        (receiver as CoroutineScope).coroutineContext
                    )

                    val planComposer = arg2 as PlanComposer

                    // All three checks and the claim happen under one lock, so two callers cannot
                    // both pass the runnerJob == null test. Any state ordered at or before
                    // ShuttingDown is rejected.
                    synchronized(planComposer.lock) {
                        val closeCause = planComposer.closeCause
                        if (closeCause != null) {
                            throw closeCause
                        }
                        if ((planComposer.state.value as PlanComposerState) <= PlanComposerState.ShuttingDown) {
                            throw IllegalStateException("Recomposer shut down")
                        }
                        if (planComposer.runnerJob != null) {
                            throw IllegalStateException("Recomposer already running")
                        }
                        planComposer.runnerJob = key

                        // Work pending at this point is only reported, not run.
                        if (planComposer.currentWork() != null) {
                            ComposeLogger.report(
                                "called outside of runRecomposeAndApplyChanges"
                            )
                        }
                    }

                    val planComposer2 = arg2 as PlanComposer
                    // The observer is added by building a new collection with plus under
                    // ScaleMath.lock, after ScaleMath.advance on the global state.
                    val handler = ComposerCallback(planComposer2, 27.toByte())

                    ScaleMath.advance(ScaleMath.global)
                    synchronized(ScaleMath.lock) {
                        ScaleMath.observers = CollectionUtil.plus(ScaleMath.observers, handler)
                    }

                    // Disposing this job is how each exit path below removes the observer again.
                    job = RecomposerJob(handler, 12.toByte())
                    val planHost = (arg2 as PlanComposer).runningInfo

                    // Append this composer to the shared linked set, retrying until the swap succeeds
                    var prev: SnapshotState
                    var next: SnapshotState

                    // The registry is a persistent linked set of first, last, and links that map
                    // each host to its (previous, next) pair. If the host is already present, next
                    // is prev and the loop ends without writing. Example: with A and B registered,
                    // adding C rewrites B to (A, C), adds C as (B, NONE) and makes C last.
                    // compareAndSet retries when another thread changed the registry meanwhile.
                    do {
                        prev = PlanComposer.registry.value as SnapshotState

                        // NONE fills a missing previous or next neighbour.
                        val systemCallbackFactory = ComposeKeys.NONE
                        val links = prev.links
                        next = if (links.containsKey(planHost)) {
                            prev
                        } else if (prev.isEmpty()) {
                            SnapshotState(
                                planHost,
                                planHost,
                                links.put(
                                    planHost,
                                    MapEntry(
                                        systemCallbackFactory,
                                        systemCallbackFactory
                                    )
                                )
                            )
                        } else {
                            val last = prev.last
                            val entry = links.get(last) as MapEntry
                            SnapshotState(
                                prev.first,
                                planHost,
                                links.put(
                                    last,
                                    MapEntry(entry.previous, planHost)
                                ).put(
                                    planHost,
                                    MapEntry(
                                        last,
                                        systemCallbackFactory
                                    )
                                )
                            )
                        }
                    } while (prev !== next && !PlanComposer.registry.compareAndSet(prev, next))

                    try {
                        val planComposer3 = arg2 as PlanComposer

                        // The list is copied while holding the lock and then walked outside it.
                        val lists = synchronized(planComposer3.lock) {
                            planComposer3.knownCompositions()
                        }

                        val size = lists.size

                        for (index in 0..<size) {
                            // Walks each known composition's table and releases each TimedEntry
                            // that has an owner; entries without one are skipped.
                            for (systemCallback in (lists[index] as ComposeNode).table.values) {
                                val entry = systemCallback as? TimedEntry
                                if (entry != null) {
                                    entry.owner?.release(
                                        entry,
                                        null
                                    )
                                }
                            }
                        }

                        // The recompose body gets the host from arg3 and the lifecycle holder from
                        // arg4.
                        val z0 = RecomposeCoroutine(
                            arg3 as PlanHost?,
                            arg4 as LifecycleHolder?,
                            null,
                            19.toByte()
                        )

                        // key and job are kept in receiver and arg1 so that the resumed branch can
                        // run the same cleanup.
                        receiver = key
                        arg1 = job

                        started = true

                        // Suspends until the recompose body and its children finish.
                        val q = CoroutineRunner.coroutineScope(
                            z0,
                            this
                        )

                        if (q === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (u: Throwable) {
                        // The runner claim is cleared only if it still holds this key, so a claim
                        // made by another runner is left in place.
                        job.dispose()

                        val planComposer4 = arg2 as PlanComposer

                        synchronized(planComposer4.lock) {
                            if (planComposer4.runnerJob === key) {
                                planComposer4.runnerJob = null
                            }

                            if (planComposer4.currentWork() != null) {
                                ComposeLogger.report(
                                    "called outside of runRecomposeAndApplyChanges"
                                )
                            }
                        }

                        MutableStates.unregister(
                            (arg2 as PlanComposer).runningInfo
                        )

                        throw u
                    }
                } else {
                    // Restores the key and job saved before suspending.
                    job = arg1 as RecomposerJob
                    key = receiver as JobKey

                    try {
                        result.getOrThrow()
                    } catch (u: Throwable) {
                        job.dispose()

                        val planComposer = arg2 as PlanComposer

                        synchronized(planComposer.lock) {
                            if (planComposer.runnerJob === key) {
                                planComposer.runnerJob = null
                            }

                            if (planComposer.currentWork() != null) {
                                ComposeLogger.report(
                                    "called outside of runRecomposeAndApplyChanges"
                                )
                            }
                        }

                        MutableStates.unregister(
                            (arg2 as PlanComposer).runningInfo
                        )

                        throw u
                    }
                }

                // Normal completion repeats the failure cleanup: dispose the job, release the
                // claim, unregister the host, then return Unit.
                job.dispose()

                val planComposer4 = arg2 as PlanComposer

                synchronized(planComposer4.lock) {
                    if (planComposer4.runnerJob === key) {
                        planComposer4.runnerJob = null
                    }

                    if (planComposer4.currentWork() != null) {
                        ComposeLogger.report(
                            "called outside of runRecomposeAndApplyChanges"
                        )
                    }
                }

                MutableStates.unregister(
                    (arg2 as PlanComposer).runningInfo
                )

                return Unit
            }

            // Captures the plan as a bitmap sized from a fixed-configuration Compose view, saves
            // it on the IO dispatcher and returns the file. The bitmap is recycled once the save
            // result is known and on each failure after it exists.
            5.toByte() -> {
                val context = arg4 as Context
                val renderState = arg2 as ImageRenderState

                val file: Any?
                val bitmap: Bitmap

                // On resume, the bitmap comes from arg1, where it was stored before the save
                // suspended.
                if (started) {
                    bitmap = arg1 as Bitmap

                    try {
                        file = result.getOrThrow()
                    } catch (t: Throwable) {
                        bitmap.recycle()
                        throw t
                    }
                } else {
                    result.getOrThrow()

                    val coroutineScope = receiver as CoroutineScope?
                    CoroutineRunner.ensureActive(coroutineScope)

                    // Throws IllegalStateException when the plan has no items or the host view is
                    // not attached.
                    check(!(renderState.plan.items.isEmpty() || !(arg3 as View).isAttachedToWindow))

                    val view = arg3 as View

                    // Fixes font scale, density and width so the image does not depend on device
                    // settings. 390 dp at 320 dpi (2x) is 780 px, which matches the measured width
                    // below.
                    val configuration = Configuration(context.resources.configuration)
                    configuration.fontScale = 1.0F
                    configuration.densityDpi = 320
                    configuration.screenWidthDp = 390
                    // Clears the night-mode bits (mask 0x30) and sets UI_MODE_NIGHT_NO (16) or
                    // UI_MODE_NIGHT_YES (32) from darkMode.
                    configuration.uiMode = configuration.uiMode and 0x30.inv() or (if (!renderState.darkMode) 16 else 32)
                    val composeView = CaptureComposeView(
                        Objects.requireNonNull<Context>(context.createConfigurationContext(configuration))
                    )

                    // The try and finally ensure the composition is disposed whether drawing
                    // succeeds or throws.
                    bitmap = try {
                        val imageContent = ContentBuilder(renderState, 1.toByte())
                        composeView.setContent(ComposableLambdaImpl(1784369675, true, imageContent))
                        val viewContext = ComposeViewContext(view, null, null, null, null)
                        // createComposition would fail without an attached view, so this is
                        // checked first with a clearer message.
                        if (!viewContext.view.isAttachedToWindow) {
                            throw IllegalStateException("createComposition requires the ComposeViewContext's view to be attached to a window.")
                        }
                        composeView.composeViewContext = viewContext
                        composeView.createComposition()
                        // Exactly 780 px wide, height unconstrained
                        composeView.measure(1073742604, 0)
                        val measuredHeight = composeView.measuredHeight
                        val height = measuredHeight.toDouble()
                        // Example: a measured height of 3001 gives ceil(1500.5) = 1501.
                        val halfHeight = Math.ceil(height / 2.0).toInt()

                        // Largest scale up to 2x that keeps the image within 8000 px, but no less than 0.75x
                        val scale: Float? = if (halfHeight > 0) {
                            // Examples: halfHeight 1500 gives 5.33, capped to 2. halfHeight 10000
                            // gives 0.8, but the float 0.8 is slightly above 0.8, so the product
                            // exceeds 8000 and nextAfter lowers it one step. halfHeight 15000
                            // gives 0.53, below 0.75, so the result is null.
                            var factor = 8000.0F / halfHeight
                            if (factor > 2.0F) {
                                factor = 2.0F
                            }
                            if (halfHeight.toDouble() * factor > 8000.0) {
                                factor = Math.nextAfter(factor, Double.NEGATIVE_INFINITY)
                            }
                            if (factor >= 0.75F) factor else null
                        } else {
                            null
                        }

                        // A zero height or a height too tall to fit 8000 px at 0.75x reaches this
                        // exception.
                        if (scale == null) {
                            throw IllegalStateException("Route share image exceeds the readable height limit")
                        }

                        // Because scale is at most 2, drawScale is at most 1, so the bitmap is
                        // never larger than the measured view. Example: measured height 20000
                        // gives a 312 x 8000 bitmap.
                        val drawScale = scale / 2.0F
                        composeView.layout(0, 0, composeView.measuredWidth, measuredHeight)
                        val width = composeView.measuredWidth.toDouble()
                        // ARGB_8888 uses 4 bytes per pixel, so a full 780 x 8000 image takes about
                        // 25 MB.
                        val rendered = Bitmap.createBitmap(
                            Math.ceil(width * drawScale.toDouble()).toInt(),
                            Math.ceil(height * drawScale.toDouble()).toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        // If drawing throws, the new bitmap is recycled before the error
                        // propagates.
                        try {
                            val canvas = Canvas(rendered)
                            canvas.scale(drawScale, drawScale)
                            composeView.draw(canvas)
                        } catch (t: Throwable) {
                            rendered.recycle()
                            throw t
                        }
                        rendered
                    } finally {
                        composeView.disposeComposition()
                    }

                    // receiver is cleared and the bitmap is kept in arg1 so that the resumed
                    // branch can recycle it. Any throw from starting the save also recycles it.
                    val saved = try {
                        val task = SaveBitmapTask(context, bitmap, null, 1.toByte())
                        receiver = null
                        arg1 = bitmap
                        started = true
                        CoroutineLaunch.withContext(IoDispatcher.instance, task, this)
                    } catch (t: Throwable) {
                        bitmap.recycle()
                        throw t
                    }

                    if (saved === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    file = saved
                }

                // The save result may be null, which the nullable cast allows. Any other type
                // throws after the bitmap is recycled.
                val imageFile = try {
                    file as File?
                } catch (t: Throwable) {
                    bitmap.recycle()
                    throw t
                }
                // The bitmap is recycled before the file is returned, because the saved file is
                // all the caller receives.
                bitmap.recycle()
                return imageFile
            }

            // Wraps the scope, delayed emitter, region and processing scope in a RenderPipeline
            // and runs it through runPointerInput with the event in arg1.
            6.toByte() -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()

                    val coroutine = RenderPipeline(
                        receiver as CoroutineScope?,
                        arg2 as EmitDelayedCoroutine?,
                        arg3 as RenderRegion?,
                        arg4 as PointerProcessingScope?,
                        null,
                        2.toByte()
                    )
                    started = true

                    if (CoroutineLaunch.runPointerInput(
                            arg1 as PointerEvent?,
                            coroutine,
                            this
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }

            // Like case 6, but it builds a fresh PointerProcessingScope from the event and passes
            // the three callbacks to a SyncCoroutine.
            7.toByte() -> {
                val e1 = arg1 as PointerEvent?

                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val coroutineScope = receiver as CoroutineScope?

                    val processingScope = PointerProcessingScope(e1)

                    val coroutine = SyncCoroutine(
                        coroutineScope,
                        processingScope,
                        arg2 as ComposeFunction1?,
                        arg3 as ComposeFunction3?,
                        arg4 as ComposeFunction1?,
                        null
                    )
                    // Set before runPointerInput so that a resume only checks the result.
                    started = true

                    if (CoroutineLaunch.runPointerInput(
                            e1,
                            coroutine,
                            this
                        ) === COROUTINE_SUSPENDED
                    ) {
                        return COROUTINE_SUSPENDED
                    }
                }

                return Unit
            }

            else -> {
                // Drag loop. It converts the current position to a scale, dispatches it through
                // the renderer, and then waits for more input from the channel until the bounds
                // report finished.
                val controller = arg3 as ScaleTransform
                val state = arg4 as ObjectRef<Any?>
                val snapFinder = arg2 as SnapFinder

                var value: Any?
                var ref: ObjectRef<Any?>
                val renderer: BitmapRenderer
                if (started) {
                    ref = arg1 as ObjectRef<Any?>
                    renderer = receiver as BitmapRenderer

                    value = result.getOrThrow()
                } else {
                    result.getOrThrow()

                    renderer = receiver as BitmapRenderer
                    // The position is reversed through the transform and converted to a float
                    // before the first dispatch.
                    val viewportScale = controller.toFloat(
                        controller.reverse((state.element as ScaleBounds).position)
                    )
                    val bounds = snapFinder.transform

                    // The renderer's return is reversed and passed to consume on the same
                    // transform.
                    bounds.consume(
                        bounds.reverse(
                            renderer.dispatch(
                                1,
                                bounds.axisOnly(
                                    bounds.toOffset(viewportScale)
                                )
                            )
                        )
                    )

                    // If the gesture is already finished, the loop is never entered and the body
                    // returns without suspending.
                    if ((state.element as ScaleBounds).finished) {
                        return Unit
                    }
                    val channel = snapFinder.channel
                    // receiver and arg1 hold the renderer and state ref so that the loop below can
                    // continue after a resume.
                    this.receiver = renderer
                    this.arg1 = state
                    this.started = true
                    // Waits for the next channel value through a Visitor that runs in its own
                    // coroutineScope.
                    value = CoroutineRunner.coroutineScope(
                        Visitor(channel, null, 29.toByte()),
                        this
                    )

                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    ref = state
                }

                // Each pass stores the received value, feeds the trackers, merges at most one
                // pending event, dispatches again, and either returns once finished or suspends
                // for the next value.
                while (true) {
                    // ref is the same object as state, so this replaces the current bounds with
                    // the newly received value.
                    ref.element = value
                    val current = state.element as ScaleBounds
                    val tracker = snapFinder.tracker
                    // position packs the x float bits in the high 32 bits and the y float bits in
                    // the low 32 bits, which are split below for the two axis trackers.
                    val duration = current.timeMillis
                    val position = current.position
                    (tracker.horizontal as AxisTracker).addPoint(
                        Float.fromBits((position shr 32).toInt()),
                        duration
                    )
                    (tracker.vertical as AxisTracker).addPoint(
                        Float.fromBits((position and 4294967295L).toInt()),
                        duration
                    )
                    // Takes one queued event if there is one. Its point is also tracked and merged
                    // into state through plus, so a single pass can consume two events.
                    val previousState = SnapFinder.nextPending(
                        snapFinder.channel
                    )

                    if (previousState != null) {
                        val tracker4 = snapFinder.tracker
                        val duration4 = previousState.timeMillis
                        val position4 = previousState.position

                        (tracker4.horizontal as AxisTracker).addPoint(
                            Float.fromBits((position4 shr 32).toInt()),
                            duration4
                        )
                        (tracker4.vertical as AxisTracker).addPoint(
                            Float.fromBits((position4 and 4294967295L).toInt()),
                            duration4
                        )
                        state.element = (state.element as ScaleBounds).plus(
                            previousState
                        )
                    }

                    // Same dispatch as the first entry, now using the merged bounds.
                    val viewportScale = controller.toFloat(
                        controller.reverse((state.element as ScaleBounds).position)
                    )
                    val bounds = snapFinder.transform
                    bounds.consume(
                        bounds.reverse(
                            renderer.dispatch(1, bounds.axisOnly(bounds.toOffset(viewportScale)))
                        )
                    )
                    // Finishing ends the loop with Unit. Otherwise the renderer and state are
                    // saved again before the next wait.
                    if ((state.element as ScaleBounds).finished) {
                        return Unit
                    }
                    val channel = snapFinder.channel
                    receiver = renderer
                    arg1 = state
                    started = true

                    value = CoroutineRunner.coroutineScope(
                        Visitor(channel, null, 29.toByte()),
                        this
                    )

                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    ref = state
                }
            }
        }
    }

}
