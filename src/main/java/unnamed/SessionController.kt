package unnamed

import kotlinx.coroutines.launch

/**
 * Sends a [PendingSession] to [channel] on events of type 4 and a [CloseMessage]
 * for it on events of type 5, on cancel and on detach.
 */
class SessionController : AttachedNode(),
    PointerInputHandler {

    lateinit var channel: SessionChannel

    var session: PendingSession? = null

    suspend fun openSession() {
        // A second type-4 event while a session is open sends nothing new.
        if (session == null) {
            val newSession = PendingSession()
            channel.send(newSession)
            session = newSession
        }
    }

    suspend fun closeSession() {
        val current = session
        if (current != null) {
            val close = CloseMessage(current)
            channel.send(close)
            // The session is cleared only after the close is sent; if send is cancelled it stays
            // set for release to retry.
            session = null
        }
    }

    /**
     * Closes the open session without suspending.
     */
    fun releaseSession() {
        val current = session
        if (current != null) {
            val close = CloseMessage(current)
            // trySend does not suspend, so this can run from cancel and detach; the close is
            // dropped if the channel cannot take it.
            channel.trySend(close)
            // The session is cleared even when the send fails, so a second release sends nothing.
            session = null
        }
    }

    override fun onEvent(
        source: Event,
        event: EventType,
        elapsedRealtime: Long,
    ) {
        if (event == EventType.Main) {
            when (source.type.toInt()) {
                4 -> {
                    nodeScope.launch { openSession() }
                }

                5 -> {
                    nodeScope.launch { closeSession() }
                }
            }
        }
    }

    override fun onCancel() {
        releaseSession()
    }

    override fun onDetach() {
        releaseSession()
    }
}
