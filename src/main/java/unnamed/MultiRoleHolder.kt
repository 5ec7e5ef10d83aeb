/*
 * A multi-role holder whose two untyped slots, primary and secondary, are filled by whichever
 * constructor runs. Each method later casts the slots to the types it expects, so a method only
 * works on an instance built by the matching constructor. kind records the role, and get and
 * toString branch on it. The roles cover a resource-string lookup, a saved-state registry wrapper,
 * lazily filled flag slots, a byte-buffer writer, a parcel call, a URI loader written as a
 * coroutine state machine, and a settings cache writer.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.SystemClock
import android.util.Log
import android.view.WindowInsetsAnimation
import com.jalvovia.sytevan.R
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.atomic.AtomicReferenceArray
import org.json.JSONException
import org.json.JSONObject

class MultiRoleHolder : Emitter, Provider, Visitor, Callback, Resizable, Provider3 {
    /**
     * Role tag fixed by the constructor. get handles 6 and 16 and treats every other value as the
     * files-path case. toString handles 1 and 11.
     */
    val kind: Byte
    var primary: Any?
    var secondary: Any?

    constructor(kind: Byte) {
        this.kind = kind
        // Kinds 9, 3 and 19 get their own slot contents. Any other kind passed here gets two empty
        // insertion-ordered maps.
        when (kind.toInt()) {
            9 -> {
                this.primary = null
                this.secondary = null
            }
            3 -> {
                this.primary = StreamUtil.stateOf(null)
                // Both slots start as observable state: primary holds null and secondary holds a
                // Loading value.
                this.secondary = StreamUtil.stateOf(StateValue(LoadState.Loading, null, null, 6))
            }
            19 -> {
                // Sorted maps make applyFunctions call the stored functions in ascending key
                // order.
                this.primary = TreeMap<Any, Any>()
                this.secondary = TreeMap<Any, Any>()
            }
            else -> {
                this.primary = LinkedHashMap<Any, Any>()
                this.secondary = LinkedHashMap<Any, Any>()
            }
        }
    }
    constructor(p: SavedRegistry) {
        this.kind = 5
        this.primary = p
        // primary is the registry that restoreState and saveState cast back.
        this.secondary = ValueRegistry(p, 5.toByte())
    }
    /**
     * The argument order is swapped here: o1 goes to secondary and o2 to primary. z has no effect
     * on the result.
     */
    constructor(o1: Any?, o2: Any?, z: Boolean, kind: Byte) {
        this.kind = kind
        this.primary = o2
        this.secondary = o1
    }
    constructor(o1: Any?, o2: Any?, kind: Byte) {
        this.kind = kind
        this.primary = o1
        this.secondary = o2
    }
    constructor(
        bounds: WindowInsetsAnimation.Bounds,
    ) {
        this.kind = 11
        // Both bounds are converted to compat insets, which toString prints for kind 11.
        this.primary = Insets.toCompatInsets(bounds.lowerBound)
        this.secondary = Insets.toCompatInsets(bounds.upperBound)
    }
    constructor(context: Context) {
        this.kind = 8
        Checks.checkNotNull(context)
        val resources = context.getResources()
        this.primary = resources
        // The package name is taken from the package that owns a bundled string resource, so
        // getResourceString can look up other strings by name in that same package.
        this.secondary =
            resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }
    constructor(context: Context, p: ExecutionScope) {
        this.kind = 4
        this.primary = p
        // The application context is kept. queryWithContext later builds its ResultHolder from it.
        this.secondary = context.getApplicationContext()
    }
    constructor(q: FlagHolder, i: Int) {
        this.kind = 17
        this.secondary = q
        // Holds one slot per flag index, all null at first. The getOrCreate methods fill them
        // lazily.
        this.primary = AtomicReferenceArray<Any>(i)
    }

    @Throws(IOException::class)
    override fun write(source: Emitter2, length: Int) {
        // secondary is a one-element cursor array. Each write reads length bytes into the buffer
        // at the cursor and then advances it, so consecutive writes append. The buffer must have
        // room for cursor plus length.
        val offset = secondary as IntArray
        try {
            val buffer: ByteArray = primary as ByteArray
            source.read(buffer, offset[0], length)
            offset[0] += length
        } finally {
            // The source is closed even when read throws, so each source serves exactly one write.
            source.close()
        }
    }

    override fun accept(o: Any?, o1: Any?) {
        val completion = o1 as Callback2
        val client = o as Holder
        val j = ClientDefaults.code
        val callbackAdapter = CallbackAdapter(completion)
        val service = client.getService() as ParcelHolder
        val q = secondary as Array<String>?
        val p = primary as String?
        val parcel: Parcel = service.obtainData()
        ParcelUtil.writeCallback(parcel, callbackAdapter)
        parcel.writeString(p)
        parcel.writeInt(0)
        parcel.writeStringArray(q)
        parcel.writeByteArray(null)
        service.transact(parcel, 1)
    }

    fun queryWithContext(uri: Uri, nf: ContinuationImpl2): Any? {
        val frame: QueryState
        // The frame is reused only when it is this method's own QueryState with the top bit of
        // label set as a resume marker. Subtracting Int.MIN_VALUE clears that bit, so a label of
        // Int.MIN_VALUE plus 1 becomes 1.
        if (nf is QueryState && (nf.label and Int.MIN_VALUE) != 0) {
            nf.label = nf.label - Int.MIN_VALUE
            frame = nf
        } else {
            frame = QueryState(this, nf)
        }
        val obj = frame.result
        val label = frame.label
        if (label != 0) {
            // Label 1 means load suspended earlier. The saved loader is returned once the resumed
            // result shows no failure. Any other nonzero label is an invalid resume.
            if (label == 1) {
                val r = frame.loader
                StreamUtil.throwOnFailure(obj)
                return r
            }
            CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        StreamUtil.throwOnFailure(obj)
        val holder = ResultHolder(Objects.requireNonNull(secondary as Context?))
        // If the holder's state is already a failure, load is skipped and the holder is returned
        // as is, so callers must check its state.
        if (holder.state.value !is FailureState) {
            // The loader and label are saved before load runs, so a resume can return the same
            // holder.
            frame.loader = holder
            frame.label = 1
            if (holder.load(uri, frame) === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        return holder
    }

    fun getResourceString(s: String): String? {
        val packageName = secondary as String?
        val resources = primary as Resources
        val identifier = resources.getIdentifier(s, "string", packageName)
        if (identifier == 0) {
            return null
        }
        return resources.getString(identifier)
    }

    fun loadUriAndCheck(r: Uri, nf: ContinuationImpl2): Any? {
        val frame: LoadState2
        if (nf is LoadState2 && (nf.label and Int.MIN_VALUE) != 0) {
            nf.label = nf.label - Int.MIN_VALUE
            frame = nf
        } else {
            frame = LoadState2(this, nf)
        }
        var s = frame.result
        val label = frame.label
        var target: Uri? = r
        if (label != 0) {
            // Label 1 resumes after queryWithContext, with the URI restored from the frame. Label
            // 2 resumes after runWithContext and returns that result directly.
            if (label == 1) {
                target = frame.uri
                StreamUtil.throwOnFailure(s)
            } else if (label == 2) {
                StreamUtil.throwOnFailure(s)
                return s
            } else {
                CoroutineErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            StreamUtil.throwOnFailure(s)
            // The URI is saved in the frame so the label 1 path can continue with it after
            // queryWithContext suspends.
            frame.uri = target
            frame.label = 1
            s = queryWithContext(r, frame)
            if (s === CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED
            }
        }
        val holder = s as ResultHolder
        val scope = primary as ExecutionScope
        var context: ExecutionContext = scope
        // A context that already holds a job element is rejected. A context with no interceptor is
        // combined with ExecutionScope.DEFAULT before the task runs.
        if (scope.get(CoroutineContextHolder.Key) != null) {
            CoroutineErrors.fail("coroutineContext may not contain a Job")
            return null
        }
        if (scope.get(ComposeKeys.INTERCEPTOR) == null) {
            val dispatcher = DispatcherRegistry.current
            context = CoroutineOps.combine(scope, ExecutionScope.DEFAULT)
        }
        val task = SuspendTask(this, target, holder, null, 7.toByte())
        // The URI is cleared before the second suspension because the label 2 path does not read
        // it.
        frame.uri = null
        frame.label = 2
        s = CoroutineOps.runWithContext(context, task, frame)
        if (s !== CoroutineSingletons.COROUTINE_SUSPENDED) {
            return s
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    fun restoreState(bundle: Bundle?) {
        val registry = primary as SavedRegistry
        val owner = registry.owner
        // Restoring is allowed only while the owner's lifecycle is below STARTED, and only once. A
        // repeated or late call ends in a failure.
        if (!registry.isAttached) {
            registry.attach()
        }
        if (owner.lifecycle.currentState < LifeState.STARTED) {
            if (!registry.isRestored) {
                var restored: Bundle? = null
                // This reads the nested bundle that saveState writes under the same key. A null
                // bundle or a missing key still marks the registry restored, with savedState set
                // to null.
                if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
                    restored = BundleReader.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
                }
                registry.savedState = restored
                registry.isRestored = true
                return
            } else {
                CoroutineErrors.fail("SavedStateRegistry was already restored.")
                return
            }
        }
        AppLogger.failWithState(owner.lifecycle.currentState, "performRestore cannot be called when owner is ")
    }

    /**
     * Removes the callback held in primary from the registry map held in secondary, so each
     * completed callback drops its entry.
     */
    override fun onComplete(vu: AsyncResult?) {
        ((this.secondary as ValueRegistry).map as MutableMap<Any?, Any?>).remove(this.primary as Callback2?)
    }

    fun saveState(bundle: Bundle) {
        val registry = primary as SavedRegistry
        // Starts from any restored state still held. Each provider's bundle then overwrites the
        // entry that has the same key.
        val bundle1 = CoroutineRunner.bundleOf()
        val f = registry.savedState
        if (f != null) {
            bundle1.putAll(f)
        }
        // The providers are iterated while the registry's lock is held.
        synchronized(registry.lock) {
            for ((key, value) in registry.providers as Map<String, StateSaver>) {
                bundle1.putBundle(key, value.saveState())
            }
        }
        // Nothing is written when there is no state, so a later restoreState finds no key and
        // restores null.
        if (!bundle1.isEmpty()) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle1)
        }
    }

    fun getOrCreateStringFlag(index: Int, name: String, defaultValue: Boolean): PreferenceBase {
        val flags = primary as AtomicReferenceArray<PreferenceBase>
        val existing = flags[index]
        if (existing == null) {
            val created = (secondary as FlagHolder).createBooleanFlag(name, defaultValue)
            // If another thread fills the slot after the read, compareAndSet fails and that
            // thread's flag is returned instead. The locally created one is discarded, so all
            // callers for an index get one object.
            while (!flags.compareAndSet(index, null, created)) {
                if (flags[index] != null) {
                    return flags[index]!!
                }
            }
            return created
        }
        return existing
    }

    fun getOrCreateLongFlag(index: Int, defaultValue: Long, name: String): PreferenceBase {
        val flags = primary as AtomicReferenceArray<PreferenceBase>
        val existing = flags[index]
        if (existing == null) {
            val scope = (secondary as FlagHolder).scope as PreferenceScope
            val created = LongPreference(name, scope, defaultValue)
            // Uses the same race handling as getOrCreateStringFlag, here with a long preference
            // built from the holder's scope.
            while (!flags.compareAndSet(index, null, created)) {
                if (flags[index] != null) {
                    return flags[index]!!
                }
            }
            return created
        }
        return existing
    }

    fun applyFunctions(jsContext: JsContext, p: StyledAttributes) {
        val args = ArgsHolder(p)
        for (integer in (this.primary as TreeMap<Int, Any>).keys) {
            // A snapshot is cloned before each primary function runs. When the result classifies
            // as 2, or is not a number and counts as -1, the state is rolled back to that
            // snapshot.
            val q = (p.state as StateSnapshot).clone()
            val function = (primary as TreeMap<Int, Any>).get(integer) as ScriptFunction
            val result = function.call(jsContext, Collections.singletonList(args))
            val g =
                if (result is NumberValue) Checks2.classify(result.value) else -1
            if (g == 2 || g == -1) {
                p.state = q
            }
        }
        // Secondary functions get the same arguments and the current state, but their results
        // never trigger a rollback.
        for (integer in (secondary as TreeMap<Int, Any>).keys) {
            (secondary as TreeMap<Int, Any>)[integer].run {
                val function = this as ScriptFunction
                val result = function.call(jsContext, Collections.singletonList(args))
                if (result is NumberValue) {
                    Checks2.classify(result.value)
                }
            }
        }
    }

    fun getOrCreateStringPairFlag(index: Int, name: String, defaultValue: String): PreferenceBase {
        val flags = primary as AtomicReferenceArray<PreferenceBase>
        val existing = flags[index]
        if (existing == null) {
            val scope = (secondary as FlagHolder).scope as PreferenceScope
            val created = StringSetting(name, scope, defaultValue)
            // Uses the same race handling, here creating a string setting from the holder's scope.
            while (!flags.compareAndSet(index, null, created)) {
                if (flags[index] != null) {
                    return flags[index]!!
                }
            }
            return created
        }
        return existing
    }


    override fun get(): Any? {
        when (kind.toInt()) {
            6 -> {
                // primary is resolved before secondary, and both results are wrapped in one
                // CombinedService.
                val first = (primary as Provider).get() as PrimaryDependency
                val second = (secondary as Provider).get() as SecondaryDependency
                return CombinedService(first, second)
            }
            16 -> {
                return (primary as StyledAttributes).source.run {
                    (this as Builder).create((secondary as StorageSecret).read())
                }
            }
            else -> {
                // Every other kind treats primary as a Context and secondary as a name, and
                // returns the files directory, a fixed storage-info directory, "shared", and the
                // name, joined by separators.
                val context = primary as Context
                val enabled = PhenotypeState.enabled
                var filesDir: File? = context.filesDir
                // filesDir is retried once after 100 ms. If it is null a second time, the method
                // fails and returns null.
                if (filesDir == null) {
                    SystemClock.sleep(100L)
                    filesDir = context.filesDir
                    if (filesDir == null) {
                        CoroutineErrors.fail("getFilesDir returned null twice.")
                        return null
                    }
                }
                val s = filesDir.toString()
                val separator: String = File.separator
                val q = secondary as String
                // The capacity is the exact final length, with 22 and 6 being the lengths of the
                // two fixed directory names. For example, a 20-character files path, "/" and a
                // 5-character name give 5+20+1+22+1+6+1 = 56.
                val sb = StringBuilder(
                    q.length + (s.length + separator.length + 22 + separator.length + 6 + separator.length)
                )
                StringFormat.appendAll(
                    sb,
                    s,
                    separator,
                    "phenotype_storage_info",
                    separator
                )
                sb.append("shared")
                sb.append(separator)
                sb.append(q)
                return sb.toString()
            }
        }
    }

    @Throws(InterruptedException::class, ExecutionException::class, JSONException::class)
    override fun then(o: Any?): AsyncResult {
        val vv = o as Void?
        val controller = secondary as Fields
        // Blocks until the loader submitted to the cache executor returns its JSON. A null result
        // skips caching and completion but still returns a successful null result.
        val obj = ((primary as Lock).cache as Cache).executor
            .submit(Loader(this, 4.toByte())).get() as JSONObject?
        var writer: FileWriter? = null

        if (obj != null) {
            val settings = (controller.parser as Parser).parse(obj)
            val h = controller.cacheFile as TaggedHolder
            val c = settings.expiresAt
            // Log level 2 is VERBOSE, so this message appears only when verbose logging is enabled
            // for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Writing settings to cache file...", null)
            }
            try {
                // The parsed expiry is added to the JSON before writing, so the cached file
                // carries it.
                obj.put("expires_at", c)
                writer = FileWriter(h.value as File)
                writer.write(obj.toString())
                writer.flush()
            } catch (e: Exception) {
                // Write failures are only logged, and the settings are still applied afterwards.
                Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
            } finally {
                CloseUtil.closeQuietly(writer, "Failed to close settings writer.")
            }
            Fields.logSettings(obj, "Loaded settings: ")
            val f = (controller.config as InstanceInfo).instanceId
            val editor: SharedPreferences.Editor =
                (controller.context as Context).getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
            // The instance id is saved with apply, which does not block. Then the settings are
            // published and the pending task is completed, in that order.
            editor.putString("existing_instance_identifier", f)
            editor.apply()
            (controller.currentSettings as AtomicReference<Any?>).set(settings)
            ((controller.pendingTask as AtomicReference<*>).get() as Callback2).complete(settings)
        }
        return TaskResults.forResult(null)
    }

    override fun toString(): String {
        // Kinds 1 and 11 print their slots. All other kinds fall back to the default string.
        return when (kind) {
            (1).toByte() -> ("Request metadata: " + "requestName=" + (primary as String?) + ", ") +
                ("pageRange=" + (secondary as PageRange?))
            (11).toByte() -> ("Bounds{"
                    + "lower=" + (primary as Insets?)
                    + " upper=" + (secondary as Insets?)
                    + "}")
            else -> super.toString()
        }
    }
}
