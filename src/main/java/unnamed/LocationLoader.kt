/*
 * Requests a location once and reports the outcome through the held state values. isLoading is set
 * to false, then onNoLocation runs for a null result and onLocation receives the location
 * otherwise. A nonzero key selects the alternate flag passed to requestLocation. If the request
 * suspends, the resume re-enters s with started set and goes on at the same reporting step.
 */
package unnamed

import android.content.Context
import android.location.Location

class LocationLoader(val context: Context, val isLoading: kq2, val onNoLocation: kq2, val onLocation: kq2, lf: lf0?, val key: Byte) : pj4(2, lf), pc1 {
    var started: Boolean = false
    override fun f(p1: Any?, p2: Any?): Any? {
        val loader: LocationLoader = q(p2 as lf0?, p1 as wg0) as LocationLoader
        return loader.s(cy4.a)
    }

    override fun q(lf: lf0?, p2: Any?): lf0 {
        return LocationLoader(context, isLoading, onNoLocation, onLocation, lf, key)
    }

    override fun s(result: Any?): Any? {
        val alternate: Boolean = (key != 0.toByte())
        val suspended = xg0.COROUTINE_SUSPENDED
        val loaded: Any?
        if (started) {
            km1.K(result)
            loaded = result
        } else {
            km1.K(result)
            val appContext: Context = context.applicationContext
            started = true
            // The value is either the location, possibly null, or the suspension marker.
            loaded = EmptyValue2.requestLocation(appContext, alternate, this)
            if (loaded === suspended) {
                return suspended
            }
        }
        val location = loaded as Location?
        isLoading.value = false
        if (location == null) {
            (onNoLocation.value as zb1).a()
        } else {
            (onLocation.value as bc1).g(location)
        }
        return cy4.a
    }
}
