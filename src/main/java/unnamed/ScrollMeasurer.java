/*
 * Keeps a scroll offset and brings a given rectangle into view. updateBounds first sets the
 * maximum offset to last minus pointerCount. Only when the rectangle's left or top differs from
 * the stored layoutBounds does it shift startSize by the amount needed to place the rectangle
 * inside the visible window. It then always clamps startSize to between 0 and that maximum.
 */
package unnamed;

public final class ScrollMeasurer {
    public static final SaverSpec SIZE_SAVER = SaverFactories.listSaver(new SaveLambda((byte) 6), new RestoreLambda((byte) 1));
    public final FloatValue startSize;
    public final FloatValue endSize;
    public final Counter index;
    public RectF2 layoutBounds;
    public long lastUpdate;
    public final OrientationCoordinator coordinator;

    /**
     * startSize starts at startingOffset and layoutBounds at RectF2.ZERO, so the first call whose
     * bounds have a non-zero left or top runs the adjustment.
     */
    public ScrollMeasurer(LayoutOrientation orientation, float startingOffset) {
        startSize = new FloatValue(startingOffset);
        this.endSize = new FloatValue(0.0F);
        index = new Counter(0);
        layoutBounds = RectF2.ZERO;
        lastUpdate = ScaleMath.UNSET;
        SharedInstances policy = SharedInstances.STRUCTURAL_POLICY;
        this.coordinator = new OrientationCoordinator(orientation, policy);
    }

    public final void updateBounds(LayoutOrientation orientation, RectF2 bounds, int pointerCount, int last) {
        float size = last - pointerCount;
        this.endSize.set(size);
        float start = bounds.left;
        float top = bounds.top;
        RectF2 previous = this.layoutBounds;
        float previousLeft = previous.left;
        FloatValue offset = this.startSize;
        // Only left and top are compared, so a change in only the right or bottom edge leaves the
        // offset unchanged apart from clamping.
        if (start != previousLeft || top != previous.top) {
            float end;
            if (orientation == LayoutOrientation.Vertical) {
                end = bounds.bottom;
                start = top;
            } else {
                end = bounds.right;
            }
            // Example, vertical with pointerCount 100: with offset 0, bounds from 150 to 180 end
            // past 100, so delta is 80 and the offset becomes 80. With offset 40, bounds from 20
            // to 50 start above the window and fit inside it, so delta is -20.
            float current = offset.get();
            float viewport = pointerCount;
            float visibleEnd = current + viewport;
            float delta;
            if (!(end > visibleEnd)) {
                if (start < current) {
                    float extent = end - start;
                    if (extent > viewport) {
                        // Selection is bigger than layout
                        delta = end - visibleEnd;
                    } else if (extent <= viewport) {
                        // Selection is smaller than layout, so keep it on the edge
                        delta = start - current;
                    } else {
                        delta = 0.0F;
                    }
                } else {
                    delta = 0.0F;
                }
            } else {
                // Scroll so the end edge comes into view
                delta = end - visibleEnd;
            }
            offset.set(offset.get() + delta);
            this.layoutBounds = bounds;
        }
        // Clamping runs on every call, even when the bounds did not change, so a smaller last
        // value pulls the offset back into range.
        offset.set(VectorUtilsKt.coerceIn(offset.get(), 0.0F, size));
        // index keeps the pointerCount of the most recent call.
        index.set(pointerCount);
    }
}
