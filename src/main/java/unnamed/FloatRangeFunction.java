/*
 * Depending on kind, apply either tests whether a point lies near a rectangle or draws a line. By
 * default it takes an Offset and reports whether its x and y fall in a box running from 0 to the
 * integer width and height packed in packed, widened by extent on every side. Kind 0 takes an
 * ImageDrawer and draws a line across the drawer's full width at half the scaled extent. That call
 * passes packed as the first drawLine value and the scaled extent as the stroke width.
 */
package unnamed;

public final class FloatRangeFunction implements ActionCallback {
    public final byte kind;
    public final float extent;
    public final long packed;

    @Override
    public final Object apply(Object object) {
        byte kind = this.kind;
        float f2 = this.extent;
        switch (kind) {
            default: {
                long value = ((Offset) object).packedValue;
                boolean z3;
                // Checks that the point lies within the packed bounds, extended by the extent on each side
                if (Float.intBitsToFloat((int) (value >> 32)) + f2 >= 0.0f) {
                    float f = Float.intBitsToFloat((int) (value >> 32)) - f2;
                    long packed = this.packed;
                    // The width and height in packed are whole ints in the high and low halves,
                    // compared as floats. Example: extent 10, width 100, height 50, point (105,
                    // -5): 105+10 >= 0, 105-10 = 95 <= 100, -5+10 = 5 >= 0 and -5-10 = -15 <= 50,
                    // so the result is true.
                    if (f <= (int) (packed >> 32)) {
                        int i = (int) (value & 4294967295L);
                        if (Float.intBitsToFloat(i) + f2 >= 0.0f
                                && Float.intBitsToFloat(i) - f2 <= (int) (packed & 4294967295L)) {
                            z3 = true;
                        } else {
                            z3 = false;
                        }
                    } else {
                        z3 = false;
                    }
                } else {
                    z3 = false;
                }
                Boolean bool = Boolean.valueOf(z3);
                return bool;
            }
            case 0: {
                ImageDrawer cacheDrawScope = (ImageDrawer) object;
                float f8 = cacheDrawScope.scale(f2);
                float f6 = cacheDrawScope.scale(f2) / 2.0f;
                // Only the low half is filled, so the start point's x bits are zero (0.0f) and its
                // y is half the scaled extent. For example, scale(extent) = 4 gives a start of (0,
                // 2) and an end of (width, 2).
                long l = Float.floatToRawIntBits(f6);
                long l2 = 4294967295L;
                long l3 = l & l2;
                float f4 = Float.intBitsToFloat((int) (long) (cacheDrawScope.size() >> 32));
                float f7 = cacheDrawScope.scale(f2) / 2.0f;
                long l4 = Float.floatToRawIntBits(f4);
                l4 <<= 32;
                long l5 = Float.floatToRawIntBits(f7);
                long l6 = l5 & l2;
                long l7 = l4 | l6;
                int i13 = 496;
                ImageDrawer.drawLine(cacheDrawScope, this.packed, l3, l7, f8, 0, i13);
                Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }

    public FloatRangeFunction(float extent, long packed, byte kind) {
        this.kind = kind;
        this.extent = extent;
        this.packed = packed;
    }
}
