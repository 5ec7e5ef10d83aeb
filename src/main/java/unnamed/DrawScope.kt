/*
 * Provides one multi-purpose object whose meaning depends on which constructor built it. Each
 * constructor sets the byte `kind` and fills up to three untyped slots (`primary`, `secondary`,
 * `tertiary`). Each method casts those slots to the types its matching constructor stored. Calling
 * a method on an instance built by a different constructor fails with a ClassCastException or a
 * null error. The features covered include startup module initialization, event-latch logging,
 * HTTP GET, upload job scheduling, journey validation and ranking, emoji segmentation and
 * deletion, locale caching, and a chained `toString`. The companion object holds stateless helpers
 * and a lazily created singleton of the context-based variant.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.DeadObjectException
import android.os.LocaleList
import android.os.PersistableBundle
import android.os.RemoteException
import android.os.Trace
import android.text.Editable
import android.text.Selection
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.jalvovia.sytevan.R

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Arrays
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.zip.Adler32

import javax.net.ssl.HttpsURLConnection

/**
 * Implements several callback interfaces at once; only the ones matching the constructor used are
 * meaningful, e.g. source() and sink() need the JsContext constructor.
 */
class DrawScope : BundleEventLogger, BundleEventListener, SourceEndpoint, AgeGetter, SinkEndpoint, CogFactory {
    /**
     * Set exactly once by every constructor; get() and toString() branch on it, while other
     * methods assume the caller already knows which constructor was used.
     */
    @JvmField
    val kind: Byte

    /**
     * The runtime type of this and the two slots below depends on the constructor, and methods
     * cast them unchecked, so a mismatch surfaces as ClassCastException at the call.
     */
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    /**
     * Both branches keep the tables in `primary`. Kind 19 puts RouteFilter instances with bytes 0
     * and 2 in the other slots. Any other kind stores a RouteFilter with byte 2 and a
     * ContentHolder, which is the layout rankRoutes casts to.
     */
    constructor(k: FareData, kind: Byte) {
        this.kind = kind

        when (kind) {
            19.toByte() -> {
                val m = k.tables as EmptyTables
                primary = m
                secondary = RouteFilter(m, 0.toByte())
                tertiary = RouteFilter(m, 2.toByte())
            }

            else -> {
                val m = k.tables as EmptyTables
                primary = m
                secondary = RouteFilter(m, 2.toByte())
                tertiary = ContentHolder(k.tables as EmptyTables)
            }
        }
    }

    /**
     * Scoring layout read by computeCost, scoreCandidate and computeScore: the request in
     * `primary`, weights in `secondary`, and a ScoringModel built from the request and candidate
     * list in `tertiary`.
     */
    constructor(p: RouteRequest, list: List<*>, q: ScoreFactors) {
        kind = 25
        primary = p
        secondary = q
        tertiary = ScoringModel(p, list)
    }

    /**
     * LayoutCallback receives this instance itself, so the callback and this object reference each
     * other.
     */
    constructor(bi: LayoutStateHolder) {
        kind = 24
        primary = SlotHolder2(0)
        secondary = LayoutSlots(0.toByte())
        tertiary = LayoutCallback(
            this,
            bi,
            10.toByte(),
        )
    }

    /**
     * Layout behind source() and sink(); the JsContext's root and sink must already be
     * SourceBackend and SinkBackend or these casts throw.
     */
    constructor(p: JsContext) {
        kind = 6
        primary = p
        val r = p.root as SourceBackend
        secondary = SourceAdapter(r)
        val s = p.sink as SinkBackend
        tertiary = OhHolder(s)
    }

    /**
     * The Holder in `tertiary` is the target of the config, alias, target and duration setters and
     * getters; `primary` wraps this instance.
     */
    constructor(r: Holder) {
        kind = 8
        tertiary = r
        primary = CanvasWrapper(this, 4.toByte())
    }

    /**
     * `secondary` is created through LazyFactory with LazyMode.NONE, so its value is produced from
     * the LazyHolder on first access rather than here.
     */
    constructor(p: View) {
        kind = 17
        primary = p
        val lb1 = LazyHolder(this, 20.toByte())
        secondary = LazyFactory.create(LazyMode.NONE, lb1)
        tertiary = AkHolder(p)
    }

    /**
     * Layout used by getInstance and the module initializers. `primary` caches created modules by
     * class, and `secondary` collects discovered classes across calls. `tertiary` keeps the
     * application context, so the long-lived instance does not hold the context passed in.
     */
    constructor(context: Context) {
        kind = 0
        tertiary = context.applicationContext
        secondary = HashSet<Class<*>>()
        primary = HashMap<Class<*>, Any?>()
    }

    /**
     * The slots are assigned before the loop because segmentEmojiSequences reads the JsContext
     * from `secondary`.
     */
    constructor(
        q: JsContext,
        p: EmojiRepo,
        r: FontProvider,
        set: Set<*>,
    ) {
        this.kind = 12
        primary = p
        secondary = q
        tertiary = r

        if (set.isNotEmpty()) {
            for (iss in set) {
                // Each set element must be an IntArray of code points. The String(IntArray,
                // offset, count) constructor turns the whole array into text.
                val s = String(iss as IntArray, 0, iss.size)
                val pz = EmojiCollector()
                pz.text = s

                // Runs with a limit of one match and z=true, so a found sequence is always
                // reported to the collector; the return value is not kept.
                segmentEmojiSequences(s, 0, s.length, 1, true, pz)
            }
        }
    }

    /**
     * The plain object in `secondary` only serves as the monitor that logEvent synchronizes on;
     * `tertiary` stays null until logEvent installs a latch.
     */
    constructor(p: ContentHolder) {
        kind = 5
        secondary = Any()
        primary = p
    }

    constructor(p: KeyValueStore) {
        kind = 1
        secondary = null
        tertiary = null
        primary = p
    }

    /**
     * Layout for fetchPage: the device loads pages, the parcel stores them, and the continuation
     * receives wrapped remote failures.
     */
    constructor(
        p: CameraDevice,
        q: DocumentParcel,
        r: Continuation2,
    ) {
        kind = 15
        primary = p
        secondary = q
        tertiary = r
    }

    /**
     * Layout for fetchUrl: base URL in `secondary`, query parameters in `primary`, and headers in
     * `tertiary`, which putHeader fills before the request.
     */
    constructor(q: String, p: HashMap<String, String?>) {
        kind = 16
        secondary = q
        primary = p
        tertiary = HashMap<String, String>()
    }

    /**
     * `primary` and `secondary` both wrap the first service; only `tertiary` wraps the second.
     */
    constructor(service: ExecutorService, service1: ExecutorService) {
        kind = 2
        primary = ExecutorWrapper(service)
        secondary = ExecutorWrapper(service)
        ArgChecks.verify(null)
        tertiary = ExecutorWrapper(service1)
    }

    constructor(
        o1: Any?,
        o2: Any?,
        o3: Any?,
        kind: Byte,
    ) {
        this.kind = kind
        primary = o1
        secondary = o2
        tertiary = o3
    }

    /**
     * Layout used by schedule with kind 18: the context goes to `tertiary`, the SchedulerStore to
     * `primary` and the RecordStore to `secondary`.
     */
    constructor(
        context: Context,
        o1: Any?,
        o2: Any?,
        kind: Byte,
    ) {
        this.kind = kind
        tertiary = context
        primary = o1
        secondary = o2
    }

    /**
     * Kind 11 gives the three buckets used by addToBucket, isInBuckets and hasPendingItems. Kinds
     * 13 and 26 create a KeyedStore in `primary`. Every other kind gets only the CkLock that
     * getLocaleList synchronizes on, leaving the cache slots null so the first call builds them.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind) {
            11.toByte() -> {
                primary = CanvasWrapper(10.toByte())
                secondary = CanvasWrapper(10.toByte())
                tertiary = CanvasWrapper(10.toByte())
            }

            13.toByte() -> {
                primary = KeyedStore()
            }

            26.toByte() -> {
                val values = LongTable.values
                primary = KeyedStore()
            }

            else -> {
                tertiary = CkLock(0.toByte())
            }
        }
    }

    /**
     * Leaves all three slots null; constructor(String) uses this to make an empty head node for
     * the toString chain.
     */
    constructor(kind: Byte, z: Boolean) {
        this.kind = kind
    }

    /**
     * Both `secondary` and `tertiary` point at the same empty head of kind 22. toString starts
     * from that head's `tertiary` link, and `primary` is the name printed before the braces.
     */
    constructor(p: String) {
        kind = 23
        val inner = DrawScope(22.toByte(), false)
        tertiary = inner
        secondary = inner
        primary = p
    }

    override fun source(): StreamSource = secondary as SourceAdapter

    /**
     * Forwards an event and blocks up to 500 ms until onEvent sees "_ae". Synchronizing on
     * `secondary` serializes callers, because they all share the single latch slot in `tertiary`.
     */
    override fun logEvent(bundle: Bundle) {
        synchronized(secondary!!) {
            val um = PreferencesSerializer.DEFAULT
            um.debug("Logging event _ae to Firebase Analytics with params $bundle")
            // The latch must exist before the event is forwarded; otherwise a callback arriving on
            // another thread before this line would find no latch and the wait would always time
            // out.
            tertiary = CountDownLatch(1)
            (primary as ContentHolder).logEvent(bundle)
            um.debug("Awaiting app exception callback from Analytics...")
            try {
                // Returns true once onEvent has counted down; false after 500 ms, which only logs
                // a warning and continues.
                if ((tertiary as CountDownLatch).await(500L, TimeUnit.MILLISECONDS)) {
                    um.debug("App exception callback received from Analytics listener.")
                } else {
                    um.warn(
                        "Timeout exceeded while awaiting app exception callback from Analytics listener.",
                        null,
                    )
                }
            } catch (e: InterruptedException) {
                // The interrupt is logged and not rethrown, so execution falls through to clearing
                // the latch.
                Log.e(
                    "FirebaseCrashlytics",
                    "Interrupted while awaiting app exception callback from Analytics listener.",
                    null,
                )
            }
            // Clearing the latch makes a late "_ae" callback a no-op in onEvent instead of
            // counting down a stale latch.
            tertiary = null
        }
    }

    /**
     * Counts down only while logEvent is waiting and only for the event name "_ae"; other names or
     * a null name are ignored.
     */
    override fun onEvent(
        s: String?,
        bundle: Bundle?,
    ) {
        val r = tertiary as CountDownLatch?
        if (r != null && "_ae" == s) {
            r.countDown()
        }
    }

    /**
     * Kind 14 starts a coroutine from three held values; every other kind assembles the kind-18
     * scheduling object from the three providers.
     */
    override fun get(): Any? = when (kind) {
        14.toByte() -> {
            val o = (primary as ValueHolder).value as Context
            val o1 = (secondary as ValueHolder).value as CoroutineContextHolder
            val j = (tertiary as AgeGetter).get() as JobContext

            CoroutineStarter.start(
                j,
                AkHolder(ContextLaunchTask(j, 28.toByte()), 0.toByte()),
                CoroutineRunner.scopeOf(o1),
                MenuActionTask(o, 1.toByte()),
            )
        }

        else -> {
            // The arguments map onto constructor(Context, Any?, Any?, Byte), so the result has the
            // slot layout that schedule expects.
            val p = (primary as ContentHolder).context as Context
            val sv = (secondary as CogFactory).get() as SchedulerStore
            val qr1 = (tertiary as QrProvider).get() as RecordStore
            DrawScope(p, sv, qr1, 18.toByte())
        }
    }

    override fun sink(): StreamSink = tertiary as OhHolder

    /**
     * Scans bundle entries whose value equals the androidx_startup string resource. Each matching
     * key is loaded as a class and kept if it is assignable to Callback, then all collected
     * classes are initialized. A null bundle does nothing. A key that names no class ends in
     * IllegalState.
     */
    fun initializeModules(bundle: Bundle?) {
        val q = secondary as HashSet<Class<*>>
        val string = (tertiary as Context).getString(R.string.androidx_startup)

        if (bundle != null) {
            try {
                // One in-progress set is shared by the whole pass so initializeModule can detect
                // dependency cycles across all collected classes.
                val set = HashSet<Class<*>>()
                for (s in bundle.keySet()) {
                    if (string == bundle.getString(s, null)) {
                        val c = Callback::class.java
                        val c1 = Class.forName(s)

                        if (c.isAssignableFrom(c1)) {
                            q.add(c1)
                        }
                    }
                }
                // `q` is a field, so classes found by earlier calls are visited again; they are
                // already cached and simply returned.
                for (c in q) {
                    initializeModule(c, set)
                }
            } catch (e: ClassNotFoundException) {
                throw IllegalState(e)
            }
        }
    }

    /**
     * Creates a module after recursively creating its dependencies, caching each result by class
     * so a class is created once. For example, if A lists B, then B is created and cached first,
     * and A.create runs afterwards. A cycle such as A→B→A finds A still in the in-progress set and
     * throws.
     */
    fun initializeModule(
        c: Class<*>,
        set: HashSet<Class<*>>,
    ): Any? {
        val p = primary as HashMap<Class<*>, Any?>
        val a = Ftrace.isEnabled()
        val o: Any?

        try {
            if (a) {
                Checks.beginSection(c.simpleName)
            }
            // Membership here means the class is still being built higher in the recursion, i.e. a
            // cycle.
            if (set.contains(c)) {
                val s = "Cannot initialize ${c.name}. Cycle detected."
                throw IllegalStateException(s)
            }
            if (!p.containsKey(c)) {
                set.add(c)
                try {
                    // Needs a no-argument constructor reachable by reflection; any failure here,
                    // in dependencies or in create is wrapped in IllegalState, including a cycle
                    // detected in a nested call.
                    val um = c.getDeclaredConstructor().newInstance() as Callback<*>
                    val list = um.dependencies() as List<Class<*>>

                    if (list.isNotEmpty()) {
                        for (c1 in list) {
                            if (!p.containsKey(c1)) {
                                initializeModule(c1, set)
                            }
                        }
                    }
                    o = um.create(tertiary as Context)

                    // Leaving the in-progress set before caching lets later modules depend on this
                    // one without a false cycle report.
                    set.remove(c)
                    p[c] = o
                } catch (e: Throwable) {
                    throw IllegalState(e)
                }
            } else {
                // Already created: the cached value is returned without instantiating again.
                o = p[c]
            }
        } finally {
            Trace.endSection()
        }

        return o
    }

    /**
     * This setter and the three below write into the Holder's shared state object, so they need
     * the Holder constructor (kind 8).
     */
    fun setConfigCallback(c: Config?) {
        (tertiary as Holder).state.config = c
    }

    fun setAlias(a: DensityConverter?) {
        (tertiary as Holder).state.alias = a
    }

    fun setTarget(b: TargetRef?) {
        (tertiary as Holder).state.target = b
    }

    fun setDuration(d: Long) {
        (tertiary as Holder).state.duration = d
    }

    /**
     * A null name is passed to AppLogger.nullValue and the previously stored name is kept.
     */
    fun setBackendName(p: String?) {
        if (p != null) {
            primary = p
        } else {
            AppLogger.nullValue("Null backendName")
        }
    }

    /**
     * Builder-style check: backend name in `primary`, optional extras bytes in `secondary`,
     * priority in `tertiary`. Each missing required field appends its name, e.g. both missing
     * gives " backendName priority".
     */
    fun buildDescriptor(): TransportContext? {
        var s = if (primary as String? == null) " backendName" else ""
        if ((tertiary as Priority?) == null) {
            s = "$s priority"
        }
        // An empty list means both required fields are present; extras may still be null.
        return if (s.isEmpty()) {
            TransportContext(primary as String, secondary as ByteArray?, tertiary as Priority)
        } else {
            CoroutineErrors.throwIllegalState("Missing required properties:$s")
            null
        }
    }

    fun getDurationValue(): Long = (tertiary as Holder).state.duration

    fun getConfigCallback(): Config? = (tertiary as Holder).state.config

    /**
     * Headers accumulate in `tertiary` and are all sent by the next fetchUrl; a repeated name
     * overwrites the earlier value.
     */
    fun putHeader(
        s: String,
        s1: String,
    ) {
        (tertiary as HashMap<String, String>).put(s, s1)
    }

    /**
     * Performs a GET to the base URL plus encoded query, with 10-second connect and read timeouts
     * and every stored header. It reads the whole body as UTF-8 in 8192-char chunks. The response
     * code and body text are returned, with a null body when there is no stream.
     */
    @Throws(IOException::class)
    fun fetchUrl(): HttpResult {
        assertBlockingThread()
        var stream: InputStream? = null
        var o: Any? = null
        var connection: HttpsURLConnection? = null
        val responseCode: Int

        try {
            val s = buildUrlWithQuery(secondary as String, primary as HashMap<String, String?>)
            val s1 = "GET Request URL: $s"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", s1, null)
            }
            connection = URL(s).openConnection() as HttpsURLConnection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for (entry in (tertiary as HashMap<String, String>).entries) {
                connection.addRequestProperty(entry.key, entry.value)
            }
            connection.connect()
            // The status code is taken before the body; an exception from either step goes to the
            // catch, which disconnects and rethrows.
            responseCode = connection.responseCode
            stream = connection.inputStream
            if (stream != null) {
                // Marks the stream for closing should reading fail
                o = stream
                val reader = InputStreamReader(stream, "UTF-8")
                val bufferedReader = BufferedReader(reader)
                val cs = CharArray(8192)
                val builder = StringBuilder()

                while (true) {
                    val read = bufferedReader.read(cs)
                    if (read == -1) {
                        break
                    }
                    builder.append(cs, 0, read)
                }
                // From here `o` holds the body text, which becomes the result payload.
                o = builder.toString()
            }
        } catch (undeclared: Throwable) {
            if (o !== null) {
                stream.let { it?.close() }
            }
            connection?.disconnect()
            throw undeclared
        }

        // On success the stream, if any, is closed before the connection is released.
        stream.let { it?.close() }
        connection!!.disconnect()
        return HttpResult(responseCode, o, 2.toByte())
    }

    /**
     * Mode ordinal 0 adds to `primary` and `tertiary`; 1 adds to `secondary` and `tertiary`.
     * Ordinals 2 and 3 add an entry with an owner to `tertiary` only, and an ownerless one to
     * `primary` or `secondary` respectively. Other ordinals go to AppLogger.noBranch.
     */
    fun addToBucket(
        sv: BucketEntry,
        pq: BucketMode,
    ) {
        val p = primary as CanvasWrapper
        val q = secondary as CanvasWrapper
        val r = tertiary as CanvasWrapper

        when (pq.ordinal) {
            0 -> {
                p.add(sv)
                r.add(sv)
            }

            1 -> {
                q.add(sv)
                r.add(sv)
            }

            2 -> {
                if (sv.owner != null) {
                    r.add(sv)
                    return
                }
                p.add(sv)
            }

            3 -> {
                if (sv.owner != null) {
                    r.add(sv)
                    return
                }
                q.add(sv)
            }

            else -> AppLogger.noBranch()
        }
    }

    /**
     * Returns true only when the entry has an owner and is found in the `primary` or `secondary`
     * set. An ownerless entry gives false even if it is present.
     */
    fun isInBuckets(sv: BucketEntry): Boolean {
        val i = if (sv.owner == null) 1 else 0
        val i1 =
            if (!((primary as CanvasWrapper).items as ItemSet).contains(sv) &&
                !((secondary as CanvasWrapper).items as ItemSet).contains(sv)
            ) {
                0
            } else {
                1
            }

        return i == 0 && i1 != 0
    }

    /**
     * True as soon as any of the three bucket sets holds an item.
     */
    fun hasPendingItems(): Boolean = !(
        ((primary as CanvasWrapper).items as ItemSet).isEmpty() &&
            ((tertiary as CanvasWrapper).items as ItemSet).isEmpty() &&
            ((secondary as CanvasWrapper).items as ItemSet).isEmpty()
        )

    /**
     * Loads one page remotely and stores it in the parcel's page list at its index. An index
     * outside 0 until pageCount throws IllegalArgumentException after the load.
     */
    suspend fun fetchPage(r: Int): Any? {
        try {
            val t63 = primary as CameraDevice
            val list = t63.loadPage(r) as List<*>
            val q = secondary as DocumentParcel

            if (r >= 0 && r < q.pageCount) {
                q.pageLists[r] = list
                return list
            }
            throw IllegalArgumentException("Page number out of range")
        } catch (e: RemoteException) {
            val message = e.message
            if (!(
                    message != null && StringChecks.contains(
                        message,
                        "unimplemented",
                        true,
                    )
                ) && e !is DeadObjectException
            ) {
                throw e
            } else {
                val jk = RequestFailedException(
                    ErrorRequest(
                        "formWidgetInfo",
                        PageRange(r, r, 1),
                        1.toByte(),
                    ),
                    e,
                    12,
                )
                val r1 = tertiary as Continuation2
                r1.send(jk)
                return null
            }
        }
    }

    /**
     * Schedules an upload job for a transport context. Its job ID is derived from the package
     * name, backend name, priority and extras, so the same context always maps to the same ID.
     * When z is false, an already pending job with that ID and an attempt number at least i makes
     * the call return early. Otherwise a job is built with delay and constraints from the
     * RecordStore and handed to JobScheduler.
     */
    fun schedule(yr1: TransportContext, i: Int, z: Boolean) {
        val p = primary as SchedulerStore
        val r = tertiary as Context
        val name = ComponentName(r, JobInfoSchedulerService::class.java)
        val systemService = r.getSystemService("jobscheduler") as JobScheduler
        val adler = Adler32()

        adler.update(r.packageName.toByteArray(Charset.forName("UTF-8")))
        val a = yr1.backendName
        adler.update(a.toByteArray(Charset.forName("UTF-8")))
        // ByteBuffer defaults to big-endian, so the priority contributes its 4 bytes high byte
        // first.
        val buffer = ByteBuffer.allocate(4)
        val c = yr1.priority
        adler.update(buffer.putInt(PriorityMapping.toInt(c)).array())
        val b = yr1.extras
        b?.let { adler.update(it) }

        // The checksum is an unsigned 32-bit value held in a Long; toInt keeps the low 32 bits, so
        // e.g. 0xFFFFFFFF becomes job ID -1.
        val i1 = adler.value.toInt()

        if (!z) {
            val iterator = systemService.allPendingJobs.iterator()
            while (iterator.hasNext()) {
                val info = iterator.next()
                // A job without that extra yields 0 here.
                val i2 = info.extras.getInt("attemptNumber")

                if (info.id == i1) {
                    if (i2 >= i) {
                        TransportLog.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", yr1)
                        return
                    }
                    // A matching job with a lower attempt stops the scan and is replaced below,
                    // because scheduling with the same job ID supersedes it.
                    break
                }
            }
        }

        // Reads the backend's next allowed request time for this backend and priority from the
        // store's database.
        val cursor: Cursor = p.getDatabase().rawQuery(
            "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
            arrayOf(a, PriorityMapping.toInt(c).toString()),
        )

        // No row means 0; the cursor is closed in finally even if reading fails.
        val l: Long = try {
            if (cursor.moveToNext()) cursor.getLong(0) else 0L
        } finally {
            cursor.close()
        }

        val longValue: Long = l
        // Only a forced call (z true) consults the store's transaction result; otherwise the flag
        // is false.
        val z1 = z && (p.inTransaction(OvSetup(p, yr1, 0.toByte())) as Boolean)
        val q = secondary as RecordStore
        val builder = JobInfo.Builder(i1, name)
        val c1 = yr1.priority

        // The delay combines the priority, the stored timestamp, the attempt number and the flag;
        // the same call is repeated below only to log the value.
        builder.setMinimumLatency(q.getScheduleDelay(c1, longValue, i, z1))
        val c2 = (q.configs.get(c1) as PriorityConfig).flags
        if (c2.contains(FeatureFlag.NETWORK_UNMETERED)) {
            // 2 requires an unmetered network and 1 accepts any network, matching JobInfo's
            // network-type constants.
            builder.setRequiredNetworkType(2)
        } else {
            builder.setRequiredNetworkType(1)
        }

        if (c2.contains(FeatureFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true)
        }
        if (c2.contains(FeatureFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true)
        }
        // These extras persist with the job so the service can rebuild the context; extras bytes
        // are stored as Base64 text with default flags.
        val bundle = PersistableBundle()
        bundle.putInt("attemptNumber", i)
        bundle.putString("backendName", a)
        bundle.putInt("priority", PriorityMapping.toInt(c))

        b?.let {
            bundle.putString(
                "extras",
                Base64.encodeToString(it, 0),
            )
        }
        builder.setExtras(bundle)
        val os = arrayOf<Any?>(
            yr1,
            i1,
            (secondary as RecordStore).getScheduleDelay(yr1.priority, longValue, i, z1),
            l,
            i,
        )

        // Level 3 is DEBUG; the message is formatted only when that level is enabled for the tag.
        if (Log.isLoggable("TRuntime.JobInfoScheduler", 3)) {
            Log.d(
                "TRuntime.JobInfoScheduler",
                String.format(
                    "Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    *os,
                ),
            )
        }
        systemService.schedule(builder.build())
    }

    /**
     * Builds a signature with one segment per leg, each ending in '|'. For example, a ride leg on
     * route 3 from stop 10 at index 0 to stop 12 at index 2 yields "R:3:10>12:0>2|". Transfer legs
     * use "C:" and append the transfer's code, distance and duration, so a transfer with no entry
     * in the tables throws.
     */
    fun buildRouteSignature(lr: Journey): String {
        val builder = StringBuilder()

        for (nr in lr.legs as Iterable<Leg>) {
            builder.append(if (nr.isTransfer) "C:" else "R:").append(nr.routeIndex).append(':').append(nr.fromStop).append(
                '>',
            ).append(nr.toStop).append(':').append(nr.fromIndex).append('>').append(nr.toIndex)
            if (nr.isTransfer) {
                val b = primary as EmptyTables
                val ed = RouteGraphUtils.findTransfer(b, nr.fromStop, nr.toStop)!!
                builder.append(':').append(ed.code).append(':').append(ed.distance).append(':').append(
                    ed.duration,
                )
            }

            builder.append('|')
        }

        return builder.toString()
    }

    /**
     * Keys only ride legs by route id and station ids, not stop indices or times. Journeys taking
     * the same routes between the same stations at different times therefore get equal keys, which
     * rankRoutes relies on.
     */
    fun routeKey(lr: Journey): String {
        val p = primary as EmptyTables
        val builder = StringBuilder()

        val list = JourneyUtils.rideLegs(lr)

        for (`object` in list) {
            val nr = `object` as Leg
            builder.append(RouteGraphUtils.routeAt(p, nr.routeIndex).id).append(':').append(p.stops[nr.fromStop].stationId).append(
                '>',
            ).append(p.stops[nr.toStop].stationId).append('|')
        }

        return builder.toString()
    }

    /**
     * Checks a journey leg by leg against the tables, then checks it against the request. Every
     * failure returns false rather than throwing. An empty journey is invalid.
     */
    fun isRouteValid(
        ka: RouteRequest,
        lr: Journey,
        i: Int,
        z: Boolean,
        set: HashSet<*>,
    ): Boolean {
        val p = primary as EmptyTables
        if (lr.legs.isEmpty()) {
            return false
        }
        var nr: Leg? = null

        for (nr2 in lr.legs as Iterable<Leg>) {
            // Both times must be seconds within the day, 0 through 86400.
            if (!isValidSecondsOfDay(nr2.departure) || !isValidSecondsOfDay(nr2.arrival)) {
                return false
            }
            val h = nr2.departure
            if (nr2.arrival < h) {
                return false
            }
            val b = nr2.fromStop
            if (b < 0 || b >= p.stops.size) {
                return false
            }
            val c1 = nr2.toStop
            // Continuity: each leg must start at the stop the previous leg ended at, and not
            // before the previous arrival.
            if (c1 < 0 || c1 >= p.stops.size || nr != null && (nr.toStop != b || nr.arrival > h)) {
                return false
            }

            if (nr2.isTransfer) {
                val ed = RouteGraphUtils.findTransfer(p, b, c1)
                // A transfer must exist in the tables and take exactly its listed duration.
                if (ed == null || ed.duration != nr2.arrival - nr2.departure) {
                    return false
                }
            } else {
                if (nr2.routeIndex < 0) {
                    return false
                }
                if (nr2.routeIndex >= p.routes.size) {
                    return false
                }
                if (nr2.tripIndex < 0 || nr2.tripIndex >= p.trips.size) {
                    return false
                }
                val up = p.routes[nr2.routeIndex]
                if (nr2.fromIndex < 0) {
                    return false
                }
                // The ride must move forward along the route (fromIndex < toIndex < stopCount),
                // and the route's stops at those indices must be the leg's stops.
                if (nr2.toIndex <= nr2.fromIndex || nr2.toIndex >= up.stopCount ||
                    RouteGraphUtils.stopAt(p, up, nr2.fromIndex) != nr2.fromStop ||
                    RouteGraphUtils.stopAt(p, up, nr2.toIndex) != nr2.toStop
                ) {
                    return false
                }
                val mv = p.trips[nr2.tripIndex]
                // The trip's service must be in the active set, and the timetable times at both
                // indices must equal the leg's times exactly.
                if (!set.contains(mv.serviceId) ||
                    RouteGraphUtils.departureAt(p, mv, nr2.fromIndex) != nr2.departure ||
                    RouteGraphUtils.arrivalAt(p, mv, nr2.toIndex) != nr2.arrival
                ) {
                    return false
                }

                // The trip index must fall inside one of the route's trip ranges that has the same
                // service; every range is checked and one hit is enough.
                val g3 = up.tripRangeCount
                var i2 = 0
                for (i3 in 0 until g3) {
                    val iu = p.tripRanges[up.tripRangeStart + i3]
                    if (iu.serviceId == mv.serviceId) {
                        val g4 = nr2.tripIndex
                        val c2 = iu.firstTrip
                        if (g4 >= c2 && g4 < c2 + iu.tripCount) {
                            i2 = 1
                        }
                    }
                }

                if (i2 == 0) {
                    return false
                }
            }

            nr = nr2
        }

        // The journey has at least one leg here, because empty journeys returned false at the
        // start.
        val nr2 = JourneyUtils.firstLeg(lr)
        val i1 = RouteGraphUtils.stationOf(p, nr2.fromStop)
        val a = ka.originStation
        val d = ka.timeLimit

        if (i1 != a) {
            return false
        }
        val nr3 = JourneyUtils.lastLeg(lr)
        if (p.stops[nr3.toStop].stationId != ka.destinationStation) {
            return false
        }

        // When z is true, the first departure must be no earlier than i and no earlier than the
        // request's time limit. When false, the last arrival must be no later than both.
        if (z) {
            if (JourneyUtils.firstLeg(lr).departure < i) {
                return false
            }
            if (JourneyUtils.firstLeg(lr).departure < d) {
                return false
            }
        } else {
            if (JourneyUtils.lastLeg(lr).arrival > i) {
                return false
            }
            if (JourneyUtils.lastLeg(lr).arrival > d) {
                return false
            }
        }
        return true
    }

    /**
     * Sums a cost from the candidate's factors. For example, a duration of 600 gives min(8, 10) =
     * 8 plus (10 − 8) times overtimeWeight. Mode ordinal 1 adds modePenalty and ordinal 2 adds
     * 10000. Each transfer adds 16. A fare amount of 500 adds 500/100 × 0.7 = 3.5, capped at 32,
     * and a missing fare adds 4. flagPenalty is added when the candidate has a penalty.
     */
    fun computeCost(fa: RouteCandidate): Double {
        val a = fa.info
        val ga = (tertiary as ScoringModel).factorsFor(fa)
        val q = secondary as ScoreFactors
        val d10 =
            when (a.mode.ordinal) {
                0 -> 0.0
                1 -> q.modePenalty
                2 -> 10000.0
                else -> {
                    // An unexpected mode ordinal is reported to AppLogger.noBranch and the cost is
                    // 0.0.
                    AppLogger.noBranch()
                    return 0.0
                }
            }

        val d = Math.min(8.0, ga.duration / 60.0) + Math.max(0.0, (ga.duration / 60.0) - 8.0) * q.overtimeWeight + d10 + ga.transferCount * 16.0 + (
            if (ga.hasFare) {
                if (ga.fare == null) {
                    4.0
                } else {
                    if (ga.fareAmount > 0L) {
                        Math.min(32.0, ga.fareAmount / 100.0 * 0.7)
                    } else {
                        0.0
                    }
                }
            } else {
                0.0
            }
            ) + if (fa.hasPenalty()) q.flagPenalty else 0.0

        return d + computeScore(a, ga) * 0.0
    }

    fun scoreCandidate(fa: RouteCandidate): Double =
        computeScore(fa.info, (tertiary as ScoringModel).factorsFor(fa))

    /**
     * Adds a walk term min(4, walkSeconds/60 × 0.15), e.g. 600 s gives 1.5, and a distance term
     * min(4, distance/100 × 0.2), e.g. 1000 gives 2.0. Each CONNECTION segment then adds by level
     * (0 or 1: 0, 2: 1.5, 3: 5, other: 1.0) and by fare kind (1: 2 only when paying cash, 2: 4).
     */
    fun computeScore(
        vp: CandidateInfo,
        ga: ScoreFactorsBase,
    ): Double {
        val min = Math.min(4.0, ga.walkSeconds / 60.0 * 0.15) + Math.min(4.0, ga.distance / 100.0 * 0.2)
        val f = vp.segments
        val list = ArrayList<Any?>()

        for (tl in f) {
            if ((tl as Segment).type == LegType.CONNECTION) {
                list.add(tl)
            }
        }

        var d1 = 0.0
        for (tl in list) {
            val o1 = (tl as Segment).level
            d1 += if (o1 != 0 && o1 != 1) {
                if (o1 != 2) {
                    if (o1 != 3) 1.0 else 5.0
                } else {
                    1.5
                }
            } else {
                0.0
            }
        }
        val d2 = min + d1

        val list1 = ArrayList<Any?>()
        for (tl in f) {
            if ((tl as Segment).type == LegType.CONNECTION) {
                list1.add(tl)
            }
        }

        var d3 = 0.0
        for (tl in list1) {
            d3 += when ((tl as Segment).fareKind) {
                1 -> if ((primary as RouteRequest).paymentType == ImageScale.CASH) 2.0 else 0.0
                2 -> 4.0
                else -> 0.0
            }
        }
        return d2 + d3
    }

    /**
     * Filters, prunes and sorts route wrappers by their journeys. Before filtering, it snapshots
     * each wrapper's status and a copy of its reasons. When z is true, it uses those snapshots
     * afterwards to undo or override some REVIEW results. An empty input returns the shared empty
     * list.
     */
    fun rankRoutes(
        list: ArrayList<*>,
        vq: Direction,
        z: Boolean,
    ): List<*> {
        val o = CollectionUtil.EMPTY
        if (list.isEmpty()) {
            return o
        }
        val linkedHashMap = MapSizes.capacity(CollectionSizes.sizeOrDefault(list, 10))
        // The map capacity is derived from the list size but never below 16.
        val map = LinkedHashMap<Any?, Any?>(if (linkedHashMap < 16) 16 else linkedHashMap)

        for (`object` in list) {
            map.put(`object`, (`object` as RouteWrapper).journey.status)
        }

        val i2 = MapSizes.capacity(CollectionSizes.sizeOrDefault(list, 10))
        val map2 = LinkedHashMap<Any?, Any?>(
            if (i2 >= 16) i2 else 16,
        )

        for (`object` in list) {
            map2.put(`object`, CollectionOps.toMutableCopy((`object` as RouteWrapper).journey.reasons))
        }

        // The filter works on journeys; reorderByKeys maps the survivors back to their wrappers in
        // the filter's order, dropping the rest.
        val list2 = reorderByKeys(list, (secondary as RouteFilter).filter(extractRoutes(list)))
        val r = tertiary as ContentHolder
        val list3 = extractRoutes(list2)
        // prune works on list3, and that same list is then used to reorder the wrappers, so its
        // contents after pruning decide which wrappers remain.
        r.prune(list3, vq)
        val list4 = reorderByKeys(list2, list3)
        if (z) {
            outer@ for (`object` in list4) {
                val mr = `object` as RouteWrapper
                var taskStatus = map[mr] as TaskStatus?
                val b = TaskStatus.OK

                if (taskStatus == null) {
                    taskStatus = b
                }
                val b1 = mr.stepKind
                val a = mr.journey
                val a1 = StepKind.BASE_RAPTOR
                val taskStatus1 = TaskStatus.REVIEW

                // Base or penalty search routes that were OK before filtering, are now REVIEW, and
                // lack "review_same_line_station_reboard" skip this block and get their snapshot
                // restored below. Everything else is handled here.
                if (b1 !== a1 && b1 !== StepKind.PENALTY_RAPTOR || taskStatus !== b || a.status !== taskStatus1 ||
                    a.reasons.contains("review_same_line_station_reboard")
                ) {
                    val b2 = a.status
                    val c1 = a.reasons
                    // Only REVIEW journeys whose reasons are all among the four comparison reasons
                    // listed below are considered; any other reason moves on to the next wrapper.
                    if (b2 === taskStatus1 && c1.isNotEmpty()) {
                        if (c1.isNotEmpty()) {
                            for (s in c1) {
                                if (!ReasonMatcher.matches(
                                        s,
                                        "review_dominated_by_candidate",
                                    ) && !ReasonMatcher.matches(
                                        s,
                                        "review_duration_too_long_vs_best_final",
                                    ) && !ReasonMatcher.matches(
                                        s,
                                        "review_arrival_too_late_vs_best_final",
                                    ) && !ReasonMatcher.matches(
                                        s,
                                        "review_depart_too_early_vs_best_final",
                                    )
                                ) {
                                    continue@outer
                                }
                            }
                        }

                        val s3 = routeKey(a)
                        for (o2 in list4) {
                            val mr2 = o2 as RouteWrapper

                            if (mr2 !== mr) {
                                val a2 = mr2.journey
                                if (routeKey(a2) == s3) {
                                    val nr = JourneyUtils.firstLeg(a)
                                    val h = nr.departure
                                    val nr2 = JourneyUtils.firstLeg(a2)

                                    // Promotes the journey to OK with no reasons when another
                                    // journey with the same routeKey departs at least 300 s apart
                                    // and this one arrives no more than 900 s after it. For
                                    // example, departures 28800 and 29400 with arrivals 30600 and
                                    // 30000 qualify, since 30600 ≤ 30900.
                                    if (Math.abs(h - nr2.departure) >= 300 &&
                                        JourneyUtils.arrivalTime(a) <= JourneyUtils.arrivalTime(a2) + 900
                                    ) {
                                        a.status = b
                                        val c2 = a.reasons
                                        c2.clear()
                                        c2.addAll(o)
                                        break
                                    }
                                }
                            }
                        }
                    }
                    continue
                }

                // Restores the status and reasons captured before filtering; a wrapper missing
                // from the snapshot gets empty reasons.
                var list5 = map2[mr] as List<String>?
                if (list5 == null) {
                    list5 = o
                }
                a.status = taskStatus
                val c1 = a.reasons
                c1.clear()
                c1.addAll(list5)
            }
        }
        // Final order comes from sorting the journeys with ItemComparator for the given direction,
        // then mapping them back to wrappers.
        return reorderByKeys(list4, CollectionOps.sortWith(extractRoutes(list4), ItemComparator(vq, 1.toByte())))
    }

    /**
     * Returns a cached wrapper list for the default locales, rebuilding it under the CkLock when
     * none is cached or the default LocaleList object has changed. The comparison is by identity,
     * so an equal but new LocaleList instance also triggers a rebuild.
     */
    fun getLocaleList(): LocaleListWrapper {
        val list = LocaleList.getDefault()

        return synchronized(tertiary as CkLock) {
            var q = secondary as LocaleListWrapper?

            if (q == null || list !== primary as LocaleList?) {
                val size = list.size()
                val list1 = ArrayList<LocaleWrapper>(size)

                for (i in 0 until size) {
                    list1.add(LocaleWrapper(list.get(i)))
                }

                q = LocaleListWrapper(list1)
                primary = list
                secondary = q
            }

            q
        }
    }

    /**
     * Removes this subscriber from the list stored under its key and writes the list back only
     * when it still has entries.
     */
    fun unregister() {
        val p = primary as KeyedStore
        val q = secondary as String
        val list = p.get(q) as MutableList<Any?>?
        if (list != null) {
            list.remove(tertiary as Subscriber)
            if (!list.isEmpty()) {
                p.put(q, list)
            }
        }
    }

    /**
     * Kind 23 prints the name followed by the chained entries in braces, e.g. name "Foo" with
     * entries (x, "1") and (null, "2") gives "Foo{x=1, 2}". Entries with a null name print only
     * the value. All other kinds use the default Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            23.toByte() -> {
                val builder = StringBuilder(32)

                builder.append(primary as String).append('{')
                // Starts after the head node, which carries no entry of its own.
                var r: DrawScope? = (secondary as DrawScope).tertiary as DrawScope?
                var s = ""

                while (r != null) {
                    val q = r.secondary as String?
                    builder.append(s)
                    val p = r.primary as String?
                    if (p != null) {
                        builder.append(p).append('=')
                    }

                    if (q != null && q.javaClass.isArray) {
                        val objectArray = arrayOfNulls<Any>(1)

                        objectArray[0] = q
                        val s1 = Arrays.deepToString(objectArray)
                        builder.append(s1, 1, s1.length - 1)
                    } else {
                        builder.append(q)
                    }

                    r = r.tertiary as DrawScope?
                    s = ", "
                }
                return builder.append('}').toString()
            }

            else -> {
                return super.toString()
            }
        }
    }

    /**
     * Caches the glyph check in the low two flag bits: 0 unchecked, 1 no glyph, 2 has glyph. Bit 4
     * is preserved. For example, flags 4 with a font glyph present become 6 and the call returns
     * true, and later calls skip the paint check.
     */
    fun hasGlyphFor(
        sequence: CharSequence,
        i: Int,
        i1: Int,
        jw: EmojiMetadata,
    ): Boolean {
        if ((jw.flags and 3) == 0) {
            val r = tertiary as FontProvider
            val t = jw.table()
            val a = t.offset(8)
            if (a != 0) {
                (t.buffer as ByteBuffer).getShort(a + t.position)
            }

            // The builder from FontProvider.builderCache is created on first use and cleared
            // before each use, so it never carries text from an earlier check.
            val b = FontProvider.builderCache
            if (b.get() == null) {
                b.set(StringBuilder())
            }
            val builder = b.get() as StringBuilder
            builder.setLength(0)
            for (k in i until i1) {
                builder.append(sequence[k])
            }

            val hasGlyph = r.paint.hasGlyph(builder.toString())
            val i2 = jw.flags and 4

            jw.flags = if (hasGlyph) {
                i2 or 2
            } else {
                i2 or 1
            }
        }

        return (jw.flags and 3) == 2
    }

    /**
     * Walks code points from i to i1 through the emoji trie rooted at the JsContext, reporting
     * each complete sequence to the callback. The walk stops after i2 reports or when the callback
     * returns false. With z true every match is reported; otherwise only matches the font cannot
     * draw are reported. Returns the callback's result.
     */
    fun segmentEmojiSequences(
        sequence: CharSequence,
        i: Int,
        i1: Int,
        i2: Int,
        z: Boolean,
        nz: EmojiCallback,
    ): Any? {
        val qz1 = EmojiState((secondary as JsContext).root as EmojiNode)
        var position = i
        var codePointAt = Character.codePointAt(sequence, position)
        var i3 = 0
        var z1 = true
        // Start of the sequence currently being matched
        var i4 = position

        while (position < i1 && i3 < i2 && z1) {
            val vd = qz1.current.children.get(codePointAt) as EmojiNode?
            // 1: no match, 2: sequence goes on, 3: sequence complete
            val i5: Int
            if (qz1.state != 2) {
                if (vd != null) {
                    qz1.state = 2
                    qz1.current = vd
                    qz1.matchCount = 1
                    i5 = 2
                } else {
                    qz1.reset()
                    i5 = 1
                }
            } else if (vd != null) {
                qz1.current = vd
                ++qz1.matchCount
                i5 = 2
            } else if (codePointAt == 65038) {
                qz1.reset()
                i5 = 1
            } else if (codePointAt == 65039) {
                i5 = 2
            } else {
                val c = qz1.current
                if (c.metadata != null) {
                    // A single-code-point match needs isValidSequence to count; longer matches are
                    // accepted once the current node has metadata.
                    if (qz1.matchCount == 1) {
                        if (!qz1.isValidSequence()) {
                            qz1.reset()
                            i5 = 1
                        } else {
                            qz1.matched = qz1.current
                            qz1.reset()
                            i5 = 3
                        }
                    } else {
                        qz1.matched = c
                        qz1.reset()
                        i5 = 3
                    }
                } else {
                    qz1.reset()
                    i5 = 1
                }
            }

            qz1.lastCodepoint = codePointAt
            if (i5 == 1) {
                // On no match, scanning restarts one code point after where the failed attempt
                // began, so a sequence starting inside the failed span can still be found.
                position = Character.charCount(Character.codePointAt(sequence, i4)) + i4
                if (position < i1) {
                    codePointAt = Character.codePointAt(sequence, position)
                }
                i4 = position
            } else if (i5 == 2) {
                position += Character.charCount(codePointAt)
                if (position < i1) {
                    codePointAt = Character.codePointAt(sequence, position)
                }
            } else if (i5 == 3) {
                // Whether or not the match was reported, the next attempt starts at the end of
                // this match.
                if (z || !hasGlyphFor(sequence, i4, position, qz1.matched.metadata)) {
                    z1 = nz.onMatch(sequence, i4, position, qz1.matched.metadata)
                    ++i3
                }
                i4 = position
            }
        }

        // A sequence still in progress when the range ends is reported if its node has metadata
        // and the same count, limit, continuation and glyph conditions as above hold.
        if (qz1.state == 2 && qz1.current.metadata != null && (qz1.matchCount > 1 || qz1.isValidSequence()) && i3 < i2 && z1 && (
                z || !hasGlyphFor(
                    sequence,
                    i4,
                    position,
                    qz1.current.metadata,
                )
            )
        ) {
            nz.onMatch(sequence, i4, position, qz1.current.metadata)
        }

        return nz.result()
    }

    companion object {
        /**
         * Volatile so the unsynchronized first check in getInstance sees a fully published
         * instance.
         */
        @JvmField
        @Volatile
        var instance: DrawScope? = null

        @JvmField
        val LOCK = Any()

        @JvmField
        val DEFAULT_CALLBACKS = DefaultCallbacks(0.toByte())

        @JvmField
        val DEFAULT_ACTIONS = DefaultActions(1.toByte())

        @JvmField
        val THREAD_CHECKER = ByteUtils()

        /**
         * Returns the journeys of the wrappers in the same order.
         */
        @JvmStatic
        fun extractRoutes(list: ArrayList<*>): ArrayList<Any?> {
            val list1 = ArrayList<Any?>(CollectionSizes.sizeOrDefault(list, 10))
            val size = list.size
            var i = 0
            while (i < size) {
                val o = list[i]
                i++
                list1.add((o as RouteWrapper).journey)
            }
            return list1
        }

        /**
         * Records a session id as an empty marker file named "aqs." plus the id, obtained through
         * getFile with the first argument. Nothing happens if either value is null, and an IO
         * failure is only logged.
         */
        @JvmStatic
        fun writeSessionIdMarker(n: KeyValueStore, s: String?, s1: String?) {
            if (s != null && s1 != null) {
                try {
                    n.getFile(s, "aqs.$s1").createNewFile()
                } catch (e: IOException) {
                    Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e)
                }
            }
        }

        /**
         * Returns the wrappers of `list` in the order their journeys appear in `list1`, looked up
         * by journey equality. Journeys with no wrapper are skipped, and if two wrappers share a
         * journey the later one wins.
         */
        @JvmStatic
        fun reorderByKeys(
            list: ArrayList<*>,
            list1: List<*>,
        ): ArrayList<Any?> {
            val i = MapSizes.capacity(CollectionSizes.sizeOrDefault(list, 10))
            val map = LinkedHashMap<Journey, Any?>(if (i < 16) 16 else i)

            for (`object` in list) {
                map.put((`object` as RouteWrapper).journey, `object`)
            }

            val list2 = ArrayList<Any?>()

            for (`object` in list1) {
                val mr = map[`object` as Journey] as RouteWrapper?
                if (mr != null) {
                    list2.add(mr)
                }
            }

            return list2
        }

        /**
         * Only logs at debug level when the checker reports a non-background thread; the caller
         * continues either way.
         */
        @JvmStatic
        fun assertBackgroundThread() {
            if (!THREAD_CHECKER.isBackgroundThread()) {
                val s = "Must be called on a background thread, was called on ${Thread.currentThread().name}."
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", s, null)
                }
            }
        }

        /**
         * Same as above for blocking threads; fetchUrl calls it first.
         */
        @JvmStatic
        fun assertBlockingThread() {
            if (!THREAD_CHECKER.isBlockingThread()) {
                val s = "Must be called on a blocking thread, was called on ${Thread.currentThread().name}."
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", s, null)
                }
            }
        }

        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun buildUrlWithQuery(
            s: String,
            map: HashMap<String, String?>,
        ): String {
            val builder = StringBuilder()
            val iterator = map.entries.iterator()
            val entry = iterator.next()
            val value = entry.value

            builder.append(entry.key).append("=")
                .append(if (value != null) URLEncoder.encode(value, "UTF-8") else "")
            while (iterator.hasNext()) {
                val entry1 = iterator.next()
                val value1 = entry1.value
                builder.append("&").append(entry1.key).append("=").append(
                    if (value1 != null) {
                        URLEncoder.encode(
                            value1,
                            "UTF-8",
                        )
                    } else {
                        ""
                    },
                )
            }

            val s1 = builder.toString()
            return if (s1.isEmpty()) {
                s
            } else if (s.contains("?")) {
                "$s${if (!s.endsWith("&")) "&$s1" else s1}"
            } else {
                "$s?$s1"
            }
        }

        /**
         * For a collapsed cursor with no modifier keys, deletes a whole EmojiGlyphSpan at the
         * cursor and returns true. With z the span must start at the cursor, without z it must end
         * there, and a cursor strictly inside a span always matches. Otherwise returns false.
         */
        @JvmStatic
        fun deleteSpanAtCursor(
            editable: Editable,
            event: KeyEvent,
            z: Boolean,
        ): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)

                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiGlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (kw in spans) {
                            val spanStart = editable.getSpanStart(kw)
                            val spanEnd = editable.getSpanEnd(kw)
                            if ((if (z) spanStart == selectionStart else spanEnd == selectionStart) || (
                                    selectionStart > spanStart && selectionStart < spanEnd
                                )
                            ) {
                                editable.delete(spanStart, spanEnd)

                                return true
                            }
                        }
                    }
                }
            }

            return false
        }

        /**
         * Double-checked locking on LOCK ensures only one context-based instance is created even
         * under concurrent first calls.
         */
        @JvmStatic
        fun getInstance(context: Context): DrawScope? {
            if (instance == null) {
                val t = LOCK
                synchronized(t) {
                    if (instance == null) {
                        instance = DrawScope(context)
                    }
                }
            }
            return instance
        }

        /**
         * Deletes i units before and i1 after a collapsed cursor, widened to cover every
         * EmojiGlyphSpan it touches. With z the units are code points, and a broken surrogate pair
         * returns false. Without z they are chars clamped to the text. For example, cursor 5 with
         * i=1 and a span at 3..5 deletes 3..5. Without such a span nothing is deleted and false is
         * returned.
         */
        @JvmStatic
        fun deleteSurroundingText(
            jz: InputConnectionWrapper2,
            editable: Editable?,
            i: Int,
            i1: Int,
            z: Boolean,
        ): Boolean {
            if (editable != null && i >= 0 && i1 >= 0) {
                var selectionStart = Selection.getSelectionStart(editable)
                var selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var length: Int
                    if (z) {
                        var max = Math.max(i, 0)
                        val length1 = editable.length
                        // Steps back by code points; -1 when a surrogate pair is broken
                        selectionStart = run findStart@{
                            if (selectionStart >= 0 && length1 >= selectionStart && max >= 0) {
                                var i2 = 0
                                while (max != 0) {
                                    if (--selectionStart < 0) {
                                        // Reaching the text start with no pending low surrogate
                                        // clamps to 0; with one pending, the pair is broken.
                                        if (i2 == 0) {
                                            selectionStart = 0
                                            break
                                        }
                                        return@findStart -1
                                    }
                                    val charAt = editable[selectionStart]
                                    if (i2 != 0) {
                                        if (Character.isHighSurrogate(charAt)) {
                                            max--
                                            i2 = 0
                                            continue
                                        }
                                        return@findStart -1
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        max--
                                        continue
                                    }
                                    if (Character.isHighSurrogate(charAt)) {
                                        return@findStart -1
                                    }
                                    // A low surrogate was seen, so the next char back must be its
                                    // high surrogate.
                                    i2 = 1
                                }
                                return@findStart selectionStart
                            }
                            -1
                        }

                        var max1 = Math.max(i1, 0)
                        length = editable.length
                        // Steps forward by code points; -1 when a surrogate pair is broken
                        length = run findEnd@{
                            if (selectionEnd >= 0 && length >= selectionEnd && max1 >= 0) {
                                var i2 = 0
                                while (true) {
                                    if (max1 == 0) {
                                        return@findEnd selectionEnd
                                    }
                                    // Hitting the end of the text stops the walk, unless a high
                                    // surrogate is still waiting for its low half.
                                    if (selectionEnd >= length) {
                                        if (i2 != 0) {
                                            return@findEnd -1
                                        }
                                        return@findEnd length
                                    }
                                    val charAt = editable[selectionEnd]
                                    if (i2 != 0) {
                                        if (Character.isLowSurrogate(charAt)) {
                                            max1--
                                            selectionEnd++
                                            i2 = 0
                                            continue
                                        }
                                        return@findEnd -1
                                    }
                                    if (!Character.isSurrogate(charAt)) {
                                        max1--
                                        selectionEnd++
                                        continue
                                    }
                                    if (Character.isLowSurrogate(charAt)) {
                                        return@findEnd -1
                                    }
                                    selectionEnd++
                                    i2 = 1
                                }
                            }
                            -1
                        }

                        if (selectionStart == -1 || length == -1) {
                            return false
                        }
                    } else {
                        selectionStart = Math.max(selectionStart - i, 0)
                        length = Math.min(selectionEnd + i1, editable.length)
                    }

                    // Only spans inside the computed range matter; if there are none, the method
                    // returns false without editing.
                    val spans = editable.getSpans(selectionStart, length, EmojiGlyphSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (kw in spans) {
                            val spanStart = editable.getSpanStart(kw)
                            val spanEnd = editable.getSpanEnd(kw)
                            selectionStart = Math.min(spanStart, selectionStart)
                            length = Math.max(spanEnd, length)
                        }

                        val max2 = Math.max(selectionStart, 0)

                        val min = Math.min(length, editable.length)
                        // The deletion is wrapped in a batch edit on the given connection.
                        jz.beginBatchEdit()
                        editable.delete(max2, min)
                        jz.endBatchEdit()
                        return true
                    }
                }
            }

            return false
        }

        /**
         * Accepts seconds of a day from 0 through 86400 inclusive, so a time exactly at the end of
         * the day is valid.
         */
        @JvmStatic
        fun isValidSecondsOfDay(i: Int): Boolean = i >= 0 && i < 86401
    }
}
