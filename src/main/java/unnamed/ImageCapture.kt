/*
 * Captures bitmaps from a camera and frame source, one request at a time, on a scope backed by the
 * IO dispatcher. Closing launches a cleanup block on that scope.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Size
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

class ImageCapture(@JvmField val camera: CameraDevice, @JvmField val frames: FrameSource, @JvmField val timeoutMillis: Long) : AutoCloseable {
    @JvmField val singleRequestLock = RequestLock()
    @JvmField val closed = AtomicBoolean(false)
    @JvmField val scope = ScopeFactory.create(CoroutineLaunch.combine(JobFactory.create(), IoDispatcher.instance))

    override fun close() {
        // compareAndSet lets only the first close call launch the cleanup, even when several calls
        // race.
        if (closed.compareAndSet(false, true)) {
            CoroutineLaunch.start(scope, null, null, CaptureBlock(this, null, 14), 3)
        }
    }

    suspend fun captureBitmap(size: Size, rect: Rect): Bitmap {
        // The lock is held across the closed check and the capture, and finally releases it on
        // success, failure or cancellation.
        singleRequestLock.acquire()
        try {
            ClosableUtils.ensureActive(coroutineContext)
            // The check runs after acquiring the lock, so a request that was waiting when close
            // ran fails with AlreadyClosedException.
            if (closed.get()) {
                throw AlreadyClosedException()
            }
            val context = WorkContext.instance
            return CoroutineLaunch.runWith(context, CaptureBlock(this, size, rect, null, 15))
        } finally {
            singleRequestLock.release(null)
        }
    }
}
