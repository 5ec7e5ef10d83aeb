/*
 * Runs one of four UI jobs, selected by taskType, reading untyped constructor slots whose meaning
 * changes per branch. Branch 0 drains a channel of metro values and launches a ranking generation
 * for each one. Branch 1 loads a ranking bitmap on the IO dispatcher into Compose state. Branch 2
 * shares a bitmap with text while a busy flag is set. Any other type copies the requested city id
 * into state and, when it differs from the one being generated, clears the results and moves the
 * controller to a page.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MetroLoadTask(
    private val taskType: Byte,
    private val subject: Any?,
    private val source: Any?,
    private val payload: Any?,
    private val handler: Any?,
    private val target: Any?,
    private val state: Any?
) {
    suspend fun run(scope: CoroutineScope) {
        when (taskType.toInt()) {
            0 -> {
                val updatedMetroCities = payload as Channel<Any?>
                val metroCityIterator = updatedMetroCities.iterator()

                // hasNext suspends until a value arrives and returns false once the channel
                // closes, so this branch returns only after the channel is closed.
                while (metroCityIterator.hasNext()) {
                    val metroCityInstance = metroCityIterator.next()
                    // 通道內若已有較新的值，改用最新的值。
                    val metroCityInstance2 = updatedMetroCities.tryReceive().getOrNull() ?: metroCityInstance

                    scope.launch(
                        block = PointerScope(
                            metro = metroCityInstance2,
                            city = handler as RankingGenerator,
                            rankingPages = state as MutableState<Int?>,
                            rankingGenerating = target as MutableState<Int?>,
                            completion = null,
                            variant = 1
                        )
                    )
                }
            }

            1 -> {
                val rankingError = handler as MutableState<Boolean>
                val rankingBitmap = target as MutableState<Bitmap?>

                // Both states are reset before loading, so during the IO call the bitmap is null
                // and the error flag is false.
                rankingBitmap.value = null
                rankingError.value = false
                try {
                    rankingBitmap.value = withContext(
                        Dispatchers.IO,
                        SiteLanguageLoad(
                            context = subject as Context,
                            href = source as String,
                            language = payload as SiteLanguage,
                            completion = null
                        )
                    ) as Bitmap
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("SyteVan", "Unable to load metro ranking map", e)
                    rankingError.value = true
                }
            }

            2 -> {
                val city = target as String
                val menu = handler as (String) -> Unit
                val charset = state as MutableState<Boolean>

                // The flag stays true for the whole share attempt and is cleared in finally on
                // success, failure or cancellation.
                charset.value = true
                try {
                    // menu gets the city both when shareImage returns false and when it throws a
                    // non-cancellation exception, so both failures take the same fallback.
                    if (!(LanguageParser.shareImage(
                            context = subject as Context,
                            bitmap = source as Bitmap,
                            text = payload as String
                        ) as Boolean)
                    ) {
                        menu(city)
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Log.e("SyteVan", "Unable to share metro ranking map", e)
                    menu(city)
                } finally {
                    charset.value = false
                }
            }

            else -> {
                val rankingGenerating = target as MutableState<Int?>
                val rankingPages = state as MutableState<Int?>
                val requestedMetroCityId = subject as Int?

                if (rankingPages.value != requestedMetroCityId) {
                    rankingPages.value = requestedMetroCityId
                }

                // Example: rankingGenerating holds 5 and subject is null, so the error flag is
                // cleared, the bitmap is dropped, the controller moves to page 1 and
                // rankingGenerating becomes null. A non-null id moves it to page 2 instead.
                if (rankingGenerating.value != requestedMetroCityId) {
                    (payload as MutableState<Boolean>).value = false
                    (handler as MutableState<Bitmap?>).value = null
                    (source as Controller).moveTo(
                        page = if (requestedMetroCityId == null) 1 else 2
                    )
                    rankingGenerating.value = requestedMetroCityId
                }
            }
        }
    }
}
