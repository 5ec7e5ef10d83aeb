/*
 * Handles one press. It launches PressPositionCoroutine in the scope, waits on source.e for a
 * Boolean outcome, then launches PressReleaseCoroutine with that outcome.
 */
package unnamed

class EmitDelayedCoroutine(val scope: wg0,
                           val stateFlow: kq2,
                           val handler: EmitCallback,
                           lf: lf0?) : pj4(3, lf), qc1 {
    var started: Boolean = false
    var source: rd3? = null
    var delayMillis: Long = 0L
    override fun d(p1: Any?, p2: Any?, p3: Any?): Any? {
        val obj = EmitDelayedCoroutine(scope, stateFlow, handler, p3 as lf0?)
        obj.source = p1 as rd3?
        obj.delayMillis = (p2 as cz2).a
        return obj.s(cy4.a)
    }
    override fun s(result: Any?): Any? {
        val a1 = xg0.COROUTINE_SUSPENDED
        val a00 = if (started) {
            km1.K(result)
            result
        } else {
            km1.K(result)
            val source = source!!
            val delayMillis = delayMillis
            // Launched before the wait, so it runs alongside the suspension on source.
            vb2.v(scope, null, null, PressPositionCoroutine(stateFlow, delayMillis, handler, null, 2), 3)
            started = true
            // suspends until the press ends; the result tells whether it was released
            source.e(this)
        }
        // On resume, result already holds the Boolean from source.e, so the release launch happens
        // only once that value exists.
        if (a00 === a1) {
            return a1
        } else {
            val result = a00 as Boolean
            vb2.v(scope, null, null, PressReleaseCoroutine(stateFlow, result, handler, null), 3)
            return cy4.a
        }
    }
}
