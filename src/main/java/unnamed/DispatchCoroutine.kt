/*
 * Starts a collection that forwards values to the callback through RouteCollector. Key 0 collects
 * service.events and any other key collects service.state. The first call to s starts it and
 * suspends, and a later resume is treated as unreachable.
 */
package unnamed

class DispatchCoroutine(val service: EditableView, val callback: RouteRepository?, lf: lf0?, val key: Byte) : pj4(2, lf), pc1 {
    var started: Boolean = false
    override fun f(p1: Any?, p2: Any?): Any? {
        (q(p2 as lf0?, p1 as wg0) as DispatchCoroutine).s(cy4.a)
        return xg0.COROUTINE_SUSPENDED
    }

    override fun q(lf: lf0?, p2: Any?): lf0 {
        return DispatchCoroutine(service, callback, lf, key)
    }

    override fun s(result: Any?): Any? {
        val t: Any? = xg0.COROUTINE_SUSPENDED
        if (started) {
            // the collection never completes normally
            km1.K(result)
            Logger2.unreachable()
            return null
        }
        km1.K(result)
        started = true
        if (key.toInt() == 0) {
            t64.j(service.events, RouteCollector(callback, 4), this)
        } else {
            service.state.g(RouteCollector(callback, 5), this)
        }
        return t
    }
}
