/*
 * Scrolls a lazy list so the target item lands at an offset derived from its ordinal.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

internal object ScrollToItemJob {
    internal suspend fun Job(
        containerSize: Float,
        itemSize: Float,
        spacing: Float,
        target: ScreenTitle,
        previewPadding: Float,
        lazyListState: ListScrollState,
        density: Density,
    ) {
        if (containerSize <= itemSize) return
        // Example: spacing 100, ordinal 2, previewPadding 40 and itemSize 60 give 200 + 20 − 30 =
        // 190, clamped at 0 and read as dp before pixel conversion.
        val itemCenterInMaze = spacing * target.ordinal + previewPadding / 2f - itemSize / 2
        val desiredScrollOffset = with(density) {
            itemCenterInMaze.coerceAtLeast(0f).dp.roundToPx()
        }
        val currentOffset = lazyListState.layout.currentOffset()
        JobUtil.scrollBy(lazyListState, desiredScrollOffset - currentOffset)
    }
}
