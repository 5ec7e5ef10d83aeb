/*
 * Moves a list to index: kind 0 treats target as MetroPlanStore and scrolls only when idle and not
 * already there, while any other kind scrolls the holder's scroller directly.
 */
package unnamed

class StateSyncCoroutine(
    private val kind: Byte,
    private val target: Any,
    private val index: Int
) {

    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                val store = target as MetroPlanStore
                if (!store.animation.isRunning() && store.currentIndex() != index) {
                    MetroPlanStore.scrollToIndex(store, index)
                }
            }
            else -> {
                val scroller = (target as ScrollStateHolder).scroller
                scroller.scrollTo(index)
            }
        }
    }
}
