/*
 * Converts between dp, sp and px using a density and a font scale that the implementer supplies.
 * dp and px scale linearly by density. sp to dp uses the font scale directly below 1.03, and above
 * that uses a non-linear curve when one exists. The packed variants split a long into two floats
 * (high 32 bits first), convert each one and repack them, and they leave the unspecified value
 * untouched.
 */
package unnamed;

public interface DensityConverter {
    float getDensity();

    float getFontScale();

    default float spToDp(long packed) {
        // Values whose unit type differs from the one checked are passed to ErrorLog.fail.
        if (!LongEquality.equal(PackedFloat.typeOf(packed), 4294967296L)) {
            ErrorLog.fail("Only Sp can convert to Px");
        }
        float[] curves = FontScaleCurves.curves;
        // From a font scale of 1.03 on, a non-linear curve is used when one exists.
        if (getFontScale() >= 1.03f) {
            FontScaleCurve curveFor = FontScaleCurves.curveFor(getFontScale());
            return curveFor == null ? getFontScale() * PackedFloat.valueOf(packed) : curveFor.forward(PackedFloat.valueOf(packed));
        }
        return getFontScale() * PackedFloat.valueOf(packed);
    }

    default float dpToPx(float dp) {
        return getDensity() * dp;
    }

    default int roundToPx(float dp) {
        float dpToPx = dpToPx(dp);
        if (Float.isInfinite(dpToPx)) {
            return Integer.MAX_VALUE;
        }
        // For example, density 2.5 and 3dp give 7.5, which rounds to 8.
        return Math.round(dpToPx);
    }

    default long convertPackedDpToPx(long packed) {
        // The unspecified value passes through unchanged.
        if (packed == 9205357640488583168L) {
            return 9205357640488583168L;
        }
        float dpToPx = dpToPx(PackedPoint.packedX(packed));
        float dpToPx2 = dpToPx(PackedPoint.packedY(packed));
        // x goes back into the high 32 bits and y into the low 32 bits, so density 2 maps (10, 5)
        // to (20, 10).
        return (Float.floatToRawIntBits(dpToPx2) & 4294967295L) | (((long) Float.floatToRawIntBits(dpToPx)) << 32);
    }

    default float spToPx(long packed) {
        if (!LongEquality.equal(PackedFloat.typeOf(packed), 4294967296L)) {
            ErrorLog.fail("Only Sp can convert to Px");
        }
        return dpToPx(spToDp(packed));
    }

    default float pxToDp(float px) {
        return px / getDensity();
    }

    default float pxIntToDp(int px) {
        return px / getDensity();
    }

    default long pxToPackedSp(float px) {
        return dpToPackedSp(pxToDp(px));
    }

    default long dpToPackedSp(float dp) {
        float[] curves = FontScaleCurves.curves;
        float sp;
        if (getFontScale() >= 1.03f) {
            FontScaleCurve curveFor = FontScaleCurves.curveFor(getFontScale());
            // Mirrors spToDp by using the curve's backward mapping, or else dividing by the font
            // scale; at scale 1.0, 14dp stays 14sp.
            sp = curveFor != null ? curveFor.backward(dp) : dp / getFontScale();
        } else {
            sp = dp / getFontScale();
        }
        return TextUnits.pack(sp, 4294967296L);
    }

    default long packedPxToDp(long packed) {
        if (packed == 9205357640488583168L) {
            return 9205357640488583168L;
        }
        return Alignment2.pack(pxToDp(Float.intBitsToFloat((int) (packed >> 32))), pxToDp(Float.intBitsToFloat((int) (packed & 4294967295L))));
    }
}
