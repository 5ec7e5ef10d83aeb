/*
 * Immutable two-int key of parent and step, with field-wise equality. hashCode is parent * 31 +
 * step, so (2, 5) gives 67 and equal keys hash equally in maps. toString lists both fields.
 */
package unnamed;

public final class HistoryKey {
    public final int parent;
    public final int step;

    public HistoryKey(int parent, int step) {
        this.parent = parent;
        this.step = step;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HistoryKey)) {
            return false;
        }
        HistoryKey key = (HistoryKey)object;
        if (this.parent != key.parent) return false;
        if (this.step != key.step) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.step) + Integer.hashCode(this.parent) * 31;
    }

    @Override
    public final String toString() {
        return "HistoryKey(parent=" + this.parent + ", step=" + this.step + ")";
    }
}
