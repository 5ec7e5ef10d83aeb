/*
 * Stores an int start and end, a parent link and a map of children. The constructor rejects a
 * start greater than the end, so equal bounds are allowed.
 */
package unnamed;

import java.util.HashMap;

public final class IntervalNode {
    public int start;
    public final int end;
    public IntervalNode parent;
    public final HashMap children;

    public IntervalNode(int start, int end) {
        super();
        if (start <= end) {
            this.children = new HashMap(0);
            this.start = start;
            this.end = end;
            this.parent = null;
        } else {
            ThrowHelpers.throwIllegalArgument();
            throw null;
        }
    }

    @Override
    public final String toString() {
        int hash;
        hash = System.identityHashCode(this);
        // The text depends on the identity hash rather than the bounds; the builder is sized to
        // the hash's digit count plus 4.
        return Formatter2.appendNamed(new StringBuilder(String.valueOf(hash).length() + 4), "Node", hash);
    }

}
