/*
 * Scrolls to a grid target once there is a screen id, a nonzero epoch and a sized layout, then
 * clears the active id if it still matches this screen.
 */
package unnamed

internal suspend fun pollingJob(
    screenId: Int?,
    curEpoch: Int,
    items: List<GridItem>,
    frame: SelectionQueue,
    rec: DensityInfo,
    dp: RenderSource,
    ce: MutableValue<LayoutSize>,
) {
    screenId ?: return
    if (curEpoch == 0) return

    // Nothing to do before the layout has a size.
    if (ce.value == LayoutSize(0L)) return

    if (items.isEmpty()) {
        if (frame.activeId.value == screenId) {
            frame.setActiveId(null)
        }
        return
    }

    // When no target is found, this returns before clearing, so the active id stays set.
    val ig = GridMath.findTarget(items, ce.value, rec) ?: return
    scrollToTarget(dp, ig)

    if (frame.activeId.value == screenId) {
        frame.setActiveId(null)
    }
}
