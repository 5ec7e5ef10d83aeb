/*
 * Gathers stateless helpers in a companion object: text-layout hit testing and caret geometry,
 * Unicode character classes, argument and thread checks, a lock-free removal from a linked
 * persistent map, Parcel writers that frame each field with a length header, duration subtraction,
 * a fling loop, tile cache lookup and several composable functions. Many helpers pass a 2D value
 * as one Long, with x in the high 32 bits and y in the low 32 bits. Most hold raw float bits, but
 * findFontForFamily reads plain ints. Every ...WithHeader writer calls beginWriteHeader before its
 * payload and finishWriteHeader after it, so the placeholder length is patched in place. The
 * composables follow the restart-group protocol: start a group, skip when the inputs are
 * unchanged, and register a restarter on the scope that comes back.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.PointF
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.Trace
import android.text.TextUtils
import android.view.Window
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import java.time.LocalDate
import java.util.Collections
import kotlin.coroutines.coroutineContext

abstract class Checks {
    abstract fun getContentBounds(): RectF3

    companion object {
        /**
         * Mutable static shared by every caller of Checks. It starts null and nothing in this
         * class assigns it, so readers must handle null.
         */
        @JvmField
        var sharedValue: SharedValue? = null

        @JvmStatic
        fun isUtf8StartByte(b: Byte): Boolean {
            // As a signed byte, -65 is 0xBF. The test accepts 0x00–0x7F and 0xC0–0xFF and rejects
            // only 0x80–0xBF, the UTF-8 continuation bytes. For example, 0x41 (65) passes and 0x9F
            // (-97) fails.
            return b > -65
        }

        @JvmStatic
        fun isBreakingPunctuation(i: Int): Boolean {
            val type = Character.getType(i)
            // The values are Character.getType categories: 20 dash, 21 start, 22 end, 23 connector
            // and 24 other punctuation, 29 initial quote and 30 final quote punctuation. Letters,
            // digits, symbols and spaces all return false.
            return type == 20 || type == 21 || type == 29 || type == 30 || type == 23 || type == 24 || type == 22
        }

        @JvmStatic
        fun isWhitespaceOrNbsp(i: Int): Boolean {
            // 160 is U+00A0, the no-break space, which Character.isWhitespace rejects, so it is
            // added explicitly.
            return Character.isWhitespace(i) || i == 160
        }

        @JvmStatic
        fun isWordSeparator(i: Int): Boolean {
            if (isWhitespaceOrNbsp(i)) {
                val type = Character.getType(i)
                // Category 14 (paragraph separator), category 13 (line separator) and code point
                // 10 (line feed) are excluded. A space, tab or no-break space separates words, but
                // a line or paragraph break does not.
                if (type == 14 || type == 13 || i == 10) {
                    return false
                }
                return true
            }
            return false
        }

        @JvmStatic
        fun getCursorRect(
            density: DensityScope,
            i: Int,
            transformed: TransformedValue,
            layout: TextLayout?,
            isRtl: Boolean,
            maxWidth: Int
        ): RectF3 {
            // The original offset is mapped through the transformed text's offset mapping before
            // the layout is queried. With no layout, RectF3.ZERO is used instead.
            val rect: RectF3 = layout?.cursorRect(transformed.offsetMapping.originalToTransformed(i)) ?: RectF3.ZERO
            // The caret is 2 dp wide, rounded to whole pixels by the density scope.
            val width = density.roundToPx(2.0f)
            var left = rect.left
            val right: Float
            if (isRtl) {
                // Mirror the cursor against the available width
                right = maxWidth - left
                // Example: maxWidth 300 and left 40 give right 260. With a 4 px caret the new left
                // is 256, so the caret keeps its width after mirroring.
                left = right - width
            } else {
                // Left-to-right keeps the layout's left edge, so left 40 with a 4 px caret spans
                // 40 to 44. Top and bottom come from the layout rectangle either way.
                right = left + width
            }
            val top = rect.top
            val bottom = rect.bottom
            return RectF3(left, top, right, bottom)
        }

        @JvmStatic
        fun getOffsetForPosition(paragraphs: ParagraphStack, l: Long, slopConfig: SlopConfig?): Int {
            // A null slop config means zero tolerance, so only points inside the line box and the
            // paragraph width match.
            val slop = if (slopConfig != null) slopConfig.slop() else 0.0f
            // The packed position holds y in the low 32 bits and x in the high 32 bits, each as
            // raw float bits.
            val yBits = (0xffffffffL and l).toInt()
            val line = paragraphs.lineForY(java.lang.Float.intBitsToFloat(yBits))
            // The point must lie between the line's top and bottom, widened by slop. With slop 8,
            // a line from 100 to 120 accepts y from 92 to 128.
            if (!(java.lang.Float.intBitsToFloat(yBits) < paragraphs.lineTop(line) - slop) &&
                !(java.lang.Float.intBitsToFloat(yBits) > paragraphs.lineBottom(line) + slop)
            ) {
                val xBits = (l shr 32).toInt()
                // Horizontally, the accepted band runs from -slop to the paragraph width plus
                // slop.
                if (!(java.lang.Float.intBitsToFloat(xBits) < -slop) &&
                    !(java.lang.Float.intBitsToFloat(xBits) > paragraphs.width + slop)
                ) {
                    // The result is a line index, not a character offset. -1 marks a miss, which
                    // getOffsetForTap checks for.
                    return line
                }
            }
            return -1
        }

        @JvmStatic
        fun getOffsetForTap(layer: RouteLayer, l: Long, slopConfig: SlopConfig?): Int {
            // Returns -1 if there is no layout state, no coordinates, or the tap misses every line
            // by more than the slop.
            val state = layer.layoutState()
            if (state != null) {
                val paragraphs = state.layout.multiParagraph
                val coordinates = layer.coordinates()
                if (coordinates != null) {
                    // The tap arrives in window coordinates and is converted first, because the
                    // paragraph geometry is local to the layout.
                    val local = coordinates.windowToLocal(l)
                    val line = getOffsetForPosition(paragraphs, local, slopConfig)
                    if (line != -1) {
                        // The tap's x is kept, but y is replaced by the line's vertical midpoint
                        // before the offset query, so a tap near a line edge resolves within that
                        // line. For example, top 100 and bottom 140 give y 120.
                        val top = paragraphs.lineTop(line)
                        return paragraphs.offsetForPosition(
                            PackedOffset.withY(local, (paragraphs.lineBottom(line) + top) / 2.0f, 1)
                        )
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun getTextPosition(layer: RouteLayer, rect: RectF3, i: Int): Long {
            val strategy = InclusionStrategies.ANY_OVERLAP
            val state = layer.layoutState()
            val paragraphs = if (state != null) state.layout.multiParagraph else null
            val coordinates = layer.coordinates()
            if (paragraphs != null && coordinates != null) {
                // windowToLocal(0L) gives the local position of the window origin. Translating the
                // window-space rect by it moves the rect into layout space before the ANY_OVERLAP
                // range query.
                return paragraphs.rangeForRect(rect.translate(coordinates.windowToLocal(0L)), i, strategy)
            }
            // Without paragraphs or coordinates the caller gets PackedRange.EMPTY, the same value
            // getSelectionRange returns on failure.
            return PackedRange.EMPTY
        }

        @JvmStatic
        fun getSelectionRange(layer: RouteLayer, startRect: RectF3, endRect: RectF3, i: Int): Long {
            val textPosition = getTextPosition(layer, startRect, i)
            // A collapsed range means the start rectangle covered no text. The whole selection
            // then fails rather than extending from a guessed edge.
            if (PackedRange.isCollapsed(textPosition)) {
                return PackedRange.EMPTY
            }
            val textPosition2 = getTextPosition(layer, endRect, i)
            if (PackedRange.isCollapsed(textPosition2)) {
                return PackedRange.EMPTY
            }
            // The start comes from the high 32 bits of the first range and the end from the low 32
            // bits of the second. The result runs from the start of the text under startRect to
            // the end of the text under endRect.
            return RangePacking.pack((textPosition shr 32).toInt(), (textPosition2 and 0xffffffffL).toInt())
        }

        @JvmStatic
        fun findLineIndex(i: Int, list: List<*>): Int {
            // Binary search over spans sorted by line. Example: spans [0,3) and [3,5) with i = 4
            // test mid 0 (end 3 ≤ 4, go right), then mid 1 (3 ≤ 4 < 5), and return 1.
            var left = 0
            var right = list.size - 1
            while (left <= right) {
                // ushr 1 halves the sum as an unsigned value, so a sum above Int.MAX_VALUE still
                // gives a correct midpoint.
                val mid = (left + right) ushr 1
                val span = list[mid] as ParagraphSpan
                // Each span is the half-open range [startLineIndex, endLineIndex). The list must
                // be sorted and non-overlapping for the search to be valid.
                val compare = if (span.startLineIndex > i) {
                    1
                } else if (span.endLineIndex <= i) {
                    -1
                } else {
                    0
                }
                if (compare < 0) {
                    left = mid + 1
                } else if (compare > 0) {
                    right = mid - 1
                } else {
                    return mid
                }
            }
            // On a miss, returns -(insertion point + 1), which is always negative. For example, an
            // index past both spans of a two-element list gives -3.
            return -(left + 1)
        }

        @JvmStatic
        fun findParagraphIndex(i: Int, list: List<*>): Int {
            // The list must not be empty, because the last paragraph's end bounds the allowed
            // index.
            val lastEnd = (CollectionFunctions.last(list) as ParagraphSpan).endIndex
            if (i > (CollectionFunctions.last(list) as ParagraphSpan).endIndex) {
                // An index equal to the last end passes this check. Since ends are exclusive, it
                // matches no paragraph and reaches the out-of-range report below.
                Preconditions.fail("Index $i should be less or equal than last line's end $lastEnd")
            }
            var left = 0
            var right = list.size - 1
            var mid = 0
            while (true) {
                if (left > right) {
                    mid = -(left + 1)
                    break
                }
                mid = (left + right) ushr 1
                val span = list[mid] as ParagraphSpan
                // Same half-open search as findLineIndex, but over the character range
                // [startIndex, endIndex).
                val compare = if (span.startIndex > i) {
                    1
                } else if (span.endIndex <= i) {
                    -1
                } else {
                    0
                }
                if (compare < 0) {
                    left = mid + 1
                } else if (compare > 0) {
                    right = mid - 1
                } else {
                    break
                }
            }
            // A negative insertion result is reported together with the full paragraph list. For
            // example, with three paragraphs and an index past all of them, mid is -4.
            if (mid >= 0 && mid < list.size) {
                return mid
            }
            val size = list.size
            // The paragraph list is turned into a string only on this failure path.
            val joined = JoinUtil.joinToString(list, null, SmallLambda(26.toByte()), 31)
            Preconditions.fail(
                StringConcat.builder("Found paragraph index ", mid, " should be in range [0, ", size, ").\nDebug info: index=")
                    .append(i).append(", paragraphs=[").append(joined).append("]").toString()
            )
            return mid
        }

        @JvmStatic
        fun findLineIndexForY(list: ArrayList<*>, f: Float): Int {
            // A y at or above the top (≤ 0) maps to 0, and a y at or below the last bottom maps to
            // the last index, so the search only runs for interior positions.
            if (f <= 0.0f) {
                return 0
            }
            if (f >= (CollectionFunctions.last(list) as ParagraphSpan).bottom) {
                return list.size - 1
            }
            var left = 0
            var right = list.size - 1
            while (left <= right) {
                val mid = (left + right) ushr 1
                val span = list[mid] as ParagraphSpan
                // Each span covers the half-open band [top, bottom). A y that falls in a gap
                // between spans returns a negative insertion result.
                val compare = if (span.top > f) {
                    1
                } else if (span.bottom <= f) {
                    -1
                } else {
                    0
                }
                if (compare < 0) {
                    left = mid + 1
                } else if (compare > 0) {
                    right = mid - 1
                } else {
                    return mid
                }
            }
            return -(left + 1)
        }

        @JvmStatic
        fun forEachSegmentInRange(list: ArrayList<*>, l: Long, action: ComposeFunction1) {
            // Iteration starts at the paragraph containing the lower end of the range.
            // PackedRange.min and max let the range be given in either direction.
            var i = findParagraphIndex(PackedRange.min(l), list)
            val n = list.size
            while (true) {
                if (i >= n) {
                    return
                }
                val span = list[i] as ParagraphSpan
                // Iteration stops at the first paragraph that begins at or after the upper end, so
                // the end is exclusive. For range 5..12, paragraphs [0,6) and [6,12) are visited
                // but [12,20) is not.
                if (span.startIndex >= PackedRange.max(l)) {
                    return
                }
                // Empty paragraphs are skipped without calling the action.
                if (span.startIndex != span.endIndex) {
                    action.invoke(span)
                }
                i++
            }
        }

        @JvmStatic
        fun isBoundaryAtOffset(layout: TextLayout, i: Int): Boolean {
            val paragraphs = layout.multiParagraph
            val line = paragraphs.lineForOffset(i)
            // Inside a line, a boundary is where the bidi run direction differs from that of the
            // preceding character.
            val value = if (i != layout.lineStart(line) && i != paragraphs.lineEnd(line, false)) {
                layout.bidiRunDirection(i) != layout.bidiRunDirection(i - 1)
            } else {
                // At a line start or end there is no neighbour in the same line, so the run
                // direction at i is compared with the paragraph direction instead.
                layout.paragraphDirection(i) != layout.bidiRunDirection(i)
            }
            if (value) {
                return true
            }
            return false
        }

        @JvmStatic
        fun lerpSpan(start: ShadowSpec, end: ShadowSpec, f: Float): ShadowSpec {
            // Each component is interpolated separately with fraction f, where 0 gives start and 1
            // gives end.
            val color = ColorMath.lerpColor(f, start.color, end.color)
            val b = start.offset
            val b2 = end.offset
            // The offset packs x in the high 32 bits and y in the low 32 bits as raw float bits.
            // Both halves are unpacked, interpolated and repacked the same way; x from 0 to 10 at
            // f = 0.5 gives 5.
            val x = UiFunctions.lerp(
                java.lang.Float.intBitsToFloat((b shr 32).toInt()),
                java.lang.Float.intBitsToFloat((b2 shr 32).toInt()),
                f
            )
            val y = UiFunctions.lerp(
                java.lang.Float.intBitsToFloat((b and 0xffffffffL).toInt()),
                java.lang.Float.intBitsToFloat((b2 and 0xffffffffL).toInt()),
                f
            )
            val offset = (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
            val blur = UiFunctions.lerp(start.blurRadius, end.blurRadius, f)
            // The constructor takes blur, color and offset in that order.
            return ShadowSpec(blur, color, offset)
        }

        @JvmStatic
        fun removeFromStateMapAtomically(key: ComposeKey?) {
            // Unlinks the key from the linked map and retries until the compare-and-set succeeds
            do {
                // The state is an insertion-ordered linked map. It is stored as a persistent hash
                // map whose values hold each key's previous and next keys, plus the first and last
                // keys. LINK_END marks a missing neighbour.
                val atomicReference = StateHolders.entries
                val current = atomicReference.getValue() as LinkedMapState
                var persistentMap = current.map
                val links = persistentMap.get(key) as Links?
                val updated: LinkedMapState
                // An absent key leaves the state as it is. updated is then the same object, so the
                // loop ends without trying compareAndSet.
                if (links == null) {
                    updated = current
                } else {
                    var previous: Any? = links.previous
                    val next = links.next
                    val root = persistentMap.root
                    // A null key hashes to 0. An unchanged root means nothing was removed and the
                    // map is kept. An emptied root becomes the shared EMPTY map; otherwise the
                    // size drops by one.
                    val newRoot = root.remove(key?.hashCode() ?: 0, key, 0)
                    if (root !== newRoot) {
                        persistentMap = if (newRoot == null) {
                            PersistentMapImpl.EMPTY
                        } else {
                            PersistentMapImpl(newRoot, persistentMap.size - 1)
                        }
                    }
                    val end = NodeSingletons.LINK_END
                    // The neighbours are relinked around the removed key: the predecessor's next
                    // becomes the removed key's next, and the successor's previous becomes the
                    // removed key's previous.
                    if (previous !== end) {
                        val previousLinks = persistentMap.get(previous) as Links
                        persistentMap = persistentMap.put(previous, Links(previousLinks.previous, next))
                    }
                    if (next !== end) {
                        val nextLinks = persistentMap.get(next) as Links
                        persistentMap = persistentMap.put(next, Links(previous, nextLinks.next))
                    }
                    // If the removed key was first, its successor becomes first. If it was last,
                    // its predecessor becomes last; otherwise first and last stay. Removing B from
                    // A-B-C keeps first A and last C and links A to C.
                    val first = if (previous !== end) current.first else next
                    if (next !== end) {
                        previous = current.last
                    }
                    // The new state is built from one snapshot. If another thread replaces the
                    // state before compareAndSet, the set fails and the loop recomputes the
                    // removal from the fresh value.
                    updated = LinkedMapState(first, previous, persistentMap)
                }
            } while (current !== updated && !atomicReference.compareAndSet(current, updated))
        }

        @JvmStatic
        fun getStringResource(i: Int, composer: UiComposer): String {
            // Reading the configuration local makes the caller depend on it, so a configuration
            // change recomposes the caller and looks the string up again. The value itself is
            // unused.
            composer.consume(AndroidLocals.configuration)
            val context = composer.consume(AndroidLocals.context) as Context
            return context.getResources().getString(i)
        }

        @JvmStatic
        fun throwJsonNestingError(i: Int) {
            // Always throws. The message combines a fixed explanation with the nesting limit
            // passed as i and a hint about maxNestingDepth.
            throw JsonNestingException(
                UpdaterFunctions.jsonErrorMessage(
                    -1, "Json input is too nested and may be impossible to parse without stack overflow.", null,
                    StringConcat.concat(i, "Current nesting limit is ", ". To adjust it, use 'maxNestingDepth' in 'Json {}' builder."),
                    null
                )
            )
        }

        @JvmStatic
        fun isAsciiOrLeadByte(b: Byte): Boolean {
            // Same test as isUtf8StartByte: true for every byte except the continuation bytes
            // 0x80–0xBF.
            return b > -65
        }

        @JvmStatic
        fun subtractClamped(i: Int, i2: Int): Int {
            // Int.MAX_VALUE acts as an unbounded value and is returned unchanged. Other results
            // are floored at zero: 5 minus 8 gives 0 and 10 minus 3 gives 7.
            if (i == Int.MAX_VALUE) {
                return i
            }
            val i3 = i - i2
            return if (i3 < 0) 0 else i3
        }

        @JvmStatic
        fun ensureCondition(str: String, z: Boolean) {
            // When z is false, fails through Errors.illegalArgument with str. requireCondition is
            // the variant that reports an illegal state.
            if (z) {
                return
            }
            Errors.illegalArgument(str)
        }

        @JvmStatic
        fun checkTrue(z: Boolean) {
            if (z) {
                return
            }
            // Failure goes through InclusionStrategy.throwIllegalArgument with no message from the
            // caller.
            InclusionStrategy.throwIllegalArgument()
        }

        @JvmStatic
        fun checkCalledOnHandlerThread(handler: Handler) {
            val currentLooper = Looper.myLooper()
            // Loopers are compared, not threads, so any thread running the handler's looper
            // passes. A thread with no looper always fails.
            if (currentLooper != handler.getLooper()) {
                val name = if (currentLooper != null) currentLooper.getThread().getName() else "null current looper"
                val name2 = handler.getLooper().getThread().getName()
                val length = name2.length
                // The capacity fits the message: 18 characters of "Must be called on " plus 17 of
                // " thread, but got " make 35. Both thread names and 1 for the final period are
                // added.
                val sb = StringBuilder(name.length + (length + 35) + 1)
                BuilderUtil.append4(sb, "Must be called on ", name2, " thread, but got ", name)
                val message = sb.append(".").toString()
                throw IllegalStateException(message)
            }
        }

        @JvmStatic
        fun checkOnMainThread() {
            // The current looper is compared with the main looper, so a thread without a looper
            // also fails.
            if (CoreFunctions.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                return
            }
            Errors.illegalState("Property must be set on the main thread")
        }

        @JvmStatic
        fun checkNotEmpty(str: String?) {
            // TextUtils.isEmpty treats null and the empty string alike, so both fail. A string of
            // spaces passes.
            if (!TextUtils.isEmpty(str)) {
                return
            }
            Errors.illegalArgument("Given String is empty or null")
        }

        @JvmStatic
        fun checkNotEmptyWithMessage(str: String?, str2: String) {
            if (!TextUtils.isEmpty(str)) {
                return
            }
            Errors.illegalArgument(str2)
        }

        @JvmStatic
        fun checkNotOnMainThread(str: String) {
            // Fails only on the main looper's thread. Background threads, including those without
            // a looper, pass.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                return
            }
            Errors.illegalState(str)
        }

        @JvmStatic
        fun checkNotNull(obj: Any?) {
            if (obj != null) {
                return
            }
            // Null is reported with the fixed message "null reference". checkNotNullWithMessage
            // lets the caller choose the message.
            NullErrors.nullPointer("null reference")
        }

        @JvmStatic
        fun checkNotNullWithMessage(obj: Any?, str: String) {
            if (obj != null) {
                return
            }
            NullErrors.nullPointer(str)
        }

        @JvmStatic
        fun requireCondition(str: String, z: Boolean) {
            if (z) {
                return
            }
            // Counterpart of ensureCondition that reports an illegal state rather than an illegal
            // argument.
            Errors.illegalState(str)
        }

        @JvmStatic
        fun getInfinityForSign(l: Long): Long {
            // Zero counts as non-negative and maps to positive infinity.
            return if (l < 0) Durations.NEGATIVE_INFINITE else Durations.INFINITE
        }

        @JvmStatic
        fun minusDuration(l: Long, l2: Long): Long {
            // Both arguments are nanosecond counts. Overflow occurs when l and l2 differ in sign
            // and j's sign differs from l's, which the bit test detects. For example,
            // Long.MIN_VALUE minus 1 wraps to Long.MAX_VALUE.
            val j = l - l2
            val nanoseconds = TimeScale.NANOSECONDS
            // The subtraction overflowed
            if (((j xor l) and (j xor l2).inv()) < 0) {
                val milliseconds = TimeScale.MILLISECONDS
                // If TimeScale orders NANOSECONDS at or above MILLISECONDS, the result is the
                // negation of the infinity for j's sign. Because the wrapped j has the wrong sign,
                // this points the same way as the true difference.
                return if (nanoseconds.compareTo(milliseconds) >= 0) {
                    Durations.negate(getInfinityForSign(j))
                } else {
                    // Otherwise the difference is rebuilt from whole milliseconds plus the
                    // sub-millisecond remainders, neither of which can overflow. For example, l =
                    // 3,500,000 and l2 = 1,200,000 give 2 ms plus 300,000 ns.
                    Durations.plus(
                        CoreFunctions.toDuration(
                            (l / 1000000L) - (l2 / 1000000L),
                            milliseconds
                        ),
                        CoreFunctions.toDuration(
                            (l % 1000000L) - (l2 % 1000000L),
                            nanoseconds
                        )
                    )
                }
            }
            // Without overflow, the nanosecond difference is converted directly.
            return CoreFunctions.toDuration(
                j,
                nanoseconds
            )
        }

        @JvmStatic
        fun findFontForFamily(str: String, l: Long, bounds: RectF2, i: Int): TileInfoList? {
            // The packed size is read as two plain integers, width from the high 32 bits and
            // height from the low 32 bits, not as float bits.
            val width = (l shr 32).toInt().toFloat()
            val height = (l and 0xffffffffL).toInt().toFloat()
            // Collects cached secondary tile keys that pass the default filter and match str. They
            // are mapped to a set, which is also used below to test cache membership.
            val keys = CollectionFunctions.asSequence(TileStore.secondaryTiles.asMap().keys as Iterable<*>)
            val filtered = FilteringSequence(keys, true, KeyFilters.DEFAULT_FILTER)
            val matching = FilteringSequence(filtered, true, KeyMatcher(str, 24.toByte()))
            val cachedKeys = SequenceFunctions.toSet(TransformingSequence(matching, TileKeyMapper.INSTANCE))
            val cachedSequence = IterableSequence(cachedKeys as Iterable<*>, 0.toByte())
            // Keeps the keys accepted by ZoomFilter for str and i, maps each to its zoom level,
            // and drops duplicates with KeyedDistinctIterator.
            val zoomFiltered = FilteringSequence(cachedSequence, true, ZoomFilter(str, i, 2.toByte()))
            val zoomLevels: SequenceLike = TransformingSequence(zoomFiltered, ZoomLevelMapper.INSTANCE)
            val selector = KeySelector(4.toByte())
            val levels = ArrayList<Int>()
            val distinctIterator = KeyedDistinctIterator(zoomLevels.iterator(), selector)
            while (distinctIterator.hasNext()) {
                levels.add(distinctIterator.next() as Int)
            }
            // Levels are sorted ascending so the lowest one is tried first; a single level needs
            // no sort.
            if (levels.size > 1) {
                Collections.sort(levels)
            }
            // Pick the first zoom level whose tiles are all cached
            val levelIterator = levels.iterator()
            var result: TileInfoList?
            search@ while (true) {
                if (!levelIterator.hasNext()) {
                    result = null
                    break
                }
                val zoom = levelIterator.next()
                // The scale doubles every two zoom levels: zoom 2 gives 2.0, zoom 3 about 2.83 and
                // zoom 4 gives 4.0, since zoom / 2.0 is a double division.
                val level = ZoomLevel(zoom, Math.pow(2.0, zoom / 2.0).toFloat())
                val candidate = TileFactory.layoutTiles(str, width, height, bounds, level, 0)
                result = candidate
                val tiles = candidate.tiles
                // A level whose layout has no tiles is skipped. Otherwise the search stops at the
                // first level where every tile key is in cachedKeys; any missing key moves on to
                // the next level.
                if (!tiles.isEmpty()) {
                    if (tiles.isEmpty()) {
                        break
                    }
                    val tileIterator = tiles.iterator()
                    do {
                        if (!tileIterator.hasNext()) {
                            break@search
                        }
                    } while (cachedKeys.contains((tileIterator.next() as TileInfo).key))
                }
            }
            // The chosen layout is checked again with TileStore.areAllCached. Null is returned if
            // that check fails or no level qualified.
            if (result != null) {
                val tiles = result.tiles
                val values = ArrayList<TileValue>(IterableSizes.sizeOrDefault(tiles, 10))
                for (tile in tiles as Iterable<TileInfo>) {
                    values.add(TileValue(tile.key))
                }
                if (TileStore.areAllCached(values)) {
                    return result
                }
            }
            return null
        }

        @JvmStatic
        suspend fun invokeSuspendingRecompose(tile: TileInfo, tiles: TileInfoList, target: RenderTarget, z: Boolean) {
            // The tile key is wrapped in a TileValue, and TileStore gets a fetch block bound to
            // the tile, target and layout. z is passed through to TileStore.fetch.
            val value = TileValue(tile.key)
            val block = TileFetchBlock(tile, target, tiles, null, 2.toByte())
            TileStore.fetch(value, z, block)
        }

        @JvmStatic
        suspend fun invokeSuspendingCall(preview: PdfPreview, l: Long, target: RenderTarget) {
            // Fetches keyed on the preview itself with the flag set to true. The block carries
            // target, preview and l.
            val block = PreviewFetchBlock(target, preview, l, null)
            TileStore.fetch(preview, true, block)
        }

        @JvmStatic
        suspend fun animateFling(r: SuspendFunction2Holder, s: Long) {
            // s packs the fling velocity. Each frame the loop moves the offset and decays the
            // velocity until its magnitude falls below 55.
            var velocityX = VelocityPacking.getX(s)
            var velocityY = VelocityPacking.getY(s)
            // The first frame time is read before the speed check, so even a fling too slow to
            // animate waits for one frame.
            var frameTime = (FrameClocks.clockOf(coroutineContext).withFrameNanos(SmallLambda(19.toByte())) as Number).toLong()
            if (!(Math.hypot(velocityX.toDouble(), velocityY.toDouble()).toFloat() >= 55.0f)) {
                return
            }
            var frame: Any? = FrameClocks.clockOf(coroutineContext).withFrameNanos(SmallLambda(19.toByte()))
            while (true) {
                val now = (frame as Number).toLong()
                // Frame times are treated as nanoseconds. The step is clamped to 0–0.05 s, so a
                // 200 ms stall counts as only 0.05 s of motion.
                val dt = MathFunctions.coerceIn(((now - frameTime) / 1E09).toFloat(), 0.0f, 0.05f)
                // A zero step (same or earlier frame time) only updates frameTime.
                if (!(dt <= 0.0f)) {
                    val startX = r.state().offsetX
                    val startY = r.state().offsetY
                    // The per-frame displacement is packed so OffsetChecks.isValid can vet it
                    // before it is applied.
                    val delta = (java.lang.Float.floatToRawIntBits(velocityX * dt).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(velocityY * dt).toLong() and 0xffffffffL)
                    // The displacement is divided by scale and subtracted, so at scale 2 a 10 unit
                    // move shifts the offset by 5. The state changes only while it reports ready.
                    if (r.state().isReady() && OffsetChecks.isValid(delta)) {
                        r.setState(
                            PhysicsEngine.copy(
                                r.state(), 0L, 0L, 0.0f,
                                r.state().offsetX - java.lang.Float.intBitsToFloat((delta shr 32).toInt()) / r.state().scale,
                                r.state().offsetY - java.lang.Float.intBitsToFloat((delta and 0xffffffffL).toInt()) / r.state().scale,
                                0.0f, 0, 103
                            )
                        )
                    }
                    val endX = r.state().offsetX
                    val endY = r.state().offsetY
                    // Stop on an axis once the offset no longer moves
                    if (Math.abs(endX - startX) < 0.001f) {
                        velocityX = 0.0f
                    }
                    if (Math.abs(endY - startY) < 0.001f) {
                        velocityY = 0.0f
                    }
                    // Exponential decay at rate 5.5 per second. A 16 ms frame multiplies the
                    // velocity by exp(-0.088), about 0.916, and a full second of frames multiplies
                    // it by about 0.004.
                    val decay = Math.exp((dt * -5.5f).toDouble()).toFloat()
                    velocityX *= decay
                    velocityY *= decay
                    frameTime = now
                } else {
                    frameTime = now
                }
                // The loop ends once the combined speed is below 55. This includes the case where
                // both axes were zeroed because the offset stopped moving.
                if (!(Math.hypot(velocityX.toDouble(), velocityY.toDouble()).toFloat() >= 55.0f)) {
                    break
                }
                frame = FrameClocks.clockOf(coroutineContext).withFrameNanos(SmallLambda(19.toByte()))
            }
        }

        @JvmStatic
        fun setLightStatusBars(window: Window, z: Boolean) {
            val sdkInt = Build.VERSION.SDK_INT
            // API 35 and above, and API 30 and above, go through WindowCompatImpl. Older versions
            // edit the decor view's system UI visibility, clearing the 0x700 bits when z is true
            // and setting them otherwise.
            if (sdkInt >= 35) {
                WindowCompatImpl.applyApi35(window, z)
                return
            }
            if (sdkInt >= 30) {
                WindowCompatImpl.applyApi30(window, z)
                return
            }
            val decorView = window.getDecorView()
            val systemUiVisibility = decorView.getSystemUiVisibility()
            decorView.setSystemUiVisibility(
                if (z) {
                    systemUiVisibility and 0x700.inv()
                } else {
                    systemUiVisibility or 0x700
                }
            )
        }

        @JvmStatic
        fun packPointF(f: PointF): Long {
            // x's raw float bits go in the high 32 bits and y's in the low 32 bits. The mask stops
            // a negative y from sign-extending over x.
            return (java.lang.Float.floatToRawIntBits(f.x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(
                f.y
            ).toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun writeStringWithHeader(parcel: Parcel, i: Int, str: String?) {
            // A null value writes nothing, not even a header, so the field's id does not appear in
            // the parcel.
            if (str == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            parcel.writeString(str)
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun writeBundleWithHeader(parcel: Parcel, i: Int, bundle: Bundle?) {
            if (bundle == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            parcel.writeBundle(bundle)
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun writeIntPair(parcel: Parcel, i: Int, i2: Int) {
            // i fills the low 16 bits and i2 is shifted into the high 16 bits of one int, with no
            // header; i = 3 and i2 = 4 write 0x00040003.
            parcel.writeInt((i) or (i2 shl 16))
        }

        @JvmStatic
        fun writeByteArrayArrayWithHeader(parcel: Parcel, i: Int, bArr: Array<ByteArray?>?) {
            var index = 0
            if (bArr == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            val length = bArr.size
            // The element count is written first, then each inner array in order. Null inner
            // arrays are passed to writeByteArray as they are.
            parcel.writeInt(length)
            while (index < length) {
                parcel.writeByteArray(bArr[index])
                index += 1
            }
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun writeByteArrayWithHeader(parcel: Parcel, i: Int, bArr: ByteArray?) {
            if (bArr == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            parcel.writeByteArray(bArr)
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun writeIntArrayWithHeader(parcel: Parcel, i: Int, iArr: IntArray?) {
            if (iArr == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            parcel.writeIntArray(iArr)
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun writeBinderWithHeader(parcel: Parcel, i: Int, iBinder: IBinder?) {
            if (iBinder == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            parcel.writeStrongBinder(iBinder)
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun writeParcelableListWithHeader(parcel: Parcel, i: Int, list: List<*>?) {
            if (list == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            val size = list.size
            // After the count, a null element is written as a single 0 and a non-null element as
            // its byte length followed by its bytes.
            parcel.writeInt(size)
            for (index in 0 until size) {
                val parcelable = list[index] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // A 1 is first written where the length will go and the element is written
                    // after it. The position then moves back to overwrite that slot with the
                    // element's byte length and forward again. If writeToParcel adds 24 bytes, the
                    // slot becomes 24.
                    val dataPosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataPosition2 = parcel.dataPosition()
                    // Flags 0 are passed here, whereas writeParcelableArrayWithHeader forwards the
                    // caller's flags.
                    parcelable.writeToParcel(parcel, 0)
                    val dataPosition3 = parcel.dataPosition()
                    parcel.setDataPosition(dataPosition)
                    parcel.writeInt(dataPosition3 - dataPosition2)
                    parcel.setDataPosition(dataPosition3)
                }
            }
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun writeParcelableArrayWithHeader(parcel: Parcel, i: Int, parcelableArr: Array<Parcelable?>?, flags: Int) {
            var index = 0
            if (parcelableArr == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            val length = parcelableArr.size
            parcel.writeInt(length)
            while (index < length) {
                val parcelable = parcelableArr[index]
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    // Same length-prefix framing as the list writer, using the caller's flags.
                    val dataPosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataPosition2 = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val dataPosition3 = parcel.dataPosition()
                    parcel.setDataPosition(dataPosition)
                    parcel.writeInt(dataPosition3 - dataPosition2)
                    parcel.setDataPosition(dataPosition3)
                }
                index += 1
            }
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun writeParcelableWithHeader(parcel: Parcel, i: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val beginWriteHeader = beginWriteHeader(parcel, i)
            // A single parcelable has no per-element length; the field header alone frames it.
            parcelable.writeToParcel(parcel, flags)
            finishWriteHeader(parcel, beginWriteHeader)
        }

        @JvmStatic
        fun dateIntToEpochMillis(date: Int): Long {
            // The zone offset in seconds is split into hours and minutes, so 19,800 s becomes 5 h
            // and 30 min.
            val offset = ClockUtil.offsetSeconds(0)
            // date is encoded as yyyyMMdd
            val parts = DateTimeParts(date / 10000, (date / 100) % 100, date % 100, offset / 3600, (offset % 3600) / 60)
            // Year and day come from parts.dateTime, and the month comes through
            // StateFunctions.monthNumber. toEpochDay counts days, and one day is 86,400,000 ms, so
            // the result is that day's start in UTC.
            val dateTime = parts.dateTime
            return LocalDate.of(dateTime.getYear(), StateFunctions.monthNumber(parts.month()), dateTime.getDayOfMonth())
                .toEpochDay() * 86400000L
        }

        @JvmStatic
        fun extractOwnerTag(constraints: Constraints): Any? {
            val node = constraints.node()
            // A node that is not a ModifierNode, including null, yields null.
            val modifierNode = if (node is ModifierNode) node else null
            return modifierNode?.tag
        }

        @JvmStatic
        fun beginWriteHeader(parcel: Parcel, i: Int): Int {
            // The header is two ints: i in the low 16 bits with all upper 16 bits set, then a zero
            // placeholder for the length. The returned position is just after the placeholder,
            // where the payload starts.
            parcel.writeInt(i or -65536)
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        @JvmStatic
        fun finishWriteHeader(parcel: Parcel, i: Int) {
            // Steps back 4 bytes to the placeholder, writes the payload length, then restores the
            // position. A payload from 8 to 28 writes 20 at position 4.
            val dataPosition = parcel.dataPosition()
            parcel.setDataPosition(i - 4)
            parcel.writeInt(dataPosition - i)
            parcel.setDataPosition(dataPosition)
        }

        @JvmStatic
        fun beginTraceSection(s: String) {
            // Trace section names are limited to 127 characters
            Trace.beginSection(if (s.length > 127) s.substring(0, 127) else s)
        }

        @JvmStatic
        fun copyTextStyle(style: TextStyleSpec, fontSize: Long, weight: FontWeights): TextStyleSpec {
            // Only font size and weight are supplied to TextStyleSpec.copy; the other arguments
            // are zero or null alongside a flag value. CompactTypographyTheme uses this to resize
            // each slot.
            return TextStyleSpec.copy(style, 0L, fontSize, weight, null, 0L, 0L, null, 0, 16777209)
        }

        @JvmStatic
        fun CompactTypographyTheme(content: ComposableContent, composer: UiComposer, changed: Int) {
            // Restart-group key; the same key must be used on every composition of this function.
            composer.startRestartGroup(-1917410870)
            // The body runs unless shouldExecute declines. Its second argument is false only when
            // the low two bits of changed equal 2; when skipped, the group is jumped over.
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // Headline, title, body and label styles get fixed sizes from 22 sp down to 11 sp,
                // with the body slots using body weight and the rest heading weight. All display
                // and emphasized styles pass through unchanged.
                val typography = composer.consume(TypographyLocals.current) as TypographySet
                val heading = FontWeights.HEADING
                val headlineLarge = copyTextStyle(typography.headlineLarge, UiFunctions.sp(22), heading)
                val headlineMedium = copyTextStyle(typography.headlineMedium, UiFunctions.sp(20), heading)
                val headlineSmall = copyTextStyle(typography.headlineSmall, UiFunctions.sp(18), heading)
                val titleLarge = copyTextStyle(typography.titleLarge, UiFunctions.sp(18), heading)
                val titleMedium = copyTextStyle(typography.titleMedium, UiFunctions.sp(16), heading)
                val titleSmall = copyTextStyle(typography.titleSmall, UiFunctions.sp(14), heading)
                val body = FontWeights.BODY
                val bodyLarge = copyTextStyle(typography.bodyLarge, UiFunctions.sp(16), body)
                val bodyMedium = copyTextStyle(typography.bodyMedium, UiFunctions.sp(14), body)
                val bodySmall = copyTextStyle(typography.bodySmall, UiFunctions.sp(12), body)
                val labelLarge = copyTextStyle(typography.labelLarge, UiFunctions.sp(14), heading)
                val labelMedium = copyTextStyle(typography.labelMedium, UiFunctions.sp(12), heading)
                val labelSmall = copyTextStyle(typography.labelSmall, UiFunctions.sp(11), heading)
                ThemeProvider.apply(
                    null, null,
                    TypographySet(
                        typography.displayLarge, typography.displayMedium, typography.displaySmall,
                        headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium, titleSmall,
                        bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
                        typography.displayLargeEmphasized, typography.displayMediumEmphasized,
                        typography.displaySmallEmphasized, typography.headlineLargeEmphasized,
                        typography.headlineMediumEmphasized, typography.headlineSmallEmphasized,
                        typography.titleLargeEmphasized, typography.titleMediumEmphasized,
                        typography.titleSmallEmphasized, typography.bodyLargeEmphasized,
                        typography.bodyMediumEmphasized, typography.bodySmallEmphasized,
                        typography.labelLargeEmphasized, typography.labelMediumEmphasized,
                        typography.labelSmallEmphasized
                    ),
                    content, composer, 3072, 3
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // When the scope is invalidated, the restarter recomposes this function with the
                // same content and changed value.
                scope.updateBlock = ContentRestarter(content, changed, 5.toByte())
            }
        }

        @JvmStatic
        fun ProvideStateRegistry(content: ComposableContent, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(-709502251)
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                // The registry is the only key of rememberSaveable, so a different registry
                // replaces the saved holder.
                val keys = arrayOfNulls<Any>(1)
                val registryLocal = RegistryLocals.current
                val registry = composer.consume(registryLocal) as SaveableRegistry
                keys[0] = registry
                val holder = TileFactory.rememberStateHolder(composer)
                val save = SaveLambda(12.toByte())
                val restore = RestoreLambda(registry, holder, 25.toByte())
                val saver = ComposeSaver(save, restore, 6.toByte())
                // The init lambda is rebuilt when the registry or the state holder instance
                // changes. ComposerSentinel.EMPTY marks a slot that was never written.
                val invalid = composer.changedInstance(registry) or composer.changedInstance(holder)
                var init = composer.rememberedValue()
                if (invalid || init === ComposerSentinel.EMPTY) {
                    init = InitLambda(registry, holder, 27.toByte())
                    composer.updateRememberedValue(init)
                }
                val saveable = UiFunctions.rememberSaveable(keys, saver, init as ComposeFunction0, composer, 0) as SaveableHolder
                // Content is composed with registryLocal providing the saveable holder, so nested
                // saveable state goes through it. The content lambda is remembered under a fixed
                // key to keep its identity across recompositions.
                LocalProviders.provide(
                    registryLocal.provides(saveable),
                    ComposableLambdas.remember(-412824043, ContentProvider(content, saveable, 20.toByte()), composer),
                    composer, 56
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ContentRestarter(content, changed, 3.toByte())
            }
        }

        @JvmStatic
        fun TileMapCanvas(
            key: String,
            target: RenderTarget,
            controller: SuspendFunction2Holder,
            size: Long,
            modifier: UiModifier,
            action: ComposeFunction0,
            listener: ComposeFunction1,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(-2130362911)
            // Each parameter has a 3-bit slot in dirty, where 4 marks changed and 2 unchanged. key
            // sits at bit 0, target at bit 3, controller at bit 6, size at bit 9, action at bit 15
            // and listener at bit 18. modifier's slot comes only from changed.
            val dirty = changed or (if (composer.changed(key)) 4 else 2) or
                (if (composer.changedInstance(target)) 32 else 16) or
                (if (composer.changed(controller)) 256 else 128) or
                (if (composer.changedLong(size)) 2048 else 1024) or
                (if (composer.changedInstance(action)) 131072 else 65536) or
                (if (composer.changedInstance(listener)) 1048576 else 524288)
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // rememberUpdatedState lets long-running effects read the latest action and
                // listener without being relaunched when those change.
                val actionState = StateFunctions.rememberUpdatedState(action, composer)
                val listenerState = StateFunctions.rememberUpdatedState(listener, composer)
                val empty = ComposerSentinel.EMPTY
                var scopeValue = composer.rememberedValue()
                // The coroutine scope and the interaction state are created once for this call
                // site and kept across recompositions.
                if (scopeValue === empty) {
                    scopeValue = CoreFunctions.createCompositionScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val scope = scopeValue as CoroutineScopeLike
                var interactionValue = composer.rememberedValue()
                if (interactionValue === empty) {
                    interactionValue = InteractionState()
                    composer.updateRememberedValue(interactionValue)
                }
                val interaction = interactionValue as InteractionState
                val interactionChanged = composer.changedInstance(interaction)
                var disposeValue = composer.rememberedValue()
                if (interactionChanged || disposeValue === empty) {
                    disposeValue = DisposeLambda(interaction, 17.toByte())
                    composer.updateRememberedValue(disposeValue)
                }
                // The dispose lambda runs when interaction leaves the composition or is replaced.
                CoreFunctions.disposableEffect(interaction, disposeValue as ComposeFunction1, composer)
                val zoom = controller.state().zoomLevel
                val revision = controller.revision()
                // Reading the store's counters makes them inputs. A change in loadCounter rebuilds
                // the entry list, and a change in updateCounter relaunches the loader effect.
                val updates = TileStore.updateCounter.intValue()
                val enabled = composer.consume(BooleanLocals.enabled) as Boolean
                val loads = TileStore.loadCounter.intValue()
                val keyBits = dirty and 0xe
                // keyBits == 4 means key changed in this composition.
                val entriesInvalid = (keyBits == 4) or composer.changedInt(loads)
                var entriesValue = composer.rememberedValue()
                if (entriesInvalid || entriesValue === empty) {
                    // Entries are the primary tiles matching key in map order, followed by the
                    // matching secondary tiles sorted with EntryComparator.
                    val primarySequence = CollectionFunctions.asSequence(TileStore.primaryTiles.asMap().entries as Iterable<*>)
                    val primaryMatches = FilteringSequence(primarySequence, true, KeyMatcher(key, 22.toByte()))
                    val primaryMapper = SmallLambda(15.toByte())
                    val primary = SequenceFunctions.toList(TransformingSequence(primaryMatches, primaryMapper))
                    val secondarySequence = CollectionFunctions.asSequence(TileStore.secondaryTiles.asMap().entries as Iterable<*>)
                    val secondaryMatches = FilteringSequence(secondarySequence, true, KeyMatcher(key, 23.toByte()))
                    val secondaryMapper = SmallLambda(16.toByte())
                    val mapped = TransformingSequence(secondaryMatches, secondaryMapper)
                    val comparator = EntryComparator(11.toByte())
                    val sortedEntries = SequenceFunctions.toMutableList(mapped)
                    ListSorting.sortWith(sortedEntries, comparator)
                    val sortedIterator = sortedEntries.iterator()
                    val rest: List<*>
                    // No sorted entries yield the shared empty list, one yields a single-element
                    // list, and more are copied into a new ArrayList.
                    if (!sortedIterator.hasNext()) {
                        rest = EmptyListHolder.EMPTY
                    } else {
                        val first = sortedIterator.next()
                        if (!sortedIterator.hasNext()) {
                            rest = CommonFunctions.listOf(first)
                        } else {
                            val copy = ArrayList<Any?>()
                            copy.add(first)
                            while (sortedIterator.hasNext()) {
                                copy.add(sortedIterator.next())
                            }
                            rest = copy
                        }
                    }
                    entriesValue = CollectionFunctions.plus(primary, rest)
                    composer.updateRememberedValue(entriesValue)
                }
                var entries = entriesValue as List<*>
                // First entry that has no payload yet
                val entryIterator = entries.iterator()
                // pending ends up null when every entry already has a payload or the list is
                // empty.
                var found: Any? = null
                do {
                    if (!entryIterator.hasNext()) {
                        found = null
                        break
                    }
                    found = entryIterator.next()
                } while ((found as TileEntry).payload != null)
                val pending = found as TileEntry?
                var pendingValue = composer.rememberedValue()
                // The pending state is reset only when key changes or on first use. EntryUpdater,
                // run as a side effect after composition, receives pending and that state.
                if ((keyBits == 4) || pendingValue === empty) {
                    pendingValue = StateFunctions.mutableStateOf(pending)
                    composer.updateRememberedValue(pendingValue)
                }
                val pendingState = pendingValue as MutableValueState
                val pendingInvalid = composer.changedInstance(pending) or composer.changed(pendingState)
                var updaterValue = composer.rememberedValue()
                if (pendingInvalid || updaterValue === empty) {
                    updaterValue = EntryUpdater(pending, pendingState, 2.toByte())
                    composer.updateRememberedValue(updaterValue)
                }
                CoreFunctions.sideEffect(updaterValue as ComposeFunction0, composer)
                // When nothing is pending now but the state still holds an earlier entry, that
                // entry is put at the front of entries so it still reaches the drawer.
                if (pending == null && pendingState.getValue() as TileEntry? != null) {
                    val value = pendingState.getValue() as TileEntry
                    entries = CollectionFunctions.plus(CommonFunctions.listOf(value), entries)
                }
                // controllerBits == 256 means controller changed.
                val controllerBits = dirty and 0x380
                val effectInvalid = composer.changedBoolean(enabled) or composer.changedInstance(interaction) or
                    (controllerBits == 256)
                var effectValue = composer.rememberedValue()
                if (effectInvalid || effectValue === empty) {
                    val effect = EffectLambda(enabled, interaction, controller, null, 26.toByte())
                    composer.updateRememberedValue(effect)
                    effectValue = effect
                }
                CoreFunctions.launchedEffect(enabled, interaction, controller, effectValue as ComposeFunction2, composer)
                // A change in target, key, zoom, revision, update counter or enabled cancels and
                // relaunches the loader effect.
                val effectKeys = arrayOf<Any?>(target, key, zoom, revision, updates, enabled)
                val loaderInvalid = composer.changedBoolean(enabled) or (controllerBits == 256) or (keyBits == 4) or
                    composer.changed(pendingState) or ((dirty and 0x70) == 32 || composer.changedInstance(target)) or
                    composer.changed(actionState) or composer.changedInt(revision) or composer.changed(listenerState)
                var loaderValue = composer.rememberedValue()
                if (loaderInvalid || loaderValue === empty) {
                    val loader = TileLoaderEffect(enabled, controller, key, target, revision, pendingState, actionState, listenerState, null)
                    composer.updateRememberedValue(loader)
                    loaderValue = loader
                }
                CoreFunctions.launchedEffectAll(effectKeys, loaderValue as ComposeFunction2, composer)
                var paintValue = composer.rememberedValue()
                if (paintValue === empty) {
                    // Paint flags 3 combine ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG. The paint is
                    // created once and reused for every draw.
                    paintValue = Paint(3)
                    composer.updateRememberedValue(paintValue)
                }
                val paint = paintValue as Paint
                var resizeValue = composer.rememberedValue()
                if ((controllerBits == 256) || resizeValue === empty) {
                    // Bound reference to the controller's updateViewportSize, rebuilt only for a
                    // new controller, so size changes always reach the current controller.
                    resizeValue = MethodReference(
                        1, controller, SuspendFunction2Holder::class.java, "updateViewportSize",
                        "updateViewportSize-ozmzZPI(J)V", 0, 13.toByte()
                    )
                    composer.updateRememberedValue(resizeValue)
                }
                // Modifier order: size tracking, then the drag handler, then two gesture handlers,
                // then the canvas draw. Each pointerInput is keyed on controller.
                val sized = CommonFunctions.onSizeChanged(modifier, resizeValue as ComposeFunction1)
                val dragInvalid = (controllerBits == 256) or composer.changedInstance(interaction) or
                    composer.changedInstance(scope)
                var dragValue = composer.rememberedValue()
                if (dragInvalid || dragValue === empty) {
                    dragValue = DragHandler(controller, interaction, scope)
                    composer.updateRememberedValue(dragValue)
                }
                val withDrag = PointerInputs.pointerInput(sized, controller, dragValue as PointerInputEventHandler)
                var firstGestureValue = composer.rememberedValue()
                if ((controllerBits == 256) || firstGestureValue === empty) {
                    firstGestureValue = GestureHandler(controller, 1.toByte())
                    composer.updateRememberedValue(firstGestureValue)
                }
                val withFirstGesture = PointerInputs.pointerInput(withDrag, controller, firstGestureValue as PointerInputEventHandler)
                var secondGestureValue = composer.rememberedValue()
                if ((controllerBits == 256) || secondGestureValue === empty) {
                    secondGestureValue = GestureHandler(controller, 0.toByte())
                    composer.updateRememberedValue(secondGestureValue)
                }
                val withGestures = PointerInputs.pointerInput(withFirstGesture, controller, secondGestureValue as PointerInputEventHandler)
                // (dirty and 0x1c00) == 2048 is the size slot marked as changed. The drawer is
                // rebuilt for a new controller, size, entry list or paint.
                val drawInvalid = (controllerBits == 256) or ((dirty and 0x1c00) == 2048) or
                    composer.changedInstance(entries) or composer.changedInstance(paint)
                var drawValue = composer.rememberedValue()
                if (drawInvalid || drawValue === empty) {
                    drawValue = TileDrawer(controller, size, entries, paint)
                    composer.updateRememberedValue(drawValue)
                }
                CanvasDrawing.canvas(withGestures, drawValue as ComposeFunction1, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                // The restarter gets the original changed, not dirty, so the next run recomputes
                // the change bits.
                restartScope.updateBlock = TileMapRestarter(key, target, controller, size, modifier, action, listener, changed)
            }
        }

        @JvmStatic
        fun SelectionList(
            items: List<*>,
            onClose: ComposeFunction0,
            onItemClick: ComposeFunction1,
            onItemAction: ComposeFunction1?,
            modifier: UiModifier,
            highlighted: Int?,
            enabled: Boolean,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestartGroup(1466754585)
            // Same 3-bit slot scheme as TileMapCanvas; modifier's slot comes only from changed.
            val dirty = changed or (if (composer.changed(items)) 4 else 2) or
                (if (composer.changedInstance(onClose)) 32 else 16) or
                (if (composer.changedInstance(onItemClick)) 256 else 128) or
                (if (composer.changedInstance(onItemAction)) 2048 else 1024) or
                (if (composer.changed(highlighted)) 131072 else 65536) or
                (if (composer.changedBoolean(enabled)) 1048576 else 524288)
            if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
                // Selected ids are read from app settings on every composition and passed to the
                // picker.
                val selectedIds = AppSettings.state().selectedIds
                val shifted = dirty shl 3
                // The last two arguments are flag values built by masking and shifting dirty, plus
                // constant bits, in the layout ListPickers.show expects. The literal false and
                // true are fixed options.
                ListPickers.show(
                    items, onClose, onItemClick, modifier, onItemAction, false, true, enabled, selectedIds, highlighted, composer,
                    (dirty and 0xe) or 0x180000 or (dirty and 0x70) or (dirty and 0x380) or 0xc00 or (0xe000 and shifted) or
                        (shifted and 0x1c00000) or ((dirty shl 12) and 0x70000000),
                    32
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = ListRestarter(items, onClose, onItemClick, onItemAction, modifier, highlighted, enabled, changed, 1.toByte())
            }
        }

        @JvmStatic
        fun DatePickerForDateInt(date: Int, onConfirm: ComposeFunction1, onDismiss: ComposeFunction0, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(546307301)
            // Only date and onConfirm are compared; onDismiss's slot comes only from changed.
            val dirty = (if (composer.changedInt(date)) 4 else 2) or changed or (if (composer.changedInstance(onConfirm)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val service = composer.consume(UiLocals.service) as LocalService
                val millis = dateIntToEpochMillis(date)
                val rules = DateRules.DEFAULT
                // The initial selection is the date's epoch millis, raised to DateRules.MIN_MILLIS
                // if it is earlier, so the picker never opens before that bound.
                var initial = DateRules.MIN_MILLIS
                if (millis >= initial) {
                    initial = millis
                }
                val selection: Long? = initial
                val mode = DisplayModes.PICKER
                composer.startReplaceGroup(2088426481)
                // The first configured locale feeds both the saver and the state factory.
                val locale = (composer.consume(AndroidLocals.configuration) as Configuration).getLocales().get(0)
                composer.end(false)
                val keys = arrayOfNulls<Any>(0)
                val saver = SaverFactories.of(SaveLambda(5.toByte()), RestoreLambda(rules, locale, 15.toByte()))
                // selection is checked twice because it fills two arguments of PickerStateFactory.
                val invalid = composer.changed(selection) or composer.changed(selection) or composer.changedInstance(mode) or
                    composer.changedInt(0) or composer.changedInstance(locale)
                var factory = composer.rememberedValue()
                if (invalid || factory === ComposerSentinel.EMPTY) {
                    val created = PickerStateFactory(selection, selection, mode, rules, locale, 2.toByte())
                    composer.updateRememberedValue(created)
                    factory = created
                }
                // With no keys, rememberSaveable keeps the first state it creates, so a later
                // change of date does not reset the picker.
                val state = UiFunctions.rememberSaveable(keys, saver, factory as ComposeFunction0, composer, 0) as PickerState
                // Selectable dates are set on every composition, overriding whatever a restored
                // state held.
                state.selectableDates.setValue(rules)
                TileFactory.dialog(
                    ComposableLambdas.remember(-919078559, DatePickerContent(onDismiss, service, state, initial, onConfirm), composer),
                    composer, 6
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = DatePickerRestarter(date, onConfirm, onDismiss, changed)
            }
        }

        @JvmStatic
        fun EmptyLayout(composer: UiComposer, modifier: UiModifier) {
            // Emits a leaf layout node with an empty measure policy.
            val policy = MeasurePolicies.EMPTY
            val hashCode = java.lang.Long.hashCode(composer.compositeKeyHash)
            val materialized = ModifierMaterializer.materialize(composer, modifier)
            val locals = composer.currentLocalMap()
            // A node is created when the composer is inserting and reused otherwise. The setters
            // that follow must run between startReusableNode and end(true).
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.CONSTRUCTOR)
            } else {
                composer.useNode()
            }
            // Measure policy, locals, key hash and modifier are applied in this order, then the
            // composite key hash is stored on the node.
            UpdaterFunctions.update(NodeSingletons.SET_MEASURE_POLICY, composer, policy)
            UpdaterFunctions.update(NodeSingletons.SET_LOCALS, composer, locals)
            UpdaterFunctions.applyKeyHash(composer)
            UpdaterFunctions.update(NodeSingletons.SET_MODIFIER, composer, materialized)
            val integer: Int = hashCode
            UpdaterFunctions.update(NodeSingletons.SET_KEY_HASH, composer, integer)
            composer.end(true)
        }
    }
}
