/*
 * Runs one HTTP call through a client copied from the shared one with its own timeouts. It
 * rewrites ws and wss URLs to http and https, and it can add no-cache headers. The call is run by
 * CallCoroutine through fa5.Q, and its result is returned either at once or on resume through the
 * started path.
 */
package unnamed

class FetchHttpCoroutine(i: Int, l: Long, val url: String, val noCache: Boolean, val callback: pc1?, lf: lf0?) : pj4(2, lf), pc1 {
    var started: Boolean = false
    /**
     * The Int is narrowed to a Char, so only its low 16 bits are kept; q turns it back into an Int
     * with code.
     */
    val readTimeout: Char = i.toChar()
    /**
     * Narrowing the Long to Int wraps any value outside the Int range.
     */
    val connectTimeout: Int = l.toInt()
    override fun f(p1: Any?, p2: Any?): Any? {
        val fetch: FetchHttpCoroutine = q(p2 as lf0?, p1 as wg0) as FetchHttpCoroutine
        return fetch.s(cy4.a)
    }
    override fun q(lf: lf0?, p2: Any?): lf0 {
        return FetchHttpCoroutine(readTimeout.code, connectTimeout.toLong(), url, noCache, callback, lf)

    }
    override fun s(result: Any?): Any? {
        if (started) {
            km1.K(result)
            return result
        }
        km1.K(result)
        val client = SharedHttp.client.value as kz2
        // copy the shared client's settings into a new builder
        val jz = jz2()
        jz.a = client.a
        jz.b = client.D
        z70.r0(jz.c, client.b)
        z70.r0(jz.d, client.c)
        jz.e = client.d
        jz.f = client.e
        jz.g = client.f
        jz.h = client.g
        jz.i = client.h
        jz.j = client.i
        jz.k = client.j
        jz.l = client.k
        jz.m = client.l
        jz.n = client.m
        jz.o = client.n
        jz.p = client.o
        jz.q = client.p
        jz.r = client.q
        jz.s = client.r
        jz.t = client.s
        jz.u = client.t
        jz.v = client.u
        jz.w = client.v
        jz.x = client.w
        jz.y = client.x
        jz.z = client.y
        jz.A = client.z
        jz.B = client.A
        jz.C = client.B
        jz.D = client.C
        // These lines overwrite x, y and w just copied from the client, so they must come after
        // the copy: x gets 5000, y the read timeout and w the connect timeout.
        jz.x = z65.b(5000L)
        jz.y = z65.b(readTimeout.code.toLong())
        jz.w = z65.b(connectTimeout.toLong())
        val httpClient = kz2(jz)
        val requestBuilder = ku(11)
        var url = url
        if (bi4.r0(url, "ws:", true)) {
            url = "http:" + url.substring(3)
        } else if (bi4.r0(url, "wss:", true)) {
            url = "https:" + url.substring(4)
        }
        val urlBuilder = ej1()
        urlBuilder.d(null, url)
        val parsedUrl = urlBuilder.b()
        requestBuilder.p = parsedUrl
        // Identity encoding asks the server to send the body uncompressed.
        requestBuilder.v("Accept-Encoding", "identity")
        if (noCache) {
            val c = "no-cache"
            requestBuilder.v("Cache-Control", c)
            requestBuilder.v("Pragma", c)
        }
        val request = ls(requestBuilder)
        val call = th3(httpClient, request)
        val block = CallCoroutine(call, callback, null, 0)
        // Set before the hand-off so that a resume returns the call's result directly.
        started = true
        val t: Any? = fa5.Q(block, this)
        if (t === xg0.COROUTINE_SUSPENDED) {
            return t
        }
        return t
    }
}
