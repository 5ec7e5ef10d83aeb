/*
 * Builds a suspend block that draws a document into a render target in stages. First it makes sure
 * a scaled-down thumbnail is in the cache and asks for a redraw. It then records the visible
 * rectangle in BitmapCache and, only in mode 0, plans tiles and renders the visible ones unless
 * the cache or a fallback plan already covers them. Redraws go through the onInvalidate holder.
 * Cancellation is rethrown so the coroutine really stops, while any other exception is logged and
 * passed to onError. Every cache read locks the shard that BitmapCache.shardFor returns for its
 * key.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Renders the thumbnail and the visible tiles of a document, then prefetches
 * up to two tiles that are not visible.
 */
fun renderVisibleContent(
    enabled: Boolean,
    target: RenderTarget,
    docKey: String,
    renderer: PageRenderer,
    mode: Int,
    thumbnail: ValueHolder<CachedBitmap?>,
    onInvalidate: ValueHolder<() -> Unit>,
    onError: ValueHolder<(Throwable) -> Unit>,
): suspend CoroutineScope.() -> Unit = render@{
    try {
        if (!enabled) return@render
        val size = target.layoutInfo().size
        // The packed size holds the width in the high 32 bits and the height in the low 32 bits,
        // so a 1080×1920 target unpacks to width 1080 and height 1920.
        val width = (size shr 32).toInt()
        if (width <= 0) return@render
        val height = (size and 0xffffffffL).toInt()
        if (height <= 0) return@render
        // The thumbnail is at most 1536 px on its longer side.
        val scale = min(1f, 1536f / max(width, height))
        // For a 3000×2000 target the scale is 1536/3000 = 0.512, giving a 1536×1024 key; targets
        // no larger than 1536 keep scale 1 and their full size, and each side stays at least 1.
        val thumbKey = ThumbnailKey(
            ceil(width * scale).toInt().coerceAtLeast(1),
            ceil(height * scale).toInt().coerceAtLeast(1),
            docKey,
        )
        val hadThumbnail = thumbnail.value != null
        if (!hadThumbnail) {
            renderThumbnail(thumbKey, size, renderer)
        }
        // A freshly rendered thumbnail counts only if the cache now holds a bitmap for its key,
        // read under the shard lock.
        val thumbnailReady = if (hadThumbnail) {
            true
        } else {
            val shard = BitmapCache.shardFor(thumbKey)
            synchronized(shard) { shard.map[thumbKey]?.bitmap } != null
        }
        if (thumbnailReady) {
            onInvalidate.value()
        }

        val rect = target.visibleRect() ?: return@render
        val bounds = VisibleBounds(rect.left, rect.top, rect.right, rect.bottom)
        // Bounds are stored before the mode check, so modes other than 0 still update them but
        // render no tiles.
        BitmapCache.setVisibleBounds(docKey, bounds)
        if (mode != 0) return@render
        val plan = planTiles(
            docKey, (size shr 32).toInt(), (size and 0xffffffffL).toInt(),
            VisibleBounds(rect.left, rect.top, rect.right, rect.bottom), target.layoutInfo().scale,
        )
        if (plan.tiles.isEmpty()) return@render

        val visible = plan.tiles.filter { it.visible }
        val visibleKeys = visible.map { TileKey(it.id) }
        val allCached = BitmapCache.hasAll(visibleKeys)
        // A fallback plan is requested only when some visible tile is missing; if one comes back,
        // its tiles are treated as ready in place of rendering.
        val fallback = if (allCached) null else planFallback(docKey, size, bounds, plan.layout.scale)
        val readyKeys = when {
            allCached -> visibleKeys
            fallback != null -> fallback.tiles.map { TileKey(it.id) }
            else -> null
        }
        // Visible tiles are rendered one at a time only when neither the cache nor a fallback
        // covers the view; ensureActive lets cancellation stop the loop between tiles.
        if (readyKeys == null) {
            for (tile in visible) {
                currentCoroutineContext().ensureActive()
                renderTile(tile, plan, renderer, true)
            }
        }

        val shownKeys = readyKeys ?: visibleKeys
        val shownCached = BitmapCache.hasAll(shownKeys)
        // A ready thumbnail short-circuits the check; otherwise a single cached visible tile is
        // enough to justify a redraw.
        val anyVisibleCached = thumbnailReady || visible.any { tile ->
            val key = TileKey(tile.id)
            val shard = BitmapCache.shardFor(key)
            synchronized(shard) { shard.map[key]?.bitmap } != null
        }
        if (!shownCached && !anyVisibleCached) return@render
        onInvalidate.value()
        // With a fallback plan in use, the prefetch pass is skipped.
        if (fallback != null) return@render

        // Prefetch up to two tiles that are not visible.
        for (tile in plan.tiles.asSequence().filterNot { it.visible }.take(2)) {
            currentCoroutineContext().ensureActive()
            // Look up each shown entry again; the result is not used.
            for (key in shownKeys) {
                val shard = BitmapCache.shardFor(key)
                synchronized(shard) { shard.map[key] }
            }
            val key = TileKey(tile.id)
            val shard = BitmapCache.shardFor(key)
            val cached = synchronized(shard) { shard.map[key]?.bitmap }
            if (cached == null) {
                val tileBounds = tile.bounds
                // The byte estimate is the tile area times four, so a 256×256 tile asks hasRoomFor
                // for 65536 × 4 = 262144 bytes.
                val bytes = ((tileBounds.bottom - tileBounds.top).toLong() * (tileBounds.right - tileBounds.left)) shl 2
                if (BitmapCache.hasRoomFor(bytes)) {
                    try {
                        renderTile(tile, plan, renderer, false)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.w("SyteVan", "Unable to prefetch Metro PDF tile ${tile.id}", e)
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.e("SyteVan", "Unable to render Metro PDF visible content", e)
        onError.value(e)
    }
}
