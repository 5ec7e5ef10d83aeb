/*
 * Computes a context-menu position from a press offset taken relative to an anchor, whose
 * coordinates are read from shared state. The offset is mapped through the anchor's local position
 * and then into window space through the given coordinates. While the anchor has no coordinates,
 * or is detached, the position is zero. getRect turns that point into a zero-size rectangle.
 */
package unnamed;

public final class ContextMenuPositionProvider implements PositionProvider {
    public final AnchorHolder interactionSource;
    public final long pressOffset;

    public ContextMenuPositionProvider(AnchorHolder anchorHolder, long j) {
        this.interactionSource = anchorHolder;
        this.pressOffset = j;
    }

    @Override
    public final long calculatePosition(LayoutCoordinates layoutCoordinates) {
        LayoutCoordinates layoutCoordinates2 = (LayoutCoordinates) this.interactionSource.coordinates.getValue();
        if (layoutCoordinates2 == null) {
            // Null anchor coordinates are treated as an error and reported before falling back to
            // offset zero.
            Diagnostics.fail("Tried to open context menu before the anchor was placed.");
            Logger2.reportFailure();
            return 0L;
        } else if (!layoutCoordinates2.isAttached()) {
            return 0L;
        } else {
            return layoutCoordinates.toWindowOffset(layoutCoordinates2.localPosition(this.pressOffset));
        }
    }

    @Override
    public final RectF2 getRect(LayoutCoordinates layoutCoordinates) {
        // The rectangle has zero size and sits at the computed point.
        return OffsetUtils.rectOf(calculatePosition(layoutCoordinates), 0L);
    }

    @Override
    public final PositionSource getSource() {
        return IndexOverflow.asSource(this.interactionSource);
    }
}
