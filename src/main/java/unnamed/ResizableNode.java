/*
 * Layout node that keeps a child's size between a lower and an upper bound derived from a resolved
 * style and the font painter. onAttach resolves the style and builds the painter, and later style,
 * state or layout changes set dirty and call c23.s. The measuring methods E, p and e recompute
 * both bounds through computeConstraints only while dirty is set, then clamp the child's size into
 * them. Any measuring before onAttach or after onDetach throws through requireStyle.
 */
package unnamed;

public final class ResizableNode extends NodeBase implements PaddingProvider, kv1, zy2 {
    public lp4 baseStyle;
    public TypefaceHolder painter;
    /**
     * Passed to TimestampUtil.k as 1 or 0 when the lower bound is derived.
     */
    public boolean roundUp;
    /**
     * Passed to TimestampUtil.k when the upper bound is derived.
     */
    public int maxSize;
    /**
     * Lower bound; applyLimits raises negatives to 0, while e treats -1 as no bound.
     */
    public int minWidth;
    /**
     * Upper bound; applyLimits turns -1 into Integer.MAX_VALUE, while e treats -1 as no bound.
     */
    public int maxWidth;
    /**
     * When set, the next measurement recomputes both bounds from the style and then clears it.
     */
    public boolean dirty;
    /**
     * baseStyle combined with ModifierUtils.l0(this).N; null while detached.
     */
    public lp4 resolvedStyle;

    /**
     * Returns the shared bound without asking the child when both bounds are equal; otherwise
     * clamps the child's a0 value, e.g. bounds 10 to 50 with a child value of 60 give 50, and 5
     * gives 10.
     */
    @Override
    public final int E(k72 scope, xb2 constraints, int height) {
        applyLimits(scope);
        int min = this.minWidth;
        int max = this.maxWidth;
        if (min == max) {
            return min;
        }
        int draw = constraints.a0(height);
        int current = this.minWidth;
        int max2 = this.maxWidth;
        if (draw < current) {
            draw = current;
        }
        if (draw > max2) {
            return max2;
        }
        return draw;
    }

    @Override
    public final void onAttach() {
        u91 spec = (u91) ModifierUtils.Z(this, Dimens.k);
        this.resolvedStyle = Exceptions.v(this.baseStyle, ModifierUtils.l0(this).N);
        ek4 font = requireStyle().a.f;
        sa1 style = requireStyle().a.c;
        if (style == null) {
            style = sa1.q;
        }
        qa1 size = requireStyle().a.d;
        // A missing size falls back to 0 and a missing relative value to 65535 before the painter
        // is built.
        int sizeValue = size != null ? size.a : 0;
        ra1 relative = requireStyle().a.e;
        int relativeValue = relative != null ? relative.a : 65535;
        this.painter = ((w91) spec).b(font, style, sizeValue, relativeValue);
        Exceptions.q(this, new FontStateCallback(this, (byte) 0));
        // Makes the next measurement derive the bounds from the newly resolved style.
        this.dirty = true;
    }

    @Override
    public final void onDetach() {
        this.resolvedStyle = null;
        this.painter = null;
        this.dirty = false;
    }

    @Override
    public final void onResetState() {
        if (this.painter != null) {
            Exceptions.q(this, new FontStateCallback(this, (byte) 1));
        }
        this.dirty = true;
        c23.s(this);
    }

    /**
     * Lays out the style through RouteMath.b, reads three values h(0), h(1) and h(2) from the
     * result, and passes them to TimestampUtil.k twice: with roundUp as 1 or 0 and then 1 for the
     * lower bound, and with maxSize and then Integer.MAX_VALUE for the upper bound.
     */
    public final void computeConstraints(BaseProvider provider, lp4 style, u91 spec) {
        no4 layout = RouteMath.b(style, provider, spec, 3, true).d;
        float h1 = layout.h(0);
        float h2 = layout.h(1);
        float h3 = layout.h(2);
        this.minWidth = TimestampUtil.k(h1, h2, h3, this.roundUp ? 1 : 0, 1);
        this.maxWidth = TimestampUtil.k(h1, h2, h3, this.maxSize, Integer.MAX_VALUE);
    }

    /**
     * Normalizes the bounds in place so E and p can clamp directly, e.g. -1 and -1 become 0 and
     * Integer.MAX_VALUE.
     */
    public final void applyLimits(k72 scope) {
        if (this.dirty) {
            u91 spec = (u91) ModifierUtils.Z(this, Dimens.k);
            lp4 style = requireStyle();
            computeConstraints(scope, style, spec);
            this.dirty = false;
        }
        int min = this.minWidth;
        if (min < 0) {
            min = 0;
        }
        this.minWidth = min;
        int max = this.maxWidth;
        if (max == -1) {
            max = Integer.MAX_VALUE;
        }
        this.maxWidth = max;
    }

    @Override
    public final boolean isOpaque() {
        return false;
    }

    /**
     * Throws the exception built by StringFormat.z whenever the style is unset.
     */
    public final lp4 requireStyle() {
        lp4 style = this.resolvedStyle;
        if (style != null) {
            return style;
        }
        throw StringFormat.z("Resolved style is not set.");
    }

    @Override
    public final void a() {
        this.dirty = true;
        c23.s(this);
    }

    @Override
    public final cc2 e(BaseProvider provider, xb2 constraints, long C) {
        int i2;
        if (this.dirty) {
            u91 spec = (u91) ModifierUtils.Z(this, Dimens.k);
            lp4 style = requireStyle();
            computeConstraints(provider, style, spec);
            this.dirty = false;
        }
        int min = this.minWidth;
        if (min != -1) {
            int width = ConstraintsHolder.i(C);
            int max = ConstraintsHolder.g(C);
            i2 = MathUtils.k(min, width, max);
        } else {
            i2 = ConstraintsHolder.i(C);
        }
        int i3 = this.maxWidth;
        if (i3 != -1) {
            int width2 = ConstraintsHolder.i(C);
            int max2 = ConstraintsHolder.g(C);
            i3 = MathUtils.k(i3, width2, max2);
        } else {
            i3 = ConstraintsHolder.g(C);
        }
        aa3 adjustedMeasureResult = constraints.e(ConstraintsHolder.a(0, 0, i2, i3, 3, C));
        int placeAlignment = adjustedMeasureResult.o;
        int p = adjustedMeasureResult.p;
        PlacementBlock block = new PlacementBlock(adjustedMeasureResult, (byte) 4);
        return provider.m0(placeAlignment, p, e01.o, block);
    }

    /**
     * Mirrors E but asks the child through g; when the bounds are equal it returns max, which is
     * the same value as min.
     */
    @Override
    public final int p(k72 scope, xb2 constraints, int height) {
        applyLimits(scope);
        int min = this.minWidth;
        int max = this.maxWidth;
        if (min == max) {
            return max;
        }
        int draw = constraints.g(height);
        int current = this.minWidth;
        int max2 = this.maxWidth;
        if (draw < current) {
            draw = current;
        }
        if (draw > max2) {
            return max2;
        }
        return draw;
    }

    @Override
    public final void onLayoutChanged() {
        this.resolvedStyle = Exceptions.v(this.baseStyle, ModifierUtils.l0(this).N);
        this.dirty = true;
        c23.s(this);
    }
}
