/*
 * Gathers shared helpers in one companion: Double and Float rounding, saturating duration
 * conversion, colour-space constants with an L* to ARGB conversion, coroutine context merging and
 * launching, span-style serialization for clipboard text, and several composable screens driven by
 * a composer. Most composable functions follow one pattern: open a restart group, fold each
 * parameter's changed state into a flag word, either run the body or skip to the group end, then
 * hand a restart lambda carrying the same arguments to the restart scope. Bodies cache objects
 * with rememberedValue and updateRememberedValue, creating them when ComposerMarkers.empty comes
 * back or a tracked input changed, so the order of these calls must stay the same from one
 * composition to the next. rememberTrackedItems, trackedItem and trackItemKeys work as a unit and
 * share two remembered key sets.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.graphics.Bitmap
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.jalvovia.sytevan.R
import java.lang.reflect.Method
import java.util.LinkedHashSet
import java.util.Objects
import java.util.RandomAccess
import sun.misc.Unsafe

abstract class CoroutineLaunch {

    open fun applyFloat(delegate: ViewDelegate, value: Float) {
        delegate as ViewDelegateImpl
        throw NullPointerException()
    }

    open fun readFloat(delegate: ViewDelegate): Float {
        delegate as ViewDelegateImpl
        throw NullPointerException()
    }

    companion object {
        /**
         * Starts as null and is a plain mutable static with no synchronization in this class, so
         * readers must handle null, and any use across threads needs coordination outside this
         * class.
         */
        @JvmField
        var currentProvider: SharedState? = null

        @JvmField
        val defaultSpec = DefaultSpec()

        /**
         * Row-major 3x3 matrices: each inner FloatArray is one row, so multiplying by a column
         * triple takes three dot products, one per row.
         */
        @JvmField
        val xyzToCam16RgbMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(.401288f, .650173f, -.051461f),
            floatArrayOf(-.250268f, 1.204414f, .045854f),
            floatArrayOf(-.002079f, .048952f, .953127f)
        )

        @JvmField
        val cam16RgbToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, .14918678f),
            floatArrayOf(.38752654f, .62144744f, -.00897398f),
            floatArrayOf(-.0158415f, -.03412294f, 1.0499644f)
        )

        /**
         * Reference white with the middle entry at 100. argbFromLstar scales its normalized X, Y
         * and Z by these three entries in order, so Y ends up on a 0 to 100 scale.
         */
        @JvmField
        val whitePointD65: FloatArray = floatArrayOf(95.047f, 100.0f, 108.883f)

        /**
         * Each row sums to the matching whitePointD65 entry divided by 100, e.g. 0.41233894 +
         * 0.35762063 + 0.18051042 = 0.95047. An input of 100 on all three channels, which
         * linearized gives for 255, therefore lands on whitePointD65.
         */
        @JvmField
        val srgbToXyzMatrix: Array<FloatArray> = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        /**
         * Companion property initializers and init blocks run once, in textual order, when the
         * class is initialized. This block builds a ComposableBlock between the matrix constants
         * and contentBlock and keeps no reference to it.
         */
        init {
            ComposableBlock(1660971104, false, NodeSetter(8.toByte()))
        }

        @JvmField
        val contentBlock = ComposableBlock(103675429, false, BlockBody(11.toByte()))

        /**
         * Meaningful only by identity: a fresh Any equals nothing but itself, so it can act as a
         * monitor or marker that no caller value can collide with.
         */
        @JvmField
        val lockObject: Any = Any()

        @JvmField
        val disabledFlag = FlagHolder(false)

        /**
         * x, y chromaticity coordinate pairs for the illuminants their names give; a pair carries
         * no luminance component.
         */
        @JvmField
        val illuminantC = Chromaticity(0.31006f, 0.31616f)

        @JvmField
        val illuminantD50 = Chromaticity(0.34567f, 0.3585f)

        @JvmField
        val illuminantD60 = Chromaticity(0.32168f, 0.33767f)

        @JvmField
        val illuminantD65 = Chromaticity(0.31271f, 0.32902f)

        /**
         * Normalized so the middle entry is 1.0, while whitePointD65 uses 100. Mixing the two in
         * one computation would be off by a factor of 100.
         */
        @JvmField
        val whitePointCool: FloatArray = floatArrayOf(0.964212f, 1.0f, 0.825188f)

        /**
         * A zero-length array has no elements to change, so this one instance can be handed out
         * wherever an empty stack trace is needed, with no allocation.
         */
        @JvmField
        val emptyStackTrace: Array<StackTraceElement> = emptyArray()

        @JvmField
        val defaultSaver = StateSaver(SaverLambda(5.toByte()), SimpleLambda(19.toByte()), 6.toByte())

        /**
         * Shared empty instance: size 0, with zero-length key and value arrays.
         */
        @JvmField
        val emptyLongMap = PackedLongMap(0, LongArray(0), arrayOfNulls<Any>(0))

        @JvmField
        val sentinel = SentinelValue(29.toByte())

        /**
         * Like lockObject, meaningful only by reference. An === comparison against it can tell a
         * slot that was never set from one holding null.
         */
        @JvmField
        val unsetMarker: Any = Any()

        @JvmField
        val firstConverter = ValueConverter(VectorConversion(17.toByte()), ScalarConversion(4.toByte()))

        @JvmField
        val secondConverter = ValueConverter(VectorConversion(18.toByte()), VectorConversion(19.toByte()))

        @JvmField
        val thirdConverter = ValueConverter(VectorConversion(20.toByte()), VectorConversion(21.toByte()))

        @JvmField
        val fourthConverter = ValueConverter(VectorConversion(22.toByte()), VectorConversion(23.toByte()))

        @JvmField
        val fifthConverter = ValueConverter(VectorConversion(24.toByte()), VectorConversion(25.toByte()))

        @JvmField
        val sixthConverter = ValueConverter(VectorConversion(26.toByte()), VectorConversion(27.toByte()))

        @JvmField
        val seventhConverter = ValueConverter(VectorConversion(28.toByte()), VectorConversion(29.toByte()))

        @JvmField
        val eighthConverter = ValueConverter(ScalarConversion(0.toByte()), ScalarConversion(1.toByte()))

        @JvmField
        val ninthConverter = ValueConverter(ScalarConversion(2.toByte()), ScalarConversion(3.toByte()))

        /**
         * Passes each item through trackedItem inside one replace group, then calls trackItemKeys
         * on the wrapped list. The seen and pending key sets are remembered across compositions
         * and handed to both steps, so they keep collecting keys for as long as this call site
         * stays in the composition.
         */
        @JvmStatic
        fun rememberTrackedItems(items: List<*>, keys: List<*>, composer: UiComposer, changed: Int): ArrayList<KeyedItem> {
            // The two sets sit in consecutive remembered slots: the first rememberedValue call
            // always yields seenKeys and the second yields pendingKeys. Inserting another remember
            // between them, or swapping them, would give each set the wrong role.
            var storedSeen = composer.rememberedValue()
            val empty = ComposerMarkers.empty
            if (storedSeen === empty) {
                // LinkedHashSet keeps insertion order and drops duplicates, so a key seen twice is
                // stored once.
                storedSeen = LinkedHashSet<Any?>()
                composer.updateRememberedValue(storedSeen)
            }
            val seenKeys = storedSeen as MutableSet<Any?>
            var storedPending = composer.rememberedValue()
            if (storedPending === empty) {
                storedPending = LinkedHashSet<Any?>()
                composer.updateRememberedValue(storedPending)
            }
            val pendingKeys = storedPending as MutableSet<Any?>
            // Balanced by the endGroup(false) after the loops. trackedItem opens and closes its
            // own nested groups for every item.
            composer.startReplace(110758886)
            val result: ArrayList<KeyedItem>
            // RandomAccess lists are read by index, which avoids allocating an iterator. Other
            // lists are walked with an iterator, and the result is presized by
            // SizeUtils.sizeOrDefault with 10 as the default.
            if (items is RandomAccess) {
                result = ArrayList(items.size)
                val size = items.size
                var index = 0
                while (index < size) {
                    // Every element must be a KeyedItem; any other type throws ClassCastException
                    // before the remaining items are handled.
                    val item = items[index] as KeyedItem
                    // Only bits 4 to 6 of changed are forwarded (changed = 0x35 passes 0x30), so
                    // the keys parameter's slot reaches trackedItem at the same bit position.
                    result.add(trackedItem(item, keys, seenKeys, pendingKeys, composer, changed and 0x70))
                    index++
                }
            } else {
                result = ArrayList(SizeUtils.sizeOrDefault(items, 10))
                val iterator = items.iterator()
                while (iterator.hasNext()) {
                    result.add(trackedItem(iterator.next() as KeyedItem, keys, seenKeys, pendingKeys, composer, changed and 0x70))
                }
            }
            composer.endGroup(false)
            // Runs after the group is closed. It receives the wrapped KeyedItem list, not the
            // input list, together with the same two sets.
            trackItemKeys(result, keys, seenKeys, pendingKeys, composer, changed and 0x70)
            return result
        }

        /**
         * NaN is rejected through Checks.illegalArgument; the trailing return 0 is reached only if
         * that call returns.
         */
        @JvmStatic
        fun roundToInt(value: Double): Int {
            if (!value.isNaN()) {
                // Clamps before converting: 3.0E9 gives Int.MAX_VALUE, whereas
                // Math.round(3.0E9).toInt() would wrap the Long 3000000000 to a negative Int.
                if (value > 2.147483647E09) {
                    return Int.MAX_VALUE
                }
                if (value < -2.147483648E09) {
                    return Int.MIN_VALUE
                }
                // Math.round takes the floor of value + 0.5, so ties go toward positive infinity:
                // 2.5 gives 3 and -2.5 gives -2.
                return Math.round(value).toInt()
            }
            Checks.illegalArgument("Cannot round NaN value.")
            return 0
        }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            // Math.round(Float) already returns an Int and saturates at Int.MIN_VALUE and
            // Int.MAX_VALUE, so unlike the Double overload no manual clamping is needed.
            if (!value.isNaN()) {
                return Math.round(value)
            }
            Checks.illegalArgument("Cannot round NaN value.")
            return 0
        }

        @JvmStatic
        fun roundToLong(value: Double): Long {
            if (!value.isNaN()) {
                // Math.round(Double) saturates at the Long bounds, so NaN is the only case needing
                // special handling here.
                return Math.round(value)
            }
            Checks.illegalArgument("Cannot round NaN value.")
            return 0L
        }

        // Bits of the mask select the default for each argument.
        @JvmStatic
        fun springWithDefaults(ratio: Float, stiffness: Float, threshold: Any?, mask: Int): SpringParams {
            // Bit 1 selects a ratio of 1.0, bit 2 a stiffness of 1500 and bit 4 a null threshold.
            // For example, springWithDefaults(0.5f, 200f, t, 5) yields SpringParams(1.0f, 200f,
            // null), keeping only the passed stiffness.
            val ratioValue = if ((mask and 1) != 0) 1.0f else ratio
            val stiffnessValue = if ((mask and 2) != 0) 1500.0f else stiffness
            val thresholdValue = if ((mask and 4) != 0) null else threshold
            return SpringParams(ratioValue, stiffnessValue, thresholdValue)
        }

        // Encodes each span style into a parcel stored as a Base64 annotation on the copied text.
        @JvmStatic
        fun toClipEntry(text: AnnotatedText): ClipEntryWrapper {
            var spans = text.spans
            val emptyList = EmptyListObject.instance
            // A null span list counts as empty. With no spans the text is copied as is, and no
            // SpannableString or Parcel is created.
            val list = if (spans == null) emptyList else spans
            var content: CharSequence = text.text
            if (!list.isEmpty()) {
                val spannable = SpannableString(content)
                // All spans share one encoder. At the top of each iteration its current parcel is
                // recycled and a new one obtained, so the Parcel obtained here is recycled before
                // anything is written to it, and each annotation carries only its own span's
                // bytes.
                val encoder = ParcelEncoder(18.toByte(), false)
                encoder.parcel = Parcel.obtain()
                if (spans == null) {
                    spans = emptyList
                }
                val size = spans.size
                for (index in 0 until size) {
                    // Each entry must be a SpanRange holding SpanStyleData. Its start and end
                    // become the range of the annotation set below.
                    val range = spans[index] as SpanRange
                    val style = range.item as SpanStyleData
                    val start = range.start
                    val end = range.end
                    (encoder.parcel as Parcel).recycle()
                    encoder.parcel = Parcel.obtain()
                    val colorSource = style.colorSource
                    val background = style.background
                    val letterSpacing = style.letterSpacing
                    val fontSize = style.fontSize
                    val color = colorSource.color()
                    val unspecifiedColor = ColorValues.unspecified
                    // Each attribute that is set is written as a one-byte tag, 1 to 12 in fixed
                    // order, followed by its payload. Unspecified colours and units and null
                    // fields write nothing, so the bytes have no fixed positions and only the tags
                    // present appear.
                    if (!ColorCompare.equal(color, unspecifiedColor)) {
                        encoder.encodeByte(1.toByte())
                        val styleColor = style.colorSource.color()
                        (encoder.parcel as Parcel).writeLong(styleColor)
                    }
                    val unspecifiedUnit = TextUnitValues.unspecified
                    val sameSize = TextUnitValues.equal(fontSize, unspecifiedUnit)
                    // Default for the synthesis byte; only the fontSynthesis branch below changes
                    // it.
                    var synthesisCode = 2
                    if (!sameSize) {
                        encoder.encodeByte(2.toByte())
                        encoder.encodeUnit(fontSize)
                    }
                    val fontWeight = style.fontWeight
                    if (fontWeight != null) {
                        encoder.encodeByte(3.toByte())
                        val weight = fontWeight.weight
                        (encoder.parcel as Parcel).writeInt(weight)
                    }
                    val fontStyle = style.fontStyle
                    if (fontStyle != null) {
                        val styleValue = fontStyle.style
                        encoder.encodeByte(4.toByte())
                        // Writes 1 only for style 1; every other style value, 0 included, writes
                        // 0.
                        encoder.encodeByte(if (styleValue != 0 && styleValue == 1) 1.toByte() else 0.toByte())
                    }
                    val fontSynthesis = style.fontSynthesis
                    if (fontSynthesis != null) {
                        val synthesis = fontSynthesis.flags
                        encoder.encodeByte(5.toByte())
                        // Maps flags to the byte written: 0 gives 0, 65535 gives 1, 1 keeps the
                        // default 2, 2 gives 3, and any other value gives 0.
                        if (synthesis != 0) {
                            if (synthesis == 65535) {
                                synthesisCode = 1
                            } else if (synthesis != 1) {
                                if (synthesis == 2) {
                                    synthesisCode = 3
                                } else {
                                    synthesisCode = 0
                                }
                            }
                        } else {
                            synthesisCode = 0
                        }
                        encoder.encodeByte(synthesisCode.toByte())
                    }
                    val featureSettings = style.fontFeatureSettings
                    if (featureSettings != null) {
                        encoder.encodeByte(6.toByte())
                        (encoder.parcel as Parcel).writeString(featureSettings)
                    }
                    // Letter spacing is compared against the same unspecified unit as font size
                    // and is left out when equal.
                    if (!TextUnitValues.equal(letterSpacing, unspecifiedUnit)) {
                        encoder.encodeByte(7.toByte())
                        encoder.encodeUnit(letterSpacing)
                    }
                    val baselineShift = style.baselineShift
                    if (baselineShift != null) {
                        val multiplier = baselineShift.multiplier
                        encoder.encodeByte(8.toByte())
                        encoder.encodeFloat(multiplier)
                    }
                    val transform = style.textTransform
                    if (transform != null) {
                        encoder.encodeByte(9.toByte())
                        encoder.encodeFloat(transform.scaleX)
                        encoder.encodeFloat(transform.skewX)
                    }
                    if (!ColorCompare.equal(background, unspecifiedColor)) {
                        encoder.encodeByte(10.toByte())
                        (encoder.parcel as Parcel).writeLong(background)
                    }
                    val decoration = style.decoration
                    if (decoration != null) {
                        encoder.encodeByte(11.toByte())
                        val mask = decoration.mask
                        (encoder.parcel as Parcel).writeInt(mask)
                    }
                    val shadow = style.shadow
                    if (shadow != null) {
                        encoder.encodeByte(12.toByte())
                        val shadowColor = shadow.color
                        (encoder.parcel as Parcel).writeLong(shadowColor)
                        val offset = shadow.offset
                        // offset packs two Float bit patterns into one Long. The high 32 bits are
                        // written first and the low 32 bits second, then the blur radius, so tag
                        // 12 is followed by a colour Long and three floats.
                        encoder.encodeFloat(Float.fromBits((offset shr 32).toInt()))
                        encoder.encodeFloat(Float.fromBits((offset and 0xffffffffL).toInt()))
                        encoder.encodeFloat(shadow.blurRadius)
                    }
                    // Flag 0 is Base64.DEFAULT, which pads the output and inserts line breaks into
                    // long output. marshall returns the parcel's raw bytes.
                    val encoded = Base64.encodeToString((encoder.parcel as Parcel).marshall(), 0)
                    // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
                    // the range does not extend the annotation.
                    spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33)
                }
                content = spannable
            }
            // ClipData.newPlainText gives a text/plain clip. Any span annotations travel inside
            // the CharSequence itself, and the clip is returned wrapped in ClipEntryWrapper.
            val data = ClipData.newPlainText("plain text", content)
            return ClipEntryWrapper(data)
        }

        @JvmStatic
        fun limitLength(sequence: CharSequence): CharSequence {
            // Up to 5000 chars the input is returned as is. Longer text keeps a 5000-char prefix,
            // or a 4999-char prefix when index 4999 holds a high surrogate and 5000 a low one; in
            // that case a character such as an emoji that crosses the limit is dropped entirely.
            if (sequence.length <= 5000) {
                return sequence
            }
            // Avoid cutting a surrogate pair in half.
            if (Character.isHighSurrogate(sequence[4999]) && Character.isLowSurrogate(sequence[5000])) {
                return TextUtil.prefix(sequence, 4999)
            }
            return TextUtil.prefix(sequence, 5000)
        }

        /**
         * Attaches a diagnostic report to error as a suppressed exception, at most once per error.
         * Returns true when an unhandled report with at least one entry was found.
         */
        @JvmStatic
        fun attachDiagnostics(error: Throwable, reportSource: Action): Boolean {
            val version = RuntimeVersion.javaVersion
            var extra: Throwable? = null
            val suppressed: List<*>
            // When the runtime reports a version below 19, suppressed exceptions are read
            // reflectively through SuppressedAccess.getSuppressedMethod, and a missing method or a
            // null result counts as none. A null version takes the direct Throwable.suppressed
            // path.
            if (version != null && version < 19) {
                val method: Method? = SuppressedAccess.getSuppressedMethod
                if (method != null) {
                    val result = method.invoke(error)
                    if (result != null) {
                        suppressed = (result as Array<Throwable>).asList()
                    } else {
                        suppressed = EmptyListObject.instance
                    }
                } else {
                    suppressed = EmptyListObject.instance
                }
            } else {
                suppressed = error.suppressed.asList()
            }
            val size = suppressed.size
            var attached = false
            // If any suppressed exception is already a DiagnosticException, the call returns false
            // before reportSource runs, so repeated calls on one error do not stack reports.
            for (index in 0 until size) {
                if (suppressed[index] is DiagnosticException) {
                    return false
                }
            }
            try {
                // Everything from running reportSource to building the exception sits inside the
                // try. A failure there, including a failed cast, is attached to error as the
                // suppressed exception instead of propagating.
                val report = reportSource.run() as DiagnosticReport?
                if (report != null) {
                    val entries = report.entries
                    // A handled report only has each entry cast to DiagnosticEntry, which throws
                    // on a wrong type and is then caught; it never sets attached. An unhandled
                    // report with no entries also leaves attached false.
                    if (report.handled) {
                        val count = entries.size
                        for (index in 0 until count) {
                            entries[index] as DiagnosticEntry
                        }
                    } else if (!entries.isEmpty()) {
                        attached = true
                    }
                }
                if (attached) {
                    extra = DiagnosticException(Objects.requireNonNull(report))
                }
            } catch (e: Throwable) {
                extra = e
            }
            // extra is either the new DiagnosticException or the caught Throwable. A null report,
            // or one that set nothing, leaves error untouched.
            if (extra != null) {
                CoreUtils.addSuppressedTo(error, extra)
            }
            return attached
        }

        @JvmStatic
        fun tweenWithDefaults(duration: Int, mask: Int, easing: EasingCurve?): TweenParams {
            // Bit 1 selects 300 ms and bit 4 Easings.standard. Bit 2 selects a delay of 0, and
            // without it the delay is 90. Example: mask 5 with duration 500 yields
            // TweenParams(300, 90, Easings.standard).
            val durationMillis = if ((mask and 1) != 0) 300 else duration
            val delayMillis = if ((mask and 2) != 0) 0 else 90
            val curve = if ((mask and 4) != 0) Easings.standard else easing
            return TweenParams(durationMillis, delayMillis, curve)
        }

        /**
         * Runs block under the caller's context merged with context and picks how to start it from
         * what changed. Returns the block's result, or COROUTINE_SUSPENDED when a dispatched block
         * has not yet finished.
         */
        @JvmStatic
        fun runWithContext(context: ContextElements, block: BlockFunction, continuation: ResumeHandle): Any? {
            val oldContext = continuation.context()
            val newContext: ContextElements
            // The fold with PairLambda(2) reduces context to a Boolean. False merges the contexts
            // with plus; true combines them through ContextUtils.foldCopies with the old context.
            if (!(context.fold(PairLambda(2.toByte()), false) as Boolean)) {
                newContext = oldContext.plus(context)
            } else {
                newContext = ContextUtils.foldCopies(oldContext, context, false)
            }
            // JobChecks.ensureActive sees the merged context before any of the three paths starts
            // the block.
            JobChecks.ensureActive(newContext)
            var result: Any?
            if (newContext === oldContext) {
                val coroutine = ScopedCoroutine(continuation, newContext)
                result = CoroutineStarts.startUndispatched(coroutine, true, coroutine, block)
            } else {
                val key = NodeKeys.interceptorKey
                if (!SharedHelpers.areEqual(newContext.get(key), oldContext.get(key))) {
                    val dispatched = DispatchedBlock(continuation, newContext)
                    try {
                        Dispatch.resumeCancellable(
                            CoroutineBuilders.intercepted(CoroutineBuilders.create(dispatched, dispatched, block)),
                            UnitValue.instance
                        )
                    } catch (e: Throwable) {
                        var cause = e
                        if (cause is DispatchFailure) {
                            cause = cause.wrapped
                        }
                        dispatched.resumeWith(StateUtils.failure(cause))
                        throw cause
                    }
                    // Claims the suspension slot unless the block has already completed.
                    var unsafe: Unsafe
                    var offset: Long
                    do {
                        unsafe = UnsafeAccess.unsafe
                        offset = DispatchedBlock.stateOffset
                        // State 0 means undecided: winning the CAS from 0 to 1 returns
                        // COROUTINE_SUSPENDED and leaves completion to resume the caller. State 2
                        // means the block already finished, so its unboxed result is returned or
                        // its failure thrown. Any other value goes to Checks.illegalState. A lost
                        // CAS loops and reads the state again.
                        val state = unsafe.getIntVolatile(dispatched, offset)
                        if (state != 0) {
                            if (state == 2) {
                                result = StateUnboxing.unbox(dispatched.state())
                                if (result is FailedResult) {
                                    throw result.cause
                                }
                                return result
                            }
                            Checks.illegalState("Already suspended")
                            return null
                        }
                    } while (!unsafe.compareAndSwapInt(dispatched, offset, 0, 1))
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
                val coroutine = ContextSwitchCoroutine(continuation, newContext)
                val savedContext = coroutine.savedContext
                // The thread context elements of savedContext are installed for the undispatched
                // start. The finally block restores the previous value even when the block throws.
                val previous = CoreUtils.updateThreadContext(savedContext, null)
                try {
                    result = CoroutineStarts.startUndispatched(coroutine, true, coroutine, block)
                } finally {
                    CoreUtils.restoreThreadContext(savedContext, previous)
                }
            }
            return result
        }

        @JvmStatic
        fun midGrayLuminance(): Float {
            // 0.5689655172413793 equals (50 + 16) / 116, the fy that argbFromLstar computes for L*
            // = 50, so this returns its cube times 100, about 18.42.
            return Math.pow(0.5689655172413793, 3.0).toFloat() * 100.0f
        }

        /**
         * Draws a surface whose elevation comes from a remembered Dp state, and passes modifier,
         * shape, colours and the wrapped content to SurfaceLayout.surface.
         */
        @JvmStatic
        fun elevatedSurface(
            modifier: UiModifier,
            shape: ShapeSpec,
            colors: ColorPair,
            elevation: ElevationSpec,
            content: ComposableBlock,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(1359693790)
            // Only the modifier slot keeps bits the caller already set (changed and 6). Shape,
            // colours and elevation are always compared, and 0x6000 fills the content slot without
            // comparing it.
            val flags = (if ((changed and 6) == 0) changed or (if (composer.changed(modifier)) 4 else 2) else changed) or
                (if (composer.changed(shape)) 32 else 16) or (if (composer.changed(colors)) 256 else 128) or
                (if (composer.changed(elevation)) 2048 else 1024) or 0x6000
            // 0x12493 selects bit 0 plus the low bit of each three-bit slot. The second argument
            // is false only when the masked value equals 0x12492 (74898), that is, bit 0 is clear
            // and every one of those low bits is set.
            if (composer.shouldExecute(flags and 1, (0x12493 and flags) != 74898)) {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val containerColor = colors.container
                val contentColor = colors.content
                val elevationValue = elevation.elevation
                composer.startReplace(-1763481333)
                composer.startReplace(167751211)
                // Remembered with no key, so the Dp state is built from the first elevation seen,
                // and later elevation arguments are not written into it.
                var stored = composer.rememberedValue()
                if (stored === ComposerMarkers.empty) {
                    stored = StateUtils.mutableState(DpValue(elevationValue))
                    composer.updateRememberedValue(stored)
                }
                val state: StateValue = stored as MutableStateValue
                composer.endGroup(false)
                composer.endGroup(false)
                // The modifier and shape bits (flags and 0xe, flags and 0x70) reach the surface at
                // the same positions; 0xc00000 and 0x180000 are constant bits for two later slots.
                SurfaceLayout.surface(
                    modifier, shape, containerColor, contentColor, 0.0f, (state.value as DpValue).amount, null,
                    BlockMemo.rememberBlock(-97109725, ContentWrapper(content, 2.toByte()), composer), composer,
                    (flags and 0xe) or 0xc00000 or (flags and 0x70) or 0x180000, 16
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            // A non-null restart scope stores a lambda holding the original arguments and the
            // original changed, so a recomposition replays the call with the same inputs.
            if (restart != null) {
                restart.block = SurfaceRestart(modifier, shape, colors, elevation, content, changed)
            }
        }

        /**
         * Builds a list whose content is a remembered LayerContent capturing all thirteen data and
         * callback arguments. It is rebuilt only when one of them changes.
         */
        @JvmStatic
        fun layerList(
            state: LayerState,
            items: List<*>,
            index: Int,
            entries: Map<*, *>,
            time: Long,
            palette: PaletteSpec,
            highlighted: Boolean,
            onSelect: Callback,
            onToggle: Callback,
            expanded: Boolean,
            compact: Boolean,
            onOpen: Callback,
            onClose: Callback,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int,
            changed1: Int
        ) {
            composer.startRestart(1503360822)
            // Ten parameters fill the first flag word, three bits each from bit 1 upward (state
            // 2/4, items 16/32, up to expanded 268435456/536870912), and all of them are always
            // compared. The last four go into a second word built from changed1, and each of those
            // is compared only if the caller left its slot zero.
            val flags = changed or (if (composer.changedInstance(state)) 4 else 2) or
                (if (composer.changed(items)) 32 else 16) or (if (composer.changedInt(index)) 256 else 128) or
                (if (composer.changed(entries)) 2048 else 1024) or (if (composer.changedLong(time)) 16384 else 8192) or
                (if (composer.changed(palette)) 131072 else 65536) or
                (if (composer.changedBool(highlighted)) 1048576 else 524288) or
                (if (composer.changedInstance(onSelect)) 8388608 else 4194304) or
                (if (composer.changedInstance(onToggle)) 67108864 else 33554432) or
                (if (composer.changedBool(expanded)) 536870912 else 268435456)
            var extraFlags: Int
            if ((changed1 and 6) == 0) {
                extraFlags = changed1 or (if (composer.changedBool(compact)) 4 else 2)
            } else {
                extraFlags = changed1
            }
            if ((changed1 and 0x30) == 0) {
                extraFlags = extraFlags or (if (composer.changedInstance(onOpen)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                extraFlags = extraFlags or (if (composer.changedInstance(onClose)) 256 else 128)
            }
            val allExtraFlags = if ((changed1 and 0xc00) == 0) extraFlags or (if (composer.changed(modifier)) 2048 else 1024) else extraFlags
            // The body is skipped only when both words match their all-unchanged patterns:
            // 0x12492492 (306783378) under mask 0x12492493, and 1170 under mask 0x493.
            if (composer.shouldExecute(flags and 1, (flags and 0x12492493) != 306783378 || (allExtraFlags and 0x493) != 1170)) {
                val filled = modifier.then(SizeModifiers.fillSize)
                // invalid is set when state is a different instance, or when any slot equals
                // exactly its changed code. Examples: items when (flags and 0x70) == 32, or
                // expanded when bits 28 to 30 equal 536870912.
                val invalid = composer.changedInstance(state) or ((0x70000000 and flags) == 536870912) or
                    ((allExtraFlags and 0xe) == 4) or ((allExtraFlags and 0x70) == 32) or
                    ((allExtraFlags and 0x380) == 256) or ((flags and 0x70) == 32) or ((flags and 0x380) == 256) or
                    ((0xe000 and flags) == 16384) or ((0x70000 and flags) == 131072) or
                    ((0x380000 and flags) == 1048576) or ((flags and 0x1c00) == 2048) or
                    ((0x1c00000 and flags) == 8388608) or ((flags and 0xe000000) == 67108864)
                var stored = composer.rememberedValue()
                if (invalid || stored === ComposerMarkers.empty) {
                    stored = LayerContent(items, state, expanded, compact, onOpen, onClose, index, time, palette, highlighted, entries, onSelect, onToggle)
                    composer.updateRememberedValue(stored)
                }
                // The remembered content is passed as the list's content callback, on a modifier
                // extended with fillSize.
                ListHost.list(filled, null, null, null, null, null, false, null, stored as Callback, composer, 0, 510)
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = LayerRestart(
                    state, items, index, entries, time, palette, highlighted, onSelect, onToggle, expanded,
                    compact, onOpen, onClose, modifier, changed, changed1
                )
            }
        }

        /**
         * Holds the export screen state (scope, message host, rendered bitmap, rendering and
         * saving flags), runs an ImageRenderEffect for content, and hands drawing to
         * imageExportLayout.
         */
        @JvmStatic
        fun imageExportScreen(title: String, content: String, onBack: Action, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestart(-1565271649)
            // Only title, content and onBack enter flags. modifier is not compared here and
            // reaches imageExportLayout as passed.
            val flags = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changed(content)) 32 else 16) or
                (if (composer.changedInstance(onBack)) 256 else 128)
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                val context = composer.consume(AndroidLocals.localContext) as Context
                val themeMode = AppSettings.current().themeMode
                // Remember calls run in a fixed order: scope, host, message callback, bitmap,
                // rendering flag, saving flag, render effect, clear lambda, action. Each
                // rememberedValue reads the next slot, so adding, removing or reordering one
                // shifts every later one.
                var storedScope = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                if (storedScope === empty) {
                    storedScope = SharedHelpers.rememberScope(composer)
                    composer.updateRememberedValue(storedScope)
                }
                val scope = storedScope as TaskScope
                var storedHost = composer.rememberedValue()
                if (storedHost === empty) {
                    storedHost = MessageHostState()
                    composer.updateRememberedValue(storedHost)
                }
                val hostState = storedHost as MessageHostState
                val failedMessage = CoroutineStarts.stringRes(R.string.common_action_failed, composer)
                val scopeChanged = composer.changedInstance(scope)
                var storedMessage = composer.rememberedValue()
                // The message callback is built from scope and the host state, so it is rebuilt
                // when scope is a different instance.
                if (scopeChanged || storedMessage === empty) {
                    storedMessage = MessageLambda(scope, hostState, 3.toByte())
                    composer.updateRememberedValue(storedMessage)
                }
                val showMessage = storedMessage as Callback
                var storedBitmap = composer.rememberedValue()
                if (storedBitmap === empty) {
                    storedBitmap = StateUtils.mutableState(null)
                    composer.updateRememberedValue(storedBitmap)
                }
                val bitmapState = storedBitmap as MutableStateValue
                var storedRendering = composer.rememberedValue()
                if (storedRendering === empty) {
                    storedRendering = StateUtils.mutableState(false)
                    composer.updateRememberedValue(storedRendering)
                }
                val renderingState = storedRendering as MutableStateValue
                var storedSaving = composer.rememberedValue()
                if (storedSaving === empty) {
                    storedSaving = StateUtils.mutableState(false)
                    composer.updateRememberedValue(storedSaving)
                }
                val savingState = storedSaving as MutableStateValue
                // The render effect is rebuilt when context is a different instance, when
                // content's slot equals 32 (changed), or when the theme mode ordinal changes. It
                // is given bitmapState and renderingState.
                val renderChanged = composer.changedInstance(context) or ((flags and 0x70) == 32) or
                    composer.changedInt(themeMode.ordinal)
                var storedRender = composer.rememberedValue()
                if (renderChanged || storedRender === empty) {
                    val effect = ImageRenderEffect(context, content, themeMode, bitmapState, renderingState, null)
                    composer.updateRememberedValue(effect)
                    storedRender = effect
                }
                // content is passed as the key argument, alongside the remembered effect.
                SharedHelpers.launchedEffect(storedRender as BlockFunction, composer, content)
                val bitmap = bitmapState.value as Bitmap?
                var storedClear = composer.rememberedValue()
                if (storedClear === empty) {
                    storedClear = StateLambda(bitmapState, 18.toByte())
                    composer.updateRememberedValue(storedClear)
                }
                SharedHelpers.bitmapEffect(bitmap, storedClear as Callback, composer)
                val currentBitmap = bitmapState.value as Bitmap?
                val rendering = renderingState.value as Boolean
                val saving = savingState.value as Boolean
                val contextChanged = composer.changedInstance(scope) or composer.changedInstance(context)
                val titleFlags = flags and 0xe
                // The save action is rebuilt when the scope or context instance changes, when
                // title's slot equals 4, or when the message callback or the failure text changes.
                val actionChanged = contextChanged or (titleFlags == 4) or composer.changed(showMessage) or
                    composer.changed(failedMessage)
                var storedAction = composer.rememberedValue()
                if (actionChanged || storedAction === empty) {
                    storedAction = ExportAction(bitmapState, scope, savingState, context, title, showMessage, failedMessage)
                    composer.updateRememberedValue(storedAction)
                }
                // The last argument keeps title's slot at bits 1 to 3 and moves onBack's slot from
                // bits 7 to 9 up to bits 13 to 15 via (flags shl 6) and 0xe000 (256 becomes
                // 16384), matching onBack's fifth position in imageExportLayout. It also sets
                // constant bits for the host and modifier slots.
                imageExportLayout(
                    title, currentBitmap, rendering, saving, onBack, storedAction as Action,
                    BlockMemo.rememberBlock(-1800337937, HostContent(hostState, 5.toByte()), composer), modifier,
                    composer, titleFlags or 0x180000 or ((flags shl 6) and 0xe000) or 0xc00000
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = ExportRestart(title, content, onBack, modifier, changed, 1.toByte())
            }
        }

        /**
         * Builds a scaffold with fillSize. ExportTopBar gets the title, back and save actions, the
         * bitmap and the saving flag; ExportBottomBar gets the bitmap and the rendering flag; host
         * is the scaffold's fourth argument.
         */
        @JvmStatic
        fun imageExportLayout(
            title: String,
            bitmap: Bitmap?,
            rendering: Boolean,
            saving: Boolean,
            onBack: Action,
            onSave: Action,
            host: ComposableBlock,
            modifier: UiModifier,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(1393141768)
            var flags: Int
            // Each slot is compared only when its caller bits are zero. From imageExportScreen,
            // the title, onBack, host and modifier slots arrive filled, so only bitmap, rendering,
            // saving and onSave are compared.
            if ((changed and 6) == 0) {
                flags = (if (composer.changed(title)) 4 else 2) or changed
            } else {
                flags = changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changedInstance(bitmap)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.changedBool(rendering)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (composer.changedBool(saving)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(onBack)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                flags = flags or (if (composer.changedInstance(onSave)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                flags = flags or (if (composer.changedInstance(host)) 1048576 else 524288)
            }
            val allFlags = if ((0xc00000 and changed) == 0) flags or (if (composer.changed(modifier)) 8388608 else 4194304) else flags
            // Skipped only when bit 0 is clear and every low slot bit under 0x492493 is set;
            // 4793490 is 0x492492.
            if (composer.shouldExecute(allFlags and 1, (0x492493 and allFlags) != 4793490)) {
                val colors = composer.consume(ThemeLocals.localColors) as AppColors
                // ((allFlags shr 9) and 0x1c00) moves host's slot from bits 19 to 21 down to bits
                // 10 to 12, its position as the scaffold's fourth argument. The background is
                // colors.background while rendering and ColorValues.defaultBackground otherwise.
                ScaffoldHost.scaffold(
                    modifier.then(SizeModifiers.fillSize),
                    BlockMemo.rememberBlock(1848511428, ExportTopBar(title, colors, onBack, onSave, bitmap, saving), composer),
                    null, host, null, 0,
                    if (rendering) colors.background else ColorValues.defaultBackground, 0L, null,
                    BlockMemo.rememberBlock(-1231036839, ExportBottomBar(bitmap, rendering, colors, 0.toByte()), composer),
                    composer, ((allFlags shr 9) and 0x1c00) or 0x30000030, 436
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = ExportLayoutRestart(title, bitmap, rendering, saving, onBack, onSave, host, modifier, changed)
            }
        }

        @JvmStatic
        fun mainBackground(model: MainScreenModel, composer: UiComposer, changed: Int) {
            composer.startRestart(1164888238)
            val flags = (if (composer.changedInstance(model)) 4 else 2) or changed
            // With changed 0 and an unchanged model, flags is 2, and 2 and 3 equals 2, so the
            // second argument is false. A changed model gives 4 and runs the body.
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                BackgroundBox.box(
                    (composer.consume(ThemeLocals.localColors) as AppColors).background,
                    BlockMemo.rememberBlock(802146295, MainContent(model, 25.toByte()), composer), composer, 48
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = MainRestart(model, changed, 5.toByte())
            }
        }

        /**
         * For each wrapped item, adds its key to seenKeys during composition and registers a keyed
         * effect. That effect's remembered KeyTracker holds the key, both key sets and state
         * wrappers for the two lists.
         */
        @JvmStatic
        fun trackItemKeys(
            items: ArrayList<*>,
            keys: List<*>,
            seenKeys: MutableSet<Any?>,
            pendingKeys: MutableSet<Any?>,
            composer: UiComposer,
            changed: Int
        ) {
            composer.startRestart(-720826424)
            var flags: Int
            if ((changed and 6) == 0) {
                flags = (if (composer.changedInstance(items)) 4 else 2) or changed
            } else {
                flags = changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changedInstance(keys)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.changedInstance(seenKeys)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                flags = flags or (if (composer.changedInstance(pendingKeys)) 2048 else 1024)
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x493) != 1170)) {
                // The lists pass through StateUtils.updatedState once per composition, and every
                // KeyTracker captures the returned state objects rather than the lists.
                val itemsState = StateUtils.updatedState(items, composer)
                val keysState = StateUtils.updatedState(keys, composer)
                val size = items.size
                for (index in 0 until size) {
                    val key = (items[index] as KeyedItem).key
                    // Keys are added while composing, before any effect runs; the set ignores
                    // repeats.
                    seenKeys.add(key)
                    // A fresh copy of items is made on every iteration and passed to keyedEffect
                    // along with the key.
                    val snapshot = ListUtils.toList(items)
                    val invalid = composer.changed(itemsState) or composer.changedInstance(key) or
                        composer.changedInstance(seenKeys) or composer.changedInstance(pendingKeys) or
                        composer.changed(keysState)
                    // One remembered slot per item, in item order. The tracker is rebuilt when the
                    // key instance differs, which also covers an item moving to another position.
                    var stored = composer.rememberedValue()
                    if (invalid || stored === ComposerMarkers.empty) {
                        val tracker = KeyTracker(key, seenKeys, pendingKeys, itemsState, keysState)
                        composer.updateRememberedValue(tracker)
                        stored = tracker
                    }
                    SharedHelpers.keyedEffect(key, snapshot, stored as Callback, composer)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = KeysRestart(items, keys, seenKeys, pendingKeys, changed, 5.toByte())
            }
        }

        /**
         * Emits a row with a filled confirm button and an outlined cancel button, both weighted
         * 1.0, whose label style and heights adapt when the font scale is large.
         */
        @JvmStatic
        fun dialogButtons(onConfirm: Action, onCancel: Action, composer: UiComposer, changed: Int) {
            composer.startRestart(-220601184)
            val flags = (if (composer.changedInstance(onConfirm)) 4 else 2) or changed or
                (if (composer.changedInstance(onCancel)) 32 else 16)
            // 0x13 covers bit 0 and the low bits of both slots. With changed 0 and both callbacks
            // unchanged, flags is 2 | 16 = 18, so the body is skipped.
            if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                val colors = composer.consume(ThemeLocals.localColors) as AppColors
                val largeFont: Boolean
                // A font scale above 1.0 switches to centred labels and to buttons with a 56
                // minimum height that can grow. At 1.0 or below, buttons have a fixed height of 56
                // and labels keep the theme's alignment.
                if ((composer.consume(UiLocals.localDensity) as ScreenDensity).fontScale() > 1.0f) {
                    largeFont = true
                } else {
                    largeFont = false
                }
                val typographyKey = TypographyLocals.localTypography
                val baseStyle = (composer.consume(typographyKey) as TypeScale).buttonStyle
                val fontSize = Units.sp(16)
                val lineHeight = Units.sp(20)
                val weight = FontWeightValue.strong
                val alignment: Int
                if (largeFont) {
                    // Both branches open a replace group under different keys, so the composer
                    // treats them as distinct content. Only the normal branch reads typography
                    // inside its group.
                    composer.startReplace(-1544327929)
                    composer.endGroup(false)
                    alignment = TextAlignValues.center
                } else {
                    composer.startReplace(-1544326359)
                    alignment = (composer.consume(typographyKey) as TypeScale).buttonStyle.paragraph.alignment
                    composer.endGroup(false)
                }
                val labelStyle = TextStyleSpec.copyWith(baseStyle, 0L, fontSize, weight, null, 0L, lineHeight, null, alignment, 14548985)
                val fillWidth = SizeModifiers.fillWidth
                val base = EmptyModifier.instance
                val rowModifier = fillWidth.then(if (largeFont) ModifierUtils.largeFontAdjust(base) else base)
                val rowPolicy = RowPolicies.rowPolicy(SpacedArrangement(8.0f, true, Checks(0.toByte())), Alignments.verticalTop, composer, 6)
                // Node emission order: capture the key hash and locals, materialize the modifier,
                // call startNode, create or reuse the node, then set the measure policy, locals
                // and key hash. The endGroup(true) after both buttons closes this node.
                val keyHash = composer.keyHash.hashCode()
                val localMap = composer.localMap()
                val materialized = ModifierUtils.materialize(composer, rowModifier)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeEntry.factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(NodeKeys.setMeasurePolicy, composer, rowPolicy)
                NodeUpdates.set(NodeKeys.setLocalMap, composer, localMap)
                NodeUpdates.set(NodeKeys.setKeyHash, composer, keyHash)
                NodeUpdates.syncKeyHash(composer)
                val confirmModifier = RowScopeUtils.weighted(composer, materialized, NodeKeys.setModifier, 1.0f, true).then(
                    if (largeFont) SizeModifiers.minHeightOf(SizeModifiers.fillHeight, 56.0f, 0.0f, 2)
                    else SizeModifiers.fixedHeight(base, 56.0f)
                )
                val shape = Shapes.rounded(8.0f)
                val primary = colors.primary
                // (flags and 0xe) passes onConfirm's slot on unchanged, while ((flags shr 3) and
                // 0xe) moves onCancel's slot from bits 4 to 6 down to bits 1 to 3, because
                // onCancel is outlinedButton's first argument. The container colour is primary at
                // 14% alpha.
                Buttons.filledButton(
                    onConfirm, confirmModifier, false, shape,
                    ButtonColorDefaults.filled(ColorValues.withAlpha(0.14f, primary), primary, composer), null, null,
                    BlockMemo.rememberBlock(-1674858538, ButtonLabel(largeFont, labelStyle, 0.toByte()), composer), composer,
                    (flags and 0xe) or 0x30000000, 484
                )
                Buttons.outlinedButton(
                    onCancel,
                    WeightModifier(1.0f, true).then(
                        if (largeFont) SizeModifiers.minHeightOf(SizeModifiers.fillHeight, 56.0f, 0.0f, 2)
                        else SizeModifiers.fixedHeight(base, 56.0f)
                    ),
                    false, Shapes.rounded(8.0f), ButtonColorDefaults.outlined(primary, composer), null, null, null,
                    BlockMemo.rememberBlock(60520180, ButtonLabel(largeFont, labelStyle, 1.toByte()), composer), composer,
                    ((flags shr 3) and 0xe) or 0x30000000, 484
                )
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = PairRestart(onConfirm, onCancel, changed, 28.toByte())
            }
        }

        /**
         * Shows the details of the selected route plan, or an error view bound to the model's
         * recovery method when the plan, the selection or the network snapshot is missing.
         */
        @JvmStatic
        fun routePlanPanel(model: MainScreenModel, request: PlanRequest, composer: UiComposer, changed: Int) {
            composer.startRestart(233374840)
            val modelFlags: Int
            if ((changed and 6) == 0) {
                // Bit 8 in model's slot, and 0x40 in request's slot, choose comparison by instance
                // instead of by equality.
                modelFlags = changed or (if (if ((changed and 8) == 0) composer.changed(model) else composer.changedInstance(model)) 4 else 2)
            } else {
                modelFlags = changed
            }
            val flags = if ((changed and 0x30) == 0) {
                modelFlags or (if (if ((changed and 0x40) == 0) composer.changed(request) else composer.changedInstance(request)) 32 else 16)
            } else {
                modelFlags
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                val key = request.key
                val index = request.index
                val routeState = model.routeState
                val plan = CoroutineBuilders.findPlan(index, key, routeState.plans())
                val plans = routeState.plans()
                val selected = routeState.selectedPlan()
                val snapshot = routeState.networkState.value as NetworkSnapshot?
                val empty = ComposerMarkers.empty
                // The error branch returns early after storing its own PlanRestart (code 2), so
                // the endRestart at the bottom is never reached on this path. Both paths must
                // still close the restart group themselves.
                if (plan == null || selected == null || !plans.contains(selected) || snapshot == null) {
                    composer.startReplace(-1081772089)
                    val kind = ErrorKind.Network
                    // True when model's slot equals 4, or when bit 8 is set and model is a
                    // different instance. The same test guards every model-bound remembered value
                    // below.
                    val modelChanged = (flags and 0xe) == 4 || (flags and 8) != 0 && composer.changedInstance(model)
                    var stored = composer.rememberedValue()
                    if (modelChanged || stored === empty) {
                        stored = MethodRef(
                            1, model, MainScreenModel::class.java, "recoverMissingRoutePlan",
                            "recoverMissingRoutePlan(Lcn/sytevan/sytevan/ui/navigation/MainTab;)V", 0, 20.toByte()
                        )
                        composer.updateRememberedValue(stored)
                    }
                    Dispatch.errorState(kind, (stored as ReferenceFunction) as Callback, composer, 6)
                    composer.endGroup(false)
                    val restart = composer.endRestart()
                    if (restart != null) {
                        restart.block = PlanRestart(model, request, changed, 2.toByte())
                        return
                    }
                    return
                }
                // An empty replace group under a different key mirrors the error branch, so
                // switching between the branches swaps one group for the other instead of
                // misaligning the slots that follow.
                composer.startReplace(-1081615446)
                composer.endGroup(false)
                val ownFlags = flags and 0xe
                val selectChanged = ownFlags == 4 || (flags and 8) != 0 && composer.changedInstance(model)
                var storedSelect = composer.rememberedValue()
                if (selectChanged || storedSelect === empty) {
                    val reference = MethodRef(
                        1, model, MainScreenModel::class.java, "selectNetworkRoutePlan",
                        "selectNetworkRoutePlan(Lcn/sytevan/app/route/RoutePlanSnapshot;)Z", 0, 21.toByte()
                    )
                    composer.updateRememberedValue(reference)
                    storedSelect = reference
                }
                val selectPlan = storedSelect as ReferenceFunction
                val fill = SizeModifiers.fillSize
                val actionChanged = ownFlags == 4 || (flags and 8) != 0 && composer.changedInstance(model)
                var storedAction = composer.rememberedValue()
                if (actionChanged || storedAction === empty) {
                    storedAction = ModelAction(model, 15.toByte())
                    composer.updateRememberedValue(storedAction)
                }
                val modelAction = storedAction as Action
                val firstChanged = ownFlags == 4 || (flags and 8) != 0 && composer.changedInstance(model)
                var storedFirst = composer.rememberedValue()
                if (firstChanged || storedFirst === empty) {
                    storedFirst = ModelCallback(model, 13.toByte())
                    composer.updateRememberedValue(storedFirst)
                }
                val firstCallback = storedFirst as Callback
                val secondChanged = ownFlags == 4 || (flags and 8) != 0 && composer.changedInstance(model)
                var storedSecond = composer.rememberedValue()
                if (secondChanged || storedSecond === empty) {
                    storedSecond = ModelCallback(model, 14.toByte())
                    composer.updateRememberedValue(storedSecond)
                }
                val secondCallback = storedSecond as Callback
                // The two plan actions also depend on the selected plan instance and on request
                // (slot 0x70, with 0x40 choosing instance comparison), so a change in any of the
                // three rebuilds them.
                val planChanged = (ownFlags == 4 || (flags and 8) != 0 && composer.changedInstance(model)) or
                    composer.changedInstance(selected)
                val requestFlags = flags and 0x70
                val planActionChanged = planChanged or (requestFlags == 32 || (flags and 0x40) != 0 && composer.changedInstance(request))
                var storedPlanAction = composer.rememberedValue()
                if (planActionChanged || storedPlanAction === empty) {
                    storedPlanAction = PlanAction(model, selected, request, 2.toByte())
                    composer.updateRememberedValue(storedPlanAction)
                }
                val planAction = storedPlanAction as Action
                val followUpChanged = (ownFlags == 4 || (flags and 8) != 0 && composer.changedInstance(model)) or
                    composer.changedInstance(selected) or
                    (requestFlags == 32 || (flags and 0x40) != 0 && composer.changedInstance(request))
                var storedFollowUp = composer.rememberedValue()
                if (followUpChanged || storedFollowUp === empty) {
                    storedFollowUp = PlanAction(model, selected, request, 3.toByte())
                    composer.updateRememberedValue(storedFollowUp)
                }
                SharedHelpers.planDetails(
                    selected, snapshot, modelAction, firstCallback, fill, secondCallback, planAction,
                    storedFollowUp as Action, plans, selectPlan as Callback, composer, 24576
                )
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = PlanRestart(model, request, changed, 3.toByte())
            }
        }

        /**
         * Draws a report card: a padded header column holding a title row and the summary, then a
         * divider, the plan summary, the station list and a footer.
         */
        @JvmStatic
        fun routeReportCard(report: RouteReport, composer: UiComposer, changed: Int) {
            // Read before startRestart, so this access happens even when the body is skipped.
            val plan = report.plan
            composer.startRestart(-1946494300)
            val flags = changed or (if (composer.changedInstance(report)) 4 else 2)
            if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                val colors = composer.consume(ThemeLocals.localColors) as AppColors
                val fillWidth = SizeModifiers.fillWidth
                val card = colors.card
                // Three nested layout nodes are opened with startNode: the outer column with the
                // card background, the header column with symmetric padding and spacing 6, and the
                // title row with spacing 12, centred vertically. Each is closed by its own
                // endGroup(true), in reverse order.
                val background = CoreUtils.background(fillWidth, card, DrawPrimitives.rectangle)
                val arrangement = Dispatch.topArrangement
                val start = Alignments.horizontalStart
                val columnPolicy = ColumnPolicies.columnPolicy(arrangement, start, composer, 0)
                val keyHash = composer.keyHash.hashCode()
                val localMap = composer.localMap()
                val materialized = ModifierUtils.materialize(composer, background)
                composer.startNode()
                val inserting = composer.inserting
                val factory = LayoutNodeEntry.factory
                if (inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = NodeKeys.setMeasurePolicy
                NodeUpdates.set(setPolicy, composer, columnPolicy)
                val setLocals = NodeKeys.setLocalMap
                NodeUpdates.set(setLocals, composer, localMap)
                val setHash = NodeKeys.setKeyHash
                NodeUpdates.set(setHash, composer, keyHash)
                NodeUpdates.syncKeyHash(composer)
                val setModifier = NodeKeys.setModifier
                NodeUpdates.set(setModifier, composer, materialized)
                val base = EmptyModifier.instance
                val headerPadding = Paddings.symmetric(base, 20.0f, 16.0f)
                val headerPolicy = ColumnPolicies.columnPolicy(SpacedArrangement(6.0f, true, Checks(0.toByte())), start, composer, 6)
                val headerHash = composer.keyHash.hashCode()
                val headerLocals = composer.localMap()
                val headerModifier = ModifierUtils.materialize(composer, headerPadding)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, headerPolicy)
                NodeUpdates.set(setLocals, composer, headerLocals)
                KeyHashes.setKeyHash(headerHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, headerModifier)
                val center = Alignments.verticalCenter
                val titlePolicy = RowPolicies.rowPolicy(SpacedArrangement(12.0f, true, Checks(0.toByte())), center, composer, 54)
                val titleHash = composer.keyHash.hashCode()
                val titleLocals = composer.localMap()
                val titleModifier = ModifierUtils.materialize(composer, fillWidth)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdates.set(setPolicy, composer, titlePolicy)
                NodeUpdates.set(setLocals, composer, titleLocals)
                KeyHashes.setKeyHash(titleHash, composer, setHash, composer)
                NodeUpdates.set(setModifier, composer, titleModifier)
                val title = report.title
                val weight = WeightModifier(1.0f, true)
                val textColor = colors.text
                val titleSize = Units.sp(18)
                val titleLineHeight = Units.sp(24)
                val strong = FontWeightValue.strong
                TextRenderer.text(
                    title, weight, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec(0L, titleSize, strong, 0L, 0, titleLineHeight, 16646137), composer, 0, 0, 131064
                )
                val siteColor = ContrastColors.muted(card)
                val siteSize = Units.sp(13)
                val siteLineHeight = Units.sp(18)
                TextRenderer.text(
                    "transit.example", null, siteColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec(0L, siteSize, strong, 0L, 0, siteLineHeight, 16646137), composer, 6, 0, 131066
                )
                // Closes the title row; the summary below still belongs to the header column.
                composer.endGroup(true)
                val summary = report.summary()
                val summaryColor = colors.text
                val summarySize = Units.sp(20)
                val summaryLineHeight = Units.sp(28)
                TextRenderer.text(
                    summary, null, summaryColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyleSpec(0L, summarySize, strong, 0L, 0, summaryLineHeight, 16646137), composer, 0, 0, 131066
                )
                // Closes the header column; the divider and everything after it go straight into
                // the outer column.
                composer.endGroup(true)
                DrawPrimitives.divider(
                    Paddings.horizontal(base, 20.0f, 0.0f, 2), 0.0f,
                    if (ColorMath.luminance(card) < 0.5f) ContrastColors.onDark else ContrastColors.onLight, composer, 0, 2
                )
                PlanSummary.summary(plan, report.details, composer, 0)
                val legs = report.legs
                var storedLegMapper = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                // Both mapper lambdas capture nothing, so each is remembered once with no keys and
                // reused for every report.
                if (storedLegMapper === empty) {
                    storedLegMapper = SimpleLambda(12.toByte())
                    composer.updateRememberedValue(storedLegMapper)
                }
                val legMapper = storedLegMapper as Callback
                val stations = report.stations
                var storedStationMapper = composer.rememberedValue()
                if (storedStationMapper === empty) {
                    storedStationMapper = SimpleLambda(13.toByte())
                    composer.updateRememberedValue(storedStationMapper)
                }
                ContextUtils.stationList(plan, legs, legMapper, null, stations, storedStationMapper as Callback, false, composer, 1769856, 8)
                Dispatch.footer(null, composer, 0)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = ReportRestart(report, changed)
            }
        }

        /**
         * Remembers a SubcomposeState with the default slot policy once and forwards to
         * subcomposeHostWithState. Bit 0 of defaults means the caller omitted modifier.
         */
        @JvmStatic
        fun subcomposeHost(modifier: UiModifier, content: BlockFunction, composer: UiComposer, changed: Int, defaults: Int) {
            var currentModifier = modifier
            composer.startRestart(-1298353104)
            val modifierDefault = defaults and 1
            var flags: Int
            // When modifier is omitted, its slot is forced to 6 without comparing, and the body
            // substitutes EmptyModifier.instance.
            if (modifierDefault != 0) {
                flags = changed or 6
            } else if ((changed and 6) == 0) {
                flags = (if (composer.changed(currentModifier)) 4 else 2) or changed
            } else {
                flags = changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changedInstance(content)) 32 else 16)
            }
            if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                if (modifierDefault != 0) {
                    currentModifier = EmptyModifier.instance
                }
                var stored = composer.rememberedValue()
                if (stored === ComposerMarkers.empty) {
                    stored = SubcomposeState(SlotPolicies.defaultPolicy)
                    composer.updateRememberedValue(stored)
                }
                // (flags shl 3) and 0x3f0 shifts the modifier and content slots from bits 1 to 6
                // up to bits 4 to 9, because state comes first in subcomposeHostWithState. The
                // state slot stays zero, so it is compared there.
                subcomposeHostWithState(stored as SubcomposeState, currentModifier, content, composer, (flags shl 3) and 0x3f0)
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                // The restart lambda gets currentModifier, which may already be
                // EmptyModifier.instance, together with the original changed and defaults.
                restart.block = HostRestart(currentModifier, content, changed, defaults)
            }
        }

        @JvmStatic
        fun subcomposeHostWithState(state: SubcomposeState, modifier: UiModifier, content: BlockFunction, composer: UiComposer, changed: Int) {
            composer.startRestart(-511989831)
            var flags: Int
            if ((changed and 6) == 0) {
                flags = (if (composer.changedInstance(state)) 4 else 2) or changed
            } else {
                flags = changed
            }
            if ((changed and 0x30) == 0) {
                flags = flags or (if (composer.changed(modifier)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                flags = flags or (if (composer.changedInstance(content)) 256 else 128)
            }
            // Skipped only when bit 0 is clear and the low bits of the state, modifier and content
            // slots are all set, i.e. the masked value equals 0x92 (146).
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val keyHash = composer.keyHash.hashCode()
                val parent = CompositionUtils.currentContext(composer)
                val materialized = ModifierUtils.materialize(composer, modifier)
                val localMap = composer.localMap()
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(LayoutNodeEntry.factory)
                } else {
                    composer.useNode()
                }
                // The state, the parent composition context and the content are applied through
                // setters owned by state, before the locals, the modifier and the key hash.
                NodeUpdates.set(state.rootSetter, composer, state)
                NodeUpdates.set(state.contextSetter, composer, parent)
                NodeUpdates.set(state.policySetter, composer, content)
                NodeUpdates.set(NodeKeys.setLocalMap, composer, localMap)
                NodeUpdates.syncKeyHash(composer)
                NodeUpdates.set(NodeKeys.setModifier, composer, materialized)
                NodeUpdates.set(NodeKeys.setKeyHash, composer, keyHash)
                composer.endGroup(true)
                // The releaser effect is remembered and registered only when the composer is not
                // skipping. The skipping path opens an empty group under another key, so the group
                // structure stays matched.
                if (!composer.isSkipping()) {
                    composer.startReplace(-1259245908)
                    val stateChanged = composer.changedInstance(state)
                    var stored = composer.rememberedValue()
                    if (stateChanged || stored === ComposerMarkers.empty) {
                        stored = StateReleaser(state, 27.toByte())
                        composer.updateRememberedValue(stored)
                    }
                    SharedHelpers.sideEffect(stored as Action, composer)
                    composer.endGroup(false)
                } else {
                    composer.startReplace(-1259187287)
                    composer.endGroup(false)
                }
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = HostStateRestart(state, modifier, content, changed, 20.toByte())
            }
        }

        /**
         * Draws bitmap on a canvas with pan and tap gesture handlers, keeping the view size, zoom
         * and offset in remembered state.
         */
        @JvmStatic
        fun zoomableImage(bitmap: Bitmap, modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestart(121964906)
            val flags = (if (composer.changedInstance(bitmap)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                var storedSize = composer.rememberedValue()
                val empty = ComposerMarkers.empty
                if (storedSize === empty) {
                    // The view size starts at packed 0 and is handed to LayoutModifiers.onSize
                    // through the StateLambda built from it below. Its value is part of the zoom,
                    // offset and pointer keys.
                    storedSize = StateUtils.mutableState(PackedSize(0L))
                    composer.updateRememberedValue(storedSize)
                }
                val sizeState = storedSize as MutableStateValue
                val density = (composer.consume(UiLocals.localDensity) as ScreenDensity).density()
                val viewSize = (sizeState.value as PackedSize).packed
                // Zoom and offset are recreated whenever the bitmap, the view size or the density
                // changes, so a new image or a resize starts again from a new ZoomState(0.4f) and
                // an offset of 0.
                val zoomChanged = composer.changed(bitmap) or composer.changedLong(viewSize) or composer.changedFloat(density)
                var storedZoom = composer.rememberedValue()
                if (zoomChanged || storedZoom === empty) {
                    storedZoom = ZoomState(0.4f)
                    composer.updateRememberedValue(storedZoom)
                }
                val zoom = storedZoom as ZoomState
                val currentViewSize = (sizeState.value as PackedSize).packed
                val offsetChanged = composer.changed(bitmap) or composer.changedLong(currentViewSize) or composer.changedFloat(density)
                var storedOffset = composer.rememberedValue()
                if (offsetChanged || storedOffset === empty) {
                    storedOffset = StateUtils.mutableState(PackedOffset(0L))
                    composer.updateRememberedValue(storedOffset)
                }
                val offsetState = storedOffset as MutableStateValue
                val sourceChanged = composer.changed(bitmap)
                var storedSource = composer.rememberedValue()
                if (sourceChanged || storedSource === empty) {
                    storedSource = ImageSource(bitmap)
                    composer.updateRememberedValue(storedSource)
                }
                val source = storedSource as ImageSource
                val imageChanged = composer.changed(bitmap)
                var storedImageSize = composer.rememberedValue()
                if (imageChanged || storedImageSize === empty) {
                    // Width in the high 32 bits, height in the low 32 bits.
                    val packed = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 0xffffffffL)
                    // Example: a 1920x1080 bitmap packs to 0x0000078000000438, since 1920 is 0x780
                    // and 1080 is 0x438.
                    storedImageSize = PackedSize(packed)
                    composer.updateRememberedValue(storedImageSize)
                }
                val imageSize = (storedImageSize as PackedSize).packed
                val clipped = SharedHelpers.clipped(CoreUtils.background(modifier, ColorValues.defaultBackground, DrawPrimitives.rectangle))
                var storedSizeSetter = composer.rememberedValue()
                if (storedSizeSetter === empty) {
                    storedSizeSetter = StateLambda(sizeState, 19.toByte())
                    composer.updateRememberedValue(storedSizeSetter)
                }
                val sized = LayoutModifiers.onSize(clipped, storedSizeSetter as Callback)
                // Both pointer modifiers take the same three keys: the bitmap, the current view
                // size and the density.
                val panKeys = arrayOfNulls<Any>(3)
                panKeys[0] = bitmap
                panKeys[1] = sizeState.value as PackedSize
                panKeys[2] = density
                val panChanged = composer.changed(zoom) or composer.changed(offsetState) or composer.changedLong(imageSize) or
                    composer.changedFloat(density)
                var storedPan = composer.rememberedValue()
                if (panChanged || storedPan === empty) {
                    // The pan handler receives offsetState before sizeState, and the tap handler
                    // receives them the other way round; each order goes with its handler code, 0
                    // or 1.
                    val handler = GestureHandler(imageSize, density, zoom, offsetState, sizeState, 0.toByte())
                    composer.updateRememberedValue(handler)
                    storedPan = handler
                }
                val panHandler = storedPan as PointerInputEventHandler
                val withPan = sized.then(PointerInputModifier(null, null, panKeys, panHandler, 3))
                val tapKeys = arrayOfNulls<Any>(3)
                tapKeys[0] = bitmap
                tapKeys[1] = sizeState.value as PackedSize
                tapKeys[2] = density
                val tapChanged = composer.changed(zoom) or composer.changed(offsetState) or composer.changedLong(imageSize) or
                    composer.changedFloat(density)
                var storedTap = composer.rememberedValue()
                if (tapChanged || storedTap === empty) {
                    val handler = GestureHandler(imageSize, density, zoom, sizeState, offsetState, 1.toByte())
                    composer.updateRememberedValue(handler)
                    storedTap = handler
                }
                val tapHandler = storedTap as PointerInputEventHandler
                val withTap = withPan.then(PointerInputModifier(null, null, tapKeys, tapHandler, 3))
                // The drawer is rebuilt when zoom, density, source, offset state or image size
                // changes.
                val drawChanged = composer.changed(zoom) or composer.changedFloat(density) or composer.changedInstance(source) or
                    composer.changed(offsetState) or composer.changedLong(imageSize)
                var storedDraw = composer.rememberedValue()
                if (drawChanged || storedDraw === empty) {
                    val drawer = ImageDrawer(density, zoom, source, offsetState, imageSize)
                    composer.updateRememberedValue(drawer)
                    storedDraw = drawer
                }
                CompositionUtils.canvas(withTap, storedDraw as Callback, composer, 0)
            } else {
                composer.skipToGroupEnd()
            }
            val restart = composer.endRestart()
            if (restart != null) {
                restart.block = PairRestart(bitmap, modifier, changed, 24.toByte())
            }
        }

        // Waits for pointer events until no pointer is pressed.
        @JvmStatic
        suspend fun awaitAllUp(scope: PointerScope, pass: EventPass) {
            // Starts from the current event, so it returns at once when no pointer is pressed; an
            // empty change list counts as none pressed. Each later event is awaited on the given
            // pass and checked the same way.
            var changes = scope.node.currentEvent.changes
            while (true) {
                var pressed = false
                val size = changes.size
                for (index in 0 until size) {
                    if ((changes[index] as PointerChange).pressed) {
                        pressed = true
                        break
                    }
                }
                if (!pressed) {
                    return
                }
                changes = (scope.awaitEvent(pass) as PointerEventData).changes
            }
        }

        /**
         * Runs block inside the pointer input node's scope with the caller's context. owner must
         * be a PointerInputNode, or the cast throws.
         */
        @JvmStatic
        fun runInPointerScope(owner: PointerScopeOwner, block: BlockFunction, continuation: ResumeHandle): Any? {
            val context = continuation.context()
            val scopeBlock = ScopeBlock(context, block, null, 0.toByte())
            val result = (owner as PointerInputNode).awaitScope(scopeBlock, continuation)
            // COROUTINE_SUSPENDED passes through by identity; any other result is replaced with
            // UnitValue.instance.
            if (result === SuspendMarker.COROUTINE_SUSPENDED) {
                return result
            }
            return UnitValue.instance
        }

        // Multiplies with saturation at Long.MAX_VALUE / 2.
        @JvmStatic
        fun toMillisSaturated(value: Long, unit: DurationUnitValue): Long {
            // Ordinals 2 to 6 give the multipliers 1, 1000, 60000, 3600000 and 86400000; any other
            // unit goes to Checks.illegalArgumentFor.
            val ordinal = unit.ordinal
            val multiplier: Long
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                Checks.illegalArgumentFor(unit, "Wrong unit for millisMultiplier: ")
                                return 0L
                            }
                            multiplier = 86400000L
                        } else {
                            multiplier = 3600000L
                        }
                    } else {
                        multiplier = 60000L
                    }
                } else {
                    multiplier = 1000L
                }
            } else {
                multiplier = 1L
            }
            if (value == 0L) {
                return 0L
            }
            // Fast paths: value 1 returns the multiplier, and multiplier 1 returns the value, each
            // only when it is at most 4611686018427387903; otherwise the cap is returned.
            if (value == 1L) {
                if (multiplier <= 4611686018427387903L) {
                    return multiplier
                }
            } else if (multiplier == 1L) {
                if (value <= 4611686018427387903L) {
                    return value
                }
            } else {
                // bits is the sum of both operands' bit lengths, an upper bound on the product's
                // bit length, so below 63 the product stays under 2^62. Example: 2^40 (41 bits)
                // times 86400000 (27 bits) gives 68, so the cap is returned.
                val bits = 128 - java.lang.Long.numberOfLeadingZeros(value) - java.lang.Long.numberOfLeadingZeros(multiplier)
                if (bits < 63) {
                    return value * multiplier
                }
                // At exactly 63 bits the product is below 2^63 and cannot overflow, but it may
                // still exceed the cap, so it is compared before being returned.
                if (bits <= 63) {
                    val product = value * multiplier
                    if (product <= 4611686018427387903L) {
                        return product
                    }
                }
            }
            return 4611686018427387903L
        }

        @JvmStatic
        fun hexDigitValue(c: Char): Int {
            // ':' follows '9', and 'g' and 'G' follow 'f' and 'F', so the accepted ranges are 0-9,
            // a-f and A-F. For example, 'b' gives 98 − 87 = 11 and 'B' gives 66 − 55 = 11.
            if ('0' <= c && c < ':') {
                return c.code - 48
            }
            if ('a' <= c && c < 'g') {
                return c.code - 87
            }
            if ('A' > c || c >= 'G') {
                throw IllegalArgumentException("Unexpected hex digit: $c")
            }
            return c.code - 55
        }

        /**
         * Wraps item with a remembered content block inside a movable group keyed by item.key. The
         * block captures both key sets, the keys state, the keys list and the item.
         */
        @JvmStatic
        fun trackedItem(
            item: KeyedItem,
            keys: List<*>,
            seenKeys: MutableSet<Any?>,
            pendingKeys: MutableSet<Any?>,
            composer: UiComposer,
            changed: Int
        ): KeyedItem {
            composer.startReplace(-1239021605)
            val keysState = StateUtils.updatedState(keys, composer)
            val key = item.key
            // A movable group keyed by item.key lets the composer move this item's remembered
            // block along with it when the list is reordered, instead of matching by position.
            composer.startMovable(-993800456, key)
            val wrapped = KeyedItem(
                item,
                BlockMemo.rememberBlock(-1349345695, TrackedItemContent(pendingKeys, key, seenKeys, keysState, keys, item), composer)
            )
            // Closes the movable group first and then the outer replace group, the reverse of the
            // order they were opened.
            composer.endGroup(false)
            composer.endGroup(false)
            return wrapped
        }

        @JvmStatic
        fun elementFor(element: ContextElement, key: ContextKey): ContextElement? {
            // Returns the element itself only when its key equals key, so a single element acts as
            // a context with one entry.
            if (SharedHelpers.areEqual(element.key, key)) {
                return element
            }
            return null
        }

        @JvmStatic
        fun argbFromLstar(lstar: Float): Int {
            // L* below 1 returns opaque black (-16777216 is 0xFF000000), and above 99 opaque white
            // (-1 is 0xFFFFFFFF).
            if (lstar < 1.0f) {
                return -16777216
            }
            if (lstar > 99.0f) {
                return -1
            }
            // Y uses the cube of fy above L* 8 and a linear segment below it; X and Z use the cube
            // unless it is at or below 0.008856452. For L* 50, fy = 66/116 and its cube is about
            // 0.1842, giving XYZ near (17.51, 18.42, 20.06) after scaling by whitePointD65.
            val fy = (lstar + 16.0f) / 116.0f
            val yValue = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
            var xzValue = fy * fy * fy
            if (!(xzValue > 0.008856452f)) {
                xzValue = (fy * 116.0f - 16.0f) / 903.2963f
            }
            val whitePoint = whitePointD65
            return ColorConversions.argbFromXyz(xzValue * whitePoint[0], yValue * whitePoint[1], xzValue * whitePoint[2])
        }

        @JvmStatic
        fun launchIn(scope: TaskScope, context: ContextElements, mode: StartMode, block: BlockFunction): StandaloneJob {
            val newContext = ContextUtils.newContext(scope, context)
            val job: StandaloneJob
            // LAZY builds a LazyJob that receives block at construction; any other mode builds a
            // StandaloneJob. In both cases start then gets the mode, the job and block.
            if (mode == StartMode.LAZY) {
                job = LazyJob(newContext, block)
            } else {
                job = StandaloneJob(newContext, true)
            }
            job.start(mode, job, block)
            return job
        }

        @JvmStatic
        fun launchDefault(scope: TaskScope, context: ContextBase, mode: StartMode, block: BlockFunction, mask: Int): StandaloneJob {
            // Mask bit 1 substitutes EmptyContextObject.instance for context, and bit 2
            // substitutes StartMode.DEFAULT for mode; mask 3 ignores both passed values.
            return launchIn(
                scope,
                if ((mask and 1) != 0) EmptyContextObject.instance else context,
                if ((mask and 2) != 0) StartMode.DEFAULT else mode,
                block
            )
        }

        @JvmStatic
        fun layoutAtRootPosition(view: HostView, node: LayoutNodeEntry) {
            // localToRoot(0L) maps the node's origin to root coordinates as two Float bit
            // patterns. The high 32 bits become left and the low 32 bits top, each rounded, and
            // the view keeps its measured size.
            val position = node.nodeChain.outer.localToRoot(0L)
            val left = Math.round(Float.fromBits((position shr 32).toInt()))
            val top = Math.round(Float.fromBits((position and 0xffffffffL).toInt()))
            view.layout(left, top, view.measuredWidth + left, view.measuredHeight + top)
        }

        @JvmStatic
        fun linearized(component: Int): Float {
            // Maps an 8-bit channel to linear light on a 0 to 100 scale: linear up to 0.04045, a
            // 2.4 power curve above it. 255 gives 100, and 128 gives about 21.6.
            val normalized = component / 255.0f
            return (if (normalized <= 0.04045f) normalized / 12.92f
            else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f
        }

        @JvmStatic
        fun withoutKey(element: ContextElement, key: ContextKey): ContextElements {
            // A matching key yields the empty context; otherwise the element is returned
            // unchanged.
            return if (SharedHelpers.areEqual(element.key, key)) EmptyContextObject.instance else element
        }

        @JvmStatic
        fun plusContext(element: ContextElement, context: ContextElements): ContextElements {
            // Adding an element to the empty context returns the element alone, without folding.
            // Otherwise context is folded with PairLambda(1), starting from element.
            if (context === EmptyContextObject.instance) {
                return element
            }
            return context.fold(PairLambda(1.toByte()), element) as ContextElements
        }
    }
}
