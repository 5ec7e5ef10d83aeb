/*
 * Runs a TimedInputTask under a 1500 ms limit, then releases owner unless inputMode is
 * PreventUserInput.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeout

class InputLockCoroutine(
    private val owner: RankingImageRequest,
    private val context: PrefsMigrationTask,
    private val inputMode: ContentNode
) {

    suspend operator fun invoke() {
        try {
            @Suppress("UNCHECKED_CAST")
            val task = TimedInputTask(context, null, 20.toByte()) as suspend CoroutineScope.() -> Any?
            withTimeout(1500L, task)
        } finally {
            // This runs after success, after TimeoutCancellationException and after any other
            // failure.
            if (inputMode != ContentNode.PreventUserInput) {
                owner.release()
            }
        }
    }
}
