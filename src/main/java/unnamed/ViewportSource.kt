/*
 * Adapts a ViewportState to RenderSource. Zoom, grid counts and offset are read straight from the
 * state's holders. Screen points and Endpoint values are converted through the state's view and
 * page layout, and the result is null when no view is attached or the mapping is not finite.
 * scrollTo moves the target by half the page spacing and applies it under the state's mutex. flush
 * first runs a request exclusively on the host, then scrolls to the request's target.
 */
package unnamed

import android.graphics.PointF
import kotlin.math.abs

/**
 * [RenderSource] backed by a [ViewportState].
 */
class ViewportSource : RenderSource {
    @JvmField
    val state = ViewportState()

    override val zoom: Float get() = state.zoom.floatValue
    override val columnCount: Int get() = state.columns.intValue
    override val rowCount: Int get() = state.rows.intValue
    override val tileCount: Int get() = state.tiles.intValue
    override val offset: PackedOffset get() = state.offset.value

    /**
     * The packed point holds x in the high 32 bits and y in the low 32 bits as float bit patterns.
     * It is mapped into content coordinates and looked up in the page layout along with the
     * visible area, giving null without a view or layout.
     */
    override fun hitTest(screenPt: PackedOffset): Endpoint? {
        val view = state.view
        if (view != null) {
            val point = PointF(
                Float.fromBits((screenPt.packedValue shr 32).toInt()),
                Float.fromBits((screenPt.packedValue and 0xffffffffL).toInt()),
            )
            val x = point.x
            val y = point.y
            val layout = view.pageLayout
            if (layout != null) {
                return layout.pointAt(view.toContentX(x), view.toContentY(y), view.visibleAreaInContentCoords, true)
            }
        }
        return null
    }

    override fun toPackedOffset(vec: Endpoint): PackedOffset? {
        val viewPoint = state.view?.toViewPoint(vec, true)
        // Both halves are NaN when the point cannot be mapped to the view.
        val packed = if (viewPoint != null) packOffset(viewPoint.x, viewPoint.y) else PackedOffset(9205357640488583168L)
        // The packed offset is returned only when both halves are finite, so a point that cannot
        // be mapped comes back as null.
        return if (abs(Float.fromBits((packed.packedValue shr 32).toInt())) <= Float.MAX_VALUE &&
            abs(Float.fromBits((packed.packedValue and 0xffffffffL).toInt())) <= Float.MAX_VALUE
        ) packed else null
    }

    /**
     * scrollTo treats a negative spacing as zero.
     */
    @JvmField
    var pageSpacing = 0

    override suspend fun scrollTo(vec: Endpoint) {
        var spacing = pageSpacing
        val zoom = state.zoom.floatValue
        if (spacing < 0) {
            spacing = 0
        }
        // Shift the target up by half the page spacing, in content units.
        val target = if (spacing != 0 && abs(zoom) <= Float.MAX_VALUE && !(zoom <= 0f)) {
            val margin = spacing / (zoom * 2f)
            val y = vec.y - margin
            if (abs(margin) <= Float.MAX_VALUE && abs(y) <= Float.MAX_VALUE) {
                Endpoint(vec.x, y, vec.page)
            } else {
                vec
            }
        } else {
            vec
        }
        state.mutex.mutate(RenderPriority.Default) { state.scrollToPoint(target) }
    }

    suspend fun flush(request: ScrollRequest) {
        val update = { request.perform() }
        val host = state.host
        if (host != null) {
            val mutex = state.mutex
            val block: suspend () -> Unit = { update() }
            // The request runs only when a host exists, under the same mutex scrollTo uses;
            // scrollTo runs afterwards either way.
            runScoped { host.runExclusive(RenderPriority.Default, mutex, block) }
        }
        scrollTo(request.target)
    }
}
