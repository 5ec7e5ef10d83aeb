/*
 * Wraps a DensityScope so a suspending handler can measure with its density and wait for event
 * batches one phase at a time. awaitMode parks the caller in a ContinuationResumer and records the
 * wanted DispatchPhase in mode and pendingContinuation, where the dispatching side can read and
 * resume them. The object is itself a Continuation<Batch>: when its work completes, resumeWith
 * drops it from outer.handlers under handlersLock and passes the result on. runWithTimeout starts
 * a TimeoutTask in the outer scope beside the block and cancels that task once the block returns
 * or throws. Unit conversions are forwarded to delegate, except dpToPx and pxToDp.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FetchOwner(
    val outer: DensityScope,
    val continuation: ContinuationResumer<Batch>,
) : DensityConverter, Continuation<Batch> {
    val delegate: DensityScope = outer
    var mode: DispatchPhase = DispatchPhase.Main
    var pendingContinuation: ContinuationResumer<Batch>? = null
    /**
     * An empty context, so this continuation adds no dispatcher, job or other element of its own.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
    override fun spPackedToPx(l: Long): Float {
        return delegate.spPackedToPx(l)
    }

    override fun roundToPx(f: Float): Int {
        return delegate.roundToPx(f)
    }


    suspend fun awaitMode(phase: DispatchPhase): Batch {
        // The caller is wrapped intercepted so a later resume goes through its own interceptor;
        // the lambda returns getResult's value, which under suspendCoroutineUninterceptedOrReturn
        // is either a ready Batch or the suspension marker.
        return suspendCoroutineUninterceptedOrReturn<Batch> { suspension: Continuation<Batch> ->
            val rc = ContinuationResumer<Batch>(1, suspension.intercepted())
            rc.initCancellability()
            // mode and pendingContinuation are set before getResult so a resume that comes
            // afterwards finds the phase and the target; each call replaces the previous resumer.
            mode = phase
            pendingContinuation = rc
            rc.getResult()
        }
    }

    override val density: Float
        get() = delegate.density


    /**
     * Half of the amount by which the minimum touch target exceeds the bounds, per axis.
     */
    val centerOffset: Long
        get() {
            // size holds two float bit patterns (x high, y low) while boundsSize holds two ints;
            // each axis takes the excess clamped at zero and halved, e.g. a 48x48 target on 40x20
            // bounds gives x 4 and y 14, repacked as float bits.
            val size: Long = this.outer.convertPackedDpToPx(
                NodeChainUtils.requireLayoutNode(this.outer).viewConfiguration.minimumTouchTargetSize())
            val viewportSize: Long = this.outer.boundsSize
            val x = (maxOf<Float>(0.0f,
                Float.fromBits((size shr 32).toInt()) - (viewportSize shr 32).toInt())) / 2.0f
            val y = (maxOf<Float>(0.0f,
                Float.fromBits((size and 4294967295L).toInt()) - (viewportSize and 4294967295L).toInt())) / 2.0f
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
        }

    val viewport: GestureConfig
        get() = NodeChainUtils.requireLayoutNode(this.outer).viewConfiguration

    override fun spToPx(l: Long): Float {
        return delegate.spToPx(l)
    }

    override fun resumeWith(result: Result<Batch>) {
        // Removed before resuming, so the outer handler list no longer holds this finished handler
        // when the caller continues.
        synchronized(this.outer.handlersLock) {
            this.outer.handlers.remove(this)
        }
        this.continuation.resumeWith(result)
    }

    /**
     * Runs a given suspending block of code with a timeout, and fails with exception when that
     * timeout is passed.
     */
    suspend fun <T> runWithTimeout(timeMillis: Long, block: suspend FetchOwner.() -> T): T {
        // A non-positive limit fails the currently parked awaitMode at once with
        // EventTimeoutException; the timer and the block still start afterwards.
        if (timeMillis <= 0) {
            this.pendingContinuation?.resumeWith(Result.failure(EventTimeoutException(timeMillis)))
        }
        @Suppress("UNCHECKED_CAST")
        val job = this.outer.coroutineScope.launch(
            block = TimeoutTask(timeMillis, this, null) as suspend CoroutineScope.() -> Unit
        )
        try {
            val result: T = block(this)
            // The timer job is cancelled with the same marker on both paths, so it is stopped
            // whether the block returns or throws.
            job.cancel(CancellationMarkers.timeoutCancelled)
            return result
        } catch (th: Throwable) {
            job.cancel(CancellationMarkers.timeoutCancelled)
            throw th
        }
    }

    override val fontScale: Float
        get() = delegate.fontScale

    /**
     * Runs a given suspending block of code with a timeout.
     * If the timeout is passed, then null will be returned.
     */
    suspend fun <T> runWithTimeoutOrNull(timeMillis: Long, block: suspend FetchOwner.() -> T): T? {
        try {
            // Only EventTimeoutException becomes null; cancellation and any other failure still
            // propagate.
            return runWithTimeout(timeMillis, block)
        } catch (e: EventTimeoutException) {
            return null
        }
    }

    override fun pxToPackedSp(f: Float): Long {
        return delegate.pxToPackedSp(f)
    }

    override fun dpToPackedSp(f: Float): Long {
        return delegate.dpToPackedSp(f)
    }

    override fun pxIntToDp(i: Int): Float {
        return delegate.pxIntToDp(i)
    }

    override fun packedPxToDp(l: Long): Long {
        return delegate.packedPxToDp(l)
    }

    override fun convertPackedDpToPx(l: Long): Long {
        return delegate.convertPackedDpToPx(l)
    }

    override fun dpToPx(f: Float): Float {
        // Computed from density rather than delegate; with density 2.5, 10 dp gives 25 px and
        // pxToDp turns 25 back into 10.
        return this.density * f
    }

    override fun pxToDp(f: Float): Float {
        return f / this.density
    }
}
