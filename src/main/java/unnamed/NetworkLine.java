/*
 * Value type for a line: an integer id, a color string and a list of segments. Equality, hashing
 * and text output all cover these three fields.
 */
package unnamed;

import java.util.ArrayList;

public final class NetworkLine {
    public final int id;
    public final String color;
    public final ArrayList segments;

    public NetworkLine(final int id, final String color, final ArrayList segments) {
        this.id = id;
        this.color = color;
        this.segments = segments;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof NetworkLine) {
            final NetworkLine other = (NetworkLine) o;
            // Segments are compared with the list's own equals, so two lines match only when their
            // segment lists hold equal elements in the same order.
            if (this.id == other.id && this.color.equals(other.color) && this.segments.equals(other.segments)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.segments.hashCode() + Formatter2.hashString(Integer.hashCode(this.id) * 31, 31, this.color);
    }

    @Override
    public final String toString() {
        return StringFormat.startInt(this.id, "NetworkLine(id=", ", color=", this.color, ", segments=").append(this.segments).append(")").toString();
    }
}
