/*
 * Turns one input element into a ValueHolder of its id and its distance from target. First, each
 * position is mapped with ClosableUtils.transform using offset, scale and the width and height
 * unpacked from size. kind selects the input type: a ServiceSpan segment by default, or a
 * RouteSegment, a ValueHolder of index and Offset, or a ServiceEntry for kinds 0, 1 and 2. Points
 * and sizes are packed longs, with the x or width float bits in the high half and y or height in
 * the low half.
 */
package unnamed;

public final class InterpolatedValueFunction implements ActionCallback {
    public final byte kind;
    public final long offset;
    public final float scale;
    public final long size;
    public final long target;

    @Override
    public final Object apply(Object object) {
        byte kind = this.kind;
        long l = this.target;
        long l2 = this.size;
        switch (kind) {
            // For a span, both ends are transformed, and the distance is measured from target to
            // the nearest point of the segment between them.
            default: {
                ServiceSpan offsetGroup2 = (ServiceSpan) object;
                offsetGroup2.getClass();
                long l11 = offsetGroup2.start;
                int i6 = (int) (l2 >> 32);
                float f6 = Float.intBitsToFloat(i6);
                int i9 = (int) (l2 & 4294967295L);
                float f7 = Float.intBitsToFloat(i9);
                long offset = this.offset;
                float f8 = this.scale;
                long l5 = ClosableUtils.transform(l11, offset, f8, f6, f7);
                long l7 = ClosableUtils.transform(offsetGroup2.end, offset, f8, Float.intBitsToFloat(i6), Float.intBitsToFloat(i9));
                Integer integer2 = offsetGroup2.id;
                // l4 is the segment vector, end minus start, in transformed space.
                long l4 = Offset.minus(l7, l5);
                // The squared length of the segment is used in the projection step; the
                // segment is treated as a point only when it is exactly zero.
                float f3 = Offset.distance(l4) * Offset.distance(l4);
                float f9;
                // Distance from the target to the segment, or to its start when the segment is a point
                if (f3 == 0.0f) {
                    f9 = Offset.distance(Offset.minus(l, l5));
                } else {
                    // Projects target onto the segment with t = dot(target - start, vector) /
                    // squared length, clamped to [0, 1]; the closest point is start + t*vector.
                    // Example: start (0,0), end (10,0), target (5,3) gives dot 50, squared length
                    // 100, t 0.5, closest point (5,0), distance 3. A target of (15,0) clamps t to
                    // 1 and measures from (10,0).
                    float f4 = Float.intBitsToFloat((int) (Offset.minus(l, l5) >> 32));
                    float f5 = Float.intBitsToFloat((int) (l4 >> 32)) * f4;
                    float f10 = Float.intBitsToFloat((int) (Offset.minus(l, l5) & 4294967295L));
                    f9 = Offset.distance(Offset.minus(l,
                            Offset.plus(l5,
                            Offset.times(Math.max(0.0f,
                            Math.min(1.0f,
                            (Float.intBitsToFloat((int) (4294967295L & l4)) * f10 + f5) / f3)), l4))));
                }
                ValueHolder valueHolder3 = new ValueHolder(integer2, Float.valueOf(f9));
                return valueHolder3;
            }
            // Kinds 0, 1 and 2 compute plain point distances and differ only in where the id and
            // the position are read from.
            case 0: {
                RouteSegment coordinates = (RouteSegment) object;
                coordinates.getClass();
                Integer i5 = coordinates.id;
                long l15 = coordinates.position;
                float f15 = Float.intBitsToFloat((int) (long) (l2 >> 32));
                float f12 = Float.intBitsToFloat((int) (long) (l2 & 4294967295L));
                long l14 = ClosableUtils.transform(l15, this.offset, this.scale, f15, f12);
                long l16 = Offset.minus(l14, l);
                float f13 = Offset.distance(l16);
                ValueHolder valueHolder0 = new ValueHolder(i5, Float.valueOf(f13));
                return valueHolder0;
            }
            case 1: {
                ValueHolder coordinates2 = (ValueHolder) object;
                coordinates2.getClass();
                // first must be a Number and second an Offset, or the casts throw; the index is
                // reboxed as an Integer for the result.
                int index = ((Number) coordinates2.first).intValue();
                long l23 = ((Offset) coordinates2.second).packedValue;
                Integer integer = index;
                float f17 = Float.intBitsToFloat((int) (long) (l2 >> 32));
                float f14 = Float.intBitsToFloat((int) (long) (l2 & 4294967295L));
                long l18 = ClosableUtils.transform(l23, this.offset, this.scale, f17, f14);
                long l19 = Offset.minus(l18, l);
                float f18 = Offset.distance(l19);
                ValueHolder valueHolder = new ValueHolder(integer, Float.valueOf(f18));
                return valueHolder;
            }
            case 2: {
                ServiceEntry entityId = (ServiceEntry) object;
                entityId.getClass();
                Integer i8 = entityId.id;
                long l20 = entityId.position;
                float f20 = Float.intBitsToFloat((int) (long) (l2 >> 32));
                float f16 = Float.intBitsToFloat((int) (long) (l2 & 4294967295L));
                long l21 = ClosableUtils.transform(l20, this.offset, this.scale, f20, f16);
                long l22 = Offset.minus(l21, l);
                float f19 = Offset.distance(l22);
                ValueHolder valueHolder2 = new ValueHolder(i8, Float.valueOf(f19));
                return valueHolder2;
            }
        }
    }

    /**
     * offset and scale go unchanged into every transform call; size and target are packed float
     * pairs.
     */
    public InterpolatedValueFunction(long offset, float scale, long size, long target, byte kind) {
        this.kind = kind;
        this.offset = offset;
        this.scale = scale;
        this.size = size;
        this.target = target;
    }
}
