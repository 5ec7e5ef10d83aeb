/*
 * Holds one of two image zoom callbacks, chosen by which constructor sets mode. Mode 0 draws the
 * image scaled by progress times scale, centred in the draw area and shifted by the current
 * offset. Mode 1 takes an Offset, switches progress between 0.2 and 0.5, and writes a recomputed,
 * clamped offset into the state held in bitmap. Offsets and sizes are packed longs, with the first
 * coordinate in the high 32 bits and the second in the low 32 bits.
 */
package unnamed;

public final class ScaledPaintAction implements ActionCallback {

    public final byte mode;
    public final float scale;
    public final ZoomState progress;
    public final Object bitmap;
    public final MutableState offsetState;
    public final long size;

    public ScaledPaintAction(float scale, ZoomState progress, ImageHolder bitmap, MutableState offsetState, long size) {
        this.mode = 0;
        this.scale = scale;
        this.progress = progress;
        this.bitmap = bitmap;
        this.offsetState = offsetState;
        this.size = size;
    }

    /**
     * In this form, bitmap holds the offset MutableState to update, not an image.
     */
    public ScaledPaintAction(long size, float scale, ZoomState progress, MutableState offsetState, MutableState bitmap) {
        this.mode = 1;
        this.size = size;
        this.scale = scale;
        this.progress = progress;
        this.offsetState = offsetState;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object receiver) {
        Unit unit = Unit.INSTANCE;
        ZoomState progress = this.progress;
        Object bitmap = this.bitmap;
        StateRef offsetState = this.offsetState;
        switch (mode) {
            case 0: {
                ImageHolder image = (ImageHolder) bitmap;
                long size = this.size;
                ImageDrawer drawer = (ImageDrawer) receiver;

                // The effective scale is the current progress times the fixed scale; for example,
                // 0.5 and 2.0 give 1.0.
                float scale = progress.getFloatValue() * this.scale;

                DrawingContext drawContext = drawer.getDrawingContext();
                long previousSize = drawContext.getSize();
                drawContext.getCanvas().save();
                try {
                    CanvasTransform transform = (CanvasTransform) drawContext.transform;
                    DrawingContext drawScope = (DrawingContext) transform.drawingContext;
                    // Centring example: with a draw width of 1000, an image width of 400 and a
                    // scale of 1.5, dx is (1000 - 600) / 2 = 200 before the offset x is added. dy
                    // uses the same rule with heights.
                    float dx = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - image.bitmap.getWidth() * scale) / 2.0f;
                    dx += Float.intBitsToFloat((int) (((Offset) offsetState.getValue()).packedValue >> 32));
                    float dy = (Float.intBitsToFloat((int) (drawScope.getSize() & 0xFFFFFFFFL)) - image.bitmap.getHeight() * scale) / 2.0f;
                    transform.translate(dx,
                            dy + Float.intBitsToFloat((int) (((Offset) offsetState.getValue()).packedValue & 0xFFFFFFFFL)));
                    transform.scale(scale, scale, 0L);
                    ImageDrawer.drawImage(drawer, image, size, size, 0.0f,
                            null, 0, 1002);
                } finally {
                    // Runs in finally, so it is reached even when drawing throws.
                    StringFormat.restoreTransform(drawContext, previousSize);
                }
                return unit;
            }
            default: {
                MutableState outOffsetState = (MutableState) bitmap;
                Offset newOffsetDraw = (Offset) receiver;
                float absProgress = progress.getFloatValue();
                // A progress within 0.01 of 0.2 switches to 0.5; any other value, such as 0.5 or
                // 0.35, goes back to 0.2.
                boolean nearMinimum = Math.abs(absProgress - 0.2f) < 0.01f;
                float newProgressRange = nearMinimum ? 0.5f : 0.2f;
                // The size holds integer width and height, and halving them gives the centre: 400
                // by 300 becomes (200.0, 150.0), which is repacked as float bits.
                float baseOffsetX = (int) (((SizeHolder) offsetState.getValue()).packedValue >> 32) / 2.0f;
                float baseOffsetY = (int) (((SizeHolder) offsetState.getValue()).packedValue & 0xFFFFFFFFL) / 2.0f;
                long baseOffset = (long) Float.floatToRawIntBits(baseOffsetX) << 32
                        | Float.floatToRawIntBits(baseOffsetY) & 0xFFFFFFFFL;

                long oldOffset = ((Offset) outOffsetState.getValue()).packedValue;
                long focusOffset;
                long focusDelta;
                // Only when leaving 0.2 is the incoming offset used as the focus, with its
                // distance to the centre as the delta. Otherwise the centre is the focus and the
                // delta is zero.
                if (nearMinimum) {
                    focusOffset = newOffsetDraw.packedValue;
                    focusDelta = Offset.minus(baseOffset, focusOffset);
                } else {
                    focusDelta = 0L;
                    focusOffset = baseOffset;
                }

                long newOffset = OffsetMath.computeOffset(
                        oldOffset,
                        focusOffset,
                        focusDelta,
                        ((SizeHolder) offsetState.getValue()).packedValue,
                        progress.getFloatValue(), newProgressRange);
                // The clamp uses the new progress value and the fixed scale.
                long adjustedOffset = OffsetMath.clampOffset(newOffset, ((SizeHolder) offsetState.getValue()).packedValue,
                        size,
                        newProgressRange, scale);

                outOffsetState.setValue(new Offset(adjustedOffset));
                progress.setFloatValue(newProgressRange);

                return unit;
            }
        }
    }
}
