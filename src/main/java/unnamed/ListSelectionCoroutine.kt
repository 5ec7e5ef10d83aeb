/*
 * Follows one selected item across event batches, waiting each round for the Main phase and then
 * the Final phase of scope. A round ends tracking when every change satisfies isRecovering, any
 * change is consumed or lies outside the bounds widened by centerOffset, the event type is 2, or a
 * Final change is consumed. After each round selectedRef and candidateRef are moved to the
 * matching change or to another pressed one.
 */
package unnamed

class ListSelectionCoroutine(
    private val scope: FetchOwner,
    private val stateRef: BoolRef,
    private val selectedRef: ValueHolder4,
    private val candidateRef: ValueHolder4
) {

    suspend operator fun invoke() {
        var shouldReset = false
        // The flag is checked only here, so a round that sets it still waits for the Final batch
        // and updates the refs before leaving.
        while (!shouldReset) {
            val mainEvent = scope.awaitMode(DispatchPhase.Main)
            // An empty change list also ends tracking, since all is true when there are no
            // elements.
            if (mainEvent.changes.all { RouteGraphUtils.isRecovering(it) }) {
                shouldReset = true
            }
            for (pointerInputChange in mainEvent.changes) {
                if (pointerInputChange.isConsumed() || RouteGraphUtils.isOutsideBounds(
                        pointerInputChange,
                        scope.outer.boundsSize,
                        scope.centerOffset
                    )
                ) {
                    shouldReset = true
                    break
                }
            }
            if (mainEvent.type == 2) {
                stateRef.value = true
                shouldReset = true
            }

            val finalEvent = scope.awaitMode(DispatchPhase.Final)
            for (pointerInputChange in finalEvent.changes) {
                if (pointerInputChange.isConsumed()) {
                    shouldReset = true
                    break
                }
            }

            // the tracked pointer was released: switch to another pressed one, if any
            if (ComposableLambdas.isPointerReleased(mainEvent, (selectedRef.value as Sample).id)) {
                val indicatorChange = mainEvent.changes.firstOrNull { it.pressed }
                if (indicatorChange != null) {
                    selectedRef.value = indicatorChange
                    candidateRef.value = indicatorChange
                } else {
                    shouldReset = true
                }
            } else {
                candidateRef.value = mainEvent.changes.firstOrNull {
                    ClosableUtils.isSameOffset(it.id, (selectedRef.value as Sample).id)
                }
            }
        }
    }
}
