/*
 * An immutable path operation holding two points, x1/y1 and x2/y2, with value equality, hashing
 * and a QuadTo(...) string form. The constant 1 is passed to the base class.
 */
package unnamed;

public final class QuadPath extends PathOperation {
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;

    public QuadPath(float f2, float f3, float f4, float f5) {
        super(1);
        this.x1 = f2;
        this.y1 = f3;
        this.x2 = f4;
        this.y2 = f5;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuadPath)) {
            return false;
        }
        QuadPath quadPath = (QuadPath) obj;
        // Float.compare is used instead of ==, so NaN coordinates compare equal to NaN, and 0.0
        // and −0.0 count as different.
        if (Float.compare(this.x1, quadPath.x1) != 0 || Float.compare(this.y1, quadPath.y1) != 0 || Float.compare(this.x2, quadPath.x2) != 0 || Float.compare(this.y2, quadPath.y2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The four coordinate hashes are folded with multiplier 31, in field order. This matches
        // equals, since equal Float.compare results imply equal Float.hashCode values.
        int hashCode = Float.hashCode(this.x1) * 31;
        int c = Canvases.combineHash(this.y1, hashCode, 31);
        int c2 = Canvases.combineHash(this.x2, c, 31);
        return Float.hashCode(this.y2) + c2;
    }

    @Override
    public final String toString() {
        float f2 = this.x1;
        float f3 = this.y1;
        float f4 = this.x2;
        float f5 = this.y2;
        StringBuilder n = Canvases.startBuilder("QuadTo(x1=", f2, ", y1=", f3, ", x2=");
        n.append(f4);
        n.append(", y2=");
        n.append(f5);
        n.append(")");
        return n.toString();
    }
}
