/*
 * Helpers for a Compose-based app that build and cache vector painters and icons, copy vector node
 * trees, and grow or shrink object arrays. They also attach click actions and text descriptions to
 * route and trip rows, run scroll and decay animation steps, collect pinned lazy-layout indices,
 * align rectangles, and format durations. The composable helpers all use the same Composer
 * protocol: read rememberedValue, rebuild the value when a change flag is set or the slot holds
 * Composer.Empty, then store it with updateRememberedValue. Every group they start is ended on
 * each return path, so the slot table stays balanced.
 */
package unnamed

import android.content.Context
import android.content.pm.ResolveInfo
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Path
import com.jalvovia.sytevan.R
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.logging.Logger

@JvmField
var vectorCacheOne: ImageVector? = null

@JvmField
var vectorCacheTwo: ImageVector? = null

@JvmField
var vectorCacheThree: ImageVector? = null

/**
 * Filled on the first call to keyboardArrowDown and returned as is on every later call.
 */
@JvmField
var keyboardArrowDownVector: ImageVector? = null

/**
 * Returns a VectorPainter that is remembered across compositions and rebuilt only when genId or
 * the current density changes. A rebuild copies the vector's root group into a fresh node tree and
 * sets the pixel size from the default dp size. The viewport comes from the vector, or from that
 * pixel size when a viewport dimension is NaN. A colour filter is created only for a tint colour
 * other than 16L.
 */
fun vectorPainterFor(mk: ImageVector, id: Composer): VectorPainter {
    val rr = id.consume(LocalDensity) as Density
    val f = mk.genId
    val b = rr.getDensity()
    // Packing genId and density into one long means a change in either one marks the remembered
    // painter as stale.
    val e = id.changed(f.packFloats(b))
    var o = id.rememberedValue()
    if (e || o === Composer.Empty) {
        val qf = VectorNodeBuilderJVM()
        copyLayerNodes(qf, mk.root)
        val b1 = mk.defaultWidth
        val c = mk.defaultHeight
        val y1 = rr.dpToPx(b1)
        val y2 = rr.dpToPx(c)
        // Pixel width goes in the high half and height in the low half; for example, 24 dp at
        // density 2 becomes 48 and 48.
        val l = y1.packFloats(y2)
        val d = mk.viewportWidth
        val e1 = mk.viewportHeight
        // A NaN viewport dimension falls back to the pixel size.
        val f1 = if (d.isNaN()) Float.fromBits((l shr 32).toInt()) else d
        // The low 32 bits hold the pixel height, matching the packing order used above.
        val f2 = if (e1.isNaN()) Float.fromBits((l and 0xFFFFFFFFL).toInt()) else e1
        val l1 = f1.packFloats(f2)
        val l2 = VectorPainter(qf)
        val a = mk.name
        val g = mk.tintColor
        val h = mk.tintBlendMode
        val aw1 = if (g != 16L) BlendModeFilter(h, g) else null
        val i = mk.autoMirror
        val u = SizeValue(l)
        l2.size.setValue(u)
        l2.autoMirror.setValue(i)
        val g1 = l2.vector
        g1.intrinsicColorFilter.setValue(aw1)
        g1.viewportSize.setValue(SizeValue(l1))
        g1.name = a
        // Storing the painter in the slot lets the next composition with the same key reuse it
        // without copying the tree again.
        id.updateRememberedValue(l2)
        o = l2
    }
    return o as VectorPainter
}

// Packs two floats into one long, this one in the high 32 bits.
private fun Float.packFloats(lo: Float): Long {
    // The low half is masked because toLong sign-extends, so a negative float's bits would
    // otherwise fill and corrupt the high half.
    return (this.toRawBits().toLong() shl 32) or (lo.toRawBits().toLong() and 0xFFFFFFFFL)
}

/**
 * Returns a new array two shorter without the elements at i and i+1; for example, [a,b,c,d] with
 * i=1 gives [a,d]. Needs i+2 <= os.size, otherwise arraycopy throws.
 */
fun removeAtIndex2(i: Int, os: Array<Any?>): Array<Any?> {
    val arr = arrayOfNulls<Any>(os.size - 2)
    System.arraycopy(os, 0, arr, 0, i)
    System.arraycopy(os, i + 2, arr, i, os.size - i - 2)
    return arr
}

/**
 * Returns a new array one shorter without the element at i; for example, [a,b,c] with i=0 gives
 * [b,c].
 */
fun removeAtIndex1(i: Int, os: Array<Any?>): Array<Any?> {
    val os1 = arrayOfNulls<Any>(os.size - 1)
    System.arraycopy(os, 0, os1, 0, i)
    System.arraycopy(os, i + 1, os1, i, os.size - i - 1)
    return os1
}

/**
 * Only a RouteBase yields departure and arrival points, each built from its station, time and
 * line; any other ClockTimes gives a pair of nulls.
 */
fun splitTimes(zr: ClockTimes): TimedEntry {
    if (zr is RouteBase) {
        val x = zr.departureStation
        val d = zr.departureTime
        val z = zr.departureLine
        val vk0 = zr.tripPoint(TripDirection.DEPARTURE, x, d, z)
        val y1 = zr.arrivalStation
        val e = zr.arrivalTime
        val i = zr.arrivalLine
        val vk = zr.tripPoint(TripDirection.ARRIVAL, y1, e, i)
        return TimedEntry(vk0, vk)
    }
    return TimedEntry(null, null)
}

/**
 * Adds a click action only when both stationId and onClick are non-null; otherwise fm is returned
 * unchanged. Either path closes the replaceable group it opened.
 */
fun addStationClick(fm: Modifier, stationId: Int?, onClick: ValueAction?, id: Composer, i: Int): Modifier {
    id.startReplaceableGroup(599967838)
    if (stationId != null && onClick != null) {
        val s = StringResources.getString(R.string.route_plan_detail_open_station, id)
        val pm = SemanticRole(0)
        // Each argument counts as changed when its caller bits say so ((i and 0x180) == 256 for
        // onClick, (i and 0x30) == 32 for stationId), or when its xor test passes the threshold
        // and changed() detects a new value; either case rebuilds the click lambda.
        val i1 = ((((i and 0x380) xor 0x180) > 256 && id.changed(onClick)) || (i and 0x180) == 256) or
            !((((i and 0x70) xor 0x30) <= 32 || !id.changed(stationId as Any)) && (i and 0x30) != 32)
        var o = id.rememberedValue()
        if (i1 || o === Composer.Empty) {
            o = ClickLambda(onClick, stationId, 18.toByte())
            id.updateRememberedValue(o)
        }
        val fm1 = Clickable.click(fm, false, s, pm, o as NoArgAction, 9)
        id.endReplaceableGroup()
        return fm1
    }
    id.endReplaceableGroup()
    return fm
}

/**
 * Picks the departure or arrival template from the direction and fills it with the four strings. A
 * fare sentence is added only when bit 0x20 of i is clear and s4 is non-null. Any other direction
 * is logged and gives null.
 */
fun tripDescription(vt: TripPoint, s: String, s1: String, s2: String, s3: String, s4: String?, id: Composer, i: Int): String? {
    val fare = if ((i and 0x20) != 0) null else s4
    val i1: Int
    when (vt.direction) {
        TripDirection.DEPARTURE -> i1 = R.string.route_plan_detail_trip_departure_description
        TripDirection.ARRIVAL -> i1 = R.string.route_plan_detail_trip_arrival_description
        else -> {
            AppLogger.noBranchMatched()
            return null
        }
    }
    val s6 = StringResources.getFormattedString(i1, arrayOf<Any?>(s, s1, s2, s3), id)
    var s5: String?
    if (fare == null) {
        // Both fare branches open and close a group with its own key, so the slot structure
        // differs predictably between the case with a fare and the case without one.
        id.startReplaceableGroup(-1345580019)
        id.endReplaceableGroup()
        s5 = null
    } else {
        id.startReplaceableGroup(-1345580018)
        s5 = StringResources.getFormattedString(R.string.route_plan_detail_trip_fare_description, arrayOf<Any?>(fare), id)
        id.endReplaceableGroup()
    }
    // filterNotNull removes a missing fare sentence, so the result is just the trip sentence with
    // no trailing space.
    return arrayOf(s6, s5).filterNotNull().joinToString(" ")
}

/**
 * Keeps two remembered values: the click lambda, keyed on onClick's caller bits and the vt
 * instance, and a semantics lambda, keyed on s, the label and that click lambda. Without both vt
 * and s, fm is returned unchanged.
 */
fun tripClick(fm: Modifier, vt: TripPoint?, s: String?, onClick: ValueAction, id: Composer, i: Int): Modifier {
    id.startReplaceableGroup(-157328530)
    if (vt != null && s != null) {
        val s2 = StringResources.getString(R.string.route_plan_detail_open_trip, id)
        val z = true
        val z1 = ((((i and 0x1c00) xor 0xc00) > 2048 && id.changed(onClick)) || (i and 0xc00) == 2048) or
            id.changedInstance(vt)
        var o = id.rememberedValue()
        val a = Composer.Empty
        if (z1 || o === a) {
            o = ClickLambda(onClick, vt, 19.toByte())
            id.updateRememberedValue(o)
        }
        val zb = o as NoArgAction
        val fm3 = Clickable.click(fm, false, s2, SemanticRole(0), zb, 9)
        // The second lambda is rebuilt when s changed, judged by its caller bits or by changed(),
        // or when the label or the click action changed.
        val z2 = (if ((((i and 0x380) xor 0x180) <= 256 || !id.changed(s)) && (i and 0x180) != 256) false else z) or
            id.changed(s2) or id.changed(zb)
        var o1 = id.rememberedValue()
        if (z2 || o1 === a) {
            o1 = SemanticsLambda(s, s2, zb, 23.toByte())
            id.updateRememberedValue(o1)
        }
        val fm4 = ScopeUpdate.withClick(fm3, o1 as ValueAction)
        id.endReplaceableGroup()
        return fm4
    }
    id.endReplaceableGroup()
    return fm
}

/**
 * Multiplies two packed float pairs component by component; for example, (2, 3) times (4, 0.5)
 * gives (8, 1.5).
 */
fun multiplyPacked(l: Long, l1: Long): Long {
    val a = Float.fromBits((l shr 32).toInt())
    val f = Float.fromBits((l1 shr 32).toInt()) * a
    val b = Float.fromBits((l and 0xFFFFFFFFL).toInt())
    val f1 = Float.fromBits((l1 and 0xFFFFFFFFL).toInt()) * b
    return f.packFloats(f1)
}

/**
 * Shifts 0..4 up by one to 1..5; every other input, including negatives, maps to 0.
 */
fun mapIndex(i: Int): Int = when (i) {
    0 -> 1
    1 -> 2
    2 -> 3
    3 -> 4
    4 -> 5
    else -> 0
}

/**
 * Builds the change mask i1 by adding to i a two-bit state per argument: the higher bit means
 * changed, the lower bit means unchanged.
 */
fun renderRouteSection(list: List<*>, zb: NoArgAction, onClick: ValueAction, onSelect: ValueAction?, fm: Modifier, integer: Int?, z: Boolean, id: Composer, i: Int) {
    id.startRestartGroup(1861062126)
    val i1 = i or (if (id.changed(list)) 4 else 2) or (if (id.changedInstance(zb)) 32 else 16) or
        (if (id.changedInstance(onClick)) 256 else 128) or (if (id.changedInstance(onSelect)) 2048 else 1024) or
        (if (id.changed(integer)) 131072 else 65536) or (if (id.changed(z)) 1048576 else 524288)
    var i2 = 0
    // The body is skipped only when the force bit is clear and every masked field equals its
    // unchanged pattern (0x92492 under mask 0x92493).
    if (id.shouldExecute(i1 and 1, (0x92493 and i1) != 599186)) {
        val appData = AppData.INSTANCE
        val j = AppData.get().stationStore
        val f = id.changed(j)
        var o = id.rememberedValue()
        // The key set is recomputed only when stationStore changes; LinkedHashSet drops duplicate
        // keys and keeps the store's order.
        if (f || o === Composer.Empty) {
            val p = j.entries as ArrayList<*>
            val set = LinkedHashSet<Any?>()
            o = set
            val size = p.size
            while (i2 < size) {
                val o1 = p[i2]
                i2++
                set.add((o1 as StoredEntry).key)
            }
            id.updateRememberedValue(o)
        }
        val keys = o as Set<*>
        // Shifting by 3, and by 12 below, moves each argument's flag field into the slot its
        // parameter occupies in renderStationList's mask; the constant bits fill the slots of the
        // fixed arguments.
        val i4 = i1 shl 3
        DelayedFrameCallback.renderStationList(list, zb, onClick, fm, onSelect, false, true, z, keys, integer, id,
            (i1 and 0xe) or 0x180000 or (i1 and 0x70) or (i1 and 0x380) or 0xc00 or (0xe000 and i4) or
                (i4 and 0x1c00000) or ((i1 shl 12) and 0x70000000), 32)
    } else {
        id.skipToGroupEnd()
    }
    // A non-null scope means this group may be recomposed on its own, so the block re-runs the
    // section with the same arguments.
    val zh = id.endRestartGroup()
    if (zh != null) {
        zh.block = RouteSectionRestart(list, zb, onClick, onSelect, fm, integer, z, i, 0.toByte())
    }
}

/**
 * Renders the line section, telling LineSectionView whether ey's item list is non-empty and
 * passing a click lambda remembered on ey and zb2.
 */
fun renderLineSection(ey: EntryPoint, ns: LineStatus, zb: NoArgAction?, zb2: NoArgAction, id: Composer, i: Int) {
    id.startRestartGroup(-1784101165)
    // changed() is called only when the caller has not already set the argument's bits, which
    // keeps a known state from being overwritten.
    val i1 = if ((i and 6) == 0) (if (id.changed(ey)) 4 else 2) or i else i
    var i2 = (if ((i and 0x30) == 0) i1 or (if (id.changed(ns)) 32 else 16) else i1) or 0x180
    if ((i and 0xc00) == 0) {
        i2 = i2 or (if (id.changedInstance(zb2)) 2048 else 1024)
    }
    val zb3: NoArgAction?
    if (id.shouldExecute(i2 and 1, (i2 and 0x493) != 1170)) {
        id.startDefaults()
        val a = Composer.Empty
        if ((i and 1) != 0 && !id.defaultsInvalid) {
            id.skipToGroupEnd()
            zb3 = zb
        } else {
            var o = id.rememberedValue()
            if (o === a) {
                o = NoOpLambda(29.toByte())
                id.updateRememberedValue(o)
            }
            zb3 = o as NoArgAction
        }
        id.endDefaults()
        val z = !ey.state.items.isEmpty()
        // The click lambda is rebuilt when the mask marks ey (value 4) or zb2 (value 2048) as
        // changed.
        val i5 = ((i2 and 0xe) == 4) or ((i2 and 0x1c00) == 2048)
        var o = id.rememberedValue()
        if (i5 || o === a) {
            o = ClickLambda(ey, zb2, 7.toByte())
            id.updateRememberedValue(o)
        }
        LineSectionView.render(ns, z, zb3, o as NoArgAction, id, ((i2 shr 3) and 0xe) or (i2 and 0x380))
    } else {
        id.skipToGroupEnd()
        zb3 = zb
    }
    val zh = id.endRestartGroup()
    if (zh != null) {
        zh.block = LineSectionRestart(ey, ns, zb3, zb2, i, 8.toByte())
    }
}

/**
 * Adds one menu item per text-processing activity to ol.items, with a separator before and after
 * the group. This happens only when the selection range l is not collapsed, s is non-empty and at
 * least one activity exists. Each item's key is its position in the activity list.
 */
fun onSearchOrder(ol: OrderedList, context: android.content.Context, z: Boolean, s: String, l: Long) {
    if (!TextRange.isCollapsed(l) && s.length != 0) {
        val packageManager = context.packageManager
        val list = Clickable.processTextActivities.get(context) as List<*>
        if (!list.isEmpty()) {
            val a = ol.items
            val a1 = ol.items
            val b = DefaultBlend.separator
            a.add(b)
            val size = list.size
            for (i in 0 until size) {
                val info = list[i] as ResolveInfo
                val we = ItemKey(i)
                val obj = info.loadLabel(packageManager).toString()
                val xe = ProcessTextAction(context, info, z, s, l)
                a1.add(TextMenuItem(we, obj, 0, xe))
            }
            a1.add(b)
        }
    }
}

/**
 * Runs a decay animation in which each step scrolls and adds the amount it consumed to t. The
 * result holds the distance still unconsumed, for example 20 when r is 100 and 80 was consumed. z
 * is true when the state already has a velocity.
 */
suspend fun animateScrollValue(zy: ScrollScope, r: Float, s: AnimationState, oo: DecaySpec, ka: StepCallback): AnimationResult {
    val t = FloatHolder()
    val z = !(s.currentVelocity() == 0.0f)
    val oa = AnimationStepLambda(r, t, zy, ka, 0.toByte())
    Animations.animateDecay(s, oo, z, oa)
    val f = r - t.value
    return AnimationResult(f, s)
}

/**
 * A CancellationException from scrollBy stops the animation and reports 0 consumed.
 */
fun animateFloat(uf1: AnimationScope, zy: ScrollScope, ka: StepCallback, f: Float) {
    var a: Float
    try {
        a = zy.scrollBy(f)
    } catch (e: CancellationException) {
        uf1.cancelAnimation()
        a = 0.0f
    }
    ka.onStep(a)
    // Consuming more than half a unit less than requested (for example, 4 of 10) stops the
    // animation, because the scroll could not take the full step.
    if (Math.abs(f - a) > 0.5f) {
        uf1.cancelAnimation()
    }
}

/**
 * Animates toward r, then returns the unconsumed distance together with a copy of the state whose
 * value is 0 and whose velocity is limited by the starting velocity.
 */
suspend fun animateToTarget(zy: ScrollScope, r: Float, f: Float, t: AnimationState, pc: AnimationSpec, bc: ValueAction): AnimationResult {
    val u = FloatHolder()
    val s = t.currentVelocity()
    val z = !(t.currentVelocity() == 0.0f)
    val oa = AnimationStepLambda(f, u, zy, bc, 1.toByte())
    Animations.animateTo(t, r, pc, z, oa)
    // The final velocity may not pass the starting velocity in that velocity's own direction; a
    // starting velocity of 0 gives 0.
    val l = clampValue(t.currentVelocity(), s)
    val f1 = r - u.value
    val wf1 = AnimationStates.copy(t, 0.0f, l, 29)
    return AnimationResult(f1, wf1)
}

// Binary search for the interval whose start index covers i.
fun findIntervalIndex(i: Int, oq: MutableVector): Int {
    // Returns the index of the last interval whose startIndex is at most i, assuming the start
    // indices are sorted ascending. With starts [0,5,10] and i=7: i4=1, 5<7, so i2=2, and since
    // 10>7 the result is 1. An empty vector returns 0.
    var i1 = oq.size - 1
    var i2 = 0
    while (i2 < i1) {
        val i4 = (i1 - i2) / 2 + i2
        val o = oq.content
        val a = (o[i4] as IntervalItem).startIndex
        if (a == i) {
            return i4
        }
        if (a >= i) {
            i1 = i4 - 1
            continue
        }
        i2 = i4 + 1
        // At this point i2 <= i1, so o[i2] is within the vector.
        if (i < (o[i2] as IntervalItem).startIndex) {
            return i4
        }
    }
    return i2
}

/**
 * Returns the sorted indices of every item from the smallest interval start to the largest
 * interval end, plus the indices of pinned items outside that range. With no intervals, i stays 1
 * and min is 0, so every pinned index within 0 until itemCount is kept.
 */
fun collectPinnedIndices(wx: LazyItemProvider, dy: PinnedItemList, ux1: BeyondBoundsInfo): MutableIntList? {
    val c = SnapshotLists.readable(dy.items).list
    val a = ux1.intervals
    val q = a.size
    var i = 1
    if (q == 0 && c.isEmpty()) {
        return IntLists.EMPTY
    }
    val ip = MutableIntList()
    val min: Int
    if (ux1.intervals.size != 0) {
        val q2 = a.size
        if (q2 == 0) {
            CollectionErrors.throwNoSuchElement("MutableVector is empty.")
            return null
        }
        val o = a.content
        i = (o[0] as BeyondBoundsInterval).start
        for (i1 in 0 until q2) {
            val a1 = (o[i1] as BeyondBoundsInterval).start
            if (a1 < i) {
                i = a1
            }
        }
        if (i < 0) {
            InlineChecks.requirementFailed("negative minIndex")
        }
        val q3 = a.size
        if (q3 == 0) {
            CollectionErrors.throwNoSuchElement("MutableVector is empty.")
            return null
        }
        val o1 = a.content
        var maxIndex = (o1[0] as BeyondBoundsInterval).end
        for (i1 in 0 until q3) {
            val b1 = (o1[i1] as BeyondBoundsInterval).end
            if (b1 > maxIndex) {
                maxIndex = b1
            }
        }
        // Clamping to itemCount - 1 stops the range from passing the last item; with zero items,
        // min is -1 and no range is added.
        min = Math.min(maxIndex, wx.itemCount() - 1)
    } else {
        min = 0
    }
    val b = c.itemCount()
    for (i1 in 0 until b) {
        val cy = c.get(i1) as PinnedItem
        val a1 = cy.key
        val i2 = LazyLayoutKeys.findIndex(cy.index, wx, a1)
        // Pinned items already inside the range are skipped, so they are not added twice, and only
        // indices within 0 until itemCount are kept.
        if ((i > i2 || i2 > min) && i2 >= 0 && i2 < wx.itemCount()) {
            ip.add(i2)
        }
    }
    // For example, intervals [3..5] and [4..8] with 7 items add 3, 4, 5 and 6.
    if (i <= min) {
        while (true) {
            ip.add(i)
            if (i == min) {
                break
            }
            i++
        }
    }
    val b1 = ip.size
    if (b1 == 0) {
        return ip
    }
    val a1 = ip.content
    // Only the used prefix of the backing array is sorted, because the array can be larger than
    // size.
    Arrays.sort(a1, 0, b1)
    return ip
}

/**
 * l1 packs the width (high half) and height (low half). The horizontal window keeps max(i2, i4)
 * free on both sides; the vertical window runs from i1 + i4 to height - i - i4. The result is the
 * per-axis shift that ceilFloorSpan computes for the bounds, or null when sizes or insets are
 * invalid or the window is empty.
 */
fun alignWithinBounds(l: Long, li: Bounds, l1: Long, i: Int, i1: Int, i2: Int, i4: Int): IntOffsetValue? {
    val i5 = (l1 shr 32).toInt()
    if (i5 > 0) {
        val i6 = (l1 and 0xFFFFFFFFL).toInt()
        if (i6 > 0 && i > 0 && i < i6 && i1 >= 0 && i2 >= 0 && i4 >= 0) {
            val f = Math.max(i2, i4).toFloat()
            val f1 = i4.toFloat()
            val f2 = i1 + f1
            val f3 = i5 - f
            val f4 = i6.toFloat() - i - f1
            if (!(f > f3) && !(f2 > f4)) {
                val b = li.top
                val c = li.right
                val d = li.bottom
                val a = li.left
                // abs(x) <= MAX_VALUE is false for infinities and NaN, so non-finite or inverted
                // bounds give null.
                if (Math.abs(a) <= Float.MAX_VALUE && Math.abs(b) <= Float.MAX_VALUE &&
                    Math.abs(c) <= Float.MAX_VALUE && Math.abs(d) <= Float.MAX_VALUE && a <= c && b <= d
                ) {
                    val l2 = (ceilFloorSpan(a, c, f, f3).toLong() shl 32) or
                        (ceilFloorSpan(b, d, f2, f4).toLong() and 0xFFFFFFFFL)
                    return IntOffsetValue(l2)
                }
            }
        }
    }
    return null
}

/**
 * With f=100, f1=50 and f2=4, 4 > 2 gives 25; with f2=1 the result is f1 (50); f2=0 gives 1.
 */
fun scaleRatio(f: Float, f1: Float, f2: Float): Float {
    if (f2 != 0.0f) {
        if (f2 / 1.0f > f / f1) {
            return f / f2
        }
        return f1 / 1.0f
    }
    return 1.0f
}

/**
 * Returns for any level of 1 or more; lower values fail with a message that includes the level.
 */
fun checkParallelism(i: Int) {
    if (i >= 1) {
        return
    }
    Failures.illegalArgument(Texts.join(i, "Expected positive parallelism level, but got "))
}

/**
 * Limits f only in f1's direction: f=5 with f1=3 gives 3, f=-5 with f1=3 stays -5, and f=-5 with
 * f1=-3 gives -3.
 */
fun clampValue(f: Float, f1: Float): Float {
    return if (f1 == 0.0f) 0.0f else (if (if (f1 > 0.0f) f > f1 else f < f1) f1 else f)
}

fun emptyMutableStates(): StateHolder {
    val vg = EmptyValue2.policy
    return MutableState2(Unit, vg)
}

/**
 * Recursively rebuilds the group's children as editable components, inserting each one at the same
 * child index. Every setter is followed by invalidate(), and the dirty flags mark which cached
 * path, stroke, trim, matrix or clip data must be recomputed before drawing.
 */
fun copyLayerNodes(qf: VectorNodeBuilderJVM, i: VectorGroup) {
    val x = i.children
    val size = x.size
    for (i1 in 0 until size) {
        val k = x[i1] as VectorNode
        if (k is VectorPath) {
            val i2 = VectorPathComponent()
            val m = k
            i2.pathData = m.pathData
            i2.isPathDirty = true
            i2.invalidate()
            val q = m.evenOddFill
            i2.path.internalPath.setFillType(if (q) Path.FillType.EVEN_ODD else Path.FillType.WINDING)
            i2.invalidate()
            i2.invalidate()
            i2.fill = m.fill
            i2.invalidate()
            i2.fillAlpha = m.fillAlpha
            i2.invalidate()
            i2.stroke = m.stroke
            i2.invalidate()
            i2.strokeAlpha = m.strokeAlpha
            i2.invalidate()
            i2.strokeLineWidth = m.strokeLineWidth
            i2.isStrokeDirty = true
            i2.invalidate()
            i2.strokeLineCap = m.strokeLineCap
            i2.isStrokeDirty = true
            i2.invalidate()
            i2.strokeLineJoin = m.strokeLineJoin
            i2.isStrokeDirty = true
            i2.invalidate()
            i2.strokeLineMiter = m.strokeLineMiter
            i2.isStrokeDirty = true
            i2.invalidate()
            i2.trimPathStart = m.trimPathStart
            i2.isTrimPathDirty = true
            i2.invalidate()
            i2.trimPathEnd = m.trimPathEnd
            i2.isTrimPathDirty = true
            i2.invalidate()
            i2.trimPathOffset = m.trimPathOffset
            i2.isTrimPathDirty = true
            i2.invalidate()
            qf.insertAt(i1, i2)
        } else if (k is VectorGroup) {
            val qf2 = VectorNodeBuilderJVM()
            val t = k
            qf2.name = t.name
            qf2.invalidate()
            qf2.rotation = t.rotation
            qf2.isMatrixDirty = true
            qf2.invalidate()
            qf2.scaleX = t.scaleX
            qf2.isMatrixDirty = true
            qf2.invalidate()
            qf2.scaleY = t.scaleY
            qf2.isMatrixDirty = true
            qf2.invalidate()
            qf2.translationX = t.translationX
            qf2.isMatrixDirty = true
            qf2.invalidate()
            qf2.translationY = t.translationY
            qf2.isMatrixDirty = true
            qf2.invalidate()
            qf2.pivotX = t.pivotX
            qf2.isMatrixDirty = true
            qf2.invalidate()
            qf2.pivotY = t.pivotY
            qf2.isMatrixDirty = true
            qf2.invalidate()
            qf2.clipPathData = t.clipPathData
            qf2.isClipPathDirty = true
            qf2.invalidate()
            // Nested children are filled in before the group is inserted into its parent.
            copyLayerNodes(qf2, t)
            qf.insertAt(i1, qf2)
        }
    }
}

/**
 * Divides by 1,000 for µs, by 1,000,000 for ms and by 1,000,000,000 for s, rounding half away from
 * zero by adding or subtracting half the divisor. The 999500 thresholds switch units before
 * rounding can produce 1000: 999,499 becomes "999 µs" and 1,234,567 becomes "1 ms". The seconds
 * text ends with a space so it is as wide as the two-character units.
 */
fun formatMicros(l: Long): String {
    val format: String
    if (l <= -999500000L) {
        val l2 = l - 500000000L
        val int = l2 / 1000000000L
        format = "$int s "
    } else if (l <= -999500L) {
        val l2 = l - 500000L
        val int = l2 / 1000000L
        format = "$int ms"
    } else if (l <= 0L) {
        val l2 = l - 500L
        val int = l2 / 1000L
        format = "$int \u00B5s"
    } else if (l < 999500L) {
        val l2 = l + 500L
        val int = l2 / 1000L
        format = "$int \u00B5s"
    } else if (l < 999500000L) {
        val l2 = l + 500000L
        val int = l2 / 1000000L
        format = "$int ms"
    } else {
        val l2 = l + 500000000L
        val int = l2 / 1000000000L
        format = "$int s "
    }
    // The result is right-aligned to six characters, so "1 ms" becomes "  1 ms".
    val string = String.format("%6s", *arrayOf(format))
    return string
}

/**
 * A referenced resource is first loaded through Formatter2; if that yields nothing, the
 * TypedArray's own getColorStateList result is returned, which can be null.
 */
fun resolveColorStateList(context: android.content.Context, array: android.content.res.TypedArray, i: Int): android.content.res.ColorStateList? {
    if (array.hasValue(i)) {
        val resourceId = array.getResourceId(i, 0)
        if (resourceId != 0) {
            val listW = Formatter2.getColorStateList(context, resourceId)
            if (listW != null) {
                return listW
            }
        }
    }
    return array.getColorStateList(i)
}

/**
 * Returns false only when a platform paragraph style exists and its emojiMode is 1; when no style
 * exists it returns true.
 */
fun hasSingleTrip(lp: TextStyleSpec): Boolean {
    val c = lp.platformStyle
    val b = c?.paragraphStyle
    val rz = if (c != null && b != null) EmojiModeValue(b.emojiMode) else null
    return !(rz != null && rz.value == 1)
}

/**
 * Builds the 24 by 24 icon once from absolute and relative line segments forming a closed outline
 * filled black, then caches it in keyboardArrowDownVector.
 */
fun keyboardArrowDown(): ImageVector {
    val d = keyboardArrowDownVector
    if (d != null) {
        return d
    }
    val lk = ImageVectorBuilder("Outlined.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val defaultFillType = VectorDefaults.defaultFillType
    val wb = SolidColor(Colors.black)
    val list = ArrayList<Any?>(32)
    list.add(MoveToNode(7.41f, 8.59f))
    list.add(LineToNode(12.0f, 13.17f))
    list.add(RelativeLineToNode(4.59f, -4.58f))
    list.add(LineToNode(18.0f, 10.0f))
    list.add(RelativeLineToNode(-6.0f, 6.0f))
    list.add(RelativeLineToNode(-6.0f, -6.0f))
    list.add(RelativeLineToNode(1.41f, -1.41f))
    list.add(PathClose.INSTANCE)
    ImageVectorBuilder.addPath(lk, list, wb)
    val built = lk.build()
    keyboardArrowDownVector = built
    return built
}

fun nextSpan(n: SemanticsConfig, z: SemanticsKey): Any? {
    val o = n.values.lookup(z)
    return if (o == null) null else o
}

/**
 * Extracts the five-bit field that starts at bit i1; for example, 928 shifted right by 5 gives 29,
 * which survives the mask unchanged.
 */
fun extractField(i: Int, i1: Int): Int {
    return i shr i1 and 0x1F
}

/**
 * Returns a new array two longer with o and o1 at i and i+1; for example, [a,d] with i=1 becomes
 * [a,b,c,d]. i may range from 0 to os.size.
 */
fun insertTwo(os: Array<Any?>, i: Int, o: Any?, o1: Any?): Array<Any?> {
    val os1 = arrayOfNulls<Any>(os.size + 2)
    System.arraycopy(os, 0, os1, 0, i)
    System.arraycopy(os, i, os1, i + 2, os.size - i)
    os1[i] = o
    os1[i + 1] = o1
    return os1
}

// Looks up a generated "serializer" method taking one serializer per type argument.
fun serializerFor(o: Any, vararg sts: Serializer): Serializer? {
    // Every parameter type is Serializer, so the lookup matches the method by its argument count;
    // getDeclaredMethod searches only the object's own class. A missing method or a result that is
    // not a Serializer gives null.
    try {
        val cs = arrayOfNulls<Class<*>>(sts.size)
        for (i in sts.indices) {
            cs[i] = Serializer::class.java
        }
        val invoke = o.javaClass.getDeclaredMethod("serializer", *cs).invoke(o, *sts)
        if (invoke is Serializer) {
            return invoke
        }
    } catch (ignored: NoSuchMethodException) {
    } catch (e: InvocationTargetException) {
        // The target's exception is wrapped again with its own message, or the outer message when
        // it has none.
        val cause = e.cause
        if (cause != null) {
            throw InvocationTargetException(cause, cause.message ?: e.message)
        }
        throw e
    }
    return null
}

/**
 * Logs "queue name, s left-aligned to 22 characters, ': ', task name" at FINE level.
 */
fun logRequest(logger: Logger, vk: ScheduledTask, al: WorkQueue, s: String) {
    val string = String.format("%-22s", s)
    val message = StringBuilder(al.name).append(' ').append(string).append(": ").append(vk.name).toString()
    logger.fine(message)
}

/**
 * Returns the shift that moves the span [f, f1] into the window [f2, f3]. For a window of [0,
 * 100], [10, 20] gives 0, [-5, 5] gives 5 and [95, 105] gives -5.
 */
fun ceilFloorSpan(f: Float, f1: Float, f2: Float, f3: Float): Int {
    val ceil = Math.ceil((f2 - f).toDouble())
    val floor = Math.floor((f3 - f1).toDouble())
    if (ceil <= floor) {
        if (ceil > 0.0) {
            return ceil.toInt()
        }
        if (floor < 0.0) {
            return floor.toInt()
        }
        return 0
    }
    // When no single shift fits, for example a span wider than the window, a span ending before f2
    // gets ceil(f2 - f1) and a span starting after f3 gets floor(f3 - f); for [-100, -50] in [10,
    // 40] that is 60.
    val ceil2: Double
    if (f1 < f2) {
        ceil2 = Math.ceil((f2 - f1).toDouble())
    } else {
        if (!(f > f3)) {
            return 0
        }
        ceil2 = Math.floor((f3 - f).toDouble())
    }
    return ceil2.toInt()
}

/**
 * Reads 8 KiB at a time until read returns -1; the reader is not closed here, and IOException
 * propagates to the caller.
 */
@Throws(IOException::class)
fun readAllText(reader: java.io.Reader): String {
    val sw = StringWriter()
    val cs = CharArray(8192)
    var read = reader.read(cs)
    while (read >= 0) {
        sw.write(cs, 0, read)
        read = reader.read(cs)
    }
    val s = sw.toString()
    return s
}

/**
 * The initial-state factory is remembered per ors instance and rebuilt when a different array is
 * passed. The saver pairs save and restore functions around the auto saver.
 */
fun rememberRouteStates(ors: Array<StateEntry>, id: Composer): StateEntries {
    val os = arrayOfNulls<Any>(0)
    val n = ScopedSaver(EntrySaverSource(), 1.toByte())
    val h = id.changedInstance(ors)
    var o = id.rememberedValue()
    if (h || o === Composer.Empty) {
        o = InitialStatesFactory(ors, 14.toByte())
        id.updateRememberedValue(o)
    }
    val zb = o as NoArgAction
    val b = SaverDefaults.autoSaver
    val eo = SaveFunction(n, b, 2.toByte())
    val ol = RestoreFunction(n, b, 25.toByte())
    val na = ListSaver(eo, ol, 6.toByte())
    // An empty inputs array is passed to SaveableStates.remember, and its result is cast to
    // StateEntries.
    return SaveableStates.remember(os.copyOf(0), na, zb, id, 384) as StateEntries
}
