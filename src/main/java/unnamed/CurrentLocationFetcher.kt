/*
 * Suspends until one location fix for a single provider arrives, choosing the LocationManager API
 * by platform level. Every path reports through one callback object that wraps a cancellable
 * Suspender, and the result it receives resumes the coroutine. Cancelling the coroutine is tied to
 * a CancellationSignal that each request path receives or checks. The resumed flag splits the
 * first run, which issues the request, from the resume, which returns the delivered value.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import android.location.LocationRequest
import android.os.Build
import android.os.CancellationSignal
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.Executor

class CurrentLocationFetcher constructor(
    val highAccuracy: Boolean,
    val locationManager: LocationManager,
    val provider: String,
    val context: Context,
    completion: Continuation<*>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    var resumed: Boolean = false

    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        val coroutineScope: CoroutineScope = scope
        // A fresh copy from create runs each invocation, so resumed starts as false and a request
        // is always issued.
        return (create(completion, coroutineScope) as CurrentLocationFetcher).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return CurrentLocationFetcher(
            this.highAccuracy,
            this.locationManager,
            this.provider,
            this.context,
            completion
        )
    }

    override fun invokeSuspend(obj: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val started = this.resumed
        if (started) {
            if (started) {
                ResultChecks.throwOnFailure(obj)
                return obj
            }
            CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        ResultChecks.throwOnFailure(obj)
        // The flag is set before suspending so that the resume returns the delivered location
        // instead of issuing a second request.
        this.resumed = true
        val continuation = Suspender(1, Exceptions.intercepted(this))
        continuation.initCancellability()
        val signal = CancellationSignal()
        // Coroutine cancellation is routed through this handler built around the signal. The
        // request paths below are given that same signal.
        continuation.invokeOnCancellation(ByteUtils(signal, 1))
        val callback = Logger2(continuation, 0)
        val sdk = Build.VERSION.SDK_INT
        // From API 31 on, the request asks for at most one update within 5000 ms. Its quality is
        // high accuracy or balanced power, depending on highAccuracy.
        if (sdk >= 31) {
            val request = LocationRequest.Builder(0L).setQuality(
                if (this.highAccuracy) LocationRequest.QUALITY_HIGH_ACCURACY else LocationRequest.QUALITY_BALANCED_POWER_ACCURACY
            ).setDurationMillis(5000L).setMaxUpdates(1).build()
            this.locationManager.getCurrentLocation(
                this.provider,
                request,
                signal,
                this.context.mainExecutor,
                LocationResultConsumer(callback)
            )
        } else {
            val executor: Executor = this.context.mainExecutor
            val dispatcher = ResultDispatcher2(callback, 0)
            val compatState = LocationCompat.state
            // API 30 uses the overload without a LocationRequest, so no quality, duration or
            // update limit is passed on that path.
            if (sdk >= 30) {
                this.locationManager.getCurrentLocation(
                    this.provider,
                    signal,
                    executor,
                    FrameRate(dispatcher, 1)
                )
            } else {
                signal.throwIfCanceled()
                // The fix's nanosecond timestamp is divided down to milliseconds before it is
                // compared with elapsedRealtime. A fix taken at 50000 ms and read at 55000 ms is
                // 5000 ms old, so it is posted on the main executor. A missing fix, or one 10000
                // ms or older, starts live updates instead.
                val lastKnownLocation = this.locationManager.getLastKnownLocation(this.provider)
                // A last known fix younger than 10 seconds is delivered directly.
                if (lastKnownLocation == null ||
                    SystemClock.elapsedRealtime() - lastKnownLocation.elapsedRealtimeNanos / 1000000L >= 10000L
                ) {
                    val listener = SingleLocationListener(this.locationManager, executor, dispatcher)
                    this.locationManager.requestLocationUpdates(
                        this.provider,
                        0L,
                        0.0f,
                        listener,
                        Looper.getMainLooper()
                    )
                    signal.setOnCancelListener(ContinuationResumer(listener, 2))
                    // The timeout is armed under the listener's lock, and only if the listener is
                    // not yet done. A fix that arrived in the meantime therefore leaves no 30000
                    // ms task posted on its handler.
                    synchronized(listener) {
                        if (!listener.done) {
                            val timeout = DefaultInstanceHolder(listener, 12)
                            listener.timeoutTask = timeout
                            listener.handler.postDelayed(timeout, 30000L)
                        }
                    }
                } else {
                    executor.execute(LocationCallbackRunnable(dispatcher, lastKnownLocation, 0))
                }
            }
        }
        // Returns the suspension marker while no result has been delivered. Otherwise the value
        // that was already delivered is returned directly.
        val result = continuation.awaitResult()
        if (result == suspended) {
            return suspended
        }
        return result
    }
}
