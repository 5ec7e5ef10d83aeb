/*
 * Immutable edge-effect settings: an enabled flag, a width and a packed color. The class builds
 * the effect on demand and compares by value, so two specs with equal fields are interchangeable,
 * including as hash keys.
 */
package unnamed;

public final class EdgeEffectSpec implements EffectFactory {
    public final long color;
    public final boolean enabled;
    public final float width;

    public EdgeEffectSpec(boolean z, float f, long j) {
        this.enabled = z;
        this.width = f;
        this.color = j;
    }

    @Override
    public final Effect createEffect(EffectContext effectContext) {
        // The effect receives this spec wrapped in a ColorProvider rather than the color value
        // itself.
        return new EdgeEffect(effectContext, this.enabled, this.width, new ColorProvider(this));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EdgeEffectSpec) {
            EdgeEffectSpec edgeEffectSpec = (EdgeEffectSpec) obj;
            // Width and color are compared through Dp.areEqual and Colors.areEqual, not with ==,
            // so equality follows those helpers' rules.
            if (this.enabled == edgeEffectSpec.enabled && Dp.areEqual(this.width, edgeEffectSpec.width)) {
                long j = this.color;
                long j2 = edgeEffectSpec.color;
                int i = DefaultShape.unspecified;
                if (Colors.areEqual(j, j2)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.enabled) * 31;
        float f = this.width;
        int combined = StringFormat.mixHash(f, hash, 961);
        long j = this.color;
        int i = DefaultShape.unspecified;
        return Long.hashCode(j) + combined;
    }
}
