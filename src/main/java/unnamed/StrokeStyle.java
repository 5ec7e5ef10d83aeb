/*
 * Immutable stroke description made of width, miter limit, cap and join codes and an optional path
 * effect. The constructor's mask decides which arguments are replaced by fixed defaults. Equality
 * and hashing cover all five fields, and toString prints the cap and join codes as names.
 */
package unnamed;

public final class StrokeStyle extends BaseObject {
	public final float width;

    public final float miter;

    public final int cap;

    public final int join;

    public final hb pathEffect;

    public StrokeStyle(float width, float miter, int cap, int join, hb pathEffect, int mask) {
        // Mask bits 2, 4, 8 and 16 replace miter with 4.0, cap and join with 0, and pathEffect
        // with null; bit 1 is never read, so width always comes from the argument. E.g. mask 6
        // keeps join and pathEffect but yields miter 4.0 and cap 0.
        float _miter = (mask & 2) != 0 ? 4.0f : miter;
        int _cap = (mask & 4) != 0 ? 0 : cap;
        join = (mask & 8) != 0 ? 0 : join;
        pathEffect = (mask & 16) != 0 ? null : pathEffect;
        this.width = width;
        this.miter = _miter;
        this.cap = _cap;
        this.join = join;
        this.pathEffect = pathEffect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
			return true;
		}
		if (!(other instanceof StrokeStyle)) {
			return false;
		}
		StrokeStyle other2 = (StrokeStyle) other;
		return this.width == other2.width && this.miter == other2.miter && this.cap == other2.cap && this.join == other2.join && RouteUiKt.equalsNullSafe(this.pathEffect, other2.pathEffect);
	}

    @Override
    public final int hashCode() {
        // Chains width, miter, cap and join with factor 31 through StringFormat helpers, then adds
        // pathEffect's hash, or 0 when it is null.
        int result = Float.hashCode(this.width) * 31;
		int hashCode = StringFormat.c(this.miter, result, 31);
		int result2 = StringFormat.y(this.cap, hashCode, 31);
		int hashCode2 = StringFormat.y(this.join, result2, 31);
		hb pathEffect = this.pathEffect;
		return hashCode2 + (pathEffect != null
			? pathEffect.hashCode() : 0);
	}

    @Override
    public final String toString() {
        // capLabel is reused for the join name and stays Unknown for join codes outside 0 to 2.
        String capLabel = "Unknown";
		int cap = this.cap;
		// Cap codes 0, 1 and 2 print as Butt, Round and Square; any other code prints Unknown.
		String capLabel2 = cap == 0 ? "Butt" : cap == 1 ? "Round" : cap == 2 ? "Square" : "Unknown";
		int join = this.join;
		if (join == 0) {
			capLabel = "Miter";
		} else if (join == 1) {
			capLabel = "Round";
		} else if (join == 2) {
			capLabel = "Bevel";
		}
		StringBuilder sb = StringFormat.n("Stroke(width=", this.width, ", miter=", this.miter, ", cap=");
		StringFormat.x(sb, capLabel2, ", join=", capLabel, ", pathEffect=");
		sb.append(this.pathEffect);
		sb.append(")");
		return sb.toString();
	}
}
