/*
 * Starts one ProviderLocationTask per provider, all sending into one shared channel. It then reads
 * results in arrival order and returns the first acceptable fix, after storing it in
 * ComposeKeys.lastLocation. Whether it returns a fix, returns null or fails, it cancels every task
 * it started.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock

class LastLocationFetcher(
    val providers: ArrayList<String>,
    val context: Context,
    val locationManager: LocationManager,
    val requireAccuracy: Boolean,
) {
    suspend fun fetch(scope: CoroutineScope): Location? {
        val collector = Coroutines.newChannel(providers.size, 6, null)
        val pendingRequests = ArrayList<JobKey>(CollectionUtil.sizeOrDefault(providers, 10))
        for (provider in providers) {
            pendingRequests.add(
                CoroutineLaunch.start(
                    scope, null, null,
                    ProviderLocationTask(collector, context, locationManager, provider, requireAccuracy, null),
                    3,
                )
            )
        }
        try {
            // Reads one result per provider and skips null results. With no providers, or with no
            // acceptable fix, it returns null.
            for (index in 0 until providers.size) {
                val location = collector.receiveNext() as Location? ?: continue
                var elapsed = SystemClock.elapsedRealtimeNanos() - location.elapsedRealtimeNanos
                // A fix stamped later than now counts as age 0. For example, 45_000_000_000 ns
                // gives 45_000 ms, which is rejected.
                if (elapsed < 0L) {
                    elapsed = 0L
                }
                val ageMillis = elapsed / 1_000_000L
                val accuracy = if (location.hasAccuracy()) location.accuracy else null
                // Accept only fixes at most 30 s old and, when required, with a known accuracy of at most 1000 m.
                if (ageMillis !in 0L..30_000L
                    || (requireAccuracy && (accuracy == null || !(accuracy <= 1000.0f)))
                ) {
                    continue
                }
                ComposeKeys.lastLocation = location
                return location
            }
            return null
        } finally {
            // This also stops tasks still waiting after an early return.
            for (request in pendingRequests) {
                request.cancel(null)
            }
        }
    }
}
