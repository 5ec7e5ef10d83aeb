/*
 * Tracks the current position as a stack and renders it as a path string starting with $. values
 * holds one entry per level up to top, which is -1 when empty, and indices holds the matching list
 * index or element slot, with -1 meaning unset. describePath walks levels 0 to top: list
 * descriptors become [index] and other descriptors become .name. The debug-disabled marker becomes
 * a fixed text, the skip marker adds nothing, and any other value becomes a quoted key.
 */
package unnamed;

import java.util.Arrays;

/**
 * Builds a JSON-path-style description of the current position.
 */
public final class PathTracker {

    public final boolean debugEnabled;
    public int top = -1;
    public final short tag;
    public Object[] values;
    public int[] indices;

    public PathTracker(TrackerOptions options) {
        this.tag = options.tag;
        this.debugEnabled = options.debugEnabled;
        int initialCapacity = 8;
        this.values = new Object[initialCapacity];
        this.indices = new int[initialCapacity];
        Arrays.fill(indices, -1);
    }

    /**
     * New index slots are filled with -1 so describePath treats them as unset.
     */
    public final void grow() {
        int newCap = top << 1;
        values = Arrays.copyOf(values, newCap);
        int[] newInd = new int[newCap];
        Arrays.fill(newInd, -1);
        ArrayUtils.copyInto(0, 0, 14, indices, newInd);
        indices = newInd;
    }

    public final String describePath() {
        StringBuilder sb = new StringBuilder("$");
        int n = top + 1;
        for (int i = 0; i < n; i++) {
            Object v = values[i];
            if (v instanceof FieldDescriptor) {
                FieldDescriptor q = (FieldDescriptor) v;
                if (RouteUiKt.equalsNullSafe(q.kind(), TypeTokens.LIST)) {
                    if (indices[i] != -1) {
                        sb.append("[");
                        sb.append(indices[i]);
                        sb.append("]");
                    }
                } else {
                    int slotIdx = indices[i];
                    if (slotIdx >= 0) {
                        sb.append(".");
                        sb.append(q.elementName(slotIdx));
                    }
                }
            } else if (v == LanguageParser.DEBUG_INFO_DISABLED) {
                sb.append("[<debug info disabled>]");
            } else if (v == EmptyValue2.SKIP_MARKER) {
                // skip
            } else {
                sb.append("['");
                sb.append(v);
                sb.append("']");
            }
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        return describePath();
    }
}
