/*
 * Implements many unrelated orderings behind one Comparator, chosen by the kind byte set at
 * construction: compare() switches on kind and casts both arguments to the type that branch
 * expects, so an instance must only see elements of that type or a ClassCastException follows.
 * Branches cover focus-node order by first differing ancestor, rectangle orderings on bound edges,
 * depth-then-hash orderings, ascending or reversed integer fields, string comparison past a fixed
 * prefix, and rankings by a candidate type's ordinal. Kinds 0 to 4 have shared static instances,
 * and the second constructor always yields kind 19.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class OrderComparator implements Comparator {
    /**
     * Shared instances for kinds 0 to 4; any other kind needs its own construction.
     */
    public static final OrderComparator focusTreeOrder = new OrderComparator((byte) 0);
    public static final OrderComparator layoutBoundsSort = new OrderComparator((byte) 1);
    public static final OrderComparator zOrderByHash = new OrderComparator((byte) 2);
    public static final OrderComparator layoutBoundsSortAlt = new OrderComparator((byte) 3);
    public static final OrderComparator layoutBoundsSortDesc = new OrderComparator((byte) 4);
    /**
     * Fixed at construction and read on each compare() call; values 0 to 28 have their own branch,
     * and every other value, including negative bytes, uses the default branch.
     */
    public final byte kind;

    public OrderComparator(byte b) {
        this.kind = b;
    }

    /**
     * The argument is not stored or read; the instance always compares with kind 19, ordering
     * ScoredCandidate values by TypedHolder.priorityOf.
     */
    public OrderComparator(TypedHolder typedHolder) {
        this.kind = 19;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Set only by the branches that break out of the switch (kinds 2, 26, 27, 28 and the
        // default); every other branch returns directly.
        int intValue;
        byte b = this.kind;
        switch (b) {
            case 0: {
                FocusTargetNode firstNode = (FocusTargetNode) obj;
                FocusTargetNode secondNode = (FocusTargetNode) obj2;
                // Focusable nodes sort before non-focusable ones; two non-focusable nodes compare
                // equal, and so do two focusable nodes on the same layout node.
                if (FocusUtils.isFocusable(firstNode) && FocusUtils.isFocusable(secondNode)) {
                    EffectKeys firstLayout = NodeUtils.requireLayoutNode(firstNode);
                    EffectKeys secondLayout = NodeUtils.requireLayoutNode(secondNode);
                    if (!RouteUiKt.equalsNullSafe(firstLayout, secondLayout)) {
                        // Collect the ancestors of each node, root first.
                        Object[] firstPath = new EffectKeys[16];
                        int firstSize = 0;
                        // Each ancestor is inserted at index 0 after shifting the existing entries
                        // right, so when the walk ends at the root the array runs root first and
                        // the start node is last. The buffer starts at 16 slots and grows to at
                        // least double its length when full.
                        for (EffectKeys node = firstLayout; node != null; node = node.parent()) {
                            int needed = firstSize + 1;
                            if (firstPath.length < needed) {
                                int length = firstPath.length;
                                Object[] grown = new Object[Math.max(needed, length << 1)];
                                System.arraycopy(firstPath, 0, grown, 0, length);
                                firstPath = grown;
                            }
                            if (firstSize != 0) {
                                System.arraycopy(firstPath, 0, firstPath, 1, firstSize);
                            }
                            firstPath[0] = node;
                            firstSize++;
                        }
                        Object[] secondPath = new EffectKeys[16];
                        int secondSize = 0;
                        for (EffectKeys node = secondLayout; node != null; node = node.parent()) {
                            int needed = secondSize + 1;
                            if (secondPath.length < needed) {
                                int length = secondPath.length;
                                Object[] grown = new Object[Math.max(needed, length << 1)];
                                System.arraycopy(secondPath, 0, grown, 0, length);
                                secondPath = grown;
                            }
                            if (secondSize != 0) {
                                System.arraycopy(secondPath, 0, secondPath, 1, secondSize);
                            }
                            secondPath[0] = node;
                            secondSize++;
                        }
                        // Paths are scanned from the root down to the length of the shorter one.
                        // Example: [R, A, B] and [R, A, C] match at depths 0 and 1 and differ at
                        // 2, so the result is the comparison of the placeOrder values of B and C.
                        // Differing roots are compared at depth 0.
                        int min = Math.min(firstSize - 1, secondSize - 1);
                        if (min >= 0) {
                            int depth = 0;
                            while (true) {
                                if (!RouteUiKt.equalsNullSafe(firstPath[depth], secondPath[depth])) {
                                    return RouteUiKt.compareInts(((EffectKeys) firstPath[depth]).placeOrder(), ((EffectKeys) secondPath[depth]).placeOrder());
                                }
                                if (depth == min) {
                                    break;
                                }
                                depth++;
                            }
                        }
                        // Reached only when no level differs within the shorter path, which means
                        // one layout node is an ancestor of the other.
                        ErrorUtils.raise("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else {
                    if (FocusUtils.isFocusable(firstNode)) {
                        return -1;
                    }
                    if (FocusUtils.isFocusable(secondNode)) {
                        return 1;
                    }
                }
                return 0;
            }
            // Orders by left edge, then top, bottom and right, all ascending; Float.compare places
            // -0.0 below 0.0 and NaN above every other value.
            case 1: {
                SemanticsItem firstItem = (SemanticsItem) obj;
                SemanticsItem secondItem = (SemanticsItem) obj2;
                Bounds firstBounds = firstItem.bounds();
                Bounds secondBounds = secondItem.bounds();
                int compare = Float.compare(firstBounds.left, secondBounds.left);
                if (compare == 0) {
                    compare = Float.compare(firstBounds.top, secondBounds.top);
                    if (compare == 0) {
                        compare = Float.compare(firstBounds.bottom, secondBounds.bottom);
                        if (compare == 0) {
                            compare = Float.compare(firstBounds.right, secondBounds.right);
                        }
                    }
                }
                return compare;
            }
            // Deeper nodes come first (depth descending), so a node at depth 5 sorts before one at
            // depth 3; equal depths fall back to ascending hashCode, and two distinct nodes with
            // equal depth and hash compare as 0.
            case 2: {
                EffectKeys first = (EffectKeys) obj;
                EffectKeys second = (EffectKeys) obj2;
                int compareInts = RouteUiKt.compareInts(second.depth, first.depth);
                if (compareInts == 0) {
                    intValue = RouteUiKt.compareInts(first.hashCode(), second.hashCode());
                    break;
                }
                return compareInts;
            }
            // Mirror of kind 1 for right-to-left layouts: right edge descending, then top and
            // bottom ascending, then left edge descending.
            case 3: {
                SemanticsItem firstItem = (SemanticsItem) obj;
                SemanticsItem secondItem = (SemanticsItem) obj2;
                Bounds firstBounds = firstItem.bounds();
                Bounds secondBounds = secondItem.bounds();
                int compare2 = Float.compare(secondBounds.right, firstBounds.right);
                if (compare2 == 0) {
                    compare2 = Float.compare(firstBounds.top, secondBounds.top);
                    if (compare2 == 0) {
                        compare2 = Float.compare(firstBounds.bottom, secondBounds.bottom);
                        if (compare2 == 0) {
                            compare2 = Float.compare(secondBounds.left, firstBounds.left);
                        }
                    }
                }
                return compare2;
            }
            // Compares the Bounds held in each ValueHolder by top edge, then bottom edge, both
            // ascending; left and right are not consulted.
            case 4: {
                ValueHolder valueHolder = (ValueHolder) obj;
                ValueHolder valueHolder2 = (ValueHolder) obj2;
                Bounds firstBounds = (Bounds) valueHolder.value;
                float f = firstBounds.top;
                Bounds secondBounds = (Bounds) valueHolder2.value;
                int compare3 = Float.compare(f, secondBounds.top);
                return compare3 == 0 ? Float.compare(firstBounds.bottom, secondBounds.bottom) : compare3;
            }
            // Kinds 5 to 13 compare one int or Integer key each. Kinds 5 and 6 (position), 7
            // (order) and 9 (rank) are ascending; 8 and 12 compare map entry keys through
            // compareNullable; 10, 11 (sortKey) and 13 (altSortKey) swap the arguments and so sort
            // descending.
            case 5:
                return Integer.valueOf(((SpanRecord) obj).position).compareTo(Integer.valueOf(((SpanRecord) obj2).position));
            case 6:
                return Integer.valueOf(((SpanRecord) obj).position).compareTo(Integer.valueOf(((SpanRecord) obj2).position));
            case 7:
                return Integer.valueOf(((City) obj).order).compareTo(Integer.valueOf(((City) obj2).order));
            case 8:
                return UiAndProtoUtils.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 9:
                return Integer.valueOf(((RankedItem) obj).rank).compareTo(Integer.valueOf(((RankedItem) obj2).rank));
            case 10:
                return Integer.valueOf(((RouteLeg) obj2).sortKey).compareTo(Integer.valueOf(((RouteLeg) obj).sortKey));
            case 11:
                return Integer.valueOf(((RouteLeg) obj2).sortKey).compareTo(Integer.valueOf(((RouteLeg) obj).sortKey));
            case 12:
                return UiAndProtoUtils.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 13:
                return Integer.valueOf(((RouteLeg) obj2).altSortKey).compareTo(Integer.valueOf(((RouteLeg) obj).altSortKey));
            case 14: {
                // After the casts, the getClass calls throw NullPointerException for a null
                // argument before any comparison.
                String str = (String) obj;
                String str2 = (String) obj2;
                str.getClass();
                str2.getClass();
                // Only indices 4 up to the shorter length are scanned, so strings of at most four
                // characters are ordered by length alone. Example: "abcdX1" and "zzzzX2" match at
                // index 4 and differ at index 5, where '1' is below '2', giving -1.
                int min = Math.min(str.length(), str2.length());
                // The first four characters are not compared.
                for (int index = 4; index < min; index++) {
                    char charAt = str.charAt(index);
                    char charAt2 = str2.charAt(index);
                    if (charAt != charAt2) {
                        return RouteUiKt.compareInts(charAt, charAt2) < 0 ? -1 : 1;
                    }
                }
                // With no differing character in the scanned range, the shorter string sorts first
                // and equal lengths give 0; for example "abcdX" sorts before "wxyzX9".
                int length = str.length();
                int length2 = str2.length();
                return length == length2 ? 0 : length < length2 ? -1 : 1;
            }
            case 15:
                // Kinds 15 and 17 order wrapped items by item.order ascending; kind 16 passes the
                // keys to compareNullable in reverse, so it sorts by key descending.
                return Integer.valueOf(((ItemWrapper) obj).item.order).compareTo(Integer.valueOf(((ItemWrapper) obj2).item.order));
            case 16:
                return UiAndProtoUtils.compareNullable(((KeyedItem) obj2).key, ((KeyedItem) obj).key);
            case 17:
                return Integer.valueOf(((ItemHolder) obj).item.order).compareTo(Integer.valueOf(((ItemHolder) obj2).item.order));
            case 18: {
                EffectKeys first = (EffectKeys) obj;
                EffectKeys second = (EffectKeys) obj2;
                int compareInts = RouteUiKt.compareInts(first.depth, second.depth);
                return compareInts == 0 ? RouteUiKt.compareInts(first.hashCode(), second.hashCode()) : compareInts;
            }
            case 19:
                // Ascending by TypedHolder.priorityOf of each candidate; kind 20 then orders by
                // candidate height ascending and kind 21 by width descending.
                return Integer.valueOf(TypedHolder.priorityOf(((ScoredCandidate) obj).candidate)).compareTo(Integer.valueOf(TypedHolder.priorityOf(((ScoredCandidate) obj2).candidate)));
            case 20:
                return Integer.valueOf(((ScoredCandidate) obj).candidate.size.height).compareTo(Integer.valueOf(((ScoredCandidate) obj2).candidate.size.height));
            case 21:
                return Integer.valueOf(((ScoredCandidate) obj2).candidate.size.width).compareTo(Integer.valueOf(((ScoredCandidate) obj).candidate.size.width));
            case 22:
                // Kinds 22 to 25 are the ascending counterparts of 10 to 13: sortKey ascending,
                // Map.Entry keys through compareNullable, and altSortKey ascending.
                return Integer.valueOf(((RouteLeg) obj).sortKey).compareTo(Integer.valueOf(((RouteLeg) obj2).sortKey));
            case 23:
                return Integer.valueOf(((RouteLeg) obj).sortKey).compareTo(Integer.valueOf(((RouteLeg) obj2).sortKey));
            case 24:
                return UiAndProtoUtils.compareNullable((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 25:
                return Integer.valueOf(((RouteLeg) obj).altSortKey).compareTo(Integer.valueOf(((RouteLeg) obj2).altSortKey));
            case 26: {
                // Kinds 26, 27, 28 and the default share this logic: ordinals 0, 1 and 2 map to
                // ranks of the same value, so the result follows ordinal order. Any other ordinal
                // in either argument calls reportUnexpected and returns 0, treating the pair as
                // equal.
                int ordinal = ((ScoredCandidate) obj).candidate.type.ordinal();
                int firstRank;
                if (ordinal == 0) {
                    firstRank = 0;
                } else if (ordinal == 1) {
                    firstRank = 1;
                } else if (ordinal == 2) {
                    firstRank = 2;
                } else {
                    AppLogger.reportUnexpected();
                    return 0;
                }
                int ordinal2 = ((ScoredCandidate) obj2).candidate.type.ordinal();
                int secondRank;
                if (ordinal2 == 0) {
                    secondRank = 0;
                } else if (ordinal2 == 1) {
                    secondRank = 1;
                } else if (ordinal2 == 2) {
                    secondRank = 2;
                } else {
                    AppLogger.reportUnexpected();
                    return 0;
                }
                // compareTo yields -1, 0 or 1; for example ordinals 2 and 0 give 1, so the first
                // candidate sorts after the second.
                intValue = Integer.valueOf(firstRank).compareTo(Integer.valueOf(secondRank));
                break;
            }
            case 27: {
                int ordinal3 = ((ScoredCandidate) obj).candidate.type.ordinal();
                int firstRank;
                if (ordinal3 == 0) {
                    firstRank = 0;
                } else if (ordinal3 == 1) {
                    firstRank = 1;
                } else if (ordinal3 == 2) {
                    firstRank = 2;
                } else {
                    AppLogger.reportUnexpected();
                    return 0;
                }
                int ordinal4 = ((ScoredCandidate) obj2).candidate.type.ordinal();
                int secondRank;
                if (ordinal4 == 0) {
                    secondRank = 0;
                } else if (ordinal4 == 1) {
                    secondRank = 1;
                } else if (ordinal4 == 2) {
                    secondRank = 2;
                } else {
                    AppLogger.reportUnexpected();
                    return 0;
                }
                intValue = Integer.valueOf(firstRank).compareTo(Integer.valueOf(secondRank));
                break;
            }
            case 28: {
                int ordinal5 = ((ScoredCandidate) obj).candidate.type.ordinal();
                int firstRank;
                if (ordinal5 == 0) {
                    firstRank = 0;
                } else if (ordinal5 == 1) {
                    firstRank = 1;
                } else if (ordinal5 == 2) {
                    firstRank = 2;
                } else {
                    AppLogger.reportUnexpected();
                    return 0;
                }
                int ordinal6 = ((ScoredCandidate) obj2).candidate.type.ordinal();
                int secondRank;
                if (ordinal6 == 0) {
                    secondRank = 0;
                } else if (ordinal6 == 1) {
                    secondRank = 1;
                } else if (ordinal6 == 2) {
                    secondRank = 2;
                } else {
                    AppLogger.reportUnexpected();
                    return 0;
                }
                intValue = Integer.valueOf(firstRank).compareTo(Integer.valueOf(secondRank));
                break;
            }
            // Handles kind 29 and every other value outside 0 to 28, with the same ordinal ranking
            // as kinds 26 to 28.
            default: {
                int ordinal7 = ((ScoredCandidate) obj).candidate.type.ordinal();
                int firstRank;
                if (ordinal7 == 0) {
                    firstRank = 0;
                } else if (ordinal7 == 1) {
                    firstRank = 1;
                } else if (ordinal7 == 2) {
                    firstRank = 2;
                } else {
                    AppLogger.reportUnexpected();
                    return 0;
                }
                int ordinal8 = ((ScoredCandidate) obj2).candidate.type.ordinal();
                int secondRank;
                if (ordinal8 == 0) {
                    secondRank = 0;
                } else if (ordinal8 == 1) {
                    secondRank = 1;
                } else if (ordinal8 == 2) {
                    secondRank = 2;
                } else {
                    AppLogger.reportUnexpected();
                    return 0;
                }
                intValue = Integer.valueOf(firstRank).compareTo(Integer.valueOf(secondRank));
                break;
            }
        }
        // Only reached by branches that assigned intValue before breaking.
        return intValue;
    }
}
