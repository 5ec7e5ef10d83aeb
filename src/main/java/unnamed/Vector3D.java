/*
 * A three-component float vector with index-based access: indices 0, 1 and 2 map to v1, v2 and v3.
 * Reads of any other index return 0, and writes to one are ignored. copy returns a new all-zero
 * vector of the same size, not a copy of these values, and reset zeroes all three components.
 */
package unnamed;

public final class Vector3D extends RouteCode {
    public float v1;
    public float v2;
    public float v3;

    public Vector3D(float v1, float v2, float v3) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
    }

    @Override // unnamed.RouteCode
    public final float getComponent(int index) {
        if (index == 0) {
            return this.v1;
        }
        if (index == 1) {
            return this.v2;
        }
        if (index != 2) {
            return 0.0f;
        }
        return this.v3;
    }

    @Override // unnamed.RouteCode
    public final int getSize() {
        return 3;
    }

    @Override // unnamed.RouteCode
    public final RouteCode copy() {
        return new Vector3D(0.0f, 0.0f, 0.0f);
    }

    @Override // unnamed.RouteCode
    public final void reset() {
        this.v1 = 0.0f;
        this.v2 = 0.0f;
        this.v3 = 0.0f;
    }

    @Override // unnamed.RouteCode
    public final void setComponent(float value, int index) {
        if (index == 0) {
            this.v1 = value;
        } else if (index == 1) {
            this.v2 = value;
        } else {
            if (index != 2) {
                return;
            }
            this.v3 = value;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Components are compared with float ==, so 0.0f equals -0.0f and a NaN component never
        // matches.
        return (other instanceof Vector3D) && ((Vector3D) other).v1 == this.v1 && ((Vector3D) other).v2 == this.v2 && ((Vector3D) other).v3 == this.v3;
    }

    @Override
    public final int hashCode() {
        // Starts from v1's hash times 31, folds in v2 through Canvases.mixHash with factor 31,
        // then adds v3's hash.
        return Float.hashCode(this.v3) + Canvases.mixHash(this.v2, Float.hashCode(this.v1) * 31, 31);
    }

    @Override
    public final String toString() {
        float f = this.v1;
        float f2 = this.v2;
        float f3 = this.v3;
        StringBuilder sb = new StringBuilder();
        sb.append("AnimationVector3D: v1 = ");
        sb.append(f);
        sb.append(", v2 = ");
        sb.append(f2);
        sb.append(", v3 = ");
        sb.append(f3);
        return sb.toString();
    }
}
