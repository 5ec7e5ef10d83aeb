/*
 * Loops over event batches from the vj4 owner and suspends on each request. Key 3 asks for
 * Final-pass events and ignores them. Any other key asks for Main-pass events and calls a() on
 * every entry of each batch before requesting the next one.
 */
package unnamed

class RunnerCoroutine(i: Int, lf: lf0?, val key: Byte) :
    hl3(i, lf), pc1 {
    var started: Boolean = false
    var block: lf0? = null

    override fun f(p1: Any?, p2: Any?): Any? {
        (q(p2 as lf0?, p1 as vj4) as RunnerCoroutine).s(cy4.a)
        return xg0.COROUTINE_SUSPENDED
    }

    override fun q(lf: lf0?, p2: Any?): lf0 {
        val i = RunnerCoroutine(2, lf, key)
        i.block = p2 as lf0?
        return i
    }

    override fun s(result: Any?): Any? {
        val a00 = xg0.COROUTINE_SUSPENDED
        val owner = block as vj4
        if (key == 3.toByte()) {
            // the final pass only waits for events and leaves them unconsumed
            km1.K(result)
            do {
                // started is set before each request so that a resume takes the continuing path.
                started = true
            } while (owner.a(nb3.Final, this) !== a00)
            return a00
        }
        var a: Any? = result
        if (started) {
            km1.K(result)
        } else {
            km1.K(result)
            started = true
            a = owner.a(nb3.Main, this)
            if (a === a00) {
                return a00
            }
        }
        // A batch returned without suspending is handled in the same loop. A resumed batch comes
        // in as result and is handled here first.
        do {
            (a as mb3).a.forEach { c ->
                (c as tb3).a()
            }
            started = true
            a = owner.a(nb3.Main, this)
        } while (a !== a00)
        return a00
    }

}
