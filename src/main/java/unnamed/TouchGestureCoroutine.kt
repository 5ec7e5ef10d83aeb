/*
 * A pointer-input block with two modes picked by constructor: mode 0 waits up to timeoutMillis for
 * a drag and classifies the outcome as Drag, Up or Cancel, and mode 1 waits for a later down event
 * after a given one. input holds the MutableFloatState or EventItem that the chosen mode casts it
 * to.
 */
package unnamed

class TouchGestureCoroutine private constructor(
    val mode: Byte,
    val timeoutMillis: Long,
    val input: Any?
) : suspend (FetchOwner) -> Any? {

    constructor(timeoutMillis: Long, holder: MutableFloatState) : this(0, timeoutMillis, holder)

    constructor(event: EventItem) : this(1, 0L, event)

    override suspend fun invoke(owner: FetchOwner): Any? =
        when (mode) {
            0.toByte() -> awaitDrag(owner)
            else       -> awaitRelease(owner)
        }

    private suspend fun awaitDrag(owner: FetchOwner): TouchGesture {
        val holder = input as MutableFloatState
        val event = owner.awaitWithTimeout(timeoutMillis, PointerWaitBlock(holder, 3))
        return toGesture(owner, event, holder)
    }

    private fun toGesture(owner: FetchOwner, result: Any?, holder: MutableFloatState): TouchGesture =
        // The mask check tells whether the packed position is set to a real value.
        if (result != null && (holder.position and 0x7fffffff7fffffffL) != 9205357640488583168L) {
            TouchGesture.Drag
        } else {
            // When no drag is found, only the first change of the current event decides: it is
            // consumed and gives Up when resetPointerInputHandler accepts it, otherwise Cancel.
            val change = owner.node.currentEvent.changes.first()
            if (resetPointerInputHandler(change)) {
                change.consume()
                TouchGesture.Up
            } else {
                TouchGesture.Cancel
            }
        }

    private suspend fun awaitRelease(owner: FetchOwner): EventItem {
        val firstUptime = (input as EventItem).uptime
        owner.viewConfiguration()
        // The minimum delay after the first event is fixed at 40 ms.
        val timeout = firstUptime + 40L

        var event: EventItem
        // Down events before the cutoff are discarded: with a first uptime of 1000, events at 1010
        // and 1039 are skipped and one at 1040 is returned.
        do {
            event = owner.awaitDown()
        } while (event.uptime < timeout)
        return event
    }
}
