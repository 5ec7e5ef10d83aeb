/*
 * Answers page queries for an opened document by packaging each as a request object and running it
 * through withRetry and runRender on the given IO context. Each run happens inside its own job,
 * which is added to the session's active jobs. refCount gates teardown, closed makes later
 * requests fail, and listeners keep change callbacks together with their executors. Page count,
 * URI and minimum version are returned as passed in.
 */
package unnamed

import android.graphics.PointF
import android.net.Uri
import android.os.DeadObjectException
import android.os.ParcelFileDescriptor
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class PdfDocumentLoader(
    val uri: Uri,
    val session: RenderSession,
    val fileDescriptor: ParcelFileDescriptor,
    val coroutineContext: IoDispatcher,
    val minVersion: Int,
    val pageCount: Int,
    val callbacks: DocumentCallbacks
) : RenderableDocument {

    /**
     * Starts at 1, and close tears down only when a decrement brings it to 0 or below.
     */
    val refCount = AtomicInteger(1)

    val scope = CoroutineRunner.newScope(
        ContextUtil.plus(coroutineContext, JobFactory.newJob())
    )

    val closed = AtomicBoolean(false)

    val listeners = CopyOnWriteArrayList<FrameListener>()

    init {
        Collections.synchronizedList(ArrayList<Any>())
        // A session with no connection is rejected at construction through requireFailed.
        if (session.connection() == null) {
            JobUtil.requireFailed("Required value was null.")
        }
    }

    override fun removeListener(lz1: ChangeListener) {
        // Iteration uses a snapshot of the CopyOnWriteArrayList, so removing inside the loop does
        // not disturb it. Only the first wrapper of this callback is removed, and an unknown
        // callback is ignored.
        for (l in listeners) {
            if (l.callback == lz1) {
                listeners.remove(l)
                return
            }
        }
    }

    override fun addListener(executor: Executor, lz1: ChangeListener) {
        listeners.add(FrameListener(executor, lz1))
    }

    @Throws(IOException::class)
    override fun close() {
        // With refCount at 2, the first close leaves 1 and returns. The second close reaches 0,
        // then sets closed, releases the session and closes the descriptor.
        if (refCount.decrementAndGet() > 0) return
        closed.set(true)
        session.release()
        fileDescriptor.close()
    }

    override fun supportsFeature(i: Int): Boolean {
        // Codes 0, 1, 2, 4 and 5 need level 13, codes 3 and 7 need 18, code 6 needs 19, and any
        // other code is unsupported.
        return when (i) {
            0, 1, 5, 4 -> {
                BuildFlags.supportsLevel(13)
            }
            2 -> {
                BuildFlags.supportsLevel(13)
            }
            3 -> {
                BuildFlags.supportsLevel(18)
            }
            6 -> {
                BuildFlags.supportsLevel(19)
            }
            7 -> {
                BuildFlags.supportsLevel(18)
            }
            else -> false
        }
    }

    override suspend fun fetchPageInfo(i: Int, f: PointF): Any? {
        val ex = PointRequest(i, f, 4.toByte())

        val result =
            withRetry(ex)

        // A null result gives null; otherwise the result must be a Parcelable2, and only two of
        // its subtypes are turned into values.
        val info =
            result as Parcelable2? ?: return null

        if (info is ItemListParcelable) {

            val version =
                info.version

            val scale =
                info.scale

            val links =
                info.items

            // Capacity comes from sizeOrDefault with 10 as the fallback, and each list item then
            // becomes a FrameSource of its start, end and bounds.
            val v =
                ArrayList<FrameSource>(
                    CollectionSizes.sizeOrDefault(
                        links,
                        10
                    )
                )

            for (ParcelReader in links) {
                val entry = ParcelReader as ListItemParcelable
                v.add(
                    FrameSource(
                        entry.start,
                        entry.end,
                        entry.bounds
                    )
                )
            }

            return PageInfoResult(
                version,
                scale,
                v
            )
        } else if (info is ItemParcelable) {
            return PageInfoResult2(
                info.index,
                info.data
            )
        } else {
            // The unmatched case is reported through AppLogger, and if that call returns, the
            // method ends with null.
            AppLogger.noWhenBranchMatched()
        }

        return null
    }

    override suspend fun queryPage(i: Int): Any? {
        return withRetry(PageRequest(i, this))
    }

    override suspend fun queryAt(i: Int, l: Long): Any? {
        return withRetry(PositionRequest(i, l))
    }

    override suspend fun selectBetween(i: Int, g: SelectionBoundary, g1: SelectionBoundary): Any? {
        return withRetry(RangeRequest(i, g, g1))
    }

    override fun pageHandle(i: Int): PageHandle {
        return PageHandle(i, this)
    }

    override fun countPages(): Int {
        return pageCount
    }

    override suspend fun pageDetails(i: Int): Any? {
        return withRetry(PageRequest(i, 6.toByte()))
    }

    override fun documentUri(): Uri {
        return uri
    }

    override suspend fun selectArea(i: Int, f: PointF, f1: PointF): Any? {
        return withRetry(RangeRequest(f, f1, i, 3.toByte()))
    }

    override fun minimumVersion(): Int {
        return minVersion
    }

    override suspend fun queryStart(): Any? {
        return queryAt(0, 0L)
    }

    override suspend fun pageContent(i: Int): Any? {
        return withRetry(PageRequest(i, 7.toByte()))
    }

    override suspend fun pageObjects(i: Int): Any? {
        return withRetry(PageRequest(i, 4.toByte()))
    }

    suspend fun withRetry(
        bc: ActionCallback
    ): Any? {
        // Counts attempts. After failure n the wait is (n+1)*400 ms, so 800, 1200 and 1600 ms. A
        // fourth DeadObjectException or TimeoutException is rethrown, and any other exception is
        // rethrown at once, for at most four runs.
        var number = 1

        while (true) {
            try {
                return runRender(
                    bc
                )
            } catch (e: Exception) {
                val ex = e

                if (number > 3 || (ex !is DeadObjectException && ex !is TimeoutException)) {
                    throw ex
                } else {
                    number++

                    Delays.delay(
                        (number * 400L)
                    )
                }
            }
        }
    }

    suspend fun runRender(
        bc: ActionCallback
    ): Any? {
        // Checked on every attempt, so a retry that starts after close fails with
        // DocumentClosedException.
        if (closed.get()) {
            throw DocumentClosedException(null)
        }

        val um =
            Provider2.jobKey

        val r =
            coroutineContext

        // The job is built from the element stored under Provider2.jobKey in the IO context, which
        // may be null.
        val br =
            r.get(um) as JobKey?

        val jr =
            JobImpl(br)

        session.activeJobs.add(jr)

        jr.onCompletion(
            MultiActionLambda(
                this,
                jr,
                22.toByte()
            )
        )

        val n =
            CaptureBlock(
                this,
                bc,
                jr,
                null,
                20.toByte()
            )

        // CaptureBlock, which holds the request, runs under the IO context plus this job, and its
        // result is returned as the request's answer.
        val z =
            ContextUtil.plus(
                r,
                jr
            )

        val k =
            ContextUtil.withContext(
                z,
                n
            )

        return k
    }
}
