/*
 * Applies one multi-touch step (centroid, pan, zoom) to a shared PointerState, and only when the
 * size state holds a non-zero width and height. The new scale is the old scale times zoom, clamped
 * to [0.8, 40]. The offset moves by the pan plus the shift that keeps the centroid still under the
 * scale change. Afterwards it may record size and mode, runs the onTransform action, and lets
 * ZoomMath.clamp bound the result against the size and config.limit. Only then are the scale and
 * both offsets written back.
 */
package unnamed;

public final class OffsetUpdater implements ReportFunction {
    public final PointerState transform;
    public final PointerConfig config;
    public final MutableState size;
    public final MutableState trackSize;
    public final MutableState mode;
    public final MutableState onTransform;

    @Override
    public final Object invoke(Object offset, Object p1, Object p2, Object p3) {
        Offset centroid = (Offset) offset;
        Offset pan = (Offset) p1;
        float zoom = (Float) p2;
        Float rotation = (Float) p3;
        ValueState sizeState = this.size;
        int width = (int) (((SizeHolder) sizeState.getValue()).packedValue >> 32);
        Unit unit = Unit.INSTANCE;
        if (width != 0 && (int) (((SizeHolder) sizeState.getValue()).packedValue & 0xffffffffL) != 0) {
            PointerState transform = this.transform;
            float current = transform.scale.current();
            float clamped = Collections2.coerceIn(zoom * current, 0.8F, 40.0F);
            float halfWidth = (int) (((SizeHolder) sizeState.getValue()).packedValue >> 32) / 2.0F;
            float halfHeight = (int) (((SizeHolder) sizeState.getValue()).packedValue & 0xffffffffL) / 2.0F;
            // center is half the size, packed as float bits with x high and y low.
            long center = (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL;
            float offsetX = transform.offsetX.current();
            float offsetY = transform.offsetY.current();
            long currentOffset = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
            // relative is the centroid measured from the view center and the current offset.
            // Example: scale going from 1 to 2 gives a factor of 1 - 2/1 = -1, so a centroid 10 px
            // right of center moves the offset by (-10, 0) plus the pan.
            long relative = Offset.minus(Offset.minus(centroid.packedValue, center), currentOffset);
            // Keep the centroid fixed while zooming
            long moved = Offset.plus(Offset.plus(currentOffset, pan.packedValue), Offset.times(1.0F - clamped / current, relative));
            if ((Boolean) trackSize.getValue()) {
                long lastSize = ((SizeHolder) sizeState.getValue()).packedValue;
                int lastMode = ((Number) mode.getValue()).intValue();
                transform.lastSize = lastSize;
                transform.lastMode = lastMode;
            }
            ((Action) onTransform.getValue()).invoke();
            TransformResult result = ZoomMath.clamp(clamped, Float.intBitsToFloat((int) (moved >> 32)), Float.intBitsToFloat((int) (moved & 0xffffffffL)),
                    ((SizeHolder) sizeState.getValue()).packedValue, config.limit);
            // Scale is written first, then the x and y offsets, all taken from the clamped result.
            transform.setScale(result.scale);
            transform.setOffsetX(result.offsetX);
            transform.setOffsetY(result.offsetY);
        }
        return unit;
    }

    public OffsetUpdater(PointerState transform, PointerConfig config, MutableState size, MutableState trackSize, MutableState mode, MutableState onTransform) {
        this.transform = transform;
        this.config = config;
        this.size = size;
        this.trackSize = trackSize;
        this.mode = mode;
        this.onTransform = onTransform;
    }
}
