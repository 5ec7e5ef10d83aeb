/*
 * Draws a marker centred in the canvas: an optional vertical stroke from the top edge down to the
 * centre, an optional one from the centre down to the bottom edge, then two concentric filled
 * circles over them. The strokes depend on showTop and showBottom, but the two circles are drawn
 * on every call.
 */
package unnamed;

public final class ArcDrawer implements ActionCallback {
    public final boolean showTop;
    public final long topColor;
    public final boolean showBottom;
    public final long bottomColor;

    public ArcDrawer(boolean showTop, long topColor, boolean showBottom, long bottomColor) {
        this.showTop = showTop;
        this.topColor = topColor;
        this.showBottom = showBottom;
        this.bottomColor = bottomColor;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageDrawer $this$CanvasImage = (ImageDrawer) obj;
        $this$CanvasImage.getClass();
        // size() packs the width into the high 32 bits and the height into the low 32 bits as
        // float bits, so halving each gives the centre; for example, 100 by 40 gives (50, 20),
        // which is packed back the same way.
        float width = Float.intBitsToFloat((int) ($this$CanvasImage.size() >> 32)) / 2.0f;
        float height = Float.intBitsToFloat((int) ($this$CanvasImage.size() & 4294967295L)) / 2.0f;
        long topCircleOffset$iv = (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 4294967295L);
        float strokeWidth = $this$CanvasImage.toPx(6.0f);
        if (this.showTop) {
            float intBitsToFloat = Float.intBitsToFloat((int) (topCircleOffset$iv >> 32));
            // The start point keeps the centre x and has all-zero low bits, which read as y 0.0,
            // so in the example the stroke runs from (50, 0) to (50, 20).
            ImageDrawer.drawArc$default($this$CanvasImage, this.topColor, ((long) Float.floatToRawIntBits(intBitsToFloat)) << 32, topCircleOffset$iv, strokeWidth, 0, 480);
        }
        if (this.showBottom) {
            float intBitsToFloat2 = Float.intBitsToFloat((int) (topCircleOffset$iv >> 32));
            float intBitsToFloat3 = Float.intBitsToFloat((int) ($this$CanvasImage.size() & 4294967295L));
            // The end point is the centre x at the full height, (50, 40) in the example.
            long endOffset$iv$iv = (((long) Float.floatToRawIntBits(intBitsToFloat2)) << 32) | (Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L);
            ImageDrawer.drawArc$default($this$CanvasImage, this.topColor, topCircleOffset$iv, endOffset$iv$iv, strokeWidth, 0, 480);
        }
        float topCircleRadius = $this$CanvasImage.toPx(14.0f) / 2.0f;
        ImageDrawer.drawCircle$default($this$CanvasImage, this.topColor, topCircleRadius, topCircleOffset$iv, null, 0, 120);
        float bottomCircleRadius = $this$CanvasImage.toPx(6.0f) / 2.0f;
        // This circle is painted after the larger one, so it sits over it at the same centre.
        ImageDrawer.drawCircle$default($this$CanvasImage, this.bottomColor, bottomCircleRadius, topCircleOffset$iv, null, 0, 120);
        return Unit.INSTANCE;
    }
}
