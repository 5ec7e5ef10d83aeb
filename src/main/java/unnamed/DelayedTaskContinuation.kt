package unnamed

/**
 * The value of kind selects the branch in run, and target must have the type that branch casts it
 * to; any value other than 0 or 1 is treated as a Controller.
 */
class DelayedTaskContinuation(
    val target: Any,
    val delayMillis: Long,
    val kind: Byte,
) {
    suspend fun run() {
        when (kind.toInt()) {
            0 -> {
                val holder = (target as SwitchController).holder
                holder.update(delayMillis)
            }
            1 -> {
                val pageSource = target as PageSource
                try {
                    Checks.process(pageSource, delayMillis)
                } finally {
                    // Put the page source back to state 0 if it is still in state 2, also on failure.
                    if (pageSource.state() == 2) {
                        pageSource.setState(0)
                    }
                }
            }
            else -> {
                val controller = target as Controller
                // delayMillis is reused here as a packed offset, not as a delay.
                val offset = PackedOffset(delayMillis)
                // 12 marks the arguments that take their default values.
                Controller.dispatch(controller, offset, IconCatalog.defaultSpec, 12)
            }
        }
    }
}
