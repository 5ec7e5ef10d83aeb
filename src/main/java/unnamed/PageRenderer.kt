/*
 * Manages one page's rendering and content. renderTiles creates a TileRenderer on first use, then
 * either adds missing tile jobs at the current zoom or cancels the old job and starts a new
 * full-page or tiled render, and can also start thumbnail and contents loading. Contents go
 * through scheduleUpdate, which launches PageLoader only for a visible page whose text is still
 * null, and loadContents fills text once. release tears everything down, so the next renderTiles
 * builds a fresh renderer.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.DeadObjectException
import android.os.RemoteException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class PageRenderer(
    val pageIndex: Int,
    val pageSize: Point,
    val source: CameraDevice,
    val scope: CoroutineScope,
    val maxSize: Point,
    val tileCache: BitmapCache,
    val cacheA: TileBitmapCache,
    val cacheB: TileBitmapCache,
    val pageCache: PageCache,
    visible: Boolean,
    pageLinks: List<SampleItem>,
    val bitmapPool: BitmapPool,
    val bitmapCache: BitmapCache
) {

    /**
     * Built on the first renderTiles call and closed and cleared by release; whether it is set
     * also decides if release evicts this page from bitmapCache.
     */
    var renderer: TileRenderer? = null
    var loadJob: Job? = null
    var text: String? = null
    var pageText: String? = null
    var thumbnailJob: Job? = null
    var searchResult: SearchResult? = null
    var tileJob: Job? = null
    val paint: Paint
    var visible: Boolean

    val clipRect = RectF()
    val tmpRect = RectF()

    var annotationMap: LinkedHashMap<Int, SampleItem>
    var pageLinks: List<SampleItem>

    init {
        require(pageIndex >= 0) { "Invalid negative page" }

        this.paint = Paint()
        this.paint.style = Paint.Style.FILL
        // MULTIPLY blending darkens what lies underneath instead of covering it, drawn at full
        // opacity with smoothing on.
        this.paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.MULTIPLY)
        this.paint.alpha = 255
        this.paint.isAntiAlias = true
        this.paint.isDither = true

        this.visible = visible
        this.pageLinks = pageLinks
        // Keyed by id: when two links share an id, the later one replaces the value but keeps the
        // earlier insertion position.
        this.annotationMap = pageLinks.associateByTo(LinkedHashMap()) { it.id }
    }

    suspend fun extractText() {
        // Nothing is extracted here; pageText is left unchanged.
    }

    suspend fun loadContents() {
        // A non-null text means contents were already loaded, so they are fetched at most once
        // until release clears text.
        if (!this.source.hasCapability(5) || this.text != null) return

        try {
            val contents = this.source.getPageContents(this.pageIndex)
            this.text = if (contents != null) {
                // Items are converted by WrappedFunction and joined with the default ", "
                // separator; a null result leaves text null, so a later call tries again.
                contents.items.joinToString(transform = WrappedFunction(24))
            } else {
                null
            }
        } catch (exception: RemoteException) {
            val message = exception.message
            // Only a RemoteException whose message contains "unimplemented" in any letter case, or
            // a DeadObjectException, is swallowed and reported to pageCache as a failed
            // pageContents request for this single page; any other one propagates, and text stays
            // null either way.
            val isUnimplemented = message != null && message.contains("unimplemented", ignoreCase = true)

            if (!isUnimplemented && exception !is DeadObjectException) {
                throw exception
            }
            this.pageCache.reportFailure(
                RequestFailedException(
                    PageRequest(
                        "pageContents",
                        SampleRange(this.pageIndex, this.pageIndex, 1),
                        1
                    ), exception, 12
                )
            )
        }
    }

    fun scheduleUpdate() {
        if (!this.visible) return

        val job = this.loadJob
        val isRunning = job?.isActive ?: false

        // At most one loader runs at a time: this returns while loadJob is active or when the
        // loadContents guard would find nothing to load.
        if (isRunning || !(this.source.hasCapability(5) && this.text == null)) return

        this.loadJob = this.scope.launch(block = PageLoader(this, null, 0))
    }

    fun release() {
        if (this.renderer != null) {
            // Eviction happens only if a renderer exists and before it is closed; cancelled jobs
            // are restarted by a later renderTiles or scheduleUpdate.
            this.bitmapCache.remove(this.pageIndex)
        }

        this.renderer?.close()
        this.renderer = null
        this.text = null
        this.pageText = null
        this.loadJob?.cancel(null)
        this.loadJob = null
        this.searchResult = null
        this.thumbnailJob?.cancel(null)
        this.thumbnailJob = null
    }

    fun renderTiles(zoom: Float, viewport: RectF, fetchContent: Boolean, animating: Boolean) {
        var tr = this.renderer
        if (tr == null) {
            tr = TileRenderer(
                this.pageIndex,
                this.pageSize,
                this.source,
                this.scope,
                this.maxSize,
                this.tileCache,
                this.pageCache
            )
            this.renderer = tr
        }

        if (!animating) {
            val previewSize = tr.previewSize

            // Scales the viewport to zoomed pixels and clips it to the zoomed page: viewport
            // (100,100,400,500) at zoom 2 becomes (200,200,800,1000), and a 300x400 page clips it
            // to (200,200,600,800). If they do not overlap, intersect leaves the rect unchanged.
            val visibleRect = RectF(viewport)
            visibleRect.set(
                visibleRect.left * zoom,
                visibleRect.top * zoom,
                visibleRect.right * zoom,
                visibleRect.bottom * zoom
            )
            val renderedPageSize = tr.pageSize
            visibleRect.intersect(
                0.0f, 0.0f,
                renderedPageSize.x * zoom,
                renderedPageSize.y * zoom
            )

            val currentJob = tr.renderJob
            // An active job for this zoom counts as a match before its bitmap exists, so repeated
            // calls do not restart the render.
            val sameZoomRunning = tr.renderedZoom == zoom && currentJob != null && currentJob.isActive()

            val current = tr.currentBitmap()
            // && binds tighter than ||, so this holds when the current bitmap has this zoom or a
            // same-zoom job is running.
            if (current != null && current.zoom() == zoom || sameZoomRunning) {
                // Same zoom: keep running tiles and start only the missing visible ones.
                val tiled = tr.currentBitmap() as? TiledPageBitmap
                if (tiled != null) {
                    val running = tr.renderJob as? TiledRenderJob
                    val jobs: MutableMap<Int, RenderJob> = LinkedHashMap()
                    var previous: Job? = null
                    // A visible tile keeps its active job, or gets a new one if it has no bitmap;
                    // a visible tile that already has a bitmap gets no entry. Off-screen tiles
                    // have their job cancelled and their bitmap dropped.
                    for (tile in tiled.tiles) {
                        val tileJob = running?.tileJobs?.get(tile.index)
                        val bounds = tile.bounds as RectF
                        if (bounds.intersects(visibleRect.left, visibleRect.top, visibleRect.right, visibleRect.bottom)) {
                            if (tileJob != null && tileJob.job.isActive) {
                                jobs[tile.index] = tileJob
                            } else if (tile.bitmap == null) {
                                // Each new tile task receives the job launched just before it,
                                // linking the launches in tile order.
                                previous = tr.scope.launch(block = TileRenderTask(previous, tr, zoom, tile, null))
                                jobs[tile.index] = RenderJob(previous)
                            }
                        } else {
                            tileJob?.cancel()
                            tile.bitmap = null
                        }
                    }
                    // If no visible tile needed work, the old renderJob and renderedZoom stay as
                    // they were.
                    if (jobs.isNotEmpty()) {
                        tr.renderJob = TiledRenderJob(jobs, running?.baseJob)
                        tr.renderedZoom = zoom
                    }
                }
            } else {
                tr.renderJob?.cancel()

                val maxBitmapSize = tr.maxBitmapSize
                val newJob: PageRenderJob
                // One bitmap only when both zoomed sides stay below the limit: a 600x800 page at
                // zoom 2 is 1200x1600 and fits under 2048x2048, while zoom 3 gives 1800x2400, and
                // since 2400 ≥ 2048 it goes tiled.
                if (!(renderedPageSize.x * zoom >= maxBitmapSize.x) && !(renderedPageSize.y * zoom >= maxBitmapSize.y)) {
                    // The whole page fits into one bitmap.
                    val size = tr.renderSize(zoom, maxBitmapSize)
                    val handler = ZoomedBitmapHandler(tr, zoom, 0)
                    val job = tr.scope.launch(block = RenderBitmapTask(tr, size, handler, null, 1))
                    newJob = RenderJob(job)
                } else {
                    // Too large: render a low resolution base plus the visible tiles.
                    val scaledSize = Point(
                        (renderedPageSize.x * zoom).roundToInt(),
                        (renderedPageSize.y * zoom).roundToInt()
                    )
                    val tiled = TiledPageBitmap(TileRenderer.TILE_SIZE, scaledSize, zoom)
                    val previousTiled = tr.currentBitmap() as? TiledPageBitmap
                    // The old tiled base, or else the old full-page bitmap, becomes the initial
                    // base, so the new tiled bitmap is not blank at first.
                    tiled.baseBitmap = previousTiled?.baseBitmap
                        ?: (tr.currentBitmap() as? FullPageBitmap)?.bitmap
                    synchronized(tr.lock) {
                        // Set while holding tr.lock, so the swap is synchronized with other code
                        // that locks on it.
                        tr.pendingBitmap = tiled
                    }
                    // The base uses previewSize, and only tiles meeting the visible rect start
                    // now; the rest wait for a later same-zoom call.
                    val size = tr.renderSize(zoom, previewSize)
                    val receiver = BitmapReceiver(tiled, 15)
                    val baseJob = RenderJob(tr.scope.launch(block = RenderBitmapTask(tr, size, receiver, null, 1)))
                    val jobs = LinkedHashMap<Int, RenderJob>()
                    var previous: Job? = null
                    for (tile in tiled.tiles) {
                        val bounds = tile.bounds as RectF
                        if (visibleRect.intersects(bounds.left, bounds.top, bounds.right, bounds.bottom)) {
                            previous = tr.scope.launch(block = TileRenderTask(previous, tr, zoom, tile, null))
                            jobs[tile.index] = RenderJob(previous)
                        }
                    }
                    // baseJob is kept alongside the tile jobs, and the same-zoom branch carries it
                    // over through running?.baseJob.
                    newJob = TiledRenderJob(jobs.toMap(), baseJob)
                }
                tr.renderJob = newJob
                tr.renderedZoom = zoom
            }
        }

        if (fetchContent) {
            if (this.source.hasCapability(4)) {
                val tj = this.thumbnailJob
                // A thumbnail load starts only when none is active and no searchResult exists yet,
                // and ThumbnailCallback runs on its completion.
                if ((tj == null || !tj.isActive) && this.searchResult == null) {
                    val job = this.scope.launch(block = ThumbnailLoader(this, null, 5))
                    job.invokeOnCompletion(ThumbnailCallback(this, 29))
                    this.thumbnailJob = job
                }
            }

            scheduleUpdate()
        }
    }
}
