/*
 * Padding of zero on every side. Each getter converts 0 dp to pixels through the given density and
 * ignores layout direction, so the result is whatever roundToPx gives for zero. All instances are
 * equal and hash to 0, and toString formats each side with Dp.format.
 */
package unnamed;

public final class ZeroPaddingValues
implements InsetSides {
    @Override
    public final int getLeft(DensityConverter density) {
        return density.roundToPx(0.0f);
    }

    @Override
    public final int getTop(DensityConverter density) {
        return density.roundToPx(0.0f);
    }

    @Override
    public final int getRight(DensityConverter density, LayoutDirection layoutDirection) {
        return density.roundToPx(0.0f);
    }

    @Override
    public final int getBottom(DensityConverter density, LayoutDirection layoutDirection) {
        return density.roundToPx(0.0f);
    }

    @Override
    public final boolean equals(Object other) {
        // Every Dp comparison compares 0 with 0, so any two instances of this class are equal.
        return this == other
                || other instanceof ZeroPaddingValues && Dp.areEqual(0.0f, 0.0f) && Dp.areEqual(0.0f, 0.0f) && Dp.areEqual(0.0f, 0.0f) && Dp.areEqual(0.0f, 0.0f);
    }

    @Override
    public final int hashCode() {
        // A constant hash fits equals, which treats all instances alike.
        return 0;
    }

    @Override
    public final String toString() {
        String string = Dp.format(0.0f);
        String string2 = Dp.format(0.0f);
        String string3 = Dp.format(0.0f);
        String string4 = Dp.format(0.0f);
        // The text reads Insets(left=…, top=…, right=…, bottom=…), with each … the Dp.format text
        // for zero.
        return DataClassHelpers.endString(DataClassHelpers.beginString("Insets(left=", string, ", top=", string2, ", right="), string3, ", bottom=", string4, ")");
    }
}
