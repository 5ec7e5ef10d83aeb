package unnamed

import android.content.Context
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/**
 * Loads the city index from the local cache and refreshes it.
 * Tries v26/version-cache.json first, then falls back to v26/version.txt.
 */
object CityIndexLoader {
    @JvmStatic
    fun loadCityIndex(context: Context): CityIndexResult {
        val appContext = context.applicationContext
        val v26Dir = File(appContext.filesDir, "v26")
        val v26File = File(v26Dir, "version.txt")

        // 1. Try the cached version file (strict format validation)
        try {
            val dailyFile = File(v26Dir, "version-cache.json")
            val jsonText = dailyFile.readText()
            val dto = Json.decodeFromString(CityIndexDto.serializer(), jsonText)
            // Any source other than these two rejects the whole cache file and sends loading to
            // version.txt.
            val type = when (dto.source) {
                "aliyun" -> CitySource.ALIYUN
                "azure" -> CitySource.AZURE
                else -> throw IllegalStateException("Invalid city index source")
            }
            val versions = CityVersions.parseCityVersionIndex(
                dto.cityIndex,
            )
            return CityIndexResult(versions, type)
        } catch (e: Exception) {
            // fallback
        }

        // 2. Fallback to version.txt
        return try {
            val versions = CityVersions.parseCityVersionIndex(v26File.readText())
            CityIndexResult(versions)
        } catch (e: Exception) {
            // With both files missing or unreadable, an empty result is returned instead of an
            // exception.
            CityIndexResult()
        }
    }

    /**
     * Fetches [url] on the IO dispatcher with 7000 ms timeouts.
     */
    suspend fun fetch(url: String): Any =
        withContext(Dispatchers.IO) {
            fetchWithTimeout(7000, 7000L, url, false, ResponseReader(25))
        }

    /**
     * Fetches the city index and stores it in [file] through [store].
     * Returns null when fetching or storing fails.
     */
    suspend fun refreshCityIndex(
        file: File,
        primaryDelayMs: Long,
        store: SessionToken,
        secondaryDelayMs: Long,
        timeoutMs: Long,
        fetcher: CityIndexFetcher,
    ): CityIndexResult? {
        // The caller's context is captured before entering the race scope so later checks see the
        // caller's cancellation.
        val callContext = coroutineContext

        val result = try {
            coroutineScope {
                raceFetchCityVersionIndex(timeoutMs, fetcher, primaryDelayMs, secondaryDelayMs)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it reaches the caller; only ordinary failures turn into
            // null.
            throw e
        } catch (e: Exception) {
            return null
        }

        return try {
            // The race may finish after the caller was cancelled; checking here keeps a late
            // result from being written to the cache.
            callContext.ensureActive()

            val versions = result.result

            store.saveVersionCache(
                file,
                result.rawIndex,
                versions.source,
            ) { callContext.ensureActive() }
            // A cancellation that lands during the save still drops the result instead of
            // returning it as fresh.
            callContext.ensureActive()

            versions
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
