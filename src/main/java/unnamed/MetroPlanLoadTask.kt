/*
 * Loads one of three metro plan results into Compose state, chosen by taskType: a city looked up
 * by name, a bitmap fetched on the IO dispatcher, or a plan image fetched on the IO dispatcher.
 * The city and plan-image paths log failures and set errorState to true. The bitmap path stores
 * null instead. Every path rethrows cancellation.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MetroPlanLoadTask(
    private val taskType: Byte,
    private val context: Context,
    private val query: String,
    private val planState: MutableState<Any?>?,
    private val errorState: MutableState<Any?>
) {
    /**
     * This constructor selects taskType 1 and passes no planState. Only loadImage tolerates that,
     * because the other two paths force planState to be non-null.
     */
    constructor(query: String, context: Context, bitmapState: MutableState<Any?>) :
        this(1, context, query, null, bitmapState)

    suspend operator fun invoke() {
        when (taskType.toInt()) {
            0 -> loadCity()
            1 -> loadImage()
            else -> loadPlanImage()
        }
    }

    private suspend fun loadCity() {
        val planState = planState!!
        // The lookup is skipped when a city is already loaded, so repeated calls keep the first
        // result.
        if (planState.value != null) return
        try {
            planState.value = MetroPlanRepository.findByName(context = context, cityName = query)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SyteVan", "Unable to load metro plan city", e)
            errorState.value = true
        }
    }

    private suspend fun loadImage() {
        // 此變體中 errorState 保存載入的點陣圖。
        val bitmapState = errorState
        // A blank query such as "  " and an already loaded bitmap both return early without
        // touching state.
        if (query.isBlank() || bitmapState.value != null) return
        var bitmap: Bitmap? = null
        try {
            bitmap = withContext(
                Dispatchers.IO,
                MetroImageFetch(
                    context = context,
                    query = query,
                    completion = null,
                    variant = 3
                )
            ) as Bitmap
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 載入失敗時保留 null。
        }
        bitmapState.value = bitmap
    }

    private suspend fun loadPlanImage() {
        val planState = planState!!
        // Unlike loadCity, this path clears the previous image and error before fetching, so each
        // call reloads.
        planState.value = null
        errorState.value = false
        try {
            planState.value = withContext(
                Dispatchers.IO,
                MetroImageFetch(
                    context = context,
                    query = query,
                    completion = null,
                    variant = 2
                )
            ) as MetroPlanImage
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("SyteVan", "Unable to load metro plan image", e)
            errorState.value = true
        }
    }
}
