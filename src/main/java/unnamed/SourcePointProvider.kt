package unnamed

import android.graphics.PointF
import android.graphics.RectF
import android.util.SparseArray

/**
 * Selects along the horizontal middle line of [rect] on the page of [holder] and
 * builds a [SelectionResult] keyed by the index of [anchor].
 */
internal suspend fun selectAcrossRect(
    holder: PageHolder,
    anchor: PageAnchor,
    rect: RectF,
    transform: (PageContext, TextSegment) -> Any?,
    context: PageContext,
): SelectionResult? {
    val index = anchor.index
    // The start and end share the rect's vertical centre, e.g. top 10 and bottom 30 give y 20.
    val start = PointF(rect.left, (rect.bottom + rect.top) / 2.0F)
    val end = PointF(rect.right, (rect.bottom + rect.top) / 2.0F)
    val hit = holder.page.selectBetween(index, start, end) ?: return null

    // This throws when the hit holds no segments or the first one is not a TextSegment.
    val segment = segmentsOf(hit).firstOrNull()!! as TextSegment
    val array = SparseArray<Any?>()
    val selection = SparseSelection(array, 15)
    // Only the anchor's index is filled, so the range starts and ends at that entry.
    array.put(index, selectionEntryOf(transform(context, segment)))
    val range = selection.range()
    return SelectionResult(
        selection,
        SelectionEdge(range.start as PageAnchor, false),
        SelectionEdge(range.end as PageAnchor, false),
        false,
        24,
    )
}
