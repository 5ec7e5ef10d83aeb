/*
 * Base color space that checks its id and name, clamps three components to fixed ranges and
 * converts them to and from XYZ through LMS matrices. toXyPacked and toLuminance share the same
 * clamp, matrix and cube steps and differ only in which outputs they keep. convertTo runs the
 * inverse path with cube roots and hands the result, with alpha, to IconCatalog.toColor for the
 * target space. Identity is the id, name and model together.
 */
package unnamed;

public abstract class ColorSpace {
    public final long model;
    public final String name;
    public final int id;

    public ColorSpace(int id, long model, String name) {
        this.name = name;
        this.model = model;
        this.id = id;
        // Fields are assigned before these checks run. An empty name is rejected, and a null name
        // fails earlier with a NullPointerException from length().
        if (name.length() == 0) {
            CoroutineErrors.illegalArgument("The name of a color space cannot be null and must contain at least 1 character");
            throw null;
        }
        // The range is inclusive: -1 and 63 pass, while -2 and 64 are rejected.
        if (id < -1 || id > 63) {
            CoroutineErrors.illegalArgument("The id must be between -1 and 63");
            throw null;
        }
    }

    /**
     * Component 0 spans 0 to 1 and every other index spans -0.5 to 0.5, the same bounds the
     * conversion methods clamp to.
     */
    public float getMaxComponent(int p) {
        return p == 0 ? 1.0f:0.5f;
    }

    public float getMinComponent(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    public boolean isWrapped() {
        return false;
    }

    public long toXyPacked(float r, float g, float b) {
        // The clamps use literals rather than getMinComponent/getMaxComponent, so overriding those
        // does not change conversion. For example, r=1.3 becomes 1.0 and g=-0.7 becomes -0.5.
        if (r < 0.0f) {
            r = 0.0f;
        }
        float red = r > 1.0f ? 1.0f:r;
        if (g < -0.5f) {
            g = -0.5f;
        }
        float green = g > 0.5f ? 0.5f:g;
        if (b < -0.5f) {
            b = -0.5f;
        }
        float blue = b > 0.5f ? 0.5f:b;
        // Matrices are read with stride 3: output i combines entries i, i+3 and i+6 with the three
        // inputs.
        float[] matrix = OklabMatrices.labToLms;
        float l = (matrix[0] * red) + (matrix[3] * green) + (matrix[6] * blue);
        float m = (matrix[1] * red) + (matrix[4] * green) + (matrix[7] * blue);
        float s = (matrix[2] * red) + (matrix[5] * green) + (matrix[8] * blue);
        // Cubing reverses the cube roots taken in convertTo.
        float lCubed = l*l*l;
        float mCubed = m*m*m;
        float sCubed = s*s*s;
        float[] toXyz = OklabMatrices.lmsToXyz;
        float x = (toXyz[0] * lCubed) + toXyz[3] * mCubed + (toXyz[6] * sCubed);
        float y = (toXyz[1] * lCubed) + toXyz[4] * mCubed + (toXyz[7] * sCubed);
        // x goes into the high 32 bits and y into the low 32. The mask stops a negative y, whose
        // sign extension sets every upper bit, from overwriting x.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public float toLuminance(float r, float g, float b) {
        if (r < 0.0f) {
            r = 0.0f;
        }
        float red = r > 1.0f ? 1.0f:r;
        if (g < -0.5f) {
            g = -0.5f;
        }
        float green = g > 0.5f ? 0.5f:g;
        if (b < -0.5f) {
            b = -0.5f;
        }
        float blue = b > 0.5f ? 0.5f:b;
        float[] matrix = OklabMatrices.labToLms;
        float l = (matrix[0] * red) + (matrix[3] * green) + (matrix[6] * blue);
        float m = (matrix[1] * red) + (matrix[4] * green) + (matrix[7] * blue);
        float s = (matrix[2] * red) + (matrix[5] * green) + (matrix[8] * blue);
        float lCubed = l*l*l;
        float mCubed = m*m*m;
        float sCubed = s*s*s;
        float[] toXyz = OklabMatrices.lmsToXyz;
        // Returns the third output of the LMS-to-XYZ product, built from the same clamped and
        // cubed values as toXyPacked.
        return (toXyz[2] * lCubed) + (toXyz[5] * mCubed) + (toXyz[8] * sCubed);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance never equals a base or
        // sibling instance even when the fields match.
        if (obj != null && getClass() == obj.getClass()) {
            ColorSpace colorSpace = (ColorSpace) obj;
            return this.id == colorSpace.id && this.name.equals(colorSpace.name) && EmojiInputFilter.modelEquals(this.model, colorSpace.model);
        }
        return false;
    }

    /**
     * Inputs are treated as XYZ: they are mapped to LMS, cube-rooted, then mapped to the three
     * output components. alpha passes through unchanged.
     */
    public long convertTo(float red, float green, float blue, float alpha, ColorSpace cs) {
        float[] toLms = OklabMatrices.xyzToLms;
        float l = (toLms[0] * red) + (toLms[3] * green) + (toLms[6] * blue);
        float m = (toLms[1] * red) + (toLms[4] * green) + (toLms[7] * blue);
        float s = (toLms[2] * red) + (toLms[5] * green) + (toLms[8] * blue);
        float lRoot = FastMath.cbrt(l);
        float mRoot = FastMath.cbrt(m);
        float sRoot = FastMath.cbrt(s);
        float[] toLab = OklabMatrices.lmsToLab;
        return IconCatalog.toColor((toLab[0] * lRoot) + (toLab[3] * mRoot) + (toLab[6] * sRoot), (toLab[1] * lRoot) + (toLab[4] * mRoot) + (toLab[7] * sRoot), (toLab[2] * lRoot) + (toLab[5] * mRoot) + (toLab[8] * sRoot), alpha, cs);
    }

    @Override
    public int hashCode() {
        int hash = Formatter2.hashLong(this.name.hashCode() * 31, 31, this.model);
        return Integer.valueOf(hash).hashCode() + this.id;
    }

    @Override
    public final String toString() {
        String modelName = EmojiInputFilter.modelName(this.model);
        StringBuilder sb = new StringBuilder(this.name);
        sb.append(" (id=");
        sb.append(this.id);
        sb.append(", model=");
        sb.append(modelName);
        sb.append(")");
        return sb.toString();
    }
}
