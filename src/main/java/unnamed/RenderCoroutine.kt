/*
 * Runs a cache cleanup and writes its outcome into UI state, and runs a block under a holder's
 * mutex while a job-bound token is registered.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.format.Formatter
import com.jalvovia.sytevan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal suspend fun ShareHolder.cleanCache(
    resources: Resources,
    context: Context,
    cacheSource: FileCacheRegistry,
    resultState: MutableState<Summary?>,
    loadingState: MutableState<Boolean>,
    confirmState: MutableState<Boolean>
) {
    try {
        // The mode 2 pass runs first, and its bytes and failed flag feed the message, while only
        // the mode 1 result reaches resultState.
        val temp = withContext(Dispatchers.IO) { cleanupCache(cacheSource = cacheSource, mode = 2) }
        val result = withContext(Dispatchers.IO) { cleanupCache(cacheSource = cacheSource, mode = 1) }

        resultState.value = result
        loadingState.value = false
        // The message appears only when confirmState is true.
        if (confirmState.value) {
            getActive()?.dismiss()
            val text = resources.getString(
                if (temp.failed) R.string.cache_cleanup_partial else R.string.cache_cleanup_success,
                Formatter.formatShortFileSize(context, temp.bytes)
            )
            showMessage(text)
        }
    } finally {
        // Clears loading even when cleanup throws.
        loadingState.value = false
    }
}

internal suspend fun <T, R> CoroutineScope.renderWith(
    owner: ContentNode,
    holder: CoroutineDispatcherHolder,
    block: suspend (T) -> R,
    arg: T
): R {
    // The non-null assertion throws if the calling context has no Job.
    val token = ServiceConfigHolder(owner, coroutineContext[Job]!!)
    holder.register(token)
    val result = holder.mutex
    result.lock()
    try {
        return block(arg)
    } finally {
        try {
            // Release the token only if it is still the current one
            holder.current.compareAndSet(token, null)
        } finally {
            // The unlock sits in an inner finally, so it still runs if compareAndSet throws.
            result.unlock()
        }
    }
}
