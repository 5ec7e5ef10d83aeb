/*
 * Installs versioned city data packages and removes old ones. downloadAndInstall first validates
 * the request and reuses a version directory that already loads. Otherwise it downloads a ZIP into
 * '<version>.zip.part', unpacks it with extractPackage into '<version>.installing', checks it with
 * loadCityPackage and atomically moves it to '<version>'. The two sources are tried in turn, and
 * only timeout or bad-content errors move on to the next one. removeStaleFile is the shared
 * cleanup step, and shouldCommit is checked between stages so a caller can stop the install at
 * each boundary.
 */
package unnamed

import java.io.BufferedInputStream
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import java.util.zip.ZipException
import java.util.zip.ZipInputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

internal object CityPackageManager {
    @JvmField
    val CITY_KEY_PATTERN = Regex("[A-Za-z0-9][A-Za-z0-9_.-]*")
    @JvmField
    val lock = PackageLock()

    /**
     * Returns the installed version directory, or null when the request is rejected before any
     * download; download, extraction and load failures surface as exceptions.
     */
    suspend fun downloadAndInstall(
        cityDataDir: File,
        currentCity: City,
        remoteCity: CityPackageInfo,
        downloadCityFile: Downloader,
        loadCity: ListState,
        shouldCommit: CityCancelCheck,
        source: CitySource
    ): File? {
        shouldCommit.check()
        if (remoteCity.key != currentCity.key) {
            AppLogger.error("City package does not match city: ", remoteCity.key, " ", currentCity.key)
            return null
        }
        if (!CityKeys.isValidKey(remoteCity.key)) {
            CoroutineErrors.warn("Invalid city key: " + remoteCity.key)
            return null
        }
        if (!CityVersions.isValidCityVersion(remoteCity.version)) {
            CoroutineErrors.warn("Invalid city version: " + remoteCity.version)
            return null
        }
        val targetDir = File(cityDataDir, remoteCity.key)
        if (!targetDir.isDirectory && !targetDir.mkdirs()) {
            CoroutineErrors.warn(StringBuilders.concat("Unable to create city data directory: ", targetDir.absolutePath))
            return null
        }
        val downloadedFile = File(targetDir, remoteCity.version + ".zip.part")
        val tempDir = File(targetDir, remoteCity.version + ".installing")
        // Clears leftovers from an interrupted earlier attempt so the new download and extraction
        // start from nothing; extractPackage needs tempDir to be absent.
        removeStaleFile(downloadedFile)
        removeStaleFile(tempDir)
        val cityDir = File(targetDir, remoteCity.version)
        // An existing version directory is reused only if it loads; one that fails to load falls
        // through to a fresh download and is replaced later.
        if (cityDir.isDirectory) {
            var existingLoaded = false
            try {
                loadCity.load(cityDir)
                existingLoaded = true
            } catch (ex: CancellationException) {
                throw ex
            } catch (ignored: Exception) {
            }
            if (existingLoaded) {
                shouldCommit.check()
                return cityDir
            }
        }
        try {
            // The requested source is tried first and the other one second.
            val sources = when (source) {
                CitySource.ALIYUN -> listOf(CitySource.ALIYUN, CitySource.AZURE)
                CitySource.AZURE -> listOf(CitySource.AZURE, CitySource.ALIYUN)
            }
            for ((index, candidate) in sources.withIndex()) {
                coroutineContext.ensureActive()
                shouldCommit.check()
                try {
                    val url = buildString {
                        append(when (candidate) {
                            CitySource.ALIYUN -> "https://cn.citydata.example/app/citydata/v26"
                            CitySource.AZURE -> "https://global.citydata.example/citydata/app/citydata/v26"
                        })
                        append("/")
                        append(remoteCity.key)
                        append("/")
                        append(remoteCity.version)
                        append(".zip")
                    }
                    downloadCityFile.download(url, downloadedFile)
                    coroutineContext.ensureActive()
                    shouldCommit.check()
                    // Accepts 1 byte up to 128 MiB (134,217,728 bytes); an empty or oversized file
                    // counts as a bad package, which permits a retry.
                    if (!downloadedFile.isFile || downloadedFile.length() !in 1L..134_217_728L) {
                        throw IllegalArgumentException("Invalid downloaded city package size: " + downloadedFile.length())
                    }
                    extractPackage(downloadedFile, tempDir, remoteCity.version, shouldCommit)
                    shouldCommit.check()
                    loadCityPackage(tempDir, loadCity)
                    shouldCommit.check()
                    break
                } catch (ex: Exception) {
                    coroutineContext.ensureActive()
                    shouldCommit.check()
                    if (ex is CancellationException) {
                        throw ex
                    }
                    removeStaleFile(downloadedFile)
                    removeStaleFile(tempDir)
                    // Only timeouts and bad-content errors (IllegalArgumentException, including
                    // what loadCityPackage wraps, ZipException and EOFException) fall through to
                    // the next source; any other error, or any error on the last source, is
                    // rethrown, so the loop ends normally only by break after a successful load.
                    if (ex !is CityPackageTimeoutException && ex !is IllegalArgumentException && ex !is ZipException && ex !is EOFException || index == sources.lastIndex) {
                        throw ex
                    }
                }
            }
            coroutineContext.ensureActive()
            shouldCommit.check()
            // If the version directory appeared meanwhile and loads, it is kept and the fresh copy
            // is discarded by the finally block; otherwise it is deleted so the move has a free
            // target.
            if (cityDir.exists()) {
                var replaceAllowed = false
                if (cityDir.isDirectory) {
                    try {
                        loadCity.load(cityDir)
                        replaceAllowed = true
                    } catch (ex: CancellationException) {
                        throw ex
                    } catch (ignored: Exception) {
                    }
                }
                if (replaceAllowed) {
                    return cityDir
                }
                removeStaleFile(cityDir)
            }
            // ATOMIC_MOVE makes the new version appear whole or not at all; it throws if the
            // filesystem cannot move atomically.
            Files.move(tempDir.toPath(), cityDir.toPath(), StandardCopyOption.ATOMIC_MOVE)
            return cityDir
        } finally {
            // Runs on every exit; after a successful move tempDir no longer exists, so only the
            // part file is actually removed.
            downloadedFile.delete()
            tempDir.deleteRecursively()
        }
    }

    /**
     * Deletes a non-current city's data directory and its "downloaded_<key>_<version>_" files in
     * currentCityDataDir.
     */
    fun removeOldCityData(cityDataDir: File, currentCityDataDir: File, remoteCity: City, currentCityKey: String) {
        if (remoteCity.key == currentCityKey) {
            CoroutineErrors.warn("The current city data cannot be deleted: " + remoteCity.key)
            return
        }
        if (!CityKeys.isValidKey(remoteCity.key)) {
            CoroutineErrors.warn("Invalid city key: " + remoteCity.key)
            return
        }
        // Canonical paths resolve '..' and symbolic links, so a key that would point outside
        // cityDataDir is caught by the parent comparison.
        val dataRoot = cityDataDir.canonicalFile
        val cityDir = File(dataRoot, remoteCity.key).canonicalFile
        if (cityDir.parentFile != dataRoot) {
            CoroutineErrors.warn("City data directory escapes the data root: " + remoteCity.key)
            return
        }
        removeStaleFile(cityDir)
        (currentCityDataDir.listFiles() ?: emptyArray()).filter { it.isFile && Regex("downloaded_" + Regex.escape(remoteCity.key) + "_[0-9]{8}_.+").matches(it.name) }.forEach { it.delete() }
    }

    fun removeStaleFile(file: File) {
        // Does nothing when the file is absent; when deletion fails it logs a warning instead of
        // throwing, so callers carry on.
        if (file.exists() && (!file.deleteRecursively() || file.exists())) {
            CoroutineErrors.warn(StringBuilders.concat("Unable to remove stale city data: ", file.absolutePath))
        }
    }

    @Throws(IOException::class)
    fun extractPackage(zipFile: File, targetDir: File, version: String, shouldCommit: CancelCheck) {
        // mkdir fails if tempDir already exists or its parent is missing, and in that case nothing
        // is extracted and no error is thrown.
        if (!targetDir.mkdir()) {
            AppLogger.info(StringBuilders.concat("Unable to create install directory: ", targetDir.absolutePath))
            return
        }
        val requiredPrefix = "$version/"
        val canonicalTarget = targetDir.toPath().toAbsolutePath().normalize()
        val entryNames = mutableSetOf<String>()
        var entryCount = 0
        var cityFileCount = 0
        var extractedBytes = 0L
        ZipInputStream(BufferedInputStream(FileInputStream(zipFile), 8192)).use { zip ->
            while (true) {
                shouldCommit.check()
                val entry = zip.nextEntry ?: break
                // Caps the archive at 512 entries, counted before any other check.
                if (++entryCount > 512) {
                    throw IllegalArgumentException("City package contains too many entries")
                }
                val entryName = entry.name
                // Rejects empty names, absolute paths, backslashes and drive letters such as 'C:'
                // before any path is built.
                if (entryName.isEmpty() || entryName.startsWith('/') || entryName.startsWith('\\') || '\\' in entryName || Pattern.compile("^[A-Za-z]:").matcher(entryName).find()) {
                    throw IllegalArgumentException("Invalid ZIP entry: $entryName")
                }
                // Duplicates are compared case-insensitively, so 'A.bin' and 'a.bin' cannot
                // overwrite each other on case-insensitive filesystems.
                val duplicateKey = entryName.lowercase(Locale.ROOT)
                if (!entryNames.add(duplicateKey)) {
                    throw IllegalArgumentException("Duplicate ZIP entry: $entryName")
                }
                // The only directory entry allowed is the version folder itself, e.g. '3/' for
                // version '3'.
                if (entry.isDirectory) {
                    if (entryName != requiredPrefix) {
                        throw IllegalArgumentException("Invalid ZIP directory: $entryName")
                    }
                    zip.closeEntry()
                    continue
                }
                if (!entryName.startsWith(requiredPrefix)) {
                    throw IllegalArgumentException("ZIP entry is outside version directory: $entryName")
                }
                // For version '3', '3/roads.bin' gives 'roads.bin', while '3/a/b' fails the
                // pattern because of the slash.
                val fileName = entryName.removePrefix(requiredPrefix)
                if (!CITY_KEY_PATTERN.matches(fileName) || fileName == "." || fileName == "..") {
                    throw IllegalArgumentException("Invalid city data file name: $fileName")
                }
                val outputFile = File(targetDir, fileName)
                // As a second guard, the normalized output path must sit directly in targetDir.
                if (outputFile.toPath().toAbsolutePath().normalize().parent != canonicalTarget) {
                    throw IllegalArgumentException("ZIP entry escapes install directory: $entryName")
                }
                FileOutputStream(outputFile).use { output ->
                    val buffer = ByteArray(8192)
                    var entryBytes = 0L
                    while (true) {
                        shouldCommit.check()
                        val readBytes = zip.read(buffer)
                        if (readBytes < 0) break
                        entryBytes += readBytes.toLong()
                        extractedBytes += readBytes.toLong()
                        // Limits count bytes actually decompressed, not sizes claimed in the ZIP
                        // headers: 64 MiB per file and 256 MiB for the whole package.
                        if (entryBytes > 67_108_864L) {
                            throw IllegalArgumentException("City data file is too large: $fileName")
                        }
                        if (extractedBytes > 268_435_456L) {
                            throw IllegalArgumentException("City package expands beyond the size limit")
                        }
                        output.write(buffer, 0, readBytes)
                    }
                    output.flush()
                }
                cityFileCount++
                zip.closeEntry()
            }
        }
        // An archive with no files is only logged; the load step decides whether the empty
        // directory is usable.
        if (cityFileCount <= 0) {
            CoroutineErrors.info("City package contains no files")
        }
    }

    /**
     * Cancellation, I/O and security errors pass through unchanged; any other load failure becomes
     * IllegalArgumentException, which downloadAndInstall treats as retryable with the next source.
     */
    fun loadCityPackage(packageDir: File, loadCity: ListState) {
        try {
            loadCity.load(packageDir)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            throw e
        } catch (e: SecurityException) {
            throw e
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid city package contents", e)
        }
    }

    suspend fun awaitPackage(action: String, cityDataDir: File, timeoutMillis: Long) {
        // completed is null on timeout; that and any result other than true raise
        // CityPackageTimeoutException, which downloadAndInstall retries with the next source.
        val completed = withTimeoutOrNull(timeoutMillis) { downloadCityPackage(action, timeoutMillis, cityDataDir) }
        if (completed != true) {
            throw CityPackageTimeoutException("City package request timed out", null)
        }
    }

}
