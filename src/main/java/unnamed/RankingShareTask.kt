/*
 * A coroutine block whose constructor picks its work: the three-argument form removes old city
 * data and the seven-argument form shares a ranking image. mode carries that choice into invoke,
 * and each path force-unwraps only the fields its own constructor filled.
 */
package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

import java.io.File
import java.util.concurrent.CancellationException

class RankingShareTask private constructor(
    val mode: Byte,
    val context: Context,
    val imageName: String,
    val cityData: CityData?,
    val section: Section?,
    val items: List<*>?,
    val shareMode: ProviderInfo2?,
    val callback: ComposeFunction1?,
    val loadingState: LazyHolder?
) : suspend (CoroutineScope) -> Unit {

    constructor(
        context: Context,
        section: Section,
        items: List<*>,
        shareMode: ProviderInfo2,
        callback: ComposeFunction1,
        imageName: String,
        loadingState: LazyHolder
    ) : this(1, context, imageName, null, section, items, shareMode, callback, loadingState)

    constructor(context: Context, cityData: CityData, imageName: String) :
        this(0, context, imageName, cityData, null, null, null, null, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0.toByte() -> clearCache()
            else       -> share()
        }
    }

    private suspend fun clearCache() {
        // Runs under CityPackageManager.lock, so the removal never overlaps other code holding the
        // same mutex.
        CityPackageManager.lock.withLock {
            CityPackageManager.removeOldCityData(
                File(context.filesDir, "v26"),
                File(context.cacheDir, "metro"),
                cityData!!,
                imageName
            )
        }
    }

    private suspend fun share() {
        // The loading flag is set before sharing and cleared in finally, so it resets on success,
        // failure and cancellation alike.
        val state = loadingState!!
        state.setValue(true)

        try {
            try {
                val success = Colors.shared.shareRankingImage(
                    context, section!!, items!!, shareMode!!
                )

                // callback receives imageName whenever sharing returns false or throws, and never
                // on success.
                if (!success) callback!!.invoke(imageName)
            } catch (exception: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being logged as a
                // sharing failure.
                throw exception
            } catch (exception: Exception) {
                Log.e("SyteVan", "Unable to share metro ranking image", exception)
                callback!!.invoke(imageName)
            }
        } finally {
            state.setValue(false)
        }
    }
}
