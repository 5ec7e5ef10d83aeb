/*
 * Coroutine step that pans the shared pointer transform so a keyed route segment fits inside the
 * frame. invokeSuspend checks the preconditions and builds a PlacementKey from key, count, width,
 * height, padding and frame size. It compares that key with offsetState so one placement is not
 * applied twice. Any fit offset found is added to the translations and clamped. The transform is
 * then written back and the key stored.
 */
package unnamed;

public final class ItemPlacementCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Integer key;
    public final PointerConfig source;
    public final int count;
    public final ItemStatus error;
    public final int width;
    public final int height;
    public final int padding;
    public final PointerState transform;
    public final MutableState offsetState;
    public final MutableState animating;
    public final MutableState frameTime;

    public ItemPlacementCoroutine(Integer key, PointerConfig source, int count, ItemStatus error, int width, int height, int padding, PointerState transform, MutableState offsetState, MutableState animating, MutableState frameTime, Continuation continuation) {
        super(2, continuation);
        this.key = key;
        this.source = source;
        this.count = count;
        this.error = error;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.transform = transform;
        this.offsetState = offsetState;
        this.animating = animating;
        this.frameTime = frameTime;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast but ignored by create; each call gets a fresh instance with the same captured
        // values and the given continuation, and runs it once.
        ItemPlacementCoroutine coroutine = (ItemPlacementCoroutine) this.create((Continuation) p2, (SourceOwner) p1);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation create(Continuation continuation, Object ignored) {
        MutableState animating = this.animating;
        MutableState frameTime = this.frameTime;
        return new ItemPlacementCoroutine(this.key, this.source, this.count, this.error, this.width, this.height, this.padding, this.transform, this.offsetState, animating, frameTime, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        MutableStates.throwOnFailure(value);
        StatusState src = null;
        MutableState offsetState = this.offsetState;
        Unit result = Unit.INSTANCE;
        Integer key = this.key;
        // A null key only clears the remembered placement.
        if (key == null) {
            offsetState.setValue(null);
            return result;
        }

        PointerConfig source = this.source;
        RouteSegment segment = (RouteSegment) source.segments.get(key);
        if (segment == null) return result;
        // Nothing is changed, offsetState included, for an unknown segment, a non-positive count,
        // while animating is true, or while the item status is pending.
        if (this.count <= 0 || (Boolean) this.animating.getValue()) return result;
        ItemStatus error = this.error;
        if (error != null) src = error.state;
        if (src instanceof PendingStatus) return result;

        MutableState state = this.frameTime;
        // The packed long carries frame width in the high 32 bits and height in the low 32 bits,
        // as unpacked below.
        long size = ((SizeHolder) state.getValue()).packed;
        PlacementKey next = new PlacementKey(key, this.count, this.width, this.height, this.padding, size);

        MutableState targetSVG = this.offsetState;
        PlacementKey current = (PlacementKey) targetSVG.getValue();
        // If equalsNullSafe finds the stored key matches, the transform is left as it is.
        if (RouteUiKt.equalsNullSafe(current, next)) return result;

        long x0 = segment.position;
        RectF2 otherSVG = segment.bounds;
        long size2 = ((SizeHolder) state.getValue()).packed;
        PointerState transformState = this.transform;
        float tx = transformState.scale.floatValue();
        float ty = transformState.offsetX.floatValue();
        float ts = transformState.offsetY.floatValue();
        RectF2 overlapBounds = source.bounds;

        // Starts as the current transform, so when no fit happens the write-back below stores the
        // same values.
        TransformValues result0 = new TransformValues(tx, ty, ts);
        int width = (int) (size2 >> 32);
        int height = (int) (size2 & 0xFFFFFFFFL);
        // Only fit the item when the frame has a size and the transform is finite
        if (width > 0 && height > 0 && this.count > 0
                && Math.abs(tx) <= 3.4028235E38f
                && Math.abs(ty) <= 3.4028235E38f
                && Math.abs(ts) <= 3.4028235E38f) {
            // Frame centre; a 1080 by 1920 frame gives 540 and 960, packed as two float bit
            // patterns into one long.
            float cx = width / 2.0f;
            float cy = height / 2.0f;
            long xy = ((long) Float.floatToRawIntBits(cx) << 32L) | ((long) Float.floatToRawIntBits(cy) & 0xFFFFFFFFL);
            // The segment position and both bounds corners are mapped by transformPoint using the
            // frame centre and the current scale and offsets.
            long transformedCenter = ClosableUtils.transformPoint(x0, xy, tx, ty, ts);

            float ox0 = otherSVG.left;
            float oy0 = otherSVG.top;
            long p0 = ((long) Float.floatToRawIntBits(ox0) << 32L) | ((long) Float.floatToRawIntBits(oy0) & 0xFFFFFFFFL);
            float ox1 = otherSVG.right;
            float oy1 = otherSVG.bottom;
            long p1 = ((long) Float.floatToRawIntBits(ox1) << 32L) | ((long) Float.floatToRawIntBits(oy1) & 0xFFFFFFFFL);
            long transformedP0 = ClosableUtils.transformPoint(p0, xy, tx, ty, ts);
            long transformedP1 = ClosableUtils.transformPoint(p1, xy, tx, ty, ts);
            RectF2 transformedBounds = RectMath.fromCorners(transformedP0, transformedP1);

            float cx0 = Float.intBitsToFloat((int) (transformedCenter >> 32));
            float cy0 = Float.intBitsToFloat((int) (transformedCenter & 0xFFFFFFFFL));
            // The mapped position is rounded to whole pixels and repacked with x high and y low.
            long packedCenter = ((long) FloatMath.roundToInt(cx0) << 32L) | ((long) FloatMath.roundToInt(cy0) & 0xFFFFFFFFL);

            PackedOffset offset = PlacementMath.fitOffset(packedCenter, transformedBounds, size2, this.count, this.width, this.height, this.padding);
            if (offset != null) {
                long offsetPacked = offset.packed;
                // A null or zero offset means the segment already fits, so the unchanged transform
                // is kept.
                if (!PackedOffset.sameValue(offsetPacked, 0L)) {
                    int ox = (int) (offsetPacked >> 32);
                    int oy = (int) (offsetPacked & 0xFFFFFFFFL);
                    // Scale is kept; the integer offset is added to both translations, and the
                    // result is clamped against the source bounds for this frame size.
                    result0 = ZoomMath.clampTransform(tx, ty + ox, ts + oy, size2, overlapBounds);
                }
            }
        }

        transformState.setScale(result0.scale);
        transformState.setOffsetX(result0.offsetX);
        transformState.setOffsetY(result0.offsetY);

        // Stored after the transform is written, so a later run with equal inputs returns at the
        // equality check.
        targetSVG.setValue(next);
        return result;
    }
}
