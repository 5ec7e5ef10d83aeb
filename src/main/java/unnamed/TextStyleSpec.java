/*
 * Describes a text style by name, line height, letter spacing, ascent, descent, font family,
 * color, weight and italic flag, and stamps each instance with a serial taken from a shared
 * counter. Equality and hashing cover every field except serial, so two specs built with the same
 * values are equal and hash alike while keeping different serials.
 */
package unnamed;

public final class TextStyleSpec {
    public static final EmptyMarker LOCK = new EmptyMarker((byte) 13);
    public static int instanceCounter = 0;
    public final float ascent;
    public final float descent;
    public final TypefaceGroup fontFamily;
    public final long color;
    public final String name;
    public final int serial;
    public final float lineHeight;
    public final float letterSpacing;
    public final int weight;
    public final boolean italic;

    public TextStyleSpec(String name, float lineHeight, float letterSpacing, float ascent, float descent, TypefaceGroup fontFamily, long color, int weight, boolean italic) {
        int i;
        // The counter starts at 0 and is read and incremented under LOCK, so constructors running
        // on different threads each get their own serial.
        synchronized (LOCK) {
            i = instanceCounter;
            instanceCounter = i + 1;
        }
        this.serial = i;
        this.name = name;
        this.lineHeight = lineHeight;
        this.letterSpacing = letterSpacing;
        this.ascent = ascent;
        this.descent = descent;
        this.fontFamily = fontFamily;
        this.color = color;
        this.weight = weight;
        this.italic = italic;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof TextStyleSpec) {
            TextStyleSpec other = (TextStyleSpec) obj;
            // Line height and letter spacing are compared through DpValues.equal, while ascent and
            // descent use plain float ==.
            if (RouteUiKt.equalsNullSafe(this.name, other.name) && DpValues.equal(this.lineHeight, other.lineHeight) && DpValues.equal(this.letterSpacing, other.letterSpacing) && this.ascent == other.ascent && this.descent == other.descent && this.fontFamily.equals(other.fontFamily)) {
                int i = DefaultShape.id;
                return ColorValue.equal(this.color, other.color) && this.weight == other.weight && this.italic == other.italic;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Calls name.hashCode() directly, so it needs a non-null name. Fields are folded in with
        // the multiplier 31 in this order: name, line height, letter spacing, ascent, descent,
        // font family, color, weight, italic.
        int c = StringFormat.mixFloat(this.lineHeight, this.name.hashCode() * 31, 31);
        float f = this.letterSpacing;
        float f2 = this.descent;
        float f3 = this.ascent;
        int c2 = StringFormat.mixFloat(f2, StringFormat.mixFloat(f3, StringFormat.mixFloat(f, c, 31), 31), 31) + this.fontFamily.hashCode();
        int i = DefaultShape.id;
        return Boolean.hashCode(this.italic) + StringFormat.mixInt(this.weight, Formatter2.mixLong(c2 * 31, 31, this.color), 31);
    }
}
