/*
 * Captures a bitmap at the preview's width and height and returns it in a cache entry with no
 * output buffer, together with bounds unpacked from a 64-bit value.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Size

class BitmapLoadTask(
    private val capture: ImageCapture,
    private val preview: PdfPreview,
    private val packedSize: Long
) {
    suspend operator fun invoke(): CacheEntry3 {
        val bitmap = capture.captureBitmap(
            targetSize = Size(preview.width, preview.height),
            callback = null
        ) as Bitmap
        // packedSize 的高 32 位為右邊界，低 32 位為下邊界。
        val bounds = Bounds(
            left = 0.0f,
            top = 0.0f,
            right = (packedSize shr 32).toInt(),
            bottom = (packedSize and 0xFFFFFFFFL).toInt()
        )
        // For packedSize 0x00000064000000C8, the entry's bounds run from the origin to right 100
        // and bottom 200.
        return CacheEntry3(
            bitmap = bitmap,
            bounds = bounds,
            outputBuffer = null
        )
    }
}
