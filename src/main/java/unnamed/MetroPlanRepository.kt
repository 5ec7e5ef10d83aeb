/*
 * Holds a metro plan catalog and serves plan images from memory, app storage or the network.
 * getOrDownloadImageFile checks the file under filesDir, downloads it through downloadBytes when
 * it is missing or empty, and writes it by way of a .part file. decodeFile downsamples a file into
 * a bitmap, getCachedBitmap reads the shared bitmap cache, and findByName loads the catalog on the
 * IO dispatcher when none is held.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * 메트로플랜 카탈로그와 원격 이미지(로컬 파일 캐시, 비트맵 캐시) 관리.
 */
object MetroPlanRepository {

    @JvmField
    var catalog: MetroPlanCatalog? = null

    @JvmField
    val bitmapCache = BitmapLruCache(32768)

    @JvmStatic
    fun getCachedBitmap(key: String): android.graphics.Bitmap? {
        // Locked on the cache itself; a recycled bitmap is evicted and reported as missing, so
        // this call does not hand it out.
        synchronized(bitmapCache) {
            val bmp = bitmapCache.get(key)
            if (bmp != null && bmp.isRecycled) {
                bitmapCache.remove(key)
                return null
            }
            return bmp
        }
    }

    /** 가로 1200px 미만이 될 때까지 2배씩 줄여서 디코딩 */
    @JvmStatic
    fun decodeFile(file: File): android.graphics.Bitmap? {
        // The first pass reads only dimensions; the loop doubles sampleSize while half the scaled
        // width is still at least 1200, e.g. width 5000 gives 4 and a decoded width near 1250. An
        // unreadable width leaves it at 1.
        val o = android.graphics.BitmapFactory.Options().apply { inJustDecodeBounds = true }
        android.graphics.BitmapFactory.decodeFile(file.absolutePath, o)
        var sampleSize = 1
        while (o.outWidth / sampleSize / 2 >= 1200) sampleSize *= 2
        val options = android.graphics.BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return android.graphics.BitmapFactory.decodeFile(file.absolutePath, options)
    }

    @JvmStatic
    fun downloadBytes(readTimeout: Int, url: String): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 5000
        connection.readTimeout = readTimeout
        connection.useCaches = false
        connection.setRequestProperty("Cache-Control", "no-cache")
        try {
            val responseCode = connection.responseCode
            // Any status outside 200..299 is thrown as IOException carrying the code; disconnect
            // runs in finally on every path.
            if (responseCode !in 200..299) {
                throw IOException("HTTP $responseCode")
            }
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }

    /** kind는 "image" 또는 "thumbnail", fileName은 경로 없는 단일 파일명이어야 함 */
    @JvmStatic
    fun getLocalImageFile(context: Context, kind: String, fileName: String): File {
        require(kind == "image" || kind == "thumbnail")
        // Blank names and names carrying a path separator fail with IllegalArgumentException.
        require(File(fileName).name == fileName && !fileName.isBlank())
        return File(context.filesDir, "remote-images/metro-plan/$kind/$fileName")
    }

    /** 로컬에 없거나 비어 있으면 내려받아 .part 파일을 거쳐 저장 */
    @JvmStatic
    @Throws(IOException::class)
    fun getOrDownloadImageFile(context: Context, kind: String, fileName: String, url: String): File {
        val file = getLocalImageFile(context, kind, fileName)
        val name = file.name
        // A zero-length file counts as missing and is fetched again with a 10 s read timeout; an
        // empty download throws before anything is written.
        if (!file.isFile || file.length() <= 0L) {
            val bytes = downloadBytes(10000, url)
            if (bytes.isEmpty()) {
                throw IOException("Empty planning image")
            }
            file.parentFile?.mkdirs()
            // Bytes go to the .part file first and are then renamed over the target; if renaming
            // fails they are copied over it and the part file is deleted.
            val partFile = File(file.parentFile, "$name.part")
            FileOutputStream(partFile).use { it.write(bytes) }
            if (!partFile.renameTo(file)) {
                partFile.copyTo(file, overwrite = true)
                partFile.delete()
            }
        }
        return file
    }

    suspend fun findByName(context: Context, cityName: String): MetroCity {
        @Suppress("UNCHECKED_CAST")
        val cat = catalog ?: withContext(
            Dispatchers.IO,
            ContextLoadTask(context, null, 2.toByte()) as suspend CoroutineScope.() -> MetroPlanCatalog
        )
        return cat.cities.first { it.name == cityName }
    }
}
