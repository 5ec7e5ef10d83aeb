/*
 * Companion helpers cover several independent jobs: coroutine-context lookups, index and number
 * checks, SVG path parsing, station-map layout, small UI messages and journey validation. The
 * largest flow is buildRouteLayout. It scales raw map data with projectPoint, turns lines and
 * links into paths through buildSegmentPath and buildPathFromSegments, thins connections per line
 * with findRoot, and flattens station and node positions with toFloatArray. Path strings go
 * through createNodesFromPathData first, and the resulting d63 nodes then go through nodesToPath,
 * which keeps pen state from one node to the next. hasRepeatedRoute calls isValidRouteEdge on the
 * trip legs around a walk. Points throughout are Longs holding two Float bit patterns, x in the
 * high 32 bits and y in the low 32.
 */
package unnamed

import android.app.ActivityOptions
import android.app.PendingIntent
import android.graphics.Color
import android.graphics.Path
import android.os.Build
import android.util.Log
import com.jalvovia.sytevan.R
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.RandomAccess
import java.util.TreeMap
import java.util.concurrent.CancellationException
import java.util.logging.Level

/**
 * Abstract base whose lifecycle callbacks do nothing; all real behavior sits in the companion
 * object, so its helpers are called without an instance.
 */
abstract class ClosableUtils : Disposable {
    /**
     * Empty override, so subclasses only override the callbacks they need.
     */
    override fun onStart() {
    }

    override fun onStop() {
    }


    companion object {
        var primaryCache: mk1? = null
        var secondaryCache: mk1? = null


        /**
         * Runs as a resumable state machine. The continuation's t field holds the step, 0 for a
         * fresh call and 1 after resuming, and its r field carries the pi3 across the suspension.
         * The result is r.o in both steps, or the suspension marker when az.d suspends.
         */
        fun animateValue(
            az: az3,
            f: Float,
            nf: nf0
        ): Any? {
            // A qy3 whose t has the sign bit set is reused, and subtracting Integer.MIN_VALUE
            // clears that bit and leaves the step number, e.g. 0x80000001 becomes 1; any other nf
            // is wrapped in a new qy3.
            val qy = if (nf is qy3 && (nf.t and Integer.MIN_VALUE) != 0) {
                nf.t -= Integer.MIN_VALUE

                nf
            } else {
                qy3(nf)
            }

            val r: pi3

            when (qy.t) {
                0 -> {
                    km1.K(qy.s)
                    r = pi3()

                    // r and t are stored before az.d runs, so that when az.d suspends and the
                    // continuation resumes, step 1 finds the same pi3.
                    qy.r = r
                    qy.t = 1

                    // When az.d returns without suspending, control drops through to return r.o
                    // directly.
                    if (az.d(rq2.Default, ry3(r, f, null), qy) === xg0.COROUTINE_SUSPENDED) {
                        return xg0.COROUTINE_SUSPENDED
                    }
                }

                1 -> {
                    // On the resumed path the pi3 saved in step 0 is read back instead of being
                    // recreated.
                    r = qy.r as pi3

                    km1.K(qy.s)
                }

                else -> {
                    // Any other step value sends this message to xl.k and yields null.
                    xl.k("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }

            return r.o
        }

        /**
         * Android log tags are limited to 23 characters, so a longer name is cut after its last
         * '.' or '$'. For example, 'com.example.app.MainActivity$Loader' becomes 'Loader'.
         */
        fun toLogTag(s0: String): String {
            var s = s0

            // keep only the simple class name when the tag is too long
            if (s.length > 23) {
                // -1 means no separator was found, so substring(i + 1) keeps the whole string.
                var i = -1

                for (index in s.length - 1 downTo 0) {
                    val c = s[index]

                    if (c == '.' || c == '$') {
                        i = index
                        break
                    }
                }

                s = s.substring(i + 1)
            }

            s = "" + s

            // The cap still applies because the simple name alone can exceed 23 characters; a long
            // name with no separator is simply truncated.
            return s.substring(startIndex = 0, endIndex = Math.min(s.length, 23))
        }

        /**
         * Reads the context element under key um3.B. When that element is missing, the context and
         * message go to xl.h and the result is null.
         */
        fun currentJob(ng: ng0): br1? {
            val br = ng.E(um3.B) as br1?

            if (br != null) {
                return br
            }

            xl.h(ng, "Current context doesn't contain Job in it: ")
            return null
        }

        /**
         * Same lookup under key vg1.I; a missing clock is reported through xl.k and gives null.
         */
        fun monotonicFrameClock(ng: ng0): gd? {
            val clock = ng.E(vg1.I) as gd?

            if (clock != null) {
                return clock
            }

            xl.k("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")
            return null
        }

        /**
         * Maps java.util.logging levels onto android.util.Log priorities by threshold: SEVERE and
         * above give 6 (ERROR), WARNING 5 (WARN), INFO 4 (INFO), FINE and above 3 (DEBUG), and
         * anything lower 2 (VERBOSE). Levels between thresholds round down, so CONFIG (700) lands
         * on DEBUG and FINER (400) on VERBOSE.
         */
        fun toAndroidLogPriority(level: Level): Int {
            return when {
                level.intValue() >= Level.SEVERE.intValue() -> 6

                level.intValue() >= Level.WARNING.intValue() -> 5

                level.intValue() >= Level.INFO.intValue() -> 4

                level.intValue() >= Level.FINE.intValue() -> 3

                else -> 2
            }
        }

        /**
         * Requires 0 <= i < i1, reading i as the index and i1 as the size; a valid index returns
         * at once.
         */
        fun checkElementIndex(i: Int, i1: Int) {
            if (i >= 0 && i < i1) {
                return
            }

            val s: String?

            when {
                // A non-negative index that fails the check is at or beyond the size. A negative
                // size is instead passed to xl.i, and the method returns without reaching the
                // throw.
                i >= 0 -> {
                    if (i1 < 0) {
                        xl.i(c22.t(StringBuilder(i1.toString().length + 15), "negative size: ", i1))
                        return
                    }

                    // For i = 5 and i1 = 3, the template receives 'index', 5 and 3.
                    s = sm1.V("%s (%s) must be less than size (%s)", "index", i, i1)
                }

                else -> s = sm1.V("%s (%s) must not be negative", "index", i)
            }

            // Reached only for a negative index, or for an index at least the size with a
            // non-negative size.
            throw IndexOutOfBoundsException(s)
        }

        /**
         * Accepts a range only when 0 <= i <= i1 <= i2, reading i as start, i1 as end and i2 as
         * size. The message names the first broken rule, checked in the order start, end, then
         * ordering. Example: start 2, end 5, size 4 fails because 5 is outside 2..4; the start
         * lies within 0..4, so the message comes from checkPositionIndex(5, 4, "end index").
         */
        fun checkPositionIndexes(i: Int, i1: Int, i2: Int) {
            when {
                i !in 0..i1 || !(i1 in i..i2) -> {
                    throw IndexOutOfBoundsException(
                        when {
                            i !in 0..i2 -> checkPositionIndex(i, i2, "start index")

                            !(i1 in 0..i2) -> checkPositionIndex(i1, i2, "end index")

                            else -> sm1.V(
                                "end index (%s) must not be less than start index (%s)",
                                i1,
                                i
                            )
                        }
                    )
                }
            }
        }

        /**
         * Builds the message for one bound. A negative position takes priority, and a negative
         * size is passed to xl.i and yields null. Otherwise the position is reported as above the
         * size. No branch signals an in-range position, so callers only reach it after a bound is
         * known to fail.
         */
        fun checkPositionIndex(i: Int, i1: Int, s: String): String? {
            return when {
                i < 0 -> sm1.V("%s (%s) must not be negative", s, i)

                i1 < 0 -> {
                    xl.i(c22.t(StringBuilder(i1.toString().length + 15), "negative size: ", i1))
                    null
                }

                else -> sm1.V("%s (%s) must not be greater than size (%s)", s, i, i1)
            }
        }

        fun labelOf(
            pr: JsonFormat,
            s: String
        ): Label = Label(s, pr.a)

        /**
         * Keeps the layout's connections on line i and splits them by type: the first path holds
         * every non-OUT_OF_STATION segment and the second the OUT_OF_STATION ones. Either path is
         * null when buildSegmentPath finds no usable segment in its group.
         */
        fun partitionByLine(
            gu: SegmentLayout,
            i: Int
        ): LinePaths {
            val pathSegments = gu.connections.filter { it.lineId == i }

            return LinePaths(
                buildSegmentPath(
                    ArrayList(pathSegments.filter { it.type != ConnectionType.OUT_OF_STATION })
                ),
                buildSegmentPath(
                    ArrayList(pathSegments.filter { it.type == ConnectionType.OUT_OF_STATION })
                )
            )
        }

        /**
         * Fits the raw map into the viewport and converts every map element to screen coordinates.
         * l packs the viewport width in its high 32 bits and the height in its low 32 bits as
         * ints, f is the padding on each side, l1 is the fallback color, and p1 is applied to
         * station names. Every coordinate goes through projectPoint with the same scale and
         * offsets, so all outputs share one coordinate space.
         */
        fun buildRouteLayout(
            cv: Canvases,
            zv: FocusSegment?,
            l: Long,
            f: Float,
            l1: Long,
            p1: p
        ): SegmentLayout? {
            val a = cv.lines
            val d = cv.height
            val c1 = cv.width
            val width = (l shr 32).toInt()
            val empty = d01.o

            if (width > 0) {
                // Both halves are read as signed ints, so a half with its top bit set counts as
                // non-positive and leads to the empty layout.
                val height = (l and 0xffffffffL).toInt()

                if (height > 0 && !(c1 <= 0.0f) && !(d <= 0.0f)) {
                    // fit the map into the size minus the padding on both sides, then center it
                    val f1 = width.toFloat()
                    val f2 = f * 2.0f
                    val f3 = f1 - f2
                    val f4 = height.toFloat()
                    val f5 = f4 - f2
                    // The scale is the smaller of the two axis ratios, so the whole map fits;
                    // available space below 1 is raised to 1. Example: a 1000 x 800 viewport with
                    // padding 20 and a 500 x 200 map gives 960 / 500 = 1.92 and 760 / 200 = 3.8,
                    // so the scale is 1.92.
                    val min = Math.min((if (f3 < 1.0f) 1.0f else f3) / c1, (if (f5 < 1.0f) 1.0f else f5) / d)
                    // The offsets center the scaled map. In the example above, the horizontal
                    // offset is (1000 - 500 * 1.92) / 2 = 20 and the vertical one is (800 - 200 *
                    // 1.92) / 2 = 208. The tighter axis keeps exactly the padding and the other
                    // axis takes the slack.
                    val f6 = (f1 - c1 * min) / 2.0f
                    val f7 = (f4 - d * min) / 2.0f

                    val i3 = ya2.P(v70.o0(a, 10))
                    // Colors are resolved once per line id here, so the shape loop below only
                    // looks them up.
                    val colors = LinkedHashMap<Int, b80>(if (i3 < 16) 16 else i3)

                    for (line in a) {
                        var string = uh4.R0(line.color).toString()
                        val color: Long

                        // A '#' is prepended when bi4.r0 returns false, then Color.parseColor is
                        // tried. An empty string, or an IllegalArgumentException from parseColor
                        // for an unreadable color, gives l1 instead.
                        if (string.length != 0) {
                            if (!bi4.r0(string, "#", false)) {
                                string = "#" + string
                            }

                            color = try {
                                wq5.d(Color.parseColor(string))
                            } catch (e: IllegalArgumentException) {
                                l1
                            }
                        } else {
                            color = l1
                        }

                        colors.put(line.id, b80(color))
                    }

                    val list = ArrayList<LineShape>(v70.o0(a, 10))

                    for (line in a) {
                        val gb = jb.a()
                        // Bounds start inverted so the first projected point replaces them. A line
                        // with no segment of two or more points keeps these infinite values.
                        var maxX = Float.NEGATIVE_INFINITY
                        var maxY = Float.NEGATIVE_INFINITY
                        var minX = Float.POSITIVE_INFINITY
                        var minY = Float.POSITIVE_INFINITY

                        for (segment in line.segments) {
                            val list3 = segment as List<*>

                            // Segments with fewer than two points are skipped entirely, adding
                            // neither path data nor bounds. The first point goes to gb.e and each
                            // following point to gb.d.
                            if (list3.size >= 2) {
                                val first = list3[0] as MapPoint
                                val i = projectPoint(f6, min, f7, first.x, first.y)
                                // Unpacks the Long from projectPoint: the high 32 bits are x's
                                // float bits and the low 32 bits are y's.
                                val x = Float.fromBits((i shr 32).toInt())
                                val y = Float.fromBits((i and 0xffffffffL).toInt())

                                minX = Math.min(minX, x)
                                minY = Math.min(minY, y)
                                maxX = Math.max(maxX, x)
                                maxY = Math.max(maxY, y)
                                gb.e(x, y)

                                for (index in 1 until list3.size) {
                                    val point = list3[index] as MapPoint
                                    val i7 = projectPoint(f6, min, f7, point.x, point.y)
                                    val x7 = Float.fromBits((i7 shr 32).toInt())
                                    val y7 = Float.fromBits((i7 and 0xffffffffL).toInt())

                                    minX = Math.min(minX, x7)
                                    minY = Math.min(minY, y7)
                                    maxX = Math.max(maxX, x7)
                                    maxY = Math.max(maxY, y7)
                                    gb.d(x7, y7)
                                }
                            }
                        }

                        val lineId = line.id
                        // The first loop put every line id into colors, so this lookup has an
                        // entry for each line.
                        val color = (xa2.Q(lineId, colors) as b80).a

                        list.add(LineShape(lineId, gb, color, li3(minX, minY, maxX, maxY)))
                    }

                    val shapePoints = ArrayList<cz2>()
                    val shapes = ArrayList<ShapePath>()

                    // Without a FocusSegment, the shapes, links, markers, badges and callouts
                    // sections all iterate d01.o instead.
                    for (shape in (zv?.shapes ?: empty) as Iterable<ShapeData>) {
                        val b = shape.coordinates
                        val pu: ShapePath?

                        if (b.size < 4) {
                            pu = null
                        } else {
                            val gb = jb.a()
                            // Each projected vertex is also kept in shapePoints, which later feeds
                            // contentBounds.
                            val i = projectPoint(f6, min, f7, b[0], b[1])

                            shapePoints.add(cz2(i))
                            gb.e(Float.fromBits((i shr 32).toInt()), Float.fromBits((i and 0xffffffffL).toInt()))

                            // Walks the flat array two values at a time from the second point; for
                            // example, 6 values give points at indices 0, 2 and 4.
                            for (index in 2 until b.size step 2) {
                                val i5 = projectPoint(f6, min, f7, b[index], b[index + 1])

                                shapePoints.add(cz2(i5))
                                gb.d(Float.fromBits((i5 shr 32).toInt()), Float.fromBits((i5 and 0xffffffffL).toInt()))
                            }

                            // Shape colors follow the same rules as line colors, with l1 as the
                            // fallback.
                            var string = uh4.R0(shape.color).toString()
                            val color: Long

                            if (string.length == 0) {
                                color = l1
                            } else {
                                if (!bi4.r0(string, "#", false)) {
                                    string = "#" + string
                                }

                                color = try {
                                    wq5.d(Color.parseColor(string))
                                } catch (e: IllegalArgumentException) {
                                    l1
                                }
                            }

                            pu = ShapePath(gb, color)
                        }

                        if (pu != null) {
                            shapes.add(pu)
                        }
                    }

                    // Links keep their ids, line, ends and type and get projected start and end
                    // points. They are then split into TRANSFER and all other types, each group
                    // becoming its own path or null.
                    val linkData = (zv?.links ?: empty) as Iterable<LinkData>
                    val links = ArrayList<LinkSegment>(v70.o0(linkData, 10))

                    for (it in linkData) {
                        links.add(
                            LinkSegment(
                                it.id,
                                it.lineId,
                                it.fromId,
                                it.toId,
                                it.type,
                                projectPoint(f6, min, f7, it.startX, it.startY),
                                projectPoint(f6, min, f7, it.endX, it.endY)
                            )
                        )
                    }

                    val transferPath = buildPathFromSegments(
                        ArrayList(links.filter { it.type == LinkType.TRANSFER })
                    )

                    val linkPath = buildPathFromSegments(
                        ArrayList(links.filter { it.type != LinkType.TRANSFER })
                    )

                    val markerData = (zv?.markers ?: empty) as Iterable<MarkerData>
                    val markers = ArrayList<MarkerPoint>(v70.o0(markerData, 10))

                    for (it in markerData) {
                        markers.add(MarkerPoint(it.stationId, it.id, it.kind, projectPoint(f6, min, f7, it.x, it.y)))
                    }

                    val badgeData = (zv?.badges ?: empty) as Iterable<BadgeData>
                    val badges = ArrayList<BadgePoint>(v70.o0(badgeData, 10))

                    for (it in badgeData) {
                        badges.add(BadgePoint(it.id, it.stationId, projectPoint(f6, min, f7, it.x, it.y)))
                    }

                    val calloutData = (zv?.callouts ?: empty) as Iterable<CalloutData>
                    val callouts = ArrayList<CalloutPoint>(v70.o0(calloutData, 10))

                    // Only the anchor and target points are projected; width and height are copied
                    // as given and do not follow the map scale.
                    for (it in calloutData) {
                        callouts.add(
                            CalloutPoint(
                                it.id,
                                it.stationId,
                                projectPoint(f6, min, f7, it.x, it.y),
                                it.width,
                                it.height,
                                projectPoint(f6, min, f7, it.targetX, it.targetY)
                            )
                        )
                    }

                    val nodeData = cv.nodes
                    val nodePoints = ArrayList<NodePoint>(v70.o0(nodeData, 10))

                    for (it in nodeData) {
                        nodePoints.add(NodePoint(it.id, it.stationId, it.lineId, projectPoint(f6, min, f7, it.x, it.y)))
                    }

                    // nodesById serves the connection step below; when two nodes share an id,
                    // associateBy keeps the last one.
                    val nodesById = nodePoints.associateBy { it.id }
                    // Collects every projected node position per station, so each station gets the
                    // positions of its nodes.
                    val pointsByStation = LinkedHashMap<Int, MutableList<cz2>>()

                    for (node in nodePoints) {
                        pointsByStation.getOrPut(node.stationId) { ArrayList() }.add(cz2(node.position))
                    }

                    val stationData = cv.stations
                    val stations = ArrayList<StationShape>(v70.o0(stationData, 10))

                    for (it in stationData) {
                        val i = projectPoint(f6, min, f7, it.x, it.y)
                        val iterable2 = (pointsByStation[it.id] ?: empty) as Iterable<cz2>
                        var stationPoints = u70.X0(u70.a1(iterable2)) as List<cz2>

                        // A station with no nodes falls back to its own projected position as its
                        // single point, so stationPoints is never empty when passed to tl1.A.
                        if (stationPoints.isEmpty()) {
                            stationPoints = vg5.V(cz2(i)) as List<cz2>
                        }

                        val name = it.name
                        // The value p1.g returns for the name is stored as textWidth; it is read
                        // through Number and converted to Float.
                        val textWidth = (p1.g(name) as Number).toFloat()

                        // checkNotNull throws IllegalStateException if tl1.A returns null for the
                        // station's points.
                        stations.add(
                            StationShape(
                                it.id,
                                name,
                                textWidth,
                                i,
                                checkNotNull(tl1.A(stationPoints)),
                                stationPoints,
                                it.lineIds,
                                it.interchange,
                                it.closed
                            )
                        )
                    }

                    // Stations are ordered by the yf1(15) comparator, and both sortedStations and
                    // stationsById follow this order.
                    val sortedStations = u70.S0(stations, yf1(15.toByte())) as List<StationShape>
                    val stationsById = sortedStations.associateBy { it.id }

                    // Each marker yields a copy of its station moved to the marker position, with
                    // a single point and bounds from lh1.d at that position. Markers that name an
                    // unknown station are dropped.
                    val markerStationList = buildList {
                        for (marker in markers) {
                            val su = stationsById[marker.stationId]
                            val su1 = if (su != null) {
                                StationShape(
                                    su.id,
                                    su.name,
                                    su.textWidth,
                                    marker.position,
                                    lh1.d(marker.position, marker.position),
                                    vg5.V(cz2(marker.position)),
                                    su.lineIds,
                                    su.interchange,
                                    su.closed
                                )
                            } else {
                                null
                            }

                            if (su1 != null) {
                                add(su1)
                            }
                        }
                    }

                    // Keeps only the first marker copy for each station id, because HashSet.add
                    // returns false for an id already seen.
                    val seenStations = HashSet<Int>()
                    val markerStations = ArrayList<StationShape>()

                    for (station in markerStationList) {
                        if (seenStations.add(station.id)) {
                            markerStations.add(station)
                        }
                    }

                    val segments = ArrayList<ConnectionSegment>()

                    // A connection is kept only when both end nodes exist; the to-node lookup is
                    // skipped once the from-node is missing.
                    for (it in cv.connections) {
                        val uu = nodesById[it.fromNodeId]
                        val uu1 = if (uu != null) nodesById[it.toNodeId] else null
                        val hu = if (uu != null && uu1 != null) {
                            ConnectionSegment(it.lineId, it.fromNodeId, it.toNodeId, it.type, uu.position, uu1.position)
                        } else {
                            null
                        }

                        if (hu != null) {
                            segments.add(hu)
                        }
                    }

                    // Groups segments per line while keeping their original order within each
                    // line.
                    val segmentsByLine = LinkedHashMap<Int, MutableList<ConnectionSegment>>()

                    for (segment in segments) {
                        segmentsByLine.getOrPut(segment.lineId) { ArrayList() }.add(segment)
                    }

                    val connections = ArrayList<ConnectionSegment>()

                    // TreeMap visits lines in ascending id order, so connections ends up ordered
                    // by line id whatever the input order.
                    for (lineSegments in TreeMap(segmentsByLine).values) {
                        // keep only segments that join separate node groups (spanning forest per line)
                        val roots = LinkedHashMap<Int, Int>()
                        // The roots map above is recreated for each line, so union-find never
                        // merges nodes across lines.
                        val kept = ArrayList<ConnectionSegment>()
                        val yf = yf1(21.toByte())
                        val vf = vf1(yf, 25.toByte())
                        val vf2 = vf1(vf, 26.toByte())

                        // Segments are sorted with the composed vf1 comparator before union-find,
                        // so the sort order decides which redundant segment survives. Example on
                        // one line: A-B is kept and B joins A's set, B-C is kept and C joins too,
                        // then A-C finds A and C under the same root and is dropped.
                        for (hu in u70.S0(lineSegments, vf1(vf2, 27.toByte())) as List<ConnectionSegment>) {
                            val z = findRoot(hu.fromNodeId, roots)
                            val z1 = findRoot(hu.toNodeId, roots)

                            if (z != z1) {
                                roots.put(z1, z)
                                kept.add(hu)
                            }
                        }

                        z70.r0(connections, kept)
                    }

                    val connectionPath = buildSegmentPath(
                        ArrayList(connections.filter { it.type != ConnectionType.OUT_OF_STATION })
                    )
                    val outOfStationPath = buildSegmentPath(
                        ArrayList(connections.filter { it.type == ConnectionType.OUT_OF_STATION })
                    )

                    // Bounds of the line layer come from tl1.A over both corners of every line's
                    // bounds plus every node position. The corners are packed like projectPoint
                    // output, with the first field in the high word.
                    val linesBounds = tl1.A(
                        buildList {
                            for (mu in list) {
                                val d2 = mu.bounds
                                add(cz2((d2.a.toRawBits().toLong() shl 32) or (d2.b.toRawBits().toLong() and 0xffffffffL)))

                                val d3 = mu.bounds
                                add(cz2((d3.c.toRawBits().toLong() shl 32) or (d3.d.toRawBits().toLong() and 0xffffffffL)))
                            }

                            for (node in nodePoints) {
                                add(cz2(node.position))
                            }
                        }
                    )

                    // Overlay points are link endpoints, marker positions and badge positions;
                    // together with shapePoints they make up contentBounds.
                    val overlayPoints = buildList {
                        for (link in links) {
                            add(cz2(link.start))
                            add(cz2(link.end))
                        }

                        for (marker in markers) {
                            add(cz2(marker.position))
                        }

                        for (badge in badges) {
                            add(cz2(badge.position))
                        }
                    }

                    val contentBounds = tl1.A(u70.L0(shapePoints, overlayPoints))
                    val lineBounds = list.associateBy({ it.lineId }, { it.bounds })

                    // Open and closed stations are split in sortedStations order, and each group's
                    // positions are flattened into x, y pairs.
                    val openStations = ArrayList<StationShape>()

                    for (station in sortedStations) {
                        if (!station.closed) {
                            openStations.add(station)
                        }
                    }

                    val openPositions = ArrayList<cz2>(v70.o0(openStations, 10))

                    for (station in openStations) {
                        openPositions.add(cz2(station.position))
                    }

                    val fs = toFloatArray(openPositions)

                    val closedStations = ArrayList<StationShape>()

                    for (station in sortedStations) {
                        if (station.closed) {
                            closedStations.add(station)
                        }
                    }

                    val closedPositions = ArrayList<cz2>(v70.o0(closedStations, 10))

                    for (station in closedStations) {
                        closedPositions.add(cz2(station.position))
                    }

                    val fs1 = toFloatArray(closedPositions)

                    val nodePositions = ArrayList<cz2>(v70.o0(nodePoints, 10))

                    for (node in nodePoints) {
                        nodePositions.add(cz2(node.position))
                    }

                    // Node positions pass through u70.a1 and u70.X0 before flattening, while
                    // nodePoints itself is stored as built.
                    val fs2 = toFloatArray(u70.X0(u70.a1(nodePositions)) as List<cz2>)

                    // Argument order must match the SegmentLayout constructor exactly; several
                    // neighbouring arguments share a type, so a swap would still compile.
                    return SegmentLayout(
                        list,
                        linesBounds,
                        lineBounds,
                        shapes,
                        links,
                        transferPath,
                        linkPath,
                        markers,
                        badges,
                        callouts,
                        markerStations,
                        contentBounds,
                        fs,
                        fs1,
                        nodePoints,
                        fs2,
                        connections,
                        connectionPath,
                        outOfStationPath,
                        sortedStations,
                        stationsById
                    )
                }
            }

            // Fallback for a non-positive viewport or map size: lists are d01.o, both maps are
            // e01.o, float arrays have length 0, and every path and bounds value is null.
            val fs = FloatArray(0)
            val fs1 = FloatArray(0)
            val fs2 = FloatArray(0)
            val emptyMap = e01.o

            return SegmentLayout(
                empty, null, emptyMap, empty, empty, null, null, empty, empty, empty, empty, null,
                fs, fs1, empty, fs2, empty, null, null, empty, emptyMap
            )
        }

        // scales a map coordinate and packs the result into an offset
        fun projectPoint(f: Float, f1: Float, f2: Float, f3: Float, f4: Float): Long {
            // f and f2 are the x and y offsets, f1 is the scale, and f3 and f4 are the map point,
            // so x' = f3 * f1 + f and y' = f4 * f1 + f2. With scale 1.92 and offsets 20 and 208,
            // map point (100, 50) becomes (212, 304). Masking y's bits with 0xffffffff stops its
            // sign from spreading into x.
            return ((f3 * f1 + f).toRawBits().toLong() shl 32) or
                ((f4 * f1 + f2).toRawBits().toLong() and 0xffffffffL)
        }

        fun pointerIdToString(l: Long): String {
            return "PointerId(value=$l)"
        }

        fun pointerIdEquals(l: Long, l1: Long): Boolean {
            return l == l1
        }

        /**
         * Parses an unsigned decimal Int and returns null instead of throwing. One leading '+' is
         * allowed; a lone '+' or any other first character below '0', such as '-', gives null.
         * Character.digit accepts any Unicode decimal digit, not only ASCII.
         */
        fun parseUInt(s: String): yw4? {
            ic5.S(10)

            val length = s.length

            if (length == 0) {
                return null
            }

            var result = 0
            val firstChar = s[0]
            var start: Int

            if (firstChar < '0') {
                start = 1

                if (length == 1 || firstChar != '+') {
                    return null
                }
            } else {
                start = 0
            }

            // overflow limits for unsigned multiplication by 10
            var limitBeforeMul = 119304647

            while (start < length) {
                val digit = Character.digit(s[start].code, 10)

                if (digit < 0) {
                    return null
                }

                // Before multiplying, result is compared with a threshold. The first time it is
                // exceeded, the threshold is raised once to 429496729, the largest value whose
                // product with ten still fits, since 429496729 * 10 = 4294967290. Exceeding the
                // raised threshold would make the multiply overflow, so null is returned.
                if (Integer.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 119304647) {
                        return null
                    }

                    limitBeforeMul = 429496729

                    if (Integer.compareUnsigned(result, 429496729) > 0) {
                        return null
                    }
                }

                val product = result * 10
                result = digit + product

                // The addition can still wrap, and an unsigned sum smaller than product reveals
                // it. Example: '4294967296' reaches 429496729 after nine digits; times ten gives
                // 4294967290, and adding 6 wraps to 0, which is below product, so the result is
                // null. '4294967295' gives the maximum instead.
                if (Integer.compareUnsigned(result, product) < 0) {
                    return null
                }

                start++
            }

            return yw4(result)
        }

        /**
         * Same algorithm for a 64-bit unsigned value: an optional single '+', digits via
         * Character.digit, and null on any bad character or overflow.
         */
        fun parseULong(s: String): dx4? {
            ic5.S(10)

            val length = s.length

            if (length == 0) {
                return null
            }

            var i = 0
            val firstChar = s[0]

            if (firstChar < '0') {
                i = 1

                if (length == 1 || firstChar != '+') {
                    return null
                }
            }

            var result = 0L
            var limitBeforeMul = 512409557603043100L

            while (i < length) {
                val digit = Character.digit(s[i].code, 10)

                if (digit < 0) {
                    return null
                }

                // The raised threshold 1844674407370955161 times ten is 18446744073709551610, just
                // under 2^64 - 1 = 18446744073709551615, so any larger result would overflow when
                // multiplied.
                if (java.lang.Long.compareUnsigned(result, limitBeforeMul) > 0) {
                    if (limitBeforeMul != 512409557603043100L) {
                        return null
                    }

                    limitBeforeMul = 1844674407370955161L

                    if (java.lang.Long.compareUnsigned(result, 1844674407370955161L) > 0) {
                        return null
                    }
                }

                val product = result * 10L
                result = (digit.toLong() and 0xffffffffL) + product

                // Catches a wrap from adding the last digit: 18446744073709551616 ends in 6, and
                // 18446744073709551610 + 6 passes the maximum and wraps to 0.
                if (java.lang.Long.compareUnsigned(result, product) < 0) {
                    return null
                }

                i++
            }

            return dx4(result)
        }

        /**
         * Interpolates each axis as end + (start - end) * fraction, then adds topLeftOverscroll to
         * x and bottomRightOverscroll to y. Fraction 0 yields end and fraction 1 yields start. For
         * example, start x 100, end x 0, fraction 0.25 and overscroll 5 give 30.
         */
        fun lerpOffset(
            start: Long,
            end: Long,
            fraction: Float,
            topLeftOverscroll: Float,
            bottomRightOverscroll: Float
        ): Long {
            val startXOffset = Float.fromBits(end.shr(32).toInt())
            val endXOffset = Float.fromBits(start.shr(32).toInt())
            val fractionOffset = startXOffset + (endXOffset - startXOffset) * fraction + topLeftOverscroll
            val startYOffset = Float.fromBits(end.and(4294967295L).toInt())
            val endYOffset = Float.fromBits(start.and(4294967295L).toInt())
            val fractionYOffset = startYOffset + (endYOffset - startYOffset) * fraction + bottomRightOverscroll
            return (fractionOffset.toRawBits().toLong() shl 32) or
                (fractionYOffset.toRawBits().toLong() and 4294967295L)
        }

        /**
         * Passes e to the br1 under key um3.B through g; a context without that element is left
         * untouched.
         */
        fun cancelJob(ng: ng0, e: CancellationException) {
            (ng.E(um3.B) as br1?)?.g(e)
        }

        /**
         * Calls br.g(null) first, then br.F(pj). The suspension marker from F is returned so the
         * caller suspends; any other result is replaced by cy4.a.
         */
        fun cancelAndJoin(br: br1, pj: pj4): Any? {
            br.g(null)

            val o = br.F(pj)

            if (o === xg0.COROUTINE_SUSPENDED) {
                return o
            }

            return cy4.a
        }

        /**
         * Throws the Throwable from br.N() when the context holds a br1 whose b() is false; a
         * context without one never throws here.
         */
        fun ensureActive(ng: ng0) {
            val br = ng.E(um3.B) as br1?

            if (br != null && !br.b()) {
                throw br.N()
            }
        }

        /**
         * Returns b() of the element under um3.B, or true when the context has none.
         */
        fun isActive(ng: ng0): Boolean {
            val br = ng.E(um3.B) as br1?

            if (br != null) {
                return br.b()
            }

            return true
        }

        /**
         * A jr1 handles registration itself through M. Any other br1 receives er.m(), z, and er
         * wrapped in a p adapter that points at er1's invoke method.
         */
        fun invokeOnCompletion(br: br1, z: Boolean, er: er1): vt0 {
            if (br is jr1) {
                return br.M(z, er)
            }

            return br.j0(er.m(), z, p(1, er, er1::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 1.toByte()))
        }

        /**
         * k is built first and only then given its r, because xj1.e receives k twice and so needs
         * the finished object.
         */
        fun createWithContinuation(pc: pc1): k34 {
            val k = k34()
            k.r = xj1.e(k, k, pc)
            return k
        }

        /**
         * Opens with id.a0 and a fixed key, then either emits content or calls id.T(), depending
         * on id.Q. The content is built from km1.D(pt, id) and an xx1 wrapper around gy, fm, yx
         * and that result, and is passed to mg1.h.
         */
        fun StateContent(
            pt: PtType,
            fm: fm2,
            gy: gy1,
            yx: yx1,
            id: id1,
            i: Int
        ) {
            id.a0(1055276397)

            // i1 ORs onto i one choice per argument: 4 or 2 from id.h(pt), then 32 or 16, 256 or
            // 128, and 2048 or 1024 from id.f for fm, gy and yx.
            val i1 = (if (id.h(pt)) 4 else 2) or i or
                (if (id.f(fm)) 32 else 16) or
                (if (id.f(gy)) 256 else 128) or
                (if (id.f(yx)) 2048 else 1024)

            when {
                !id.Q(i1 and 1, (i1 and 0x493) != 1170) -> id.T()

                else -> {
                    val kq = km1.D(pt, id)

                    mg1.h(ko1.a0(-933153643, xx1(gy, fm, yx, kq, 0.toByte()), id), id, 6)
                }
            }

            // When id.s() returns an object, its d receives a gf2 that holds the same arguments
            // and the original i, not i1.
            id.s()?.let {
                it.d = gf2(pt, fm, gy, yx, i, 3.toByte())
            }
        }

        /**
         * Shows R.string.common_action_failed through ko1.j with no second text and no action; the
         * text is resolved by sm1.R. The body runs only when id.Q accepts bit 0 of i together with
         * i != 0; otherwise id.T() is called.
         */
        fun ActionFailedMessage(
            i: Int,
            id: id1
        ) {
            id.a0(-557146073)

            when {
                !id.Q(1 and i, (i != 0)) -> id.T()
                else ->
                    ko1.j(
                        sm1.R(R.string.common_action_failed, id),
                        null,
                        rv5.Q(cm2.a, 0f, 0f, 0f, 64f, 7),
                        null,
                        null,
                        id,
                        384,
                        26
                    )
            }

            // When id.s() returns an object, a nt3 holding i is stored in its d, in the same way
            // StateContent stores gf2.
            id.s()?.let {
                it.d = nt3(i, 0.toByte())
            }
        }

        /**
         * Chooses title, message and optional action for a LoadStatus by ordinal. Ordinals 0 and 1
         * share the no-route texts, 2 uses the too-late texts, 3 the too-early texts, and 4 uses
         * common_action_failed for both. An action label appears only when
         * EmptyRouteActions.forStatus returns an entry, and the click value also needs a non-null
         * bc.
         */
        fun EmptyRouteMessage(
            lu: LoadStatus,
            bc: bc1?,
            id: id1,
            i: Int
        ) {
            id.a0(1925404499)

            // The flags under mask 6 are derived from id.d(lu.ordinal) only when the caller passed
            // them as zero; in the same way, the flags under mask 0x30 come from id.h(bc).
            var i1 = if ((i and 6) == 0) {
                (if (id.d(lu.ordinal)) 4 else 2) or i
            } else {
                i
            }

            if ((i and 0x30) == 0) {
                i1 = i1 or if (id.h(bc)) 32 else 16
            }

            if (id.Q(i1 and 1, (i1 and 0x13) != 18)) {
                val mu = EmptyRouteActions.forStatus(lu)
                var zb: zb1? = null
                val s: String?

                if (mu != null) {
                    id.Z(437393286)

                    // Action ordinal 0 maps to the too-late action text and 1 to the too-early
                    // one. Any other ordinal calls n21.d() and returns early, which skips
                    // everything below, including the id.s() step.
                    val actionText = when (mu.ordinal) {
                        0 -> R.string.route_empty_too_late_action
                        1 -> R.string.route_empty_too_early_action
                        else -> {
                            n21.d()
                            return
                        }
                    }

                    s = sm1.R(actionText, id)
                    id.q(false)
                } else {
                    id.Z(437470011)
                    id.q(false)
                    s = null
                }

                if (mu != null && bc != null) {
                    id.Z(437554827)

                    // A new en3 for bc and mu is built and passed to id.i0 when z holds or when
                    // id.L() returned xb0.a. Otherwise the object from id.L() is reused as the
                    // zb1.
                    val z = ((i1 and 0x70) == 32) or id.d(mu.ordinal)
                    var o = id.L()

                    if (z || o === xb0.a) {
                        o = en3(bc, mu, 1.toByte())
                        id.i0(o)
                    }

                    zb = o as zb1
                    id.q(false)
                } else {
                    id.Z(437595995)
                    id.q(false)
                }

                // Status ordinals above 4 end the same way as an unknown action: n21.d() and an
                // early return.
                val title = when (lu.ordinal) {
                    0, 1 -> R.string.route_empty_no_route_title
                    2 -> R.string.route_empty_too_late_title
                    3 -> R.string.route_empty_too_early_title
                    4 -> R.string.common_action_failed
                    else -> {
                        n21.d()
                        return
                    }
                }

                val s1 = sm1.R(title, id)

                val message = when (lu.ordinal) {
                    0, 1 -> R.string.route_empty_no_route_message
                    2 -> R.string.route_empty_too_late_message
                    3 -> R.string.route_empty_too_early_message
                    4 -> R.string.common_action_failed
                    else -> {
                        n21.d()
                        return
                    }
                }

                // s and zb stay null here when no action applies, so ko1.j gets a message with no
                // action.
                ko1.j(s1, sm1.R(message, id), rv5.Q(cm2.a, 0f, 0f, 0f, 64f, 7), s, zb, id, 384, 0)
            } else {
                id.T()
            }

            id.s()?.let {
                it.d = kg(lu, bc, i, 16.toByte())
            }
        }

        /**
         * Segments for which cz2.c(start, end) is true are left out, and null is returned when
         * none remain, so callers store null rather than an empty path. Each remaining segment
         * issues its own gb.e at its start and gb.d at its end, independent of its neighbours.
         */
        fun buildSegmentPath(list: ArrayList<ConnectionSegment>): gb? {
            val filteredList = list.filter { !cz2.c(it.start, it.end) }

            when {
                filteredList.isEmpty() -> return null
                else -> {
                    val gb = jb.a()

                    for (segment in filteredList) {
                        val e = segment.start
                        val f = segment.end

                        gb.e(Float.fromBits(e.shr(32).toInt()), Float.fromBits(e.and(4294967295L).toInt()))
                        gb.d(Float.fromBits(f.shr(32).toInt()), Float.fromBits(f.and(4294967295L).toInt()))
                    }

                    return gb
                }
            }
        }

        /**
         * Same steps as buildSegmentPath, applied to LinkSegment values instead of
         * ConnectionSegment.
         */
        fun buildPathFromSegments(list: ArrayList<LinkSegment>): gb? {
            val filteredList = list.filter { !cz2.c(it.start, it.end) }

            when {
                filteredList.isEmpty() -> return null
                else -> {
                    val gb = jb.a()

                    for (segment in filteredList) {
                        val f = segment.start
                        val g = segment.end

                        gb.e(Float.fromBits(f.shr(32).toInt()), Float.fromBits(f.and(4294967295L).toInt()))
                        gb.d(Float.fromBits(g.shr(32).toInt()), Float.fromBits(g.and(4294967295L).toInt()))
                    }

                    return gb
                }
            }
        }

        fun buildFlow(zb: zb1): ak3 =
            ak3(
                af2(zb, null, 2.toByte()),
                1.toByte()
            )


        /**
         * From API 34, the intent is sent with an ActivityOptions bundle adjusted by jg1.s on API
         * 36 and above, or by jg1.z on 34 and 35. On that path a PendingIntent.CanceledException
         * is only logged. Below API 34, intent.send() is called with no catch, so a canceled
         * intent throws to the caller.
         */
        fun sendPendingIntent(intent: PendingIntent) {
            val sdkInt: Int = Build.VERSION.SDK_INT

            if (sdkInt >= 34) {
                try {
                    ActivityOptions.makeBasic().let {
                        when {
                            sdkInt >= 36 -> jg1.s(it)

                            else -> jg1.z(it)
                        }

                        intent.send(it.toBundle())
                    }
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $intent error: $e")
                }
            } else {
                intent.send()
            }
        }

        /**
         * Interleaves points as x, y pairs: point n goes to slots 2n and 2n + 1, so [(1, 2), (3,
         * 4)] becomes [1, 2, 3, 4]. An empty list gives an empty array.
         */
        fun toFloatArray(list: List<cz2>): FloatArray {
            val fs = FloatArray(list.size shl 1)

            list.forEachIndexed { index, offset ->
                val l = offset.a
                val i = index shl 1

                fs[i] = Float.fromBits(l.shr(32).toInt())
                fs[1 + i] = Float.fromBits(l.and(4294967295L).toInt())
            }

            return fs
        }

        /**
         * Replays SVG path commands onto an android.graphics.Path. Uppercase commands take
         * absolute coordinates and lowercase ones take offsets from the current point. current
         * carries the pen position, the last control point and the subpath start from one node to
         * the next, so nodes must be given in order. A node holding several argument groups
         * repeats its command once per group.
         */
        fun nodesToPath(nodes: Array<d63>, path: Path) {
            // current x/y, control point x/y, segment start x/y
            val current = FloatArray(6)
            // Starting as 'm' means a leading S or T never reflects a control point.
            var previousCmd = 'm'

            for (node in nodes) {
                val cmd = node.a
                val values = node.b
                var currentX = current[0]
                var currentY = current[1]
                var ctrlPointX = current[2]
                var ctrlPointY = current[3]
                var currentSegmentStartX = current[4]
                var currentSegmentStartY = current[5]

                // Argument count per repetition, following SVG: arcs take 7, cubics 6, H and V 1,
                // Q and S 4, and L, M and T 2. Z closes the contour immediately, and its values
                // are empty, so the loop below does not run for it.
                val incr = when (cmd) {
                    'A', 'a' -> 7
                    'C', 'c' -> 6
                    'H', 'V', 'h', 'v' -> 1
                    'Q', 'S', 'q', 's' -> 4
                    'Z', 'z' -> {
                        // After closing, the pen moves back to the subpath start, so a following
                        // relative command is measured from there.
                        path.close()
                        path.moveTo(currentSegmentStartX, currentSegmentStartY)
                        currentX = currentSegmentStartX
                        ctrlPointX = currentX
                        currentY = currentSegmentStartY
                        ctrlPointY = currentY
                        2
                    }
                    else -> 2
                }

                var k = 0

                while (k < values.size) {
                    when (cmd) {
                        'A' -> {
                            // SVG arc arguments are rx, ry, x-axis rotation, large-arc flag, sweep
                            // flag, then the end point. The flags arrive as floats, and any
                            // nonzero value counts as true.
                            d63.a(
                                path, currentX, currentY, values[k + 5], values[k + 6], values[k], values[k + 1],
                                values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f
                            )
                            currentX = values[k + 5]
                            currentY = values[k + 6]
                            ctrlPointX = currentX
                            ctrlPointY = currentY
                        }

                        'C' -> {
                            path.cubicTo(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5])
                            currentX = values[k + 4]
                            currentY = values[k + 5]
                            ctrlPointX = values[k + 2]
                            ctrlPointY = values[k + 3]
                        }

                        'H' -> {
                            path.lineTo(values[k], currentY)
                            currentX = values[k]
                        }

                        'Q' -> {
                            path.quadTo(values[k], values[k + 1], values[k + 2], values[k + 3])
                            ctrlPointX = values[k]
                            ctrlPointY = values[k + 1]
                            currentX = values[k + 2]
                            currentY = values[k + 3]
                        }

                        'V' -> {
                            path.lineTo(currentX, values[k])
                            currentY = values[k]
                        }

                        'a' -> {
                            d63.a(
                                path, currentX, currentY, values[k + 5] + currentX, values[k + 6] + currentY,
                                values[k], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f
                            )
                            currentX += values[k + 5]
                            currentY += values[k + 6]
                            ctrlPointX = currentX
                            ctrlPointY = currentY
                        }

                        'c' -> {
                            path.rCubicTo(values[k], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5])
                            // The stored control point is made absolute so a following S or s can
                            // reflect it.
                            ctrlPointX = values[k + 2] + currentX
                            ctrlPointY = values[k + 3] + currentY
                            currentX += values[k + 4]
                            currentY += values[k + 5]
                        }

                        'h' -> {
                            path.rLineTo(values[k], 0.0f)
                            currentX += values[k]
                        }

                        'q' -> {
                            path.rQuadTo(values[k], values[k + 1], values[k + 2], values[k + 3])
                            ctrlPointX = values[k] + currentX
                            ctrlPointY = values[k + 1] + currentY
                            currentX += values[k + 2]
                            currentY += values[k + 3]
                        }

                        'v' -> {
                            path.rLineTo(0.0f, values[k])
                            currentY += values[k]
                        }

                        'L' -> {
                            path.lineTo(values[k], values[k + 1])
                            currentX = values[k]
                            currentY = values[k + 1]
                        }

                        'M' -> {
                            currentX = values[k]
                            currentY = values[k + 1]

                            // SVG treats extra pairs after a moveto as implicit linetos, so only
                            // the first pair moves the pen and starts a new subpath.
                            if (k > 0) {
                                path.lineTo(currentX, currentY)
                            } else {
                                path.moveTo(currentX, currentY)
                                currentSegmentStartX = currentX
                                currentSegmentStartY = currentY
                            }
                        }

                        'S' -> {
                            // After a cubic, the first control point is the previous control point
                            // reflected about the current point: current (10, 10) with control (6,
                            // 8) gives (14, 12). Otherwise the current point itself is used.
                            // currentX and currentY hold that control point until they are
                            // overwritten below.
                            if (previousCmd == 'c' || previousCmd == 's' || previousCmd == 'C' || previousCmd == 'S') {
                                currentX = currentX * 2.0f - ctrlPointX
                                currentY = currentY * 2.0f - ctrlPointY
                            }

                            path.cubicTo(currentX, currentY, values[k], values[k + 1], values[k + 2], values[k + 3])
                            ctrlPointX = values[k]
                            ctrlPointY = values[k + 1]
                            currentX = values[k + 2]
                            currentY = values[k + 3]
                        }

                        'T' -> {
                            // Quadratic form of the same reflection; the reflected point also
                            // becomes the stored control point for a following T.
                            if (previousCmd == 'q' || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T') {
                                currentX = currentX * 2.0f - ctrlPointX
                                currentY = currentY * 2.0f - ctrlPointY
                            }

                            path.quadTo(currentX, currentY, values[k], values[k + 1])
                            ctrlPointX = currentX
                            ctrlPointY = currentY
                            currentX = values[k]
                            currentY = values[k + 1]
                        }

                        'l' -> {
                            path.rLineTo(values[k], values[k + 1])
                            currentX += values[k]
                            currentY += values[k + 1]
                        }

                        'm' -> {
                            currentX += values[k]
                            currentY += values[k + 1]

                            // Only the first pair of a relative moveto moves the pen and resets
                            // the subpath start; later pairs draw relative lines.
                            if (k <= 0) {
                                path.rMoveTo(values[k], values[k + 1])
                                currentSegmentStartX = currentX
                                currentSegmentStartY = currentY
                            } else {
                                path.rLineTo(values[k], values[k + 1])
                            }
                        }

                        's' -> {
                            var reflectiveCtrlPointX = 0.0f
                            var reflectiveCtrlPointY = 0.0f

                            // For the relative form the reflection is an offset, current minus
                            // control, e.g. (10 - 6, 10 - 8) = (4, 2); without a preceding cubic
                            // the offset stays 0, 0.
                            if (previousCmd == 'c' || previousCmd == 's' || previousCmd == 'C' || previousCmd == 'S') {
                                reflectiveCtrlPointX = currentX - ctrlPointX
                                reflectiveCtrlPointY = currentY - ctrlPointY
                            }

                            path.rCubicTo(
                                reflectiveCtrlPointX, reflectiveCtrlPointY, values[k], values[k + 1],
                                values[k + 2], values[k + 3]
                            )
                            ctrlPointX = values[k] + currentX
                            ctrlPointY = values[k + 1] + currentY
                            currentX += values[k + 2]
                            currentY += values[k + 3]
                        }

                        't' -> {
                            var reflectiveCtrlPointX = 0.0f
                            var reflectiveCtrlPointY = 0.0f

                            if (previousCmd == 'q' || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T') {
                                reflectiveCtrlPointX = currentX - ctrlPointX
                                reflectiveCtrlPointY = currentY - ctrlPointY
                            }

                            path.rQuadTo(reflectiveCtrlPointX, reflectiveCtrlPointY, values[k], values[k + 1])
                            ctrlPointY = reflectiveCtrlPointY + currentY
                            ctrlPointX = reflectiveCtrlPointX + currentX
                            currentX += values[k]
                            currentY += values[k + 1]
                        }
                    }

                    k += incr
                    // previousCmd updates after every repetition, so the second group of an S node
                    // sees S and reflects.
                    previousCmd = cmd
                }

                // Writes the pen state back so the next node starts from it.
                current[0] = currentX
                current[1] = currentY
                current[2] = ctrlPointX
                current[3] = ctrlPointY
                current[4] = currentSegmentStartX
                current[5] = currentSegmentStartY
                previousCmd = node.a
            }
        }

        /**
         * Repeats writer.N, an optional applier.s and writer.i until i lies strictly between
         * writer.v and writer.u, or until both writer.v and i are 0. applier.s runs only when
         * writer.x(writer.v) is true for that round.
         */
        fun closeToGroup(writer: k94, applier: tl, i: Int) {
            while (true) {
                val v = writer.v

                if (i > v && i < writer.u || v == 0 && i == 0) {
                    return
                }

                writer.N()

                if (writer.x(writer.v)) {
                    applier.s()
                }

                writer.i()
            }
        }

        /**
         * Chooses the result by runtime type: an el1 supplies its own o(), an l42 returns its o
         * field instead of being wrapped again, a RandomAccess list is wrapped in j42, and any
         * other list in l42.
         */
        fun reverseList(list: List<*>): List<*> {
            if (list is el1) {
                return list.o()
            }

            if (list is l42) {
                return list.o
            }

            if (list is RandomAccess) {
                return j42(list)
            }

            return l42(list)
        }

        /**
         * Copies the first min(i, fs.size) values into a new array of length i, so growing pads
         * with 0.0f and shrinking drops the tail. A negative i calls al3.m() and returns null.
         * createNodesFromPathData uses it to trim its oversized buffer to count values.
         */
        fun resizeArray(fs: FloatArray, i: Int): FloatArray? {
            if (i >= 0) {
                val length = fs.size

                if (length < 0) {
                    throw ArrayIndexOutOfBoundsException()
                }

                val min = Math.min(i, length)
                val fs1 = FloatArray(i)

                System.arraycopy(fs, 0, fs1, 0, min)

                return fs1
            }

            al3.m()
            return null
        }

        /**
         * Splits SVG path data into d63 nodes, one per command letter, each holding the numbers
         * that follow that letter. A NumberFormatException in any chunk makes the whole result
         * null. Example: 'M10,20L30,40z' gives M [10, 20], L [30, 40] and z with no values.
         */
        fun createNodesFromPathData(s: String): Array<d63>? {
            val list = ArrayList<d63>()
            var start = 0
            var end = 1

            while (end < s.length) {
                // advance to the next command letter; 'e' and 'E' belong to numbers
                while (end < s.length) {
                    val c = s[end].code

                    // (c - 90) * (c - 65) <= 0 holds exactly for 'A' (65) through 'Z' (90), and
                    // the second product does the same for 'a' through 'z'. The scan therefore
                    // stops at any letter except the exponent letters.
                    if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e'.code && c != 'E'.code) {
                        break
                    }

                    end++
                }

                // start sits on the previous command letter, so s1 begins with it; blank chunks
                // are skipped.
                val s1 = s.substring(start, end).trim()

                if (s1.isNotEmpty()) {
                    val fs: FloatArray?

                    if (s1[0] != 'z' && s1[0] != 'Z') {
                        try {
                            // A chunk of n characters cannot hold more than n numbers, so
                            // s1.length is an upper bound, trimmed by resizeArray afterwards.
                            val results = FloatArray(s1.length)
                            val length = s1.length
                            var count = 0
                            // Parsing starts at 1 to skip the command letter.
                            var startPosition = 1

                            while (startPosition < length) {
                                var prevIsExponent = false
                                var foundDot = false
                                var endFound = false
                                var extraSeparator = false
                                var i8 = startPosition

                                while (i8 < s1.length) {
                                    val c = s1[i8]

                                    if (c != ' ') {
                                        if (c != 'E' && c != 'e') {
                                            when (c) {
                                                ',' -> {
                                                    prevIsExponent = false
                                                    endFound = true
                                                }

                                                '-' -> {
                                                    // A minus inside a token starts a new number unless
                                                    // it follows an exponent letter, so '1-2' gives 1
                                                    // and -2 while '1e-2' stays one number.
                                                    if (i8 != startPosition && !prevIsExponent) {
                                                        endFound = true
                                                        extraSeparator = true
                                                    }

                                                    prevIsExponent = false
                                                }

                                                '.' -> {
                                                    // A second dot also starts a new number, so '0.5.5'
                                                    // gives 0.5 and .5.
                                                    if (!foundDot) {
                                                        foundDot = true
                                                    } else {
                                                        endFound = true
                                                        extraSeparator = true
                                                    }

                                                    prevIsExponent = false
                                                }

                                                else -> prevIsExponent = false
                                            }
                                        } else {
                                            prevIsExponent = true
                                        }
                                    } else {
                                        prevIsExponent = false
                                        endFound = true
                                    }

                                    if (endFound) {
                                        break
                                    }

                                    i8++
                                }

                                if (startPosition < i8) {
                                    results[count] = java.lang.Float.parseFloat(s1.substring(startPosition, i8))
                                    count++
                                }

                                // Space and comma are consumed as separators, but a '-' or '.'
                                // that ended the token is kept as the first character of the next
                                // one.
                                startPosition = if (extraSeparator) i8 else i8 + 1
                            }

                            fs = resizeArray(results, count)
                        } catch (e: NumberFormatException) {
                            n21.l(hd3.i("error in parsing \"", s1, "\""), e)
                            return null
                        }
                    } else {
                        fs = FloatArray(0)
                    }

                    list.add(d63(s1[0], fs))
                }

                start = end
                end++
            }

            // The outer loop stops with end at or past the string length. A final single-letter
            // command such as a closing 'z' leaves end - start == 1 with start inside the string,
            // and it is added here with no values.
            if (end - start == 1 && start < s.length) {
                list.add(d63(s[start], FloatArray(0)))
            }

            return list.toTypedArray()
        }

        /**
         * Splits a media-type string into type, subtype and a flat parameter list. It throws
         * IllegalArgumentException when hc2.b.a(0, s) returns null or a parameter cannot be read.
         * Type and subtype are lowercased with Locale.ROOT, so the device locale cannot change
         * letters such as 'I'; parameter names and values keep their case.
         */
        fun parseMediaType(s: String): hc2 {
            val ku1 = hc2.b.a(0, s) ?: throw IllegalArgumentException("No subtype found for: \"$s\"")

            // ku1.s is filled lazily with an ab2 over ku1 and is reused for the subtype read just
            // below.
            var s1 = ku1.s as ab2?

            if (s1 == null) {
                s1 = ab2(ku1)
                ku1.s = s1
            }

            val s2 = s1.get(1) as String
            val locale = Locale.ROOT
            val s3 = s2.lowercase(locale)

            var s4 = ku1.s as ab2?

            if (s4 == null) {
                s4 = ab2(ku1)
                ku1.s = s4
            }

            val s5 = (s4.get(2) as String).lowercase(locale)
            val list = ArrayList<String?>()
            var p1 = ku1.s().p
            var i = 0

            while (true) {
                // Each round resumes one character past the end of the previous match; reaching
                // the end of s finishes parsing and returns the hc2.
                i = p1 + 1

                if (i >= s.length) {
                    return hc2(s, s3, s5, list.toTypedArray())
                }

                val ku2 = hc2.c.a(i, s) ?: break
                val r = ku2.r as bb2
                val name = r.c(1)?.a

                // A match without group 1 is stepped over without adding anything.
                if (name == null) {
                    p1 = ku2.s().p
                    continue
                }

                var value = r.c(2)?.a

                // The value comes from group 2 when present, otherwise from group 3. A group-2
                // value wrapped in single quotes and longer than two characters loses the quotes,
                // so 'ab' becomes ab, while a bare pair of quotes is kept.
                if (value == null) {
                    value = r.c(3)!!.a
                } else if (uh4.N0(value, '\'') && uh4.z0(value, '\'') && value.length > 2) {
                    value = value.substring(1, value.length - 1)
                }

                // Names and values are stored alternately, so the parameter array always has even
                // length.
                list.add(name)
                list.add(value)
                p1 = ku2.s().p
            }

            throw IllegalArgumentException(
                "Parameter is not formatted correctly: \"" + s.substring(i) + "\" for: \"" + s + "\""
            )
        }

        /**
         * Works out each known line's terminal stations, plus, for each station, the node ids
         * adjacent to it along the route. Route nodes are grouped by line and then by groupId, and
         * each group is sorted and turned into a node path whose consecutive pairs give the
         * adjacency. Route nodes on lines missing from cv.lines are ignored.
         */
        fun buildLineTopology(
            cv: Canvases,
            list: List<RouteNode>
        ): LineTopology {
            val nodesById = cv.nodes.associateBy { it.id }
            val lineIds = LinkedHashSet<Int>()

            for (line in cv.lines) {
                lineIds.add(line.id)
            }

            val stationLinks = LinkedHashMap<Int, MutableSet<Int>>()
            val terminalStations = LinkedHashMap<Int, Collection<Int>>()
            val nodesByLine = LinkedHashMap<Int, MutableList<RouteNode>>()

            for (node in list) {
                nodesByLine.getOrPut(node.lineId) { ArrayList() }.add(node)
            }

            for (entry in nodesByLine.entries) {
                val lineId = entry.key

                if (lineIds.contains(lineId)) {
                    // neighbouring nodes of every node on this line
                    val neighbours = LinkedHashMap<Int, MutableSet<Int>>()
                    val nodesByGroup = LinkedHashMap<Int, MutableList<RouteNode>>()

                    for (node in entry.value) {
                        nodesByGroup.getOrPut(node.groupId) { ArrayList() }.add(node)
                    }

                    for (group in nodesByGroup.values) {
                        val sorted = u70.S0(group, yf1(16.toByte())) as List<RouteNode>

                        val nodePath = buildList {
                            // The path begins with the first non-null startNodeId in the sorted
                            // group, then appends each nodeId, skipping one equal to the last
                            // entry: start 7 and node ids 7, 8, 8, 9 give [7, 8, 9].
                            val first = sorted.firstNotNullOfOrNull { it.startNodeId }

                            if (first != null) {
                                add(first.toInt())
                            }

                            for (node in sorted) {
                                val last = u70.G0(this) as Int?

                                if (last != null && last == node.nodeId) {
                                    continue
                                }

                                add(node.nodeId)
                            }
                        }

                        for (nodeId in nodePath) {
                            val tw = nodesById[nodeId]

                            // Every path node that lies on this line gets an entry, even before it
                            // has a neighbour, so a lone node still counts as an end below.
                            if (tw != null && tw.lineId == lineId) {
                                if (neighbours[nodeId] == null) {
                                    neighbours[nodeId] = LinkedHashSet()
                                }
                            }
                        }

                        for (h in u70.c1(nodePath) as List<h43>) {
                            val from = (h.o as Number).toInt()
                            val to = (h.p as Number).toInt()
                            // Pairs with an end missing from nodesById, or lying on another line,
                            // are skipped; neighbours are recorded in both directions.
                            val tw = nodesById[from]?.takeIf { it.lineId == lineId } ?: continue
                            val tw1 = nodesById[to]?.takeIf { it.lineId == lineId } ?: continue
                            val b = tw1.stationId

                            (xa2.Q(from, neighbours) as MutableSet<Int>).add(to)
                            (xa2.Q(to, neighbours) as MutableSet<Int>).add(from)

                            val b1 = tw.stationId

                            // When the pair crosses stations, each station's set receives the node
                            // id on the other side, not the other station's id.
                            if (b1 != b) {
                                stationLinks.getOrPut(b1) { LinkedHashSet() }.add(to)
                                stationLinks.getOrPut(b) { LinkedHashSet() }.add(from)
                            }
                        }
                    }

                    val endNodes = LinkedHashMap<Int, MutableSet<Int>>()

                    for (neighbour in neighbours.entries) {
                        // Nodes with at most one neighbour are line ends; for a chain 1-2-3 these
                        // are 1 and 3, and their station ids form the line's terminal set.
                        if (neighbour.value.size <= 1) {
                            endNodes[neighbour.key] = neighbour.value
                        }
                    }

                    val stations = LinkedHashSet<Int>()

                    for (nodeId in endNodes.keys) {
                        stations.add((xa2.Q(nodeId, nodesById) as NodeData).stationId)
                    }

                    terminalStations[lineId] = stations
                }
            }

            return LineTopology(stationLinks, terminalStations)
        }

        // union-find lookup with path compression
        fun findRoot(i: Int, map: LinkedHashMap<Int, Int>): Int {
            // An id seen for the first time becomes its own root. After the recursive call, each
            // visited id points straight at the root: for 3 -> 2 -> 1 with 1 its own parent,
            // findRoot(3) returns 1 and leaves map[2] and map[3] equal to 1. Recursion depth grows
            // with chain length before compression.
            var parent = map[i]

            if (parent == null) {
                parent = i
                map[i] = parent
            }

            if (parent == i) {
                return i
            }

            val root = findRoot(parent, map)
            map[i] = root

            return root
        }

        /**
         * Accepts a leg only when every check against route up and tables rt holds. The stop
         * indices must satisfy 0 <= fromIndex < toIndex < stopCount, and tripIndex must lie within
         * rt.trips. The stops at both indices must equal fromStop and toStop, and one of the
         * route's ranges must match the trip's patternId and contain tripIndex. Finally, departure
         * and arrival must equal the trip's timetable values at those indices.
         */
        fun isValidRouteEdge(
            rt: EmptyTables,
            up: Route2,
            nr: JourneyLeg
        ): Boolean {
            val d = nr.fromIndex

            if (d >= 0) {
                val e = nr.toIndex

                if (e > d && e < up.stopCount) {
                    val g = nr.tripIndex

                    if (g >= 0 && g < rt.trips.size &&
                        RouteGraphUtils.stopAt(rt, up, d) == nr.fromStop &&
                        RouteGraphUtils.stopAt(rt, up, nr.toIndex) == nr.toStop
                    ) {
                        val mv = rt.trips[nr.tripIndex]
                        var found = false

                        // The route's ranges occupy rt.ranges from firstRange for rangeCount
                        // entries. tripIndex counts only inside [firstTrip, firstTrip +
                        // tripCount), so firstTrip 10 and tripCount 5 accept 10 through 14.
                        for (index in 0 until up.rangeCount) {
                            val range = rt.ranges[up.firstRange + index]

                            if (range.patternId == mv.patternId) {
                                val tripIndex = nr.tripIndex
                                val firstTrip = range.firstTrip

                                if (tripIndex >= firstTrip && tripIndex < firstTrip + range.tripCount) {
                                    found = true
                                }
                            }
                        }

                        if (found &&
                            nr.departureTime == RouteGraphUtils.departureAt(rt, mv, nr.fromIndex) &&
                            nr.arrivalTime == RouteGraphUtils.arrivalAt(rt, mv, nr.toIndex)
                        ) {
                            return true
                        }
                    }
                }
            }

            return false
        }

        /**
         * Returns true when a non-walk leg reuses a routeIndex already seen in the journey; walk
         * legs are never counted.
         */
        fun hasRepeatedRoute(
            rt: EmptyTables,
            lr: Journey
        ): Boolean {
            val usedRoutes = HashSet<Int>()
            val size = lr.legs.size

            for (i in 0 until size) {
                val nr = lr.legs[i]

                if (!nr.isWalk && !usedRoutes.add(nr.routeIndex)) {
                    // a walk between two trips of the same route is allowed when it matches a known transfer
                    if (i >= 2) {
                        val before = lr.legs[i - 2]
                        val walk = lr.legs[i - 1]
                        val after = lr.legs[i]

                        if (!before.isWalk && walk.isWalk) {
                            val routeIndex = before.routeIndex

                            if (routeIndex == after.routeIndex && before.tripIndex != after.tripIndex) {
                                val toStop = before.toStop
                                val fromStop = after.fromStop

                                // The exception needs trip, walk, trip on the same route with
                                // different trips. The walk must start and end at the stop where
                                // the first trip arrives and the second departs, and the second
                                // trip's toIndex must be below the first trip's fromIndex. Both
                                // trip legs must also pass isValidRouteEdge.
                                if (toStop == fromStop && walk.fromStop == toStop && walk.toStop == fromStop &&
                                    after.toIndex < before.fromIndex && routeIndex >= 0
                                ) {
                                    val routes = rt.routes

                                    if (routeIndex < routes.size) {
                                        val up = routes[routeIndex]

                                        if (isValidRouteEdge(rt, up, before) && isValidRouteEdge(rt, up, after)) {
                                            val ed = RouteGraphUtils.findTransfer(rt, before.toStop, after.fromStop)

                                            if (ed != null) {
                                                val departure = walk.departureTime

                                                if (departure >= before.arrivalTime) {
                                                    val arrival = walk.arrivalTime

                                                    // The times must chain: the walk departs no earlier
                                                    // than the first trip arrives, lasts exactly the
                                                    // transfer's duration, and ends no later than the
                                                    // second trip departs. Example: arrival 600,
                                                    // transfer 60, a walk from 600 to 660 and a next
                                                    // departure at 700 all pass, so the loop continues.
                                                    if (arrival - departure == ed.duration && after.departureTime >= arrival) {
                                                        continue
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Any reuse that does not match the exception ends the check immediately.
                    return true
                }
            }

            return false
        }
    }
}
