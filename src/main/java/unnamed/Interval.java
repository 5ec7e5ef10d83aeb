/*
 * Immutable pair of int indices that requires start to be at least 0 and end to be at least start,
 * with value-based equals, hashCode and toString.
 */
package unnamed;

public final class Interval {

    public final int start;
    public final int end;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // Both checks run after the fields are assigned: start -1, or start 5 with end 3, reaches
        // Preconditions.fail, while start 4 with end 4 passes.
        if (!(start >= 0)) {
            Preconditions.fail("negative start index");
        }
        if (!(end >= start)) {
            Preconditions.fail("end index greater than start");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval other = (Interval) obj;
        if (this.start != other.start) {
            return false;
        }
        return this.end == other.end;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.start);
        // Integer.hashCode returns the value itself, so Interval(2, 5) hashes to 2*31+5 = 67.
        return (result * 31) + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        return Formatter2.concat("Interval(start=", this.start, ", end=", this.end, ")");
    }
}
