/*
 * Gathers static helpers behind MetroHelpers' companion: coroutine and channel plumbing, a
 * lock-free segment lookup, view-tree walks, a size-capped HTTP text fetch, small parsing pieces,
 * and UI functions that render lines, stations, fares and route plans. Every UI function opens a
 * restart group with a fixed key and packs per-argument change bits into a dirty mask. It then
 * emits nodes or skips to the group end, and attaches a restart object to the scope
 * endRestartGroup returns. Callers chain downward: lineScreen feeds lineScaffold, stationItem
 * feeds stationRow, and routeSegmentList feeds routeRideSegment and transferRow. The only mutable
 * shared field is closeIconCache, and getViewModelScope serializes on lock.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import com.jalvovia.sytevan.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext

abstract class MetroHelpers {
    /**
     * Takes a target string and a list of roots and returns a list; each subclass defines how that
     * list is built.
     */
    abstract fun buildRoutes(target: String, roots: List<Any?>): List<Any?>

    companion object {
        // Filled by closeIcon on its first call and returned unchanged by every later call; it
        // stays null until then.
        @JvmField
        var closeIconCache: ImageHolder? = null

        // androidView passes this object as the update value when bit 0x10 of defaults is set, so
        // the node receives this shared token instead of a caller lambda.
        @JvmField
        val nullToken = ParcelableCreator(14)

        @JvmField
        val resumeToken = ClosedMarker("RESUME_TOKEN", 3)

        @JvmField
        val emptyContext = ComposableLambda(-462558124, false, CompositionLocalKey(9))

        // findSegment compares a segment's next reference to this object with === and returns it
        // in place of a segment when they match, which is why findSegment is typed to return Any.
        @JvmField
        val closedToken = ClosedMarker("CLOSED", 3)

        @JvmField
        val removedTaskToken = ClosedMarker("REMOVED_TASK", 3)

        @JvmField
        val closedEmptyToken = ClosedMarker("CLOSED_EMPTY", 3)

        // Entry n equals 10 to the power n for n from 0 to 9; 10^10 would overflow Int, so the
        // table holds every power of ten an Int can represent.
        @JvmField
        val powersOf10 = intArrayOf(1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000)

        @JvmField
        val sparseIndexes = intArrayOf(1, 2, 4, 5, 7, 8, 10, 11, 13, 14)

        @JvmField
        val dashPositions = intArrayOf(3, 6)

        @JvmField
        val sparseIndexesB = intArrayOf(1, 2, 4, 5, 7, 8)

        // toDescriptorArray returns this one zero-length array for every null or empty input, so
        // callers receive the same instance each time.
        @JvmField
        val emptyArray = arrayOf<FocusSegment>()

        @JvmField
        val firstNavKeys = NavKeyHolder(OffsetSpec(7), NxSpec(21), 6)

        @JvmField
        val secondNavKeys = NavKeyHolder(OffsetSpec(8), NxSpec(22), 6)

        @JvmField
        val thirdNavKeys = NavKeyHolder(OffsetSpec(9), NxSpec(23), 6)

        @JvmField
        val fourthNavKeys = NavKeyHolder(OffsetSpec(10), NxSpec(24), 6)

        @JvmField
        val fifthNavKeys = NavKeyHolder(OffsetSpec(11), NxSpec(25), 6)

        // Marks a removed slot in a SparseHolder
        @JvmField
        val deletedMarker = Any()

        @JvmField
        val emptyStackTrace = emptyArray<StackTraceElement>()

        // getViewModelScope synchronizes on this single object for every view model, so the
        // read-check-create-store of the scope tag is serialized across all models, not just per
        // model.
        @JvmField
        val lock = ScopeLock(0)

        // 1,048,576 bytes (1 MiB). fetchUrlText compares it with the declared Content-Length
        // before reading, and readAllBytes enforces it again on the bytes actually received.
        private const val MAX_CATALOG_SIZE = 1_048_576

        // Finds a content provider that answers the emoji-font load action and wraps the first one
        // whose application has FLAG_SYSTEM into an EmojiCompatHolder. It returns null when no
        // such provider exists or when its package cannot be looked up. Non-system providers are
        // ignored even if they appear first in the query result.
        @JvmStatic
        fun findEmojiFontProvider(context: Context): EmojiCompatHolder? {
            val packageManager = context.packageManager
            StringUtil.require(packageManager, "Package manager required to locate emoji font provider")

            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            // Flags 0 requests no extra match options. The loop below picks the first system entry
            // in the order the list is returned.
            val resolveInfos = packageManager.queryIntentContentProviders(intent, 0)

            var systemApp: ProviderInfo? = null
            for (resolveInfo in resolveInfos) {
                // Entries without provider info or application info are skipped instead of ending
                // the search.
                val providerInfo = resolveInfo.providerInfo ?: continue
                val appInfo = providerInfo.applicationInfo ?: continue
                // Comparing the masked value with FLAG_SYSTEM tests that single bit; other bits in
                // flags do not affect the choice.
                if ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    systemApp = providerInfo
                    break
                }
            }

            // Runs only when a system provider was found, and the let yields null otherwise. The
            // NameNotFoundException branch also yields null, so both cases end at the null return
            // below.
            val fontRequest = systemApp?.let {
                try {
                    val authority = it.authority
                    val packageName = it.packageName
                    // Every signing certificate of the provider's package is read and converted to
                    // a byte array. The !! throws NullPointerException if the package info carries
                    // no signature array.
                    val signatures = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures!!
                    val byteArrays = ArrayList<ByteArray>()
                    signatures.forEach { sig -> byteArrays.add(sig.toByteArray()) }
                    // Wraps the certificate list in a one-element outer list, giving one accepted
                    // set of certificates. The FontRequest receives this nested list together with
                    // the provider's authority, its package and the fixed query string.
                    val deviceKeys = java.util.Collections.singletonList(byteArrays)
                    FontRequest(authority, packageName, "emojicompat-emoji-font", deviceKeys, null, null)
                } catch (e: PackageManager.NameNotFoundException) {
                    // Log.wtf records the missing package under the given tag. The lambda then
                    // yields null, so the method returns null instead of throwing.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            }

            // EmojiConfig receives the caller's context and the finished request; the provider
            // lookup is not repeated afterwards.
            return fontRequest?.let { EmojiCompatHolder(EmojiConfig(context, it)) }
        }

        // Builds the message for a serializer bound to SavedStateDecoder that was handed some
        // other decoder. The decoder's simple class name is inserted, and an anonymous class,
        // whose simpleName is null, shows as "null".
        @JvmStatic
        fun cannotDeserializeError(serialName: String, decoder: ValueDecoder): String {
            return "Cannot deserialize $serialName with '${decoder::class.simpleName}'. This serializer can only be used with SavedStateDecoder. Use 'decodeFromSavedState' instead."
        }

        /**
         * Fetches text content from a URL using HttpURLConnection.
         */
        @JvmStatic
        suspend fun fetchUrlText(url: String): String {
            // The cast requires an HTTP or HTTPS URL; any other scheme fails with
            // ClassCastException here, before a connection exists that would need cleanup.
            val connection = URL(url).openConnection() as HttpURLConnection
            // Connect timeout is 5000 ms and read timeout 7000 ms. Caching is turned off both
            // locally (useCaches) and through the Cache-Control request header.
            connection.connectTimeout = 5000
            connection.readTimeout = 7000
            connection.useCaches = false
            connection.setRequestProperty("Cache-Control", "no-cache")

            // Everything up to obtaining the input stream sits in one try. Any throwable,
            // including whatever JobChecks.ensureActive or the checks below throw, first
            // disconnects the connection and is then rethrown unchanged.
            val input = try {
                JobChecks.ensureActive(coroutineContext)
                // Reading responseCode sends the request. Only codes 200 through 299 pass, so a
                // 304 becomes IOException("HTTP 304") and a 404 becomes IOException("HTTP 404").
                val responseCode = connection.responseCode
                if (200 > responseCode || responseCode >= 300) {
                    throw IOException("HTTP $responseCode")
                }
                // contentLengthLong is -1 when the server declares no length, and -1 passes this
                // check; readAllBytes then enforces the same cap while streaming.
                if (connection.contentLengthLong > MAX_CATALOG_SIZE) {
                    throw IOException("Opening catalog exceeds size limit")
                }
                connection.inputStream
            } catch (e: Throwable) {
                connection.disconnect()
                throw e
            }

            // use closes the stream whether decoding succeeds or fails, and the finally
            // disconnects afterwards. decodeToString decodes the bytes as UTF-8, and !! turns a
            // null from readAllBytes (an over-limit body) into a NullPointerException.
            try {
                return input.use { readAllBytes(it)!!.decodeToString() }
            } finally {
                connection.disconnect()
            }
        }

        /**
         * Emits every element of the channel to the collector, optionally cancelling the channel afterwards.
         */
        @JvmStatic
        suspend fun consumeChannel(collector: FlowSink, channel: ReceiveQueue, consume: Boolean) {
            // A ThrowingSink carries a stored error, which is rethrown before the channel is
            // touched. In that case the channel is neither read nor cancelled, even when consume
            // is true.
            if (collector is ThrowingSink) {
                throw collector.error
            }
            try {
                // Elements are emitted one at a time in iteration order. The loop ends when
                // hasNext returns false, and any exception from the iterator or from emit goes to
                // the catch.
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (e: Throwable) {
                // With consume set, a failure cancels the channel. A CancellationException is
                // passed on as is; any other error is wrapped in a new CancellationException whose
                // cause is the original. The original throwable is rethrown in both cases.
                if (consume) {
                    var cancellation: CancellationException? = e as? CancellationException
                    if (cancellation == null) {
                        cancellation = CancellationException("Channel was consumed, consumer had failed")
                        cancellation.initCause(e)
                    }
                    channel.cancel(cancellation)
                }
                throw e
            }
            // Normal completion with consume set cancels with a null cause. When consume is false
            // the channel is not cancelled here.
            if (consume) {
                channel.cancel(null)
            }
        }

        // Encoding counterpart of cannotDeserializeError: the same format, with "serialize", the
        // encoder's class name and SavedStateEncoder.
        @JvmStatic
        fun cannotSerializeError(serialName: String, encoder: ValueEncoder): String {
            return "Cannot serialize $serialName with '${encoder::class.simpleName}'. This serializer can only be used with SavedStateEncoder. Use 'encodeToSavedState' instead."
        }

        /**
         * Returns how many levels up the nearest view carrying the tag is, or Int.MAX_VALUE if none.
         */
        @JvmStatic
        fun findNearestTagIndex(view: View?, key: Int): Int {
            // Walks from view upward through MutableStates.parent, continuing only while the
            // parent is a View. The first non-null tag fixes matchedValue. Later tagged ancestors
            // move matchIndex up while their tag equals it, and the walk stops at the first tagged
            // ancestor with a different value. Untagged views are passed over. Example: depths
            // 0=A, 1=none, 2=A, 3=B give 2; no tag anywhere gives Int.MAX_VALUE.
            var matchIndex = Int.MAX_VALUE
            var matchedValue: Any? = null
            var currentIndex = 0
            var current: View? = view

            while (current != null) {
                val value = current.getTag(key)
                if (value != null) {
                    if (matchedValue == null) {
                        matchedValue = value
                    } else if (value != matchedValue) {
                        // The comparison uses equals, so two distinct tag objects that are equal
                        // count as the same run.
                        break
                    }
                    matchIndex = currentIndex
                }
                val parent = MutableStates.parent(current)
                current = parent as? View
                // The counter grows on every step, tagged or not, so the result is a depth
                // measured from view, where 0 is view itself.
                currentIndex++
            }

            return matchIndex
        }

        // Walks a singly linked chain of ListSegment objects from start to the first segment whose
        // id is at least id and that is not removed. When the chain ends, it appends segments made
        // by createNew. Next pointers are read with volatile loads and linked with
        // compare-and-swap at LinkedNode.nextOffset, so concurrent callers can extend the chain.
        // Example: a chain holding only segment 3 and id 5: creates 4, links it, moves on, creates
        // 5 and returns it.
        @JvmStatic
        fun findSegment(start: ListSegment, id: Long, createNew: (Long, ListSegment) -> Any?): Any {
            var segment = start
            while (true) {
                var current = segment
                while (true) {
                    // Removed segments are skipped even when their id is large enough; the walk
                    // continues past them.
                    if (current.id >= id && !current.isRemoved()) {
                        return current
                    }
                    val next = UnsafeAccess.unsafe.getObjectVolatile(current, LinkedNode.nextOffset)
                    val closed = closedToken
                    // Once a next pointer holds the closed marker, no new segment is created. The
                    // marker itself is returned, and callers must test for it.
                    if (next === closed) {
                        return closed
                    }
                    // A successor already exists, so the outer loop restarts the scan from that
                    // successor.
                    val nextSegment = next as ListSegment?
                    if (nextSegment != null) {
                        segment = nextSegment
                        break
                    }
                    // The new segment receives the next consecutive id and a reference to current.
                    // createNew's result is cast to ListSegment, so it must return one.
                    val created = createNew(current.id + 1L, current) as ListSegment
                    // The CAS is retried while next is still null. Once another thread has linked
                    // a segment, the loop ends and created is dropped; the inner loop then rereads
                    // next from the same current and follows the winner.
                    do {
                        val unsafe = UnsafeAccess.unsafe
                        val offset = LinkedNode.nextOffset
                        // Links created only if next is still null. On success, a current that
                        // became removed meanwhile gets remove() called now that it has a
                        // successor, and the walk continues from created.
                        if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                            if (current.isRemoved()) {
                                current.remove()
                            }
                            current = created
                            break
                        }
                    } while (unsafe.getObjectVolatile(current, offset) == null)
                }
            }
        }

        // Picks the view that should carry lifecycle and saved-state owners. An unattached view is
        // returned as is. Otherwise the walk moves upward. At depth min it returns that ancestor,
        // or the view one step below when the ancestor's parent is not a ViewGroup. A view with a
        // ComposeViewContext ends the walk earlier. Without a match, the second-highest view of
        // the chain is returned.
        @JvmStatic
        fun findViewTreeOwnerRoot(view: View): View {
            if (!view.isAttachedToWindow) {
                return view
            }
            // min is the smaller depth of the two owner tags, or Int.MAX_VALUE when neither tag
            // exists. In that case the index test never fires, and only the context test or the
            // end of the chain decides the result.
            val min = Math.min(
                findNearestTagIndex(view, R.id.view_tree_lifecycle_owner),
                findNearestTagIndex(view, R.id.view_tree_saved_state_registry_owner)
            )
            // child trails current by one step and previous by two. Example: view(0), A(1), B(2),
            // B's parent not a View, no tags and no contexts: the loop ends with child=B and
            // previous=A, and A is returned.
            var child = view
            var index = 0
            var previous = child
            var current: View? = view
            while (current != null) {
                if (index == min) {
                    // At depth 0, child is current itself, so view is returned either way. At a
                    // greater depth, a parent that is not a ViewGroup makes the view one level
                    // down the result.
                    if (current.parent !is ViewGroup) {
                        return child
                    }
                    return current
                }
                // The depth test runs first, so when both conditions hold at the same view the
                // depth rule decides; both return current in that case unless its parent is not a
                // ViewGroup.
                if (findComposeViewContext(current) != null) {
                    return current
                }
                index++
                val parent = MutableStates.parent(current)
                val next = if (parent is View) parent else null
                previous = child
                child = current
                current = next
            }
            return previous
        }

        // Merges two coroutine contexts. Each context is folded from false with FoldOperation(2)
        // into a Boolean. When both results are false, the result is plain context + added, where
        // elements of added replace same-key elements of context. Otherwise context is refolded
        // with FoldOperation(3) from EmptyCoroutineContext, added is refolded with
        // FoldOperation(4) only if its own flag is true, and the two are added in that order.
        @JvmStatic
        fun combineContexts(context: CoroutineContext, added: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
            val hasCopyable = context.fold(false, FoldOperation(2)) as Boolean
            val addedHasCopyable = added.fold(false, FoldOperation(2)) as Boolean
            if (!hasCopyable && !addedHasCopyable) {
                return context.plus(added)
            }
            val empty: CoroutineContext = EmptyCoroutineContext
            return (context.fold(empty, FoldOperation(3)) as CoroutineContext).plus(
                if (addedHasCopyable) added.fold(empty, FoldOperation(4)) as CoroutineContext else added
            )
        }

        // Writes a padding '0' to builder and the number to builder1. Passed the same builder
        // twice, 7 gives "07" and 12 gives "12". Any value below 10, negatives included, gets the
        // '0'. Values of 100 and above are written in full.
        @JvmStatic
        fun appendTwoDigits(builder: StringBuilder, builder1: StringBuilder, i: Int) {
            if (i < 10) builder.append('0')
            builder1.append(i)
        }

        // Returns the cached vector image, building it on first use. The builder is named
        // "Outlined.Close" with 24.0 for all four size arguments, and holds one path filled with
        // ColorValues.black. The path is one moveTo and twelve lineTo calls that end at the
        // starting point, then close. The image is stored in closeIconCache before returning, so
        // later calls get the same ImageHolder.
        @JvmStatic
        fun closeIcon(): ImageHolder {
            val cached = closeIconCache
            if (cached != null) {
                return cached
            }
            val builder = ImageBuilder("Outlined.Close", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val fill = SolidFill(ColorValues.black)
            val path = PathBuilder(17)
            path.moveTo(19.0f, 6.41f)
            path.lineTo(17.59f, 5.0f)
            path.lineTo(12.0f, 10.59f)
            path.lineTo(6.41f, 5.0f)
            path.lineTo(5.0f, 6.41f)
            path.lineTo(10.59f, 12.0f)
            path.lineTo(5.0f, 17.59f)
            path.lineTo(6.41f, 19.0f)
            path.lineTo(12.0f, 13.41f)
            path.lineTo(17.59f, 19.0f)
            path.lineTo(19.0f, 17.59f)
            path.lineTo(13.41f, 12.0f)
            path.lineTo(19.0f, 6.41f)
            path.close()
            // The path's node list goes to the builder together with the fill. nodes is cast to
            // ArrayList, so PathBuilder must keep its nodes in one.
            ImageBuilder.addPath(builder, path.nodes as ArrayList<*>, fill)
            val icon = builder.build()
            closeIconCache = icon
            return icon
        }

        // The tag must hold a WeakReference. A missing tag, a tag of any other type, or a cleared
        // reference all give null. The referent is cast to ComposeViewContext, so a reference to
        // another type throws ClassCastException.
        @JvmStatic
        fun findComposeViewContext(view: View): ComposeViewContext? {
            val tag = view.getTag(R.id.androidx_compose_ui_view_compose_view_context)
            val reference = tag as? WeakReference<*>
            if (reference != null) {
                return reference.get() as ComposeViewContext?
            }
            return null
        }

        // On API 31 and later the call goes to EdgeEffectApi31. Earlier versions always report
        // 0.0.
        @JvmStatic
        fun getEdgeEffectDistance(effect: EdgeEffect): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.getDistance(effect)
            }
            return 0.0f
        }

        // Returns the scope stored on ql1 under a fixed tag key, creating and storing it on the
        // first call. The lookup and creation run under the shared lock. The context combines the
        // main immediate dispatcher with a supervisor job. When the main dispatcher is unavailable
        // (MissingMainDispatcherException or IllegalStateException), only the supervisor job is
        // used on top of EmptyCoroutineContext.
        @JvmStatic
        fun getViewModelScope(ql1: AppListViewModel): ScopeCloseable {
            var scope: ScopeCloseable?
            synchronized(lock) {
                scope = ql1.getTag("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY") as ScopeCloseable?
                if (scope == null) {
                    var dispatcher: CoroutineContext = EmptyCoroutineContext
                    try {
                        dispatcher = MainDispatcherHolder.main.immediate
                    } catch (e: MissingMainDispatcherException) {
                    } catch (e: IllegalStateException) {
                    }
                    scope = ScopeCloseable(dispatcher.plus(JobFactory.supervisorJob()))
                    ql1.setTag("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope)
                }
            }
            // scope is non-null here because it was either read from the tag or just created. The
            // !! is needed because a var assigned inside the synchronized lambda loses its smart
            // cast.
            return scope!!
        }

        // Runs the actions one after another in array order, each completing before the next
        // starts. The first exception stops the rest and propagates. An empty array returns at
        // once.
        @JvmStatic
        suspend fun invokeAll(blocks: Array<SuspendAction>) {
            for (block in blocks) {
                block.run()
            }
        }

        // Returns the station's lines in their original order, without any whose id equals lineId;
        // every occurrence of that id is dropped. Each element is cast to LineRef, so any other
        // element type throws ClassCastException. stationRow uses the result as its list of
        // transfer badges.
        @JvmStatic
        fun transferLinesExcluding(station: Station, lineId: Int): ArrayList<Any?> {
            val result = ArrayList<Any?>()
            for (item in station.lines) {
                if ((item as LineRef).id != lineId) {
                    result.add(item)
                }
            }
            return result
        }

        // Builds a new coroutine's context from the scope's context and context through
        // combineContexts. It then adds DispatcherHolder.defaultDispatcher unless an element is
        // stored under NodeSetters.interceptorKey or the combined context is the default
        // dispatcher itself. A context without an interceptor therefore always gets the default
        // dispatcher, while an explicit interceptor is kept.
        @JvmStatic
        fun newCoroutineContext(scope: ScopeHolder, context: CoroutineContext): CoroutineContext {
            val combined = combineContexts(scope.context(), context, true)
            val defaultDispatcher = DispatcherHolder.defaultDispatcher
            return if (combined !== defaultDispatcher && combined[NodeSetters.interceptorKey] == null) {
                combined.plus(defaultDispatcher)
            } else {
                combined
            }
        }

        // On API 31 and later, the distance-aware platform pull is used and its result returned.
        // Earlier versions call onPull, which returns nothing, and report the full deltaDistance
        // as consumed.
        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            if (Build.VERSION.SDK_INT >= 31) {
                return EdgeEffectApi31.onPullDistance(effect, deltaDistance, displacement)
            }
            effect.onPull(deltaDistance, displacement)
            return deltaDistance
        }

        // Tests the character at position i with bc. It returns null on a match; otherwise it
        // builds an InstantParseException naming s1, such as "Expected digit, but got 'x' at
        // position 4", plus the source text. The exception is returned, not thrown. i must lie
        // inside s, or s[i] throws.
        @JvmStatic
        fun expectCharAt(s: String, s1: String, i: Int, bc: (Char) -> Boolean): InstantParseException? {
            val charAt = s[i]
            if (bc(charAt)) return null
            return instantParseError(s, "Expected $s1, but got '$charAt' at position $i")
        }

        // The text is cut by truncateText to 64 characters plus "..." when longer, and appended in
        // double quotes after message. The full text is kept separately as the exception's second
        // argument. Example: a 70-character input shows its first 64 characters followed by "...".
        @JvmStatic
        fun instantParseError(text: String, message: String): InstantParseException {
            return InstantParseException(
                StringBuilder(message).append(" when parsing an Instant from \"").append(truncateText(64, text))
                    .append('"').toString(),
                text
            )
        }

        // ===== Parse two-digit number =====
        @JvmStatic
        fun parseTwoDigits(start: Int, text: String): Int {
            // There is no digit check: each character is converted by subtracting '0'. "07" gives
            // 7 and "25" gives 25, while non-digit characters give values outside 0..99. start + 1
            // must be inside text.
            return ((text[start] - '0') * 10) + (text[start + 1] - '0')
        }

        /**
         * Reads all bytes from an InputStream, up to a size limit.
         */
        @JvmStatic
        suspend fun readAllBytes(stream: InputStream): ByteArray? {
            // Reads stream to its end in 8192-byte chunks held in memory, calling
            // JobChecks.ensureActive before each read. It returns null after AppLogger.fail when
            // the total would exceed MAX_CATALOG_SIZE; a total of exactly MAX_CATALOG_SIZE bytes
            // is accepted. The stream is not closed here; fetchUrlText closes it with use.
            val buffer = ByteArrayOutputStream()
            val data = ByteArray(8192)

            while (true) {
                JobChecks.ensureActive(coroutineContext)
                // A return of -1 marks end of stream and leaves the loop with what has been
                // collected so far.
                val bytesRead = stream.read(data)
                if (bytesRead < 0) break

                // Check size limit
                if (bytesRead > MAX_CATALOG_SIZE - buffer.size()) {
                    // The test compares bytesRead with the room left instead of adding to
                    // buffer.size(). Example: 1,048,000 bytes stored and 8192 read gives 8192 >
                    // 576, so null is returned and the chunk is not written.
                    AppLogger.fail("Opening catalog exceeds size limit")
                    return null
                }

                buffer.write(data, 0, bytesRead)
            }

            return buffer.toByteArray()
        }

        // Returns node.owner. A node without an owner leads to the illegal-state error from
        // ComposeOutlines with "Required value was null.".
        @JvmStatic
        fun requireOwner(node: UiNode): NodeOwner {
            val owner = node.owner
            if (owner == null) {
                throw ComposeOutlines.illegalState("Required value was null.")
            }
            return owner
        }

        /**
         * Binary search for index + 1; returns the match or the insertion point.
         */
        @JvmStatic
        fun searchForIndex(bounds: RankBounds, index: Int): Int {
            // Binary search in keys for index + 1 over positions 0 through values.size - 1. The
            // bound comes from values, so keys must be at least that long and sorted ascending. A
            // hit returns its position. A miss yields -low-1, which inv() turns back into low, the
            // insertion point. With keys [2, 5, 9], index 4 gives 1, index 5 gives 2, and index 10
            // gives 3.
            val keys = bounds.keys
            val target = index + 1
            var high = bounds.values.size - 1
            var low = 0
            var result: Int
            while (true) {
                if (low > high) {
                    result = -low - 1
                    break
                }
                // ushr 1 halves the sum as an unsigned value, so a low + high above Int.MAX_VALUE
                // still gives the correct midpoint.
                result = (low + high) ushr 1
                val value = keys[result]
                if (value < target) {
                    low = result + 1
                    continue
                }
                if (value <= target) {
                    break
                }
                high = result - 1
            }
            if (result >= 0) {
                return result
            }
            return result.inv()
        }

        // ===== Truncate string =====
        @JvmStatic
        fun truncateText(maxLength: Int, text: String): String {
            // Text up to maxLength characters is returned unchanged. Longer text keeps its first
            // maxLength characters and gains "...", so the result can be maxLength + 3 long. A
            // negative maxLength makes substring throw for any non-empty text.
            if (text.length <= maxLength) return text
            return text.substring(0, maxLength) + "..."
        }

        // Proceeds only when continuation is a StackFrame and context contains
        // MarkerKeys.undispatchedMarker. It climbs caller frames until it reaches a
        // DispatchedMarker or the top. The first UndispatchedCall found stores context and
        // oldValue through saveThreadContext and is returned. Otherwise the result is null. The
        // starting continuation itself is never tested as an UndispatchedCall.
        @JvmStatic
        fun findUndispatched(continuation: Continuation<*>, context: CoroutineContext, oldValue: Any?): UndispatchedCall? {
            var undispatched: UndispatchedCall? = null
            if (continuation is StackFrame && context[MarkerKeys.undispatchedMarker] != null) {
                var frame: StackFrame = continuation
                // The loop does not climb past a DispatchedMarker, including when the starting
                // frame is one. Frames above such a boundary are never inspected.
                while (frame !is DispatchedMarker) {
                    frame = frame.callerFrame() ?: break
                    if (frame is UndispatchedCall) {
                        undispatched = frame
                        break
                    }
                }
                if (undispatched != null) {
                    undispatched.saveThreadContext(context, oldValue)
                }
                return undispatched
            }
            return undispatched
        }

        // Resolves dialog defaults and forwards everything to DialogImpl.alertDialog. Bit 0x20 of
        // defaults makes icon default to null, and bit 0x100 takes containerColor from
        // DialogTokens. When defaults are computed, shape and the icon, title and text colors come
        // from DialogTokens, properties is DialogOptions(7) and the modifier is EmptyModifier. The
        // restart object receives these resolved values.
        @JvmStatic
        fun alertDialog(
            onDismissRequest: Function0<*>,
            confirmButton: ComposableLambda,
            modifier: UiModifier,
            dismissButton: ComposableLambda,
            icon: ComposableLambda?,
            title: ComposableLambda,
            shape: UiShape,
            containerColor: Long,
            iconColor: Long,
            titleColor: Long,
            textColor: Long,
            properties: DialogOptions,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(94478519)
            // Slot 0 of changed (mask 6) belongs to onDismissRequest. When the caller left it 0,
            // the composer fills it with 4 for changed or 2 for unchanged; a non-zero slot is
            // taken as given.
            val flags = if ((changed and 6) == 0) {
                changed or (if (composer.changedInstance(onDismissRequest)) 4 else 2)
            } else {
                changed
            }
            var dirty = flags or 0x6180
            // A defaulted icon gets fixed bits instead of a comparison. Otherwise it is compared
            // only when the caller left its slot (0x30000) empty.
            val iconDefault = defaults and 0x20
            var iconValue: ComposableLambda?
            if (iconDefault != 0) {
                dirty = 0x36180 or flags
                iconValue = icon
            } else if ((changed and 0x30000) == 0) {
                iconValue = icon
                dirty = dirty or (if (composer.changedInstance(icon)) 131072 else 65536)
            } else {
                iconValue = icon
            }
            val withShape = dirty or 0x400000
            // containerColor is compared only when it is not defaulted. A defaulted color always
            // records 33554432, the unchanged value of its slot.
            val colorFlag = if ((defaults and 0x100) == 0 && composer.changedLong(containerColor)) 67108864 else 33554432
            val dirty2 = withShape or colorFlag or 0x10000000
            val modifierValue: UiModifier
            val propertiesValue: DialogOptions
            val shapeValue: UiShape
            var container = containerColor
            var iconTint = iconColor
            var titleTint = titleColor
            var text = textColor
            // 0x12492493 keeps bit 0 and the unchanged bit of ten slots (2, 16, 128, up to
            // 268435456). The masked value equals 306783378 only when bit 0 is clear and every
            // slot reads unchanged. Any changed slot therefore makes the second argument true.
            if (composer.shouldExecute(dirty2 and 1, (0x12492493 and dirty2) != 306783378)) {
                composer.startDefaults()
                val finalDirty: Int
                // When bit 0 of changed is set and defaults are still valid, the group is skipped.
                // The passed modifier, shape and properties are kept, and finalDirty clears the
                // slot ranges selected by the masks before the call is forwarded.
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                    modifierValue = modifier
                    finalDirty = (if ((defaults and 0x100) != 0) dirty2 and 0xf03fffff.toInt() else 0xfe3fffff.toInt() and dirty2) and
                        0x8fffffff.toInt()
                    shapeValue = shape
                    propertiesValue = properties
                } else {
                    // A defaulted icon becomes null only here, on the path that computes defaults.
                    if (iconDefault != 0) {
                        iconValue = null
                    }
                    shapeValue = ShapeResolver.resolve(DialogTokens.shape, composer)
                    var masked = 0xfe3fffff.toInt() and dirty2
                    if ((defaults and 0x100) != 0) {
                        container = ThemeColors.resolve(DialogTokens.containerColor, composer)
                        masked = dirty2 and 0xf03fffff.toInt()
                    }
                    iconTint = ThemeColors.resolve(DialogTokens.iconColor, composer)
                    titleTint = ThemeColors.resolve(DialogTokens.titleColor, composer)
                    text = ThemeColors.resolve(DialogTokens.textColor, composer)
                    propertiesValue = DialogOptions(7)
                    modifierValue = EmptyModifier.instance
                    finalDirty = masked and 0x8fffffff.toInt()
                }
                composer.endDefaults()
                // finalDirty and 0x7ffffffe clears bit 0 and bit 31 before the mask goes to
                // DialogImpl.alertDialog.
                DialogImpl.alertDialog(
                    onDismissRequest, confirmButton, modifierValue, dismissButton, iconValue, title, shapeValue,
                    container, iconTint, titleTint, text, propertiesValue, composer, finalDirty and 0x7ffffffe, 3456
                )
            } else {
                composer.skipToGroupEnd()
                propertiesValue = properties
                modifierValue = modifier
                shapeValue = shape
            }
            // Registered only when endRestartGroup returns a scope. The restart copy carries the
            // resolved modifier, icon, shape, colors and properties, plus the original changed and
            // defaults.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AlertDialogRestart(
                    onDismissRequest, confirmButton, modifierValue, dismissButton, iconValue, title, shapeValue,
                    container, iconTint, titleTint, text, propertiesValue, changed, defaults
                )
            }
        }

        // Embeds a platform View in the UI tree. A new AndroidViewFactory is made only when the
        // context, parent composition context, saveable registry, compound key hash, owner view or
        // the factory argument changes. On every executing pass, NodeUpdater.set pushes into the
        // node the local map, modifier, density, lifecycle owner, saved-state owner, layout
        // direction, key hash, update and onRelease.
        @JvmStatic
        fun androidView(
            factory: Function1<*, *>,
            modifier: UiModifier,
            onRelease: Function1<*, *>,
            update: Function1<*, *>,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-180024211)
            val flags = if ((changed and 6) == 0) {
                (if (composer.changedInstance(factory)) 4 else 2) or changed
            } else {
                changed
            }
            // Slot 1 (0x30) holds modifier and slot 3 (0xc00) holds onRelease; the composer fills
            // each only when the caller left it 0. 0x180 fills slot 2 with a fixed value, and
            // update uses slot 4 (0x6000).
            var dirty = (if ((changed and 0x30) == 0) flags or (if (composer.changed(modifier)) 32 else 16) else flags) or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRelease)) 2048 else 1024)
            }
            val updateDefault = defaults and 0x10
            var updateValue: Function1<*, *>
            if (updateDefault != 0) {
                dirty = dirty or 0x6000
                updateValue = update
            } else if ((changed and 0x6000) == 0) {
                updateValue = update
                dirty = dirty or (if (composer.changedInstance(update)) 16384 else 8192)
            } else {
                updateValue = update
            }
            // 0x2493 keeps bit 0 and the unchanged bits of slots 0 to 4. The masked value equals
            // 9362 (0x2492) only when all five slots read unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // On this path a defaulted update becomes nullToken. The restart object captures
                // updateValue, so a later re-run receives the token as well.
                updateValue = if (updateDefault != 0) nullToken else updateValue
                val keyHash = composer.compoundKeyHash.hashCode()
                // Before materializing, the caller's modifier is extended with the interop focus
                // group, focus properties, focus target and key input elements in that order, so
                // every embedded view gets all four.
                val materialized = UiUtils.materializeModifier(
                    composer,
                    modifier.then(InteropFocusGroup.element).then(InteropFocusProperties.element)
                        .then(InteropFocusTarget.element).then(InteropKeyInput.element)
                )
                val density = composer.consume(UiLocals.density) as ScreenDensity
                val direction = composer.consume(UiLocals.layoutDirection) as LayoutDir
                val localMap = composer.currentLocalMap()
                val lifecycleOwner = composer.consume(LifecycleLocals.lifecycleOwner) as LifecycleHolder
                val registryOwner = composer.consume(SavedStateLocals.registryOwner) as RegistryOwner
                composer.startReplaceGroup(1314774735)
                val factoryFlags = dirty and 0xe
                val factoryKeyHash = composer.compoundKeyHash.hashCode()
                val context = composer.consume(AndroidLocals.context) as Context
                val parentContext = CompositionHelpers.rememberContext(composer)
                val registry = composer.consume(SaveableLocals.registry) as SaveableRegistry
                val ownerView = composer.consume(AndroidLocals.view) as View
                // The non-short-circuit or makes every comparison run on every pass, whatever an
                // earlier one returned. For factory itself, a slot value of 4 (changed) makes the
                // second clause true, while 2 (unchanged) makes neither clause true and the
                // factory is not compared again.
                val invalid = composer.changedInstance(context) or
                    ((((factoryFlags and 0xe) xor 6) > 4 && composer.changed(factory)) || (factoryFlags and 6) == 4) or
                    composer.changedInstance(parentContext) or composer.changedInstance(registry) or
                    composer.changedInt(factoryKeyHash) or composer.changedInstance(ownerView)
                var nodeFactory = composer.rememberedValue()
                // ComposerSentinel.empty marks a slot with nothing remembered yet, so the first
                // pass always builds the factory.
                if (invalid || nodeFactory === ComposerSentinel.empty) {
                    nodeFactory = AndroidViewFactory(context, factory, parentContext, registry, factoryKeyHash, ownerView)
                    composer.updateRememberedValue(nodeFactory)
                }
                val createView = nodeFactory as Function0<*>
                // Opens the node group with key 125 and sets nodeExpected before choosing between
                // createNode and useNode. On insertion createView builds the node; otherwise the
                // existing node is reused and only the setters below run.
                composer.startGroup(125, 1, null, null)
                composer.nodeExpected = true
                if (composer.inserting) {
                    composer.createNode(createView)
                } else {
                    composer.useNode()
                }
                // Each setter and the value beside it form a fixed pair: ViewUpdaters(2) takes the
                // modifier, (3) density, (4) the lifecycle owner, (5) the registry owner, (6)
                // direction, (0) update and (1) onRelease.
                NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap)
                NodeUpdater.set(ViewUpdaters(2), composer, materialized)
                NodeUpdater.set(ViewUpdaters(3), composer, density)
                NodeUpdater.set(ViewUpdaters(4), composer, lifecycleOwner)
                NodeUpdater.set(ViewUpdaters(5), composer, registryOwner)
                NodeUpdater.set(ViewUpdaters(6), composer, direction)
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash)
                NodeUpdater.set(ViewUpdaters(0), composer, updateValue)
                NodeUpdater.set(ViewUpdaters(1), composer, onRelease)
                // end(true) closes the node group opened by startGroup, then end(false) closes
                // replace group 1314774735, the reverse of the opening order.
                composer.end(true)
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AndroidViewRestart(factory, modifier, onRelease, updateValue, changed, defaults, 1)
            }
        }

        // Bit 2 of flags forces a velocity of 0; otherwise initialAlpha is used as the velocity.
        // Both timestamps start at Long.MIN_VALUE and running is false. Example:
        // createFadeSpec(1f, 0.5f, 2) gives value 1 with velocity 0, and flags 0 gives velocity
        // 0.5.
        @JvmStatic
        fun createFadeSpec(alpha: Float, initialAlpha: Float, flags: Int): WeightedState {
            val velocity = if ((flags and 2) != 0) 0.0f else initialAlpha
            return WeightedState(Converters.floatConverter, alpha, VelocityValue(velocity), Long.MIN_VALUE, Long.MIN_VALUE, false)
        }

        // Draws one transfer segment: the departure stop row when isFirst, always a divider, and
        // the arrival stop row when isLast. Each parameter has a 3-bit slot in changed, where 4
        // means changed and 2 unchanged. The composer fills a slot only when the caller left it 0.
        // The divider and the stop rows receive these slots moved to the positions of their own
        // parameters.
        @JvmStatic
        fun transferRow(
            segment: TransferSegment,
            isFirst: Boolean,
            isLast: Boolean,
            direction: Direction,
            color: Long,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>?,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1440015585)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(segment)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isFirst)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(isLast)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(direction.ordinal)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedLong(color)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStationClick)) 131072 else 65536)
            }
            val flags = if ((0x180000 and changed) == 0) {
                dirty or (if (composer.changedInstance(onLineClick)) 1048576 else 524288)
            } else {
                dirty
            }
            // 0x92493 keeps bit 0 and the unchanged bits of the seven slots. A masked value of
            // 599186 means nothing changed, and the row is skipped with skipToGroupEnd.
            if (composer.shouldExecute(flags and 1, (flags and 0x92493) != 599186)) {
                val labels = StationLabels.resolve(segment)
                // Each branch opens and closes its own keyed replace group, the empty branch
                // included, so a change of isFirst swaps one group for the other.
                if (isFirst) {
                    composer.startReplaceGroup(1371282684)
                    val name = segment.fromStationName()
                    val local = segment.fromStationLocal
                    val stationId = segment.fromStationId
                    val label = labels.from
                    // Moves slots for stopRow. onLineClick's bits 19-21 shifted right by 9 land in
                    // 0x1c00, stopRow's slot for its fourth argument. onStationClick's bits 16-18
                    // shifted left by 6 land in 0x1c00000, its eighth. In the second int, color's
                    // bits 13-15 are copied into slots 0, 1 and 2 for the three color arguments.
                    val shifted = flags shr 9
                    RouteRows.stopRow(
                        name, local, stationId, onLineClick, null, label, null, onStationClick, false, false,
                        color, color, color, composer,
                        (shifted and 0x1c00) or 0x36180000 or ((flags shl 6) and 0x1c00000),
                        ((flags shr 12) and 0xe) or (shifted and 0x70) or ((flags shr 6) and 0x380),
                        16
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1371754721)
                    composer.end(false)
                }
                val shifted6 = flags shr 6
                // The divider gets segment's slot (0xe), and direction's bits 10-12 shifted right
                // by 6 into 0x70.
                DialogTokens.transferDivider(segment, direction, composer, (flags and 0xe) or (shifted6 and 0x70))
                if (isLast) {
                    composer.startReplaceGroup(1371893508)
                    val name = segment.toStationName()
                    val local = segment.toStationLocal
                    val stationId = segment.toStationId
                    val label = labels.to
                    val shifted9 = flags shr 9
                    RouteRows.stopRow(
                        name, local, stationId, onLineClick, null, label, null, onStationClick, false, false,
                        color, color, color, composer,
                        (shifted9 and 0x1c00) or 0x36180000 or ((flags shl 6) and 0x1c00000),
                        ((flags shr 12) and 0xe) or (shifted9 and 0x70) or (shifted6 and 0x380),
                        16
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1372357857)
                    composer.end(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart copy takes the arguments and the caller's original changed, not the
                // computed flags.
                scope.updateBlock = TransferRowRestart(segment, isFirst, isLast, direction, color, onStationClick, onLineClick, changed)
            }
        }

        // A button with an icon-and-title lambda, at least 48 high and padded 12 on each side. Its
        // semantics come from a remembered LineInfoSemantics built from value, enabled and the
        // "unavailable" string. Colors depend on whether the theme colors equal
        // ColorSchemes.light: the light scheme uses its cardLight color and a fixed ARGB value,
        // while any other scheme uses a second fixed value and black.
        @JvmStatic
        fun lineInfoButton(
            title: String,
            value: String,
            iconRes: Int,
            enabled: Boolean,
            onClick: Function0<*>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1116224633)
            // Every slot is filled by the composer whatever the caller put in changed, and changed
            // is ORed in too, so a changed bit set by the caller cannot be cleared.
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(value)) 32 else 16) or
                (if (composer.changedInt(iconRes)) 256 else 128) or (if (composer.changedBoolean(enabled)) 2048 else 1024) or
                (if (composer.changedInstance(onClick)) 16384 else 8192) or (if (composer.changed(modifier)) 131072 else 65536)
            // Worked example: with changed 0 and nothing changed, dirty is
            // 2|16|128|1024|8192|65536 = 74898, which stays 74898 after masking with 0x12493, so
            // the button is skipped. A changed title puts 4 in slot 0, giving 74900, which masks
            // to 74896, so the body runs.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                val unavailable = Strings.stringResource(R.string.common_unavailable, composer)
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                val sized = SizeModifiers.heightIn(modifier, 48.0f, 0.0f, 2)
                // The semantics object is rebuilt when value's slot (0x70) reads 32 (changed),
                // when enabled's slot (0x1c00) reads 2048, or when the resolved string differs.
                val invalid = ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or composer.changed(unavailable)
                var semantics = composer.rememberedValue()
                if (invalid || semantics === ComposerSentinel.empty) {
                    semantics = LineInfoSemantics(value, enabled, unavailable, 0)
                    composer.updateRememberedValue(semantics)
                }
                val merged = Semantics.semanticsMerge(sized, false, semantics as Function1<*, *>)
                val shape = LineDimens.cardShape
                val padding = EdgeInsets(12.0f, 12.0f, 12.0f, 12.0f)
                val light = ColorSchemes.light
                // In the first flag int, onClick's bits 13-15 move to slot 0 and enabled's bits
                // 10-12 to bits 7-9, matching button's first and third parameters.
                Materials.button(
                    onClick, merged, enabled, shape,
                    ButtonColorsFactory.colors(
                        if (colors == light) colors.cardLight else ColorUtils.fromArgb(4294309623L),
                        if (colors == light) ColorUtils.fromArgb(4293322218L) else ColorValues.black,
                        composer
                    ),
                    null, padding, ComposableLambdas.rememberLambda(193281227, LineInfoContent(iconRes, title), composer),
                    composer, ((dirty shr 12) and 0xe) or 0x30c30000 or ((dirty shr 3) and 0x380), 320
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LineInfoRestart(title, value, iconRes, enabled, onClick, modifier, changed)
            }
        }

        // Shows a line's details either through EffectHelpers.lineDetailList when useList is true,
        // or as a flow row otherwise. Both receive the line, the two show flags and both click
        // callbacks.
        @JvmStatic
        fun lineDetailContent(
            line: MetroLine,
            showStations: Boolean,
            showTransfers: Boolean,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>,
            useList: Boolean,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1744286449)
            val dirty = changed or (if (composer.changedInstance(line)) 4 else 2) or
                (if (composer.changedBoolean(showStations)) 32 else 16) or (if (composer.changedBoolean(showTransfers)) 256 else 128) or
                (if (composer.changedInstance(onStationClick)) 2048 else 1024) or
                (if (composer.changedInstance(onLineClick)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The list branch closes the restart group itself, registers a LineDetailRestart
                // with variant 0 and returns, so the group is ended exactly once on this path.
                if (useList) {
                    composer.startReplaceGroup(-771487951)
                    EffectHelpers.lineDetailList(line, showStations, showTransfers, onStationClick, onLineClick, composer, dirty and 0xfffe)
                    composer.end(false)
                    val listScope = composer.endRestartGroup()
                    if (listScope != null) {
                        listScope.updateBlock = LineDetailRestart(line, showStations, showTransfers, onStationClick, onLineClick, useList, changed, 0)
                        return
                    }
                    return
                }
                // An empty group with its own key takes the place of the list branch's replace
                // group.
                composer.startReplaceGroup(-771364943)
                composer.end(false)
                // A full-width, padded flow row with spacings of 12 and 8. The items lambda
                // LineDetailItems is remembered under a fixed key.
                val padded = PaddingModifiers.padding(SizeModifiers.fillMaxWidth, 16.0f, 0.0f, 16.0f, 16.0f, 2)
                val maxLines = if (useList) 1 else 2
                PaddingModifiers.flowRow(
                    padded, Spacing(12.0f, true, MergedHelpers(0)), Spacing(8.0f, true, MergedHelpers(0)), null,
                    maxLines, 0,
                    ComposableLambdas.rememberLambda(829767852, LineDetailItems(line, showStations, onStationClick, showTransfers, onLineClick), composer),
                    composer, 1573302, 40
                )
            } else {
                composer.skipToGroupEnd()
            }
            // The elvis operator returns when there is no scope to restart. Variant 1 marks the
            // flow-row path.
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = LineDetailRestart(line, showStations, showTransfers, onStationClick, onLineClick, useList, changed, 1)
        }

        // Header row for a line: a fixed-width box holding the line badge with code and color,
        // then a column with a bold 16sp subtitle and, when it differs from the subtitle, a 14sp
        // station-count line at 0.64 alpha. The row's semantics carry one description chosen in
        // the same order as the subtitle.
        @JvmStatic
        fun lineIdentityHeader(line: MetroLine, composer: UiComposer, changed: Int) {
            // The line's fields are read before startRestartGroup, on every call, whether or not
            // the body later runs.
            val terminals = line.terminals
            val isLoop = line.isLoop
            val code = line.code
            val name = line.name
            val stationCount = line.stationCount
            composer.startRestartGroup(1047993103)
            val dirty = changed or (if (composer.changedInstance(line)) 4 else 2)
            // Only line's slot counts: a masked value of 2 (unchanged, bit 0 clear) skips the
            // body.
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                val countText = Strings.stringResourceArgs(R.string.line_station_count, arrayOf<Any?>(stationCount), composer)
                val subtitle: String
                // Subtitle order: a loop line uses the loop string; otherwise non-empty terminals
                // joined with " · "; otherwise the station-count text. Example: terminals
                // ["North", "South"] give "North · South".
                if (isLoop) {
                    subtitle = GroupHelpers.stringInGroup(composer, 2099032273, R.string.line_loop, composer, false)
                } else if (!terminals.isEmpty()) {
                    composer.startReplaceGroup(2099035362)
                    composer.end(false)
                    subtitle = terminals.joinToString(" \u00b7 ")
                } else {
                    composer.startReplaceGroup(2099036507)
                    composer.end(false)
                    subtitle = countText
                }
                // The description follows the same order: the loop variant, the regular variant
                // with terminals joined by ", " (for example "North, South"), or the basic one.
                // Each receives name, code and station count.
                val description: String
                if (isLoop) {
                    composer.startReplaceGroup(2099039178)
                    description = Strings.stringResourceArgs(
                        R.string.line_identity_loop_description, arrayOf<Any?>(name, code, stationCount), composer
                    )
                    composer.end(false)
                } else if (!terminals.isEmpty()) {
                    composer.startReplaceGroup(2099045600)
                    description = Strings.stringResourceArgs(
                        R.string.line_identity_regular_description,
                        arrayOf<Any?>(name, code, stationCount, terminals.joinToString(", ")), composer
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(2099052779)
                    description = Strings.stringResourceArgs(
                        R.string.line_identity_basic_description, arrayOf<Any?>(name, code, stationCount), composer
                    )
                    composer.end(false)
                }
                val headerModifier = PaddingModifiers.padding(
                    SizeModifiers.heightIn(SizeModifiers.fillMaxWidth, LineDimens.headerMinHeight, 0.0f, 2),
                    0.0f, 0.0f, LineDimens.endPadding, 4.0f, 3
                )
                val descriptionChanged = composer.changed(description)
                var semantics = composer.rememberedValue()
                // DescriptionSemantics is rebuilt only when the description text changes.
                if (descriptionChanged || semantics === ComposerSentinel.empty) {
                    semantics = DescriptionSemantics(description, 14)
                    composer.updateRememberedValue(semantics)
                }
                val rowModifier = Semantics.semantics(headerModifier, semantics as Function1<*, *>)
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = UiUtils.materializeModifier(composer, rowModifier)
                // Every layout node follows the same steps: compute policy, key hash, local map
                // and materialized modifier, start a reusable node, create it when inserting or
                // reuse it otherwise, then set policy, local map, key hash and modifier. This row
                // node contains the badge box and the text column, each closed with end(true).
                composer.startReusableNode()
                val nodeFactory = UiNode.factory
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeUpdater.set(setLocalMap, composer, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                NodeUpdater.set(setKeyHash, composer, keyHash)
                NodeUpdater.finishKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                // The badge box has LineDimens.badgeWidth, fills the height and centers its
                // content.
                val badgeModifier = SizeModifiers.width(EmptyModifier.instance, LineDimens.badgeWidth).then(SizeModifiers.fillMaxHeight)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val badgeKeyHash = composer.compoundKeyHash.hashCode()
                val badgeLocalMap = composer.currentLocalMap()
                val badgeMaterialized = UiUtils.materializeModifier(composer, badgeModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
                NodeUpdater.set(setLocalMap, composer, badgeLocalMap)
                ComposeOutlines.applyKeyHash(badgeKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, badgeMaterialized)
                LineBadges.badge(code, line.color, null, composer, 0, 4)
                composer.end(true)
                // The text column takes the remaining width with weight 1 and stacks its children
                // with spacing 2.
                val textArea = PaddingModifiers.padding(WeightModifier(1.0f, true), 8.0f, 8.0f, 0.0f, 8.0f, 4)
                val columnPolicy = ColumnPolicies.columnPolicy(Spacing(2.0f, true, MergedHelpers(0)), Alignments.start, composer, 6)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = UiUtils.materializeModifier(composer, textArea)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.set(setLocalMap, composer, columnLocalMap)
                ComposeOutlines.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, columnMaterialized)
                val textColor = colors.textPrimary
                val typography = TypeLocals.typography
                val titleStyle = (composer.consume(typography) as TypeScale).titleMedium
                val titleSize = Units.sp(16)
                val titleLineHeight = Units.sp(22)
                TextViews.text(
                    subtitle, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TypeStyle.copyOf(titleStyle, 0L, titleSize, FontWeights.bold, null, 0L, titleLineHeight, null, 0, 16646137),
                    composer, 0, 0, 131066
                )
                // The count line is left out when the subtitle already is the count text (no loop
                // and no terminals), so the same text never appears twice.
                if (subtitle != countText) {
                    composer.startReplaceGroup(-1219949187)
                    val secondaryColor = ColorValues.withAlpha(0.64f, colors.textPrimary)
                    val bodyStyle = (composer.consume(typography) as TypeScale).bodySmall
                    val bodySize = Units.sp(14)
                    val bodyLineHeight = Units.sp(20)
                    TextViews.text(
                        countText, null, secondaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        TypeStyle.copyOf(bodyStyle, 0L, bodySize, FontWeights.medium, null, 0L, bodyLineHeight, null, 0, 16646137),
                        composer, 0, 0, 131066
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1219491751)
                    composer.end(false)
                }
                // Closes the text column, then the row.
                composer.end(true)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = IndexedRestart(line, changed, 19)
            }
        }

        // Screen for one line. It looks up the line with id lineId in Catalog.current().lines and
        // builds an id-to-name map of all lines, both remembered. Everything then goes to
        // lineScaffold with moved slots. An unknown id passes null as the line.
        @JvmStatic
        fun lineScreen(
            lineId: Int,
            showStations: Boolean,
            showTransfers: Boolean,
            onBack: Function0<*>,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>,
            onStationOpen: Function1<*, *>,
            onLineOpen: Function1<*, *>,
            onMenu: Function0<*>,
            useList: Boolean,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(162120189)
            // Ten slots, each filled by the composer and ORed with changed: lineId in slot 0, then
            // the booleans and callbacks in order, and useList in slot 9 (536870912/268435456).
            val dirty = changed or (if (composer.changedInt(lineId)) 4 else 2) or (if (composer.changedBoolean(showStations)) 32 else 16) or
                (if (composer.changedBoolean(showTransfers)) 256 else 128) or (if (composer.changedInstance(onBack)) 2048 else 1024) or
                (if (composer.changedInstance(onStationClick)) 16384 else 8192) or
                (if (composer.changedInstance(onLineClick)) 131072 else 65536) or
                (if (composer.changedInstance(onStationOpen)) 1048576 else 524288) or
                (if (composer.changedInstance(onLineOpen)) 8388608 else 4194304) or
                (if (composer.changedInstance(onMenu)) 67108864 else 33554432) or
                (if (composer.changedBoolean(useList)) 536870912 else 268435456)
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                // Catalog.current() is read on every executing pass. The lookup below reruns only
                // when lineId's slot reads 4 or the lines collection compares as changed.
                val lines: Iterable<*> = Catalog.current().lines
                val lineChanged = ((dirty and 0xe) == 4) or composer.changed(lines)
                var lineValue = composer.rememberedValue()
                val empty = ComposerSentinel.empty
                if (lineChanged || lineValue === empty) {
                    // Linear search for the first line with a matching id. When the iterator runs
                    // out, found is set to null, so a missing id yields null instead of an
                    // exception. Every element is cast to MetroLine.
                    val iterator = lines.iterator()
                    var found: Any?
                    do {
                        if (!iterator.hasNext()) {
                            found = null
                            break
                        }
                        found = iterator.next()
                    } while ((found as MetroLine).id != lineId)
                    lineValue = found as MetroLine?
                    composer.updateRememberedValue(lineValue)
                }
                val line = lineValue as MetroLine?
                val linesChanged = composer.changed(lines)
                var namesValue = composer.rememberedValue()
                if (linesChanged || namesValue === empty) {
                    // Maps every line id to its name. On duplicate ids, associateBy keeps the last
                    // line's name.
                    namesValue = (lines as Iterable<MetroLine>).associateBy({ it.id }, { it.name })
                    composer.updateRememberedValue(namesValue)
                }
                val names = namesValue as Map<*, *>
                // Moves slots for lineScaffold. onBack, onStationClick and onLineClick (slots 3-5)
                // shift right by 6 into slots 1-3. showStations and showTransfers (slots 1-2)
                // shift left by 12 into slots 5-6. The three open and menu callbacks (slots 6-8)
                // shift left by 3 into slots 7-9. useList moves to the second int's slot 0, and
                // 0x30 fills modifier's slot.
                val shifted12 = dirty shl 12
                val shifted3 = dirty shl 3
                lineScaffold(
                    line, onBack, onStationClick, onLineClick, names, showStations, showTransfers, onStationOpen, onLineOpen,
                    onMenu, useList, modifier, composer,
                    ((dirty shr 6) and 0x1ff0) or (0x70000 and shifted12) or (shifted12 and 0x380000) or
                        (0x1c00000 and shifted3) or (0xe000000 and shifted3) or (shifted3 and 0x70000000),
                    ((dirty shr 27) and 0xe) or 0x30
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LineScreenRestart(
                    lineId, showStations, showTransfers, onBack, onStationClick, onLineClick, onStationOpen, onLineOpen,
                    onMenu, useList, modifier, changed
                )
            }
        }

        // Builds the line screen with ScreenParts.scaffold filling the available size, on the
        // theme background color. The top area is a remembered CardContent lambda holding the
        // line, colors, onBack, useList and onMenu. The body is a LineStationsContent lambda
        // holding the line, names map, show flags and the four station and line callbacks. line
        // may be null.
        @JvmStatic
        fun lineScaffold(
            line: MetroLine?,
            onBack: Function0<*>,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>,
            names: Map<*, *>,
            showStations: Boolean,
            showTransfers: Boolean,
            onStationOpen: Function1<*, *>,
            onLineOpen: Function1<*, *>,
            onMenu: Function0<*>,
            useList: Boolean,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestartGroup(-578172672)
            val dirty = changed or (if (composer.changedInstance(line)) 4 else 2) or (if (composer.changedInstance(onBack)) 32 else 16) or
                (if (composer.changedInstance(onStationClick)) 256 else 128) or
                (if (composer.changedInstance(onLineClick)) 2048 else 1024) or (if (composer.changed(names)) 16384 else 8192) or
                (if (composer.changedBoolean(showStations)) 131072 else 65536) or
                (if (composer.changedBoolean(showTransfers)) 1048576 else 524288) or
                (if (composer.changedInstance(onStationOpen)) 8388608 else 4194304) or
                (if (composer.changedInstance(onLineOpen)) 67108864 else 33554432) or
                (if (composer.changedInstance(onMenu)) 536870912 else 268435456)
            // Second dirty int: useList in slot 0, always compared; modifier in slot 1, compared
            // only when the caller left it 0.
            val dirty1Base = changed1 or (if (composer.changedBoolean(useList)) 4 else 2)
            val dirty1 = if ((changed1 and 0x30) == 0) dirty1Base or (if (composer.changed(modifier)) 32 else 16) else dirty1Base
            // Skips only when both ints read fully unchanged. For the second int, 0x13 keeps bit 0
            // and the unchanged bits of slots 0 and 1, whose unchanged sum is 18.
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x13) != 18)) {
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                ScreenParts.scaffold(
                    modifier.then(SizeModifiers.fillMaxSize),
                    ComposableLambdas.rememberLambda(2102327236, CardContent(line, colors, onBack, useList, onMenu, 4), composer),
                    null, null, null, 0, colors.background, 0L, null,
                    ComposableLambdas.rememberLambda(
                        1749755407,
                        LineStationsContent(line, colors, names, onStationClick, onLineClick, showStations, showTransfers, onStationOpen, onLineOpen, 0),
                        composer
                    ),
                    composer, 805306416, 444
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LineScaffoldRestart(
                    line, onBack, onStationClick, onLineClick, names, showStations, showTransfers, onStationOpen, onLineOpen,
                    onMenu, useList, modifier, changed, changed1
                )
            }
        }

        // One station row: a clickable area (marker canvas and name column) taking the free width,
        // then badges for every other line serving the station. The click goes through a
        // remembered StationClick, and each badge gets a remembered TransferClick for its line.
        @JvmStatic
        fun stationRow(
            station: Station,
            lineId: Int,
            lineColor: Long,
            position: Int,
            count: Int,
            markerKind: MarkerKind,
            highlighted: Boolean,
            names: Map<*, *>,
            twoLineNames: Boolean,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1738522896)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(station)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(lineId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(lineColor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(position)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(markerKind)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(highlighted)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                // names' slot is compared with changed() unless bit 0x1000000 of changed is set;
                // in that case changedInstance() compares by identity.
                dirty = dirty or
                    (if (if ((changed and 0x1000000) == 0) composer.changed(names) else composer.changedInstance(names)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(twoLineNames)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStationClick)) 536870912 else 268435456)
            }
            // A second int holds onLineClick (slot 0) and modifier (slot 1). Both are always
            // compared, and the caller's bits for them are not consulted.
            val dirty1 = (if (composer.changedInstance(onLineClick)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                // Lines other than the displayed one. An empty list drops the badge row and widens
                // the text column's end padding.
                val transfers = transferLinesExcluding(station, lineId)
                val args = arrayOfNulls<Any>(1)
                val name = station.name
                args[0] = name
                val localName = station.localName
                // Accessibility label for the clickable area, built from the station name.
                val description = Strings.stringResourceArgs(R.string.line_open_station_details, args, composer)
                val centerVertically = Alignments.centerVertically
                val start = Arrangements.start
                val rowPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = UiUtils.materializeModifier(composer, modifier)
                composer.startReusableNode()
                val nodeFactory = UiNode.factory
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeUpdater.set(setLocalMap, composer, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                NodeUpdater.set(setKeyHash, composer, keyHash)
                NodeUpdater.finishKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                val weighted: UiModifier = WeightModifier(1.0f, true)
                val fillMaxHeight = SizeModifiers.fillMaxHeight
                val clickArea = weighted.then(fillMaxHeight)
                val role = RoleValue(0)
                // StationClick is rebuilt when onStationClick's slot (isolated by 0x70000000)
                // reads changed (536870912) or the station instance differs.
                val clickChanged = ((dirty and 0x70000000) == 536870912) or composer.changedInstance(station)
                var click = composer.rememberedValue()
                val empty = ComposerSentinel.empty
                if (clickChanged || click === empty) {
                    click = StationClick(onStationClick, station, 1)
                    composer.updateRememberedValue(click)
                }
                val clickable = UiFactory.clickable(clickArea, false, description, role, click as Function0<*>, 9)
                val innerPolicy = RowPolicies.rowPolicy(start, centerVertically, composer, 48)
                val innerKeyHash = composer.compoundKeyHash.hashCode()
                val innerLocalMap = composer.currentLocalMap()
                val innerMaterialized = UiUtils.materializeModifier(composer, clickable)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, innerPolicy)
                NodeUpdater.set(setLocalMap, composer, innerLocalMap)
                ComposeOutlines.applyKeyHash(innerKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, innerMaterialized)
                val badgeWidth = LineDimens.badgeWidth
                val emptyModifier = EmptyModifier.instance
                // The marker receives dirty shifted right by 3 and masked with 0x7fff0, so
                // lineColor, position, count, markerKind and highlighted move from slots 2-6 into
                // slots 1-5, after the canvas's modifier slot. The final 64 sets defaults bit
                // 0x40, so terminal defaults to false.
                stationMarkerCanvas(
                    SizeModifiers.width(emptyModifier, badgeWidth).then(fillMaxHeight), lineColor, position, count,
                    markerKind, highlighted, false, composer, (dirty shr 3) and 0x7fff0, 64
                )
                // The end padding is LineDimens.endPadding when no badges follow, and 8 otherwise.
                val textArea = PaddingModifiers.padding(
                    WeightModifier(1.0f, true), 0.0f, 6.0f, if (transfers.isEmpty()) LineDimens.endPadding else 8.0f, 6.0f, 1
                )
                val columnPolicy = ColumnPolicies.columnPolicy(Spacing(2.0f, true, MergedHelpers(0)), Alignments.start, composer, 6)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = UiUtils.materializeModifier(composer, textArea)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.set(setLocalMap, composer, columnLocalMap)
                ComposeOutlines.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, columnMaterialized)
                val textColor = colors.textPrimary
                val typography = TypeLocals.typography
                val titleStyle = (composer.consume(typography) as TypeScale).titleMedium
                val titleSize = Units.sp(16)
                val titleLineHeight = Units.sp(22)
                // The name uses up to two lines when twoLineNames is set and one line otherwise,
                // in bold 16sp with a 22sp line height.
                TextViews.text(
                    name, null, textColor, 0L, null, 0L, null, 0L, 2, false, if (twoLineNames) 2 else 1, 0,
                    TypeStyle.copyOf(titleStyle, 0L, titleSize, FontWeights.bold, null, 0L, titleLineHeight, null, 0, 16646137),
                    composer, 0, 384, 110586
                )
                // The local name appears only when it is not blank and differs from the name, so
                // an identical local name is not repeated.
                if (!localName.isBlank() && localName != name) {
                    composer.startReplaceGroup(1351935067)
                    val secondaryColor = colors.textSecondary
                    val bodyStyle = (composer.consume(typography) as TypeScale).bodySmall
                    val bodySize = Units.sp(14)
                    val bodyLineHeight = Units.sp(20)
                    TextViews.text(
                        localName, null, secondaryColor, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        TypeStyle.copyOf(bodyStyle, 0L, bodySize, FontWeights.medium, null, 0L, bodyLineHeight, null, 0, 16646137),
                        composer, 0, 24960, 110586
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1352407476)
                    composer.end(false)
                }
                // Closes the text column and then the clickable inner row; the outer row stays
                // open for the badges.
                composer.end(true)
                composer.end(true)
                // The badge row follows the clickable area, padded by LineDimens.endPadding and
                // spaced by LineDimens.transferSpacing.
                if (!transfers.isEmpty()) {
                    composer.startReplaceGroup(-1342641761)
                    val badgesArea = PaddingModifiers.padding(emptyModifier, 0.0f, 0.0f, LineDimens.endPadding, 0.0f, 11)
                    val spacing = LineDimens.transferSpacing
                    val badgesPolicy = RowPolicies.rowPolicy(Spacing(spacing, true, MergedHelpers(0)), centerVertically, composer, 48)
                    val badgesKeyHash = composer.compoundKeyHash.hashCode()
                    val badgesLocalMap = composer.currentLocalMap()
                    val badgesMaterialized = UiUtils.materializeModifier(composer, badgesArea)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, badgesPolicy)
                    NodeUpdater.set(setLocalMap, composer, badgesLocalMap)
                    ComposeOutlines.applyKeyHash(badgesKeyHash, composer, setKeyHash, composer)
                    NodeUpdater.set(setModifier, composer, badgesMaterialized)
                    composer.startReplaceGroup(1080508977)
                    val size = transfers.size
                    var index = 0
                    while (index < size) {
                        val item = transfers[index]
                        index++
                        val transfer = item as LineRef
                        // The label comes from the names map by line id. When the map has no
                        // entry, or the entry is null, the LineRef's own name is used. Map values
                        // are cast to String.
                        var transferName = (names as Map<Any?, *>)[transfer.id] as String?
                        if (transferName == null) {
                            transferName = transfer.name
                        }
                        // onLineClick's slot is bits 1-3 of dirty1. A value of 4 there, or a
                        // different transfer instance, forces a new TransferClick.
                        val transferChanged = ((dirty1 and 0xe) == 4) or composer.changedInstance(transfer)
                        var onClick = composer.rememberedValue()
                        if (transferChanged || onClick === empty) {
                            onClick = TransferClick(onLineClick, transfer, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        transferLineBadge(transfer, transferName, onClick as Function0<*>, composer, 0)
                    }
                    // Closes the loop group, the badge row node and replace group -1342641761, in
                    // that order.
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1342043058)
                    composer.end(false)
                }
                // Closes the outer row node.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = StationRowRestart(
                    station, lineId, lineColor, position, count, markerKind, highlighted, names, twoLineNames,
                    onStationClick, onLineClick, modifier, changed
                )
            }
        }

        // Picks one of two station layouts. With expandedLayout, EffectHelpers.stationDetail is
        // called and the function returns after closing the restart group itself. Otherwise
        // stationRow is used with a full-width, navigation-padded modifier at least
        // LineDimens.rowMinHeight tall, and expandedLayout is passed on as stationRow's
        // twoLineNames.
        @JvmStatic
        fun stationItem(
            station: Station,
            lineId: Int,
            lineColor: Long,
            position: Int,
            count: Int,
            markerKind: MarkerKind,
            highlighted: Boolean,
            names: Map<*, *>,
            expandedLayout: Boolean,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(20630576)
            // clickFlags stands for onLineClick's slot: 4 when the callback instance changed, 2
            // otherwise.
            var clickFlags = 4
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(station)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInt(lineId)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedLong(lineColor)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(position)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(markerKind)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(highlighted)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or
                    (if (if ((0x1000000 and changed) == 0) composer.changed(names) else composer.changedInstance(names)) 8388608 else 4194304)
            }
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(expandedLayout)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStationClick)) 536870912 else 268435456)
            }
            if (!composer.changedInstance(onLineClick)) {
                clickFlags = 2
            }
            // Skips only when all ten slots of dirty read unchanged and clickFlags is 2.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (clickFlags and 3) != 2)) {
                if (expandedLayout) {
                    composer.startReplaceGroup(425518729)
                    // stationDetail gets slots 0-7 unchanged, onStationClick's slot 9 shifted
                    // right by 3 into slot 8, and clickFlags shifted left by 27 into slot 9.
                    // expandedLayout's slot is not passed on.
                    EffectHelpers.stationDetail(
                        station, lineId, lineColor, position, count, markerKind, highlighted, names, onStationClick, onLineClick,
                        composer, (0x1fffffe and dirty) or ((dirty shr 3) and 0xe000000) or ((clickFlags shl 27) and 0x70000000)
                    )
                    composer.end(false)
                    val detailScope = composer.endRestartGroup()
                    if (detailScope != null) {
                        detailScope.updateBlock = StationItemRestart(
                            station, lineId, lineColor, position, count, markerKind, highlighted, names, expandedLayout,
                            onStationClick, onLineClick, changed, 0
                        )
                        return
                    }
                    return
                }
                composer.startReplaceGroup(425711890)
                composer.end(false)
                // dirty and 0x7ffffffe passes every slot and clears bit 0. The argument order
                // matches stationRow's, so no slot moving is needed.
                stationRow(
                    station, lineId, lineColor, position, count, markerKind, highlighted, names, expandedLayout,
                    onStationClick, onLineClick,
                    SizeModifiers.heightIn(UiUtils.navigationPadding(SizeModifiers.fillMaxWidth), LineDimens.rowMinHeight, 0.0f, 2),
                    composer, dirty and 0x7ffffffe
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = StationItemRestart(
                station, lineId, lineColor, position, count, markerKind, highlighted, names, expandedLayout,
                onStationClick, onLineClick, changed, 1
            )
        }

        // A tappable badge for a transfer line: a clickable, centered box at least
        // LineDimens.transferRowHeight tall, with a description built from label. It wraps
        // LineBadges.badge with the line's name and color. The badge's own semantics come from a
        // HiddenSemantics object.
        @JvmStatic
        fun transferLineBadge(line: LineRef, label: String, onClick: Function0<*>, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-528785006)
            val dirty = changed or (if (composer.changedInstance(line)) 4 else 2) or (if (composer.changed(label)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128)
            // 0x93 keeps bit 0 and the unchanged bits of the three slots; a masked value of 146
            // (0x92) means none changed.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val description = Strings.stringResourceArgs(R.string.line_switch_transfer_line, arrayOf<Any?>(label), composer)
                val rowHeight = LineDimens.transferRowHeight
                val emptyModifier = EmptyModifier.instance
                val clickable = UiFactory.clickable(
                    SizeModifiers.heightIn(emptyModifier, rowHeight, 0.0f, 2), false, null, RoleValue(0), onClick, 11
                )
                val descriptionChanged = composer.changed(description)
                var semantics = composer.rememberedValue()
                val empty = ComposerSentinel.empty
                if (descriptionChanged || semantics === empty) {
                    semantics = DescriptionSemantics(description, 15)
                    composer.updateRememberedValue(semantics)
                }
                val merged = Semantics.semanticsMerge(clickable, false, semantics as Function1<*, *>)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = UiUtils.materializeModifier(composer, merged)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNode.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy)
                NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap)
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash)
                NodeUpdater.finishKeyHash(composer)
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                val name = line.name
                val color = line.color
                // Remembered without any key, so one HiddenSemantics instance serves every later
                // pass of this badge.
                var hidden = composer.rememberedValue()
                if (hidden === empty) {
                    hidden = HiddenSemantics(22)
                    composer.updateRememberedValue(hidden)
                }
                LineBadges.badge(name, color, Semantics.semantics(emptyModifier, hidden as Function1<*, *>), composer, 0, 0)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MergedCallbacks(line, label, onClick, changed, 11)
            }
        }

        // Draws a station marker on a canvas. The MarkerDraw callback captures terminal,
        // markerKind, position, count, lineColor, highlighted and the theme colors. It is rebuilt
        // when any of those slots reads changed or the colors instance differs. Bit 0x40 of
        // defaults makes terminal default to false.
        @JvmStatic
        fun stationMarkerCanvas(
            modifier: UiModifier,
            lineColor: Long,
            position: Int,
            count: Int,
            markerKind: MarkerKind,
            highlighted: Boolean,
            terminal: Boolean,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-1454876211)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedLong(lineColor)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInt(position)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInt(count)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(markerKind)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedBoolean(highlighted)) 131072 else 65536)
            }
            val terminalDefault = defaults and 0x40
            if (terminalDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(terminal)) 1048576 else 524288)
            }
            var isTerminal = terminal
            if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                if (terminalDefault != 0) {
                    isTerminal = false
                }
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                // Each test checks one slot for its changed value: terminal 1048576, markerKind
                // 16384, position 256, lineColor 32, count 2048 and highlighted 131072.
                val invalid = ((0x380000 and dirty) == 1048576) or ((0xe000 and dirty) == 16384) or ((dirty and 0x380) == 256) or
                    ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072) or
                    composer.changedInstance(colors)
                var draw = composer.rememberedValue()
                if (invalid || draw === ComposerSentinel.empty) {
                    draw = MarkerDraw(isTerminal, markerKind, position, count, lineColor, highlighted, colors)
                    composer.updateRememberedValue(draw)
                }
                // Only the modifier's slot (0xe) is passed to canvas.
                CompositionHelpers.canvas(modifier, draw as Function1<*, *>, composer, dirty and 0xe)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart copy holds isTerminal, which is false when the default applied and
                // the body ran, together with the original defaults.
                scope.updateBlock = MarkerRestart(modifier, lineColor, position, count, markerKind, highlighted, isTerminal, changed, defaults)
            }
        }

        // Draws a vertical segment from (x, startY) to (x, endY). Each point is packed into one
        // Long, with x's raw bits in the high 32 bits and y's in the low 32. y is masked with
        // 0xffffffff because toLong sign-extends bit patterns that have the top bit set, which
        // would overwrite x's half. x needs no mask, since shl 32 drops its upper bits. Example: x
        // = 1f, y = 0f gives 0x3F80000000000000.
        @JvmStatic
        fun drawVerticalLine(scope: DrawingScope, color: Long, strokeWidth: Float, x: Float, startY: Float, endY: Float) {
            DrawingScope.drawLineDefault(
                scope, color,
                (x.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL),
                (x.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL),
                strokeWidth, 2, 480
            )
        }

        // One fare entry as a clickable row 72 high. It holds a 60-wide colored number, a title
        // and tag column taking the free width, an image or a 60-sized spacer, a 20-wide spacer,
        // and a 1-high divider at the bottom. With a font scale above 1, fixed heights become
        // minimum heights and title and tags wrap without a line limit.
        @JvmStatic
        fun fareRow(
            fare: FareEntry,
            category: FareCategory,
            language: DisplayLanguage,
            image: ImagePainter?,
            onClick: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1357750441)
            val dirty = changed or (if (composer.changedInstance(fare)) 4 else 2) or
                (if (composer.changedInt(category.ordinal)) 32 else 16) or (if (composer.changedInt(language.ordinal)) 256 else 128) or
                (if (composer.changed(image)) 2048 else 1024) or (if (composer.changedInstance(onClick)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                val table = fare.table
                val context = composer.consume(AndroidLocals.context) as Context
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                // largeFont is an Int flag, 1 or 0; a font scale of exactly 1.0 counts as normal.
                val largeFont: Int = if ((composer.consume(UiLocals.density) as ScreenDensity).fontScale() > 1.0f) 1 else 0
                val amount = table.fareFor(category, language)
                // Title text: the name that language.pick chooses from the table's four names, a
                // space, the amount in bold 18sp and the unit in bold 12sp.
                val builder = AnnotatedBuilder()
                builder.append(language.pick(table.localName, table.englishName, table.simplifiedName, table.traditionalName))
                builder.append(" ")
                val bold = FontWeights.bold
                val amountStyle = builder.pushStyle(
                    SpanFormat(0L, Units.sp(18), bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529)
                )
                // Each pushed style is popped in finally, so an exception from fareAmount or
                // fareUnit does not leave a style open on the builder.
                try {
                    builder.append(ScreenParts.fareAmount(amount, context))
                } finally {
                    builder.pop(amountStyle)
                }
                val unitStyle = builder.pushStyle(
                    SpanFormat(0L, Units.sp(12), bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529)
                )
                try {
                    builder.append(ScreenParts.fareUnit(amount, context))
                } finally {
                    builder.pop(unitStyle)
                }
                val title = builder.toAnnotated()
                val fillMaxWidth = SizeModifiers.fillMaxWidth
                val emptyModifier = EmptyModifier.instance
                // At normal font scale the row is exactly 72 high; with large font it is at least
                // 72 and may grow.
                val rowModifier = fillMaxWidth.then(
                    if (largeFont != 0) SizeModifiers.heightIn(emptyModifier, 72.0f, 0.0f, 2) else SizeModifiers.height(emptyModifier, 72.0f)
                )
                val background = colors.background
                val rectangle = Shapes.rectangle
                val clickable = UiFactory.clickable(RouteRows.background(rowModifier, background, rectangle), false, null, null, onClick, 15)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = UiUtils.materializeModifier(composer, clickable)
                composer.startReusableNode()
                val nodeFactory = UiNode.factory
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = NodeSetters.setMeasurePolicy
                NodeUpdater.set(setMeasurePolicy, composer, boxPolicy)
                val setLocalMap = NodeSetters.setLocalMap
                NodeUpdater.set(setLocalMap, composer, localMap)
                val setKeyHash = NodeSetters.setKeyHash
                NodeUpdater.set(setKeyHash, composer, keyHash)
                NodeUpdater.finishKeyHash(composer)
                val setModifier = NodeSetters.setModifier
                NodeUpdater.set(setModifier, composer, materialized)
                val contentModifier = fillMaxWidth.then(
                    if (largeFont != 0) SizeModifiers.heightIn(emptyModifier, 72.0f, 0.0f, 2) else emptyModifier
                )
                val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
                val rowKeyHash = composer.compoundKeyHash.hashCode()
                val rowLocalMap = composer.currentLocalMap()
                val rowMaterialized = UiUtils.materializeModifier(composer, contentModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
                NodeUpdater.set(setLocalMap, composer, rowLocalMap)
                ComposeOutlines.applyKeyHash(rowKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, rowMaterialized)
                // The number box is 60 wide and fills the row height only at normal font scale;
                // with large font its height follows its content.
                val numberModifier = SizeModifiers.width(emptyModifier, 60.0f).then(
                    if (largeFont != 0) emptyModifier else SizeModifiers.fillMaxHeight
                )
                val centerPolicy = BoxPolicies.boxPolicy(Alignments.center, false)
                val numberKeyHash = composer.compoundKeyHash.hashCode()
                val numberLocalMap = composer.currentLocalMap()
                val numberMaterialized = UiUtils.materializeModifier(composer, numberModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, centerPolicy)
                NodeUpdater.set(setLocalMap, composer, numberLocalMap)
                ComposeOutlines.applyKeyHash(numberKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, numberMaterialized)
                val number = fare.number.toString()
                // Category ordinals 0 to 3 each map to their own fixed ARGB color. Any other
                // ordinal reports an unmatched branch and leaves the function.
                val numberColor: Long = when (category.ordinal) {
                    0 -> ColorUtils.fromArgb(4294951936L)
                    1 -> ColorUtils.fromArgb(4287484234L)
                    2 -> ColorUtils.fromArgb(4278235647L)
                    3 -> ColorUtils.fromArgb(4294934913L)
                    else -> {
                        AppLogger.noWhenBranchMatched()
                        return
                    }
                }
                TextViews.text(
                    number, null, numberColor, Units.sp(20), FontWeights.medium, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 1597440, 0, 262058
                )
                composer.end(true)
                val textArea = PaddingModifiers.padding(WeightModifier(1.0f, true), 0.0f, 8.0f, 0.0f, 8.0f, 5)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash.hashCode()
                val columnLocalMap = composer.currentLocalMap()
                val columnMaterialized = UiUtils.materializeModifier(composer, textArea)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.set(setLocalMap, composer, columnLocalMap)
                ComposeOutlines.applyKeyHash(columnKeyHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, columnMaterialized)
                val textColor = colors.textPrimary
                val titleStyle = TypeStyle.copyOf(
                    (composer.consume(TypeLocals.typography) as TypeScale).titleLarge, 0L, Units.sp(20), bold, null, 0L,
                    Units.sp(28), null, if (largeFont != 0) LineBreaks.wrapped else LineBreaks.standard, 14548985
                )
                // Large font gives unlimited lines with overflow mode 1; normal font gives one
                // line with overflow mode 2.
                val titleOverflow: Int
                val titleMaxLines: Int
                if (largeFont != 0) {
                    titleOverflow = 1
                    titleMaxLines = Int.MAX_VALUE
                } else {
                    titleMaxLines = 1
                    titleOverflow = 2
                }
                TextViews.annotatedText(
                    title, null, textColor, 0L, 0L, 0L, titleOverflow, false, titleMaxLines, 0, null, null, titleStyle,
                    composer, 0, 0, 241658
                )
                // The category's and language's tags become text through a FareTagLabel remembered
                // per context, joined with two spaces.
                val tags = table.tagsFor(category, language)
                val contextChanged = composer.changedInstance(context)
                var label = composer.rememberedValue()
                if (contextChanged || label === ComposerSentinel.empty) {
                    label = FareTagLabel(context, 4)
                    composer.updateRememberedValue(label)
                }
                val tagText = tags.joinToString("  ", transform = label as (Any?) -> CharSequence)
                val tagColor = colors.textSecondary
                val tagSize = Units.sp(12)
                val tagLineHeight = Units.sp(18)
                val tagOverflow: Int
                val tagMaxLines: Int
                if (largeFont != 0) {
                    tagOverflow = 1
                    tagMaxLines = Int.MAX_VALUE
                } else {
                    tagMaxLines = 1
                    tagOverflow = 2
                }
                TextViews.text(
                    tagText, null, tagColor, tagSize, bold, 0L, null, tagLineHeight, tagOverflow, false, tagMaxLines, 0, null,
                    composer, 1597440, 48, 239530
                )
                composer.end(true)
                // A missing image is replaced by an empty spacer of the same 60 size, so the text
                // column keeps its width either way.
                if (image != null) {
                    composer.startReplaceGroup(563930466)
                    // (dirty shr 9) and 0xe moves image's slot (bits 10-12) into image()'s first
                    // slot.
                    Images.image(image, SizeModifiers.size(emptyModifier, 60.0f), null, composer, ((dirty shr 9) and 0xe) or 0x1b0, 248)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(564122170)
                    Spacers.spacer(composer, SizeModifiers.size(emptyModifier, 60.0f))
                    composer.end(false)
                }
                Spacers.spacer(composer, SizeModifiers.width(emptyModifier, 20.0f))
                composer.end(true)
                val bottom = Alignments.bottomCenter
                // Divider: a 1-high, full-width strip in the theme's divider color, aligned
                // bottom-center in the outer box after the row, with symmetric padding of 20.
                Spacers.spacer(
                    composer,
                    RouteRows.background(
                        SizeModifiers.height(
                            PaddingModifiers.paddingSymmetric(BoxScopeImpl.instance.align(emptyModifier, bottom).then(fillMaxWidth), 20.0f, 0.0f, 2),
                            1.0f
                        ),
                        colors.divider, rectangle
                    )
                )
                // Closes the outer clickable box.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FareRowRestart(fare, category, language, image, onClick, changed)
            }
        }

        // A box filling the available size in the theme background, showing the centered "data
        // load failed" string. Only the modifier slot is tracked.
        @JvmStatic
        fun dataLoadFailed(modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-1484231094)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val background = RouteRows.background(
                    modifier.then(SizeModifiers.fillMaxSize), (composer.consume(ThemeLocals.colors) as AppColors).background, Shapes.rectangle
                )
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = UiUtils.materializeModifier(composer, background)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNode.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy)
                NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap)
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash)
                NodeUpdater.finishKeyHash(composer)
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                MessageViews.centered(Strings.stringResource(R.string.common_app_data_load_failed, composer), null, composer, 0, 2)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = LoadFailedRestart(modifier, changed, 0)
            }
        }

        // Route plan screen. It collects the plan state from viewModel and shows dataLoadFailed on
        // failure. Otherwise it picks the panel to show, keeps height cells, launches focus and
        // route-change effects and installs a back handler. One box then stacks the route map
        // (only when data has routes and nodes), a top elevated card, the bottom panel and a
        // snackbar host placed above the panel.
        @JvmStatic
        fun routePlanScreen(
            viewModel: RoutePlanViewModel,
            onBack: Function0<*>,
            modifier: UiModifier,
            onPanelEvent: Function1<*, *>?,
            onClose: Function0<*>?,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>,
            onShareClick: Function1<*, *>,
            onFareClick: Function1<*, *>,
            onRideClick: Function1<*, *>,
            composer: UiComposer,
            changed: Int
        ) {
            // Read before the restart group; its value is read twice later, once for the panel
            // choice and once for the change effect.
            val pendingPlan = viewModel.pendingPlan
            composer.startRestartGroup(-1675535872)
            // viewModel's slot is compared with changed() unless bit value 8 of changed asks for
            // identity comparison.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(viewModel) else composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onBack)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onPanelEvent)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClose)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStationClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLineClick)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onShareClick)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onFareClick)) 67108864 else 33554432)
            }
            val flags = if ((changed and 0x30000000) == 0) {
                dirty or (if (composer.changedInstance(onRideClick)) 536870912 else 268435456)
            } else {
                dirty
            }
            // 0x12492493 covers bit 0 and the unchanged bits of ten slots. A masked value of
            // 306783378 means all ten are unchanged, and the screen is skipped.
            if (composer.shouldExecute(flags and 1, (flags and 0x12492493) != 306783378)) {
                val applicationContext = (composer.consume(AndroidLocals.context) as Context).applicationContext
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                val density = composer.consume(UiLocals.density) as ScreenDensity
                val active = composer.consume(PlanLocals.active) as Boolean
                val empty = ComposerSentinel.empty
                // SnackState and the coroutine scope are each remembered once without keys.
                // MessageLauncher is rebuilt only when the scope instance changes.
                var snackValue = composer.rememberedValue()
                if (snackValue === empty) {
                    snackValue = SnackState()
                    composer.updateRememberedValue(snackValue)
                }
                val snackState = snackValue as SnackState
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = EffectHelpers.rememberScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as ScopeHolder
                val scopeChanged = composer.changedInstance(coroutineScope)
                var launcherValue = composer.rememberedValue()
                if (scopeChanged || launcherValue === empty) {
                    launcherValue = MessageLauncher(coroutineScope, snackState, 6)
                    composer.updateRememberedValue(launcherValue)
                }
                val showMessage = launcherValue as Function1<*, *>
                val changeFailed = Strings.stringResource(R.string.route_plan_detail_change_failed, composer)
                val vmFlags = flags and 0xe
                val state = Strings.collectPlanState(viewModel, composer, 8 or vmFlags)
                // The failure path closes the restart group itself with variant 1 and returns, so
                // the box and everything after it are not emitted.
                if (state.failed) {
                    composer.startReplaceGroup(221823528)
                    dataLoadFailed(modifier, composer, (flags shr 6) and 0xe)
                    composer.end(false)
                    val failedScope = composer.endRestartGroup()
                    if (failedScope != null) {
                        failedScope.updateBlock = RoutePlanRestart(
                            viewModel, onBack, modifier, onPanelEvent, onClose, onStationClick, onLineClick, onShareClick,
                            onFareClick, onRideClick, changed, 1
                        )
                        return
                    }
                    return
                }
                composer.startReplaceGroup(221879266)
                composer.end(false)
                val data = state.data
                // hasRoutes is 1 only when data exists with both routes and nodes; the same test
                // later decides whether the map is drawn.
                val hasRoutes: Int = if (data != null && !data.routes.isEmpty() && !data.nodes.isEmpty()) 1 else 0
                val focusedStationId = viewModel.focusedStation.value as Int?
                val dataChanged = composer.changed(data)
                var lineIdsValue = composer.rememberedValue()
                // The set of line ids of all plan nodes, in node order, or null without data. It
                // is recomputed when data compares as changed.
                if (dataChanged || lineIdsValue === empty) {
                    if (data != null) {
                        val nodes = data.nodes
                        val ids = LinkedHashSet<Any?>()
                        lineIdsValue = ids
                        for (node in nodes as Iterable<PlanNode>) {
                            ids.add(node.lineId)
                        }
                    } else {
                        lineIdsValue = null
                    }
                    composer.updateRememberedValue(lineIdsValue)
                }
                val lineIds = lineIdsValue as Set<*>?
                var panelHeightValue = composer.rememberedValue()
                // panelHeight is remembered once and handed to HeightTracker, the onPanelHeight
                // callback; its value decides the snackbar padding below.
                if (panelHeightValue === empty) {
                    panelHeightValue = IntCell(0)
                    composer.updateRememberedValue(panelHeightValue)
                }
                val panelHeight = panelHeightValue as IntCell
                val sectionIndex = viewModel.sectionIndex()
                val section = viewModel.currentSection()
                val sectionKey: TripleKey? = if (section != null) {
                    TripleKey(section.id, section.number, sectionIndex)
                } else {
                    null
                }
                val keyChanged = composer.changed(sectionKey)
                var sectionCellValue = composer.rememberedValue()
                // A new zero cell is made whenever the section's (id, number, index) key changes,
                // so a previous section's height is not reused.
                if (keyChanged || sectionCellValue === empty) {
                    sectionCellValue = IntCell(0)
                    composer.updateRememberedValue(sectionCellValue)
                }
                val sectionCell = sectionCellValue as IntCell
                val sections = viewModel.sections()
                val selectionChanged = composer.changed(section) or composer.changed(sections)
                var selectionValue = composer.rememberedValue()
                // The selection is the section's index within a copy of all sections, found by
                // indexOfSegment. When it is not found, a one-element list holding just the
                // section is used with index 0. Without a section the selection is null.
                if (selectionChanged || selectionValue === empty) {
                    if (section != null) {
                        val allSections = viewModel.sections()
                        val copy = allSections.toList()
                        val sectionId = section.id
                        val found = LineBadges.indexOfSegment(section.number, sectionId, copy)
                        selectionValue = if (found < 0) {
                            SegmentSelection(0, UiFactory.singletonList(section))
                        } else {
                            SegmentSelection(found, copy)
                        }
                    } else {
                        selectionValue = null
                    }
                    composer.updateRememberedValue(selectionValue)
                }
                val selection = selectionValue as SegmentSelection?
                val station: Station?
                if (focusedStationId != null) {
                    // The focused station is kept only when the catalog's station ids contain it
                    // and, if lineIds exists, lineIds contains it too; otherwise station is null.
                    val stationId = focusedStationId.toInt()
                    var candidate: Number? = if (Catalog.current().stationIds.contains(stationId)) focusedStationId else null
                    if (candidate != null) {
                        val candidateId = candidate.toInt()
                        if (lineIds != null && !lineIds.contains(candidateId)) {
                            candidate = null
                        }
                        station = if (candidate != null) Catalog.station(candidate.toInt()) else null
                    } else {
                        station = null
                    }
                } else {
                    station = null
                }
                // stationCell is replaced by a zero cell whenever the station id changes,
                // including changes to or from null.
                val stationChanged = composer.changed(station?.id)
                var stationCellValue = composer.rememberedValue()
                if (stationChanged || stationCellValue === empty) {
                    stationCellValue = IntCell(0)
                    composer.updateRememberedValue(stationCellValue)
                }
                val stationCell = stationCellValue as IntCell
                // The selected line id goes through the same two checks as the focused station. A
                // surviving id is looked up with Catalog.station.
                var selectedLine: Number? = viewModel.selectedLineId()
                val lineStation: Station?
                if (selectedLine != null) {
                    val selectedId = selectedLine.toInt()
                    if (!Catalog.current().stationIds.contains(selectedId)) {
                        selectedLine = null
                    }
                    if (selectedLine != null) {
                        val candidateId = selectedLine.toInt()
                        if (lineIds != null && !lineIds.contains(candidateId)) {
                            selectedLine = null
                        }
                        lineStation = if (selectedLine != null) Catalog.station(selectedLine.toInt()) else null
                    } else {
                        lineStation = null
                    }
                } else {
                    lineStation = null
                }
                val plan = viewModel.plan.value as RoutePlan?
                val panel: PanelContent?
                if (hasRoutes != 0) {
                    // Panel order when routes exist: the focused station, then ride info when a
                    // plan exists, then the segment selection when a plan exists, then a loading
                    // panel while a pending plan exists, then the line-station panel. With no
                    // routes or no match, there is no panel.
                    if (station != null) {
                        panel = StationPanel(station)
                    } else if (viewModel.rideInfo() != null && plan != null) {
                        // rideInfo is read a second time, and a null from this second read is
                        // reported as an illegal state.
                        val ride = viewModel.rideInfo()
                        if (ride == null) {
                            MergedHelpers.throwIllegalState("Required value was null.")
                            return
                        }
                        panel = RidePanel(ride, plan, sectionIndex)
                    } else if (selection != null && plan != null) {
                        panel = SegmentPanel(selection, plan, sectionIndex)
                    } else if (pendingPlan.value as RoutePlan? != null) {
                        panel = LoadingPanel.instance
                    } else if (lineStation != null) {
                        // isSelected is true only when the view model's selection line id equals
                        // the line station's id.
                        val selectedLineId = viewModel.selection().lineId
                        val lineStationId = lineStation.id
                        val isSelected = selectedLineId != null && selectedLineId.toInt() == lineStationId
                        val selectionPlan = viewModel.selection()
                        panel = LinePanel(lineStation, isSelected, selectionPlan)
                    } else {
                        panel = null
                    }
                } else {
                    panel = null
                }
                // A height counts only while its station or section exists; otherwise it is 0.
                val stationHeight = if (station != null) stationCell.get() else 0
                val sectionHeight = if (section != null) sectionCell.get() else 0
                val statusTop = WindowInsetsHolder.current(composer).statusBars.value().top
                // topInset is 72 dp in pixels plus the status bar's top inset. For example,
                // roundToPx(72) of 144 and a 48-pixel status bar give 192. Side and bottom
                // paddings are 12 dp each.
                val topInset = density.roundToPx(72.0f) + statusTop
                val sidePadding = density.roundToPx(12.0f)
                val bottomPadding = density.roundToPx(12.0f)
                // The recurring test vmFlags == 4 || ((flags and 8) != 0 &&
                // changedInstance(viewModel)) stands for "viewModel changed". It is repeated
                // inline before each remembered callback below.
                val focusChanged = composer.changed(focusedStationId) or composer.changedInstance(station) or
                    (vmFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(viewModel)))
                var focusEffect = composer.rememberedValue()
                if (focusChanged || focusEffect === empty) {
                    focusEffect = FocusLineEffect(focusedStationId, station, viewModel, null, 5)
                    composer.updateRememberedValue(focusEffect)
                }
                // The focus effect is keyed on focusedStationId and station; the route change
                // effect below is keyed on sectionIndex and the pending plan.
                EffectHelpers.launchedEffect(focusedStationId, station, focusEffect as Function2<*, *, *>, composer)
                // The back handler is enabled only while the screen is active and a station is
                // focused; PlanActions variant 3 handles the back press.
                val backEnabled = active && focusedStationId != null
                val backChanged: Int = if (vmFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
                var backAction = composer.rememberedValue()
                if (backChanged != 0 || backAction === empty) {
                    backAction = PlanActions(viewModel, 3)
                    composer.updateRememberedValue(backAction)
                }
                UiUtils.backHandler(backEnabled, backAction as Function0<*>, composer, 0, 0)
                val pending = pendingPlan.value as RoutePlan?
                val changeEffectChanged = composer.changedInstance(pending) or
                    (vmFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(viewModel))) or
                    composer.changedInt(sectionIndex) or composer.changed(showMessage) or composer.changedInstance(applicationContext)
                var changeEffect = composer.rememberedValue()
                if (changeEffectChanged || changeEffect === empty) {
                    val effect = RouteChangeEffect(pending, viewModel, sectionIndex, showMessage, applicationContext, null, 2)
                    composer.updateRememberedValue(effect)
                    changeEffect = effect
                }
                EffectHelpers.launchedEffect(sectionIndex, pending, changeEffect as Function2<*, *, *>, composer)
                val fillMaxSize = SizeModifiers.fillMaxSize
                val background = RouteRows.background(modifier.then(fillMaxSize), colors.background, Shapes.rectangle)
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = UiUtils.materializeModifier(composer, background)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNode.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, boxPolicy)
                NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap)
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash)
                NodeUpdater.finishKeyHash(composer)
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                // The map receives frames from NodeUpdater.routeMapState, recomputed when data or
                // section changes.
                if (data != null && !data.routes.isEmpty() && !data.nodes.isEmpty()) {
                    composer.startReplaceGroup(-612493115)
                    val framesChanged = composer.changed(data) or composer.changed(section)
                    var framesValue = composer.rememberedValue()
                    if (framesChanged || framesValue === empty) {
                        framesValue = NodeUpdater.routeMapState(data, section)
                        composer.updateRememberedValue(framesValue)
                    }
                    val frames = framesValue as MapFrames
                    val highlightedLine = viewModel.highlightedLine.value as Int?
                    val focusedNode = viewModel.focusedNode.value as Int?
                    val selectedLineId = viewModel.selection().lineId
                    val selectedStationId = viewModel.selection().stationId
                    val camera = viewModel.camera
                    val mapStyle = viewModel.mapStyle.value as MapStyle?
                    val frameHandledChanged: Int = if (vmFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
                    var frameHandler = composer.rememberedValue()
                    if (frameHandledChanged != 0 || frameHandler === empty) {
                        // frameHandled is passed as a bound reference to viewModel's method and
                        // kept until viewModel changes.
                        val reference = BoundMethodRef(1, viewModel, RoutePlanViewModel::class.java, "frameHandled", "frameHandled(I)V", 0, 23)
                        composer.updateRememberedValue(reference)
                        frameHandler = reference
                    }
                    val onFrameHandled = (frameHandler as CallableRef) as Function1<*, *>
                    val frameChanged: Int = if (vmFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
                    var frameCallback = composer.rememberedValue()
                    if (frameChanged != 0 || frameCallback === empty) {
                        frameCallback = FrameCallback(viewModel, 25)
                        composer.updateRememberedValue(frameCallback)
                    }
                    val onFrame = frameCallback as Function1<*, *>
                    val frameCount = viewModel.frameCounter.get()
                    val centerChanged: Int = if (vmFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
                    var centerAction = composer.rememberedValue()
                    if (centerChanged != 0 || centerAction === empty) {
                        centerAction = PlanActions(viewModel, 0)
                        composer.updateRememberedValue(centerAction)
                    }
                    val onCenter = centerAction as Function0<*>
                    val resetChanged: Int = if (vmFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1
                    var resetAction = composer.rememberedValue()
                    if (resetChanged != 0 || resetAction === empty) {
                        resetAction = PlanActions(viewModel, 1)
                        composer.updateRememberedValue(resetAction)
                    }
                    // The map receives the station and section heights and the insets computed
                    // above, together with camera, style, highlight and focus values and the
                    // callbacks.
                    Strings.routeMap(
                        data, frames, highlightedLine, focusedNode, focusedStationId, selectedLineId, selectedStationId,
                        camera, mapStyle, onFrameHandled, onFrame, null, 0, null, 0, frameCount, stationHeight, topInset,
                        sidePadding, bottomPadding, sectionHeight, onCenter, resetAction as Function0<*>, fillMaxSize, composer,
                        150994944, 0, 30720
                    )
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-610994916)
                    composer.end(false)
                }
                val top = Alignments.topCenter
                val boxScope = BoxScopeImpl.instance
                val emptyModifier = EmptyModifier.instance
                // Top card: aligned top-center in the box, below the status bar and padded 12,
                // showing MergedContent with the panel, viewModel and onBack.
                Cards.elevatedCard(
                    PaddingModifiers.paddingAll(Materials.statusBarsPadding(boxScope.align(emptyModifier, top)), 12.0f),
                    RoundedShapes.defaultShape, colors.overlaySurface, 0L, 4.0f, 4.0f, null,
                    ComposableLambdas.rememberLambda(470828129, MergedContent(panel, viewModel, onBack, colors, 8), composer),
                    composer, 12804096, 72
                )
                val bottom = Alignments.bottomCenter
                val sheetModifier = boxScope.align(emptyModifier, bottom)
                // SheetDismiss is rebuilt when the panel instance or viewModel changes.
                val dismissChanged = composer.changedInstance(panel) or
                    (vmFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(viewModel)))
                var dismissValue = composer.rememberedValue()
                if (dismissChanged || dismissValue === empty) {
                    dismissValue = SheetDismiss(panel, viewModel, 8)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                // Each callback wrapper is rebuilt when viewModel changes or the wrapped
                // callback's own slot reads changed: onStationClick 131072 in 0x70000, onLineClick
                // 1048576 in 0x380000, onRideClick 536870912 in 0x70000000.
                val stationClickChanged: Int =
                    (if (vmFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1) or
                        (if ((flags and 0x70000) == 131072) 1 else 0)
                var stationValue = composer.rememberedValue()
                if (stationClickChanged != 0 || stationValue === empty) {
                    stationValue = PlanCallbacks(viewModel, onStationClick, 0)
                    composer.updateRememberedValue(stationValue)
                }
                val onStation = stationValue as Function1<*, *>
                val lineClickChanged: Int =
                    (if (vmFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1) or
                        (if ((flags and 0x380000) == 1048576) 1 else 0)
                var lineValue = composer.rememberedValue()
                if (lineClickChanged != 0 || lineValue === empty) {
                    lineValue = PlanCallbacks(viewModel, onLineClick, 1)
                    composer.updateRememberedValue(lineValue)
                }
                val onLine = lineValue as Function1<*, *>
                val rideClickChanged: Int =
                    (if (vmFlags != 4 && ((flags and 8) == 0 || !composer.changedInstance(viewModel))) 0 else 1) or
                        (if ((flags and 0x70000000) == 536870912) 1 else 0)
                var rideValue = composer.rememberedValue()
                if (rideClickChanged != 0 || rideValue === empty) {
                    rideValue = PlanCallbacks(viewModel, onRideClick, 2)
                    composer.updateRememberedValue(rideValue)
                }
                val onRide = rideValue as Function1<*, *>
                // RouteChangeHandler is rebuilt when viewModel, showMessage or the "change failed"
                // text changes.
                val changeHandlerChanged = (vmFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(viewModel))) or
                    composer.changed(showMessage) or composer.changed(changeFailed)
                var changeValue = composer.rememberedValue()
                if (changeHandlerChanged || changeValue === empty) {
                    changeValue = RouteChangeHandler(viewModel, showMessage, changeFailed, 21)
                    composer.updateRememberedValue(changeValue)
                }
                val onChange = changeValue as Function1<*, *>
                // The size callback receives viewModel, stationCell and sectionCell. It is rebuilt
                // when viewModel changes or either cell was replaced after a key change.
                val sizeChanged = (vmFlags == 4 || ((flags and 8) != 0 && composer.changedInstance(viewModel))) or
                    composer.changed(stationCell) or composer.changed(sectionCell)
                var sizeValue = composer.rememberedValue()
                if (sizeChanged || sizeValue === empty) {
                    sizeValue = MergedCallbacks(viewModel, stationCell, sectionCell, 17)
                    composer.updateRememberedValue(sizeValue)
                }
                val onSize = sizeValue as Function2<*, *, *>
                var heightValue = composer.rememberedValue()
                if (heightValue === empty) {
                    heightValue = HeightTracker(panelHeight, 4)
                    composer.updateRememberedValue(heightValue)
                }
                val onPanelHeight = heightValue as Function1<*, *>
                // Slot moves for the bottom panel. In the first int, onShareClick moves from slot
                // 7 to 5 through shr 6, and onFareClick from slot 8 to 7 through shr 3. In the
                // second int, onPanelEvent and onClose move from slots 3 and 4 into slots 1 and 2.
                val shifted = flags shr 6
                UiFactory.routeBottomPanel(
                    panel, onDismiss, onStation, onLine, onRide, onShareClick, onChange, onFareClick, sheetModifier, false, true,
                    onPanelEvent, onClose, onSize, onPanelHeight, composer,
                    (shifted and 0x70000) or ((flags shr 3) and 0x1c00000), (shifted and 0x70) or 0x6006 or (shifted and 0x380), 512
                )
                val snackbarBottom: Float
                // Snackbar bottom padding is the panel height in dp plus 12, but at least 72;
                // without a measured height it is 72. If toDp gives 150 the padding is 162; if it
                // gives 40, max(52, 72) = 72.
                if (panelHeight.get() > 0) {
                    val measured = density.toDp(panelHeight.get()) + 12.0f
                    snackbarBottom = (Comparisons.maxOf(DpValue(measured), DpValue(72.0f)) as DpValue).value
                } else {
                    snackbarBottom = 72.0f
                }
                Snackbars.host(
                    snackState, PaddingModifiers.padding(boxScope.align(emptyModifier, bottom), 0.0f, 0.0f, 0.0f, snackbarBottom, 7),
                    null, composer, 6, 4
                )
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RoutePlanRestart(
                    viewModel, onBack, modifier, onPanelEvent, onClose, onStationClick, onLineClick, onShareClick,
                    onFareClick, onRideClick, changed, 0
                )
            }
        }

        // One ride segment: the departure stop row, a toggle for intermediate stops, those stops
        // when expanded, and the arrival stop row, all in the segment's line color. connectedAbove
        // goes to the departure row's outer end and connectedBelow to the arrival row's outer end;
        // both inner ends are fixed to true.
        @JvmStatic
        fun routeRideSegment(
            segment: RideSegment,
            connectedAbove: Boolean,
            connectedBelow: Boolean,
            expanded: Boolean,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>?,
            onToggle: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            val toLocal = segment.toStationLocal
            val direction = segment.directionName
            val lineName = segment.lineName
            val fromLocal = segment.fromStationLocal
            composer.startRestartGroup(-29452060)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(segment)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedBoolean(connectedAbove)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedBoolean(connectedBelow)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedBoolean(expanded)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStationClick)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onLineClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(onToggle)) 1048576 else 524288)
            }
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                val context = composer.consume(AndroidLocals.context) as Context
                val colorText = segment.lineColor
                var lineColor = colors.primary
                // The color text is trimmed and gets a leading '#' when missing, so "1A2B3C"
                // becomes "#1A2B3C". Empty text, or a value that Color.parseColor rejects, leaves
                // the theme's primary color.
                val trimmed = colorText.trim()
                if (trimmed.length != 0) {
                    val hex = if (!trimmed.startsWith("#")) "#" + trimmed else trimmed
                    try {
                        lineColor = ColorUtils.fromInt(Color.parseColor(hex))
                    } catch (e: IllegalArgumentException) {
                    }
                }
                val labels = StationLabels.resolve(segment)
                val departure = segment.departureTime
                var toDescription: String? = null
                // The departure time is formatted only when present. It goes into the departure
                // row and its description, never into the arrival row.
                val timeText: String? = if (departure != null) {
                    StringUtil.formatTimestamp(context, departure.toLong())
                } else {
                    null
                }
                // A description is built only for a label that is present. Present and absent
                // labels use distinct group keys.
                val fromLabel = labels.from
                val fromDescription: String?
                if (fromLabel == null) {
                    composer.startReplaceGroup(-1232352351)
                    composer.end(false)
                    fromDescription = null
                } else {
                    composer.startReplaceGroup(-1232352350)
                    fromDescription = StationLabels.describe(
                        fromLabel, segment.fromStationName(), fromLocal, lineName, direction, timeText, composer, 0
                    )
                    composer.end(false)
                }
                val toLabel = labels.to
                if (toLabel == null) {
                    composer.startReplaceGroup(-1232018078)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1232018077)
                    toDescription = StationLabels.describe(
                        toLabel, segment.toStationName(), toLocal, lineName, direction, null, composer, 32
                    )
                    composer.end(false)
                }
                val fromName = segment.fromStationName()
                val fromId = segment.fromStationId
                // clickFlags moves onLineClick from slot 5 to stopRow's slot 3, and lineFlags
                // moves onStationClick from slot 4 to slot 7. connectionFlags puts connectedAbove
                // (slot 1) into slot 8 for the departure row and connectedBelow (slot 2) into slot
                // 9 for the arrival row.
                val shifted6 = dirty shr 6
                val clickFlags = shifted6 and 0x1c00
                val lineFlags = (dirty shl 9) and 0x1c00000
                val connectionFlags = dirty shl 21
                RouteRows.stopRow(
                    fromName, fromLocal, fromId, onLineClick, timeText, labels.from, fromDescription, onStationClick,
                    connectedAbove, true, lineColor, lineColor, lineColor, composer,
                    0x30000000 or clickFlags or lineFlags or (connectionFlags and 0xe000000), 0, 0
                )
                // The toggle receives segment's slot 0, expanded's slot 3 moved to slot 1, and
                // onToggle's slot 6 moved to slot 2.
                CompositionHelpers.rideStopsToggle(
                    segment, expanded, onToggle, composer, (dirty and 0xe) or (shifted6 and 0x70) or ((dirty shr 12) and 0x380)
                )
                if (expanded) {
                    composer.startReplaceGroup(-1231116473)
                    // The expanded stops are the inner stops followed by the end stops,
                    // concatenated into a new list.
                    RouteRows.intermediateStops(lineColor, segment.innerStops + segment.endStops, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1231002114)
                    composer.end(false)
                }
                val toName = segment.toStationName()
                val toId = segment.toStationId
                RouteRows.stopRow(
                    toName, toLocal, toId, onLineClick, null, labels.to, toDescription, onStationClick, true,
                    connectedBelow, lineColor, lineColor, lineColor, composer,
                    clickFlags or 0x6000000 or lineFlags or (connectionFlags and 0x70000000), 0, 16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RideSegmentRestart(
                    segment, connectedAbove, connectedBelow, expanded, onStationClick, onLineClick, onToggle, changed
                )
            }
        }

        // A card 56 high (at least 56 with large fonts), rounded by 8, in the card background
        // color. Its content lambda receives largeFont, icon, colors, title and subtitle. Only
        // onClick's slot is passed on, moved from slot 3 into clickableCard's first slot.
        @JvmStatic
        fun iconActionCard(
            title: String,
            subtitle: String?,
            icon: ImageHolder,
            onClick: Function0<*>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-1132989285)
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(subtitle)) 32 else 16) or
                (if (composer.changed(icon)) 256 else 128) or (if (composer.changedInstance(onClick)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                val largeFont: Boolean = (composer.consume(UiLocals.density) as ScreenDensity).fontScale() > 1.0f
                val fillMaxWidth = SizeModifiers.fillMaxWidth
                val emptyModifier = EmptyModifier.instance
                Cards.clickableCard(
                    onClick,
                    fillMaxWidth.then(
                        if (largeFont) SizeModifiers.heightIn(emptyModifier, 56.0f, 0.0f, 2) else SizeModifiers.height(emptyModifier, 56.0f)
                    ),
                    false, RoundedShapes.rounded(8.0f), colors.cardBackground, 0L, 0.0f, null, null,
                    ComposableLambdas.rememberLambda(662692144, CardContent(largeFont, icon, colors, title, subtitle), composer),
                    composer, (dirty shr 9) and 0xe, 996
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = MergedContent(title, subtitle, icon, onClick, changed, 9)
            }
        }

        // A column of a section's segments, optionally padded for the navigation bar. Ride
        // segments go to routeRideSegment and transfer segments to transferRow; any other type
        // throws from GroupHelpers.invalidBranch. Defaults bit 8 sets onLineClick to null, and bit
        // 0x40 sets navigationPadding to true.
        @JvmStatic
        fun routeSegmentList(
            section: RouteSection,
            direction: Direction,
            onStationClick: Function1<*, *>,
            onLineClick: Function1<*, *>?,
            expandedIds: List<*>,
            onToggle: Function1<*, *>,
            navigationPadding: Boolean,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            val segments = section.segments
            composer.startRestartGroup(-1968602003)
            var dirty = (if (composer.changedInstance(section)) 4 else 2) or changed or
                (if (composer.changedInt(direction.ordinal)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onStationClick)) 256 else 128)
            }
            val lineDefault = defaults and 8
            val withLine: Int
            var lineClick: Function1<*, *>?
            if (lineDefault != 0) {
                withLine = dirty or 0xc00
                lineClick = onLineClick
            } else {
                lineClick = onLineClick
                withLine = dirty or (if (composer.changedInstance(onLineClick)) 2048 else 1024)
            }
            var flags = withLine or (if (composer.changed(expandedIds)) 16384 else 8192)
            if ((0x30000 and changed) == 0) {
                flags = flags or (if (composer.changedInstance(onToggle)) 131072 else 65536)
            }
            val paddingDefault = defaults and 0x40
            var applyPadding = navigationPadding
            if (paddingDefault != 0) {
                flags = flags or 0x180000
            } else if ((0x180000 and changed) == 0) {
                flags = flags or (if (composer.changedBoolean(navigationPadding)) 1048576 else 524288)
            }
            if (composer.shouldExecute(flags and 1, (0x92493 and flags) != 599186)) {
                if (lineDefault != 0) {
                    lineClick = null
                }
                if (paddingDefault != 0) {
                    applyPadding = true
                }
                val colors = composer.consume(ThemeLocals.colors) as AppColors
                val fillMaxWidth = SizeModifiers.fillMaxWidth
                val emptyModifier: UiModifier = EmptyModifier.instance
                val columnModifier = fillMaxWidth.then(if (applyPadding) Materials.navigationBarsPadding(emptyModifier) else emptyModifier)
                val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = UiUtils.materializeModifier(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(UiNode.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy)
                NodeUpdater.set(NodeSetters.setLocalMap, composer, localMap)
                NodeUpdater.set(NodeSetters.setKeyHash, composer, keyHash)
                NodeUpdater.finishKeyHash(composer)
                NodeUpdater.set(NodeSetters.setModifier, composer, materialized)
                composer.startReplaceGroup(2039847652)
                val size = segments.size
                for (index in 0 until size) {
                    val segment = segments[index] as RouteSegment
                    if (segment is RideSegment) {
                        composer.startReplaceGroup(-1189120440)
                        // A ride counts as connected on a side only when its neighbour is also a
                        // ride. getOrNull makes positions before the first and after the last
                        // segment read as unconnected.
                        val connectedAbove = segments.getOrNull(index - 1) is RideSegment
                        val connectedBelow = segments.getOrNull(index + 1) is RideSegment
                        // expandedIds is searched by segment id, so expansion follows the id
                        // rather than the segment object.
                        val expanded = expandedIds.contains(segment.id)
                        // The toggle lambda is rebuilt when onToggle's slot (0x70000) reads
                        // changed or the segment instance differs.
                        val toggleChanged = ((flags and 0x70000) == 131072) or composer.changedInstance(segment)
                        var toggle = composer.rememberedValue()
                        if (toggleChanged || toggle === ComposerSentinel.empty) {
                            toggle = SegmentClick(onToggle, segment, 1)
                            composer.updateRememberedValue(toggle)
                        }
                        // shl 6 moves onStationClick's and onLineClick's slots (2 and 3) into
                        // routeRideSegment's slots 4 and 5. The other slots stay 0, so the callee
                        // compares those arguments itself.
                        routeRideSegment(
                            segment, connectedAbove, connectedBelow, expanded, onStationClick, lineClick, toggle as Function0<*>,
                            composer, (flags shl 6) and 0x7e000
                        )
                        composer.end(false)
                    } else {
                        if (segment !is TransferSegment) {
                            throw GroupHelpers.invalidBranch(2039850401, composer, false)
                        }
                        composer.startReplaceGroup(-1188570841)
                        // isFirst and isLast come from the position in the whole list, so a
                        // transfer at either end of the section gets its own boundary stop row.
                        val isFirst = index == 0
                        val isLast = index == segments.size - 1
                        // Transfers use TransferStyle.lineColor of the theme's secondary accent
                        // instead of a line color.
                        val lineColor = TransferStyle.lineColor(colors.secondaryAccent)
                        val shifted9 = flags shl 9
                        transferRow(
                            segment, isFirst, isLast, direction, lineColor, onStationClick, lineClick, composer,
                            ((flags shl 6) and 0x1c00) or (shifted9 and 0x70000) or (shifted9 and 0x380000)
                        )
                        composer.end(false)
                    }
                }
                composer.end(false)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart copy holds lineClick and applyPadding after defaults were applied,
                // together with the original defaults.
                scope.updateBlock = SegmentListRestart(
                    section, direction, onStationClick, lineClick, expandedIds, onToggle, applyPadding, changed, defaults
                )
            }
        }

        // Depth-first walk that appends every leaf value to targets in visiting order. A group
        // visits its children, a chain visits first and then each element of rest, a wrapper
        // visits its inner node, and an empty node adds nothing. Any other node type is reported
        // through AppLogger.noWhenBranchMatched. Recursion depth equals the tree's depth.
        @JvmStatic
        fun collectTargets(targets: TargetList, node: NodeSpec) {
            if (node is LeafNode) {
                targets.add(node.value)
                return
            }
            if (node !is GroupNode) {
                if (node !is EmptyNode) {
                    if (node is ChainNode) {
                        collectTargets(targets, node.first)
                        val rest = node.rest
                        val size = rest.size
                        for (i in 0 until size) {
                            collectTargets(targets, rest[i] as NodeSpec)
                        }
                        return
                    }
                    if (node is WrappedNode) {
                        collectTargets(targets, node.inner)
                        return
                    }
                    AppLogger.noWhenBranchMatched()
                }
                return
            }
            val children = node.children
            val size = children.size
            for (i in 0 until size) {
                collectTargets(targets, children[i] as ChildNode)
            }
        }

        // Returns a CachedNames descriptor's own set. Otherwise it builds a new HashSet of the
        // element names for indexes 0 until elementCount(), so duplicate names collapse into one
        // entry.
        @JvmStatic
        fun cachedSerialNames(descriptor: FocusSegment): Set<*> {
            if (descriptor is CachedNames) {
                return descriptor.names()
            }
            val set = HashSet<Any?>(descriptor.elementCount())
            val count = descriptor.elementCount()
            for (i in 0 until count) {
                set.add(descriptor.elementName(i))
            }
            return set
        }

        // Looks up key among the first holder.size keys with UiUtils.binarySearch. A miss
        // (negative index), a slot holding deletedMarker and a stored null all return null, so the
        // result cannot tell an absent key from a stored null.
        @JvmStatic
        fun getValueAt(holder: SparseHolder, key: Int): Any? {
            val keys = holder.keys
            val index = UiUtils.binarySearch(holder.size, key, keys)
            if (index >= 0) {
                val value = holder.values[index]
                if (value !== deletedMarker) {
                    return value
                }
            }
            return null
        }

        // Null and empty lists both return the shared emptyArray. Otherwise the result is a new
        // array holding the list's elements in order, each cast to FocusSegment.
        @JvmStatic
        fun toDescriptorArray(list: List<*>?): Array<FocusSegment> {
            var items = list
            if (items == null || items.isEmpty()) {
                items = null
            }
            if (items != null) {
                return (items as List<FocusSegment>).toTypedArray()
            }
            return emptyArray
        }

        // Mask bit 1 keeps the state's current value instead of value, and bit 2 keeps its
        // velocity instead of velocity. The converter, both timestamps and running are always
        // copied. Example: mask 3 copies the state's own numbers, while mask 0 takes both new
        // numbers.
        @JvmStatic
        fun copyWeightedState(state: WeightedState, value: Float, velocity: Float, mask: Int): WeightedState {
            val newValue = if ((mask and 1) != 0) (state.valueState.value as Number).toFloat() else value
            val newVelocity = if ((mask and 2) != 0) (state.velocityVector as VelocityValue).value else velocity
            val lastFrameNanos = state.lastFrameNanos
            val finishedNanos = state.finishedNanos
            val running = state.running
            return WeightedState(state.converter, newValue, VelocityValue(newVelocity), lastFrameNanos, finishedNanos, running)
        }
    }
}
