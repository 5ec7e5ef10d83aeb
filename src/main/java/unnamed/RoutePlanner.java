/*
 * Keeps label lists for a round-based route search over a FlatPlaceGraph and extends labels along
 * the graph's transfers. relaxTransfers takes the labels found for some stops, walks each over its
 * transfers (backward in time when mode is 0, forward otherwise) and offers every new label to
 * addLabel twice: once for the target stop's list in allLabels and once for its list in
 * bestLabels. Labels kept in the best list are also recorded in that round's lists. addLabel keeps
 * each list free of dominated labels, comparing only labels with the same stop and trip, then
 * trims the list to params.maxLabels.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoutePlanner {
    public HashSet reachedStops;
    /**
     * Time that each shifted label time is compared with in relaxTransfers; it stays 0 unless a
     * caller assigns it.
     */
    public int referenceTime;
    /** 0 walks transfers backward in time, any other value forward. */
    public final byte mode;
    public final FlatPlaceGraph graph;
    public final ViewTraversalResult traversalResult;
    public final UiPickerParams params;
    /**
     * Present only when params.extraCriteria is positive; when it is null, addLabel compares every
     * matching pair and trims by a comparator chain instead.
     */
    public final LabelPruner pruner;
    /**
     * One list per stop, indexed by stop number; relaxTransfers adds to it only when a transfer
     * leads to a different stop.
     */
    public final List[] allLabels;
    /**
     * Indexed by target stop in relaxTransfers; a label that stays in this list marks its stop as
     * updated.
     */
    public final List[] bestLabels;
    /**
     * relaxTransfers writes to roundLabels[round], so round must be 0 to 6, or the access throws
     * ArrayIndexOutOfBoundsException.
     */
    public final List[][] roundLabels;

    /**
     * Allocates every list up front so later indexing never meets a null entry; allLabels is sized
     * by the stop count, bestLabels and each round by GraphUtils.slotCount.
     */
    public RoutePlanner(FlatPlaceGraph graph, ViewTraversalResult traversalResult, UiPickerParams params, byte mode) {
        this.mode = mode;
        this.graph = graph;
        this.traversalResult = traversalResult;
        this.params = params;
        byte extraCriteria = params.extraCriteria;
        pruner = extraCriteria > 0 ? new LabelPruner(graph, extraCriteria) : null;
        int stopCount = graph.stops.length;
        List[] all = new List[stopCount];
        for (int i = 0; i < stopCount; i++) {
            all[i] = new ArrayList<>();
        }
        allLabels = all;
        int slotCount = GraphUtils.slotCount(this.graph);
        List[] best = new List[slotCount];
        for (int i = 0; i < slotCount; i++) {
            best[i] = new ArrayList<>();
        }
        bestLabels = best;
        // One list per slot for each of the seven rounds.
        List[][] rounds = new List[7][];
        for (int round = 0; round < 7; round++) {
            int count = GraphUtils.slotCount(this.graph);
            List[] perRound = new List[count];
            for (int i = 0; i < count; i++) {
                perRound[i] = new ArrayList<>();
            }
            rounds[round] = perRound;
        }
        roundLabels = rounds;
    }

    /** Extends the given labels over the graph's transfers and returns the stops that received a new best label. */
    public final LinkedHashSet relaxTransfers(int round, LinkedHashMap labelsByStop) {
        LinkedHashSet<Integer> updated = new LinkedHashSet<>();
        // Empty input returns the empty set at once; entries whose own label list is empty are
        // skipped inside the loop.
        if (labelsByStop.isEmpty()) {
            return updated;
        }
        for (Map.Entry entry : (Set<Map.Entry>) labelsByStop.entrySet()) {
            int stop = ((Number) entry.getKey()).intValue();
            List labels = (List) entry.getValue();
            if (labels.isEmpty()) {
                continue;
            }
            // Mode 0 follows the stop's incoming transfers and subtracts the duration; any other
            // mode follows the stop's outgoing range of transfers and adds it.
            switch (mode) {
                case 0:
                    for (int transferIndex : graph.incomingTransfers[stop]) {
                        Transfer transfer = graph.transfers[transferIndex];
                        // Walking backward, the new label is placed at the transfer's source stop.
                        int target = transfer.from;
                        int duration = transfer.duration;
                        boolean sameStop = target == stop;
                        for (Label label : (List<Label>) labels) {
                            int time = label.time - duration;
                            int endTime = label.endTime - duration;
                            // Labels whose shifted time leaves 0..86400 are dropped: a label at
                            // 100 with a 300 duration gives -200 and is discarded.
                            if (time >= 0 && time < 86401 && referenceTime - time <= Integer.MAX_VALUE) {
                                // The new label carries the current round, adds the transfer
                                // duration to the walk total and links to its source label, so
                                // tripOf can look past it.
                                Label next = new Label(target, time, endTime, round, label.walkTotal + duration);
                                next.parent = label;
                                next.viaTransfer = true;
                                // A transfer that loops back to the same stop is kept out of
                                // allLabels but may still improve the best list.
                                if (!sameStop) {
                                    addLabel(allLabels[target], next);
                                }
                                // Only a label that survives in the best list is logged for this
                                // round and reported as updated; the set keeps each stop once, in
                                // first-update order.
                                if (addLabel(bestLabels[target], next)) {
                                    roundLabels[round][target].add(next);
                                    updated.add(target);
                                }
                            }
                        }
                    }
                    break;
                default:
                    Stop stopInfo = graph.stops[stop];
                    // A stop's outgoing transfers sit contiguously in graph.transfers, from
                    // firstTransfer to firstTransfer + transferCount - 1.
                    int firstTransfer = stopInfo.firstTransfer;
                    int transferCount = stopInfo.transferCount;
                    for (int k = 0; k < transferCount; k++) {
                        Transfer transfer = graph.transfers[firstTransfer + k];
                        int target = transfer.to;
                        int duration = transfer.duration;
                        boolean sameStop = stop == target;
                        for (Label label : (List<Label>) labels) {
                            int time = label.time + duration;
                            int endTime = label.endTime + duration;
                            // Example: a label at 86300 plus a 200 duration gives 86500, past the
                            // day limit, so no label is made.
                            if (time >= 0 && time < 86401 && time - referenceTime <= Integer.MAX_VALUE) {
                                Label next = new Label(target, time, endTime, round, label.walkTotal + duration);
                                next.parent = label;
                                next.viaTransfer = true;
                                if (!sameStop) {
                                    addLabel(allLabels[target], next);
                                }
                                if (addLabel(bestLabels[target], next)) {
                                    roundLabels[round][target].add(next);
                                    updated.add(target);
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return updated;
    }

    /** Adds the label unless an existing one dominates it, drops labels it dominates and trims the list to its limit. */
    public final boolean addLabel(List labels, Label label) {
        // Direction picks both the dominance test and the comparator keys used when trimming.
        boolean forward = mode != 0;
        // Scanning from the end means that removing a dominated entry does not shift the indexes
        // still to be visited.
        for (int index = labels.size() - 1; index >= 0; index--) {
            Label existing = (Label) labels.get(index);
            // Only labels at the same stop on the same trip are compared; with a pruner, labels of
            // the same round must also pass isComparable.
            if (existing.stop == label.stop && (pruner == null || existing.round != label.round || pruner.isComparable(existing, label))
                    && tripOf(existing) == tripOf(label)) {
                // Dominance is checked first from the stored label's side; with equal criteria the
                // tie-break decides, and the new label is rejected.
                if (dominates(existing, label, forward) && (!existing.hasEqualCriteria(label) || existing.winsTie(label))) {
                    return false;
                }
                // The scan goes on after a removal, so one new label can drop several stored ones.
                if (dominates(label, existing, forward) && (!label.hasEqualCriteria(existing) || label.winsTie(existing))) {
                    labels.remove(index);
                }
            }
        }
        // Reaching this point means no stored label beat the new one.
        labels.add(label);
        if (pruner != null) {
            pruner.onAdded(labels, label, forward);
        }
        int size = labels.size();
        byte maxLabels = params.maxLabels;
        // Trimming happens after insertion, so the new label itself can be cut and the method then
        // returns false.
        if (size > maxLabels) {
            if (pruner != null) {
                pruner.trim(labels, maxLabels, forward);
            } else {
                // Without a pruner the list is sorted by a four-level comparator chain whose keys
                // depend on direction, and only the first maxLabels entries are kept.
                SelectorComparator primary = new SelectorComparator(forward ? (byte) 25 : (byte) 13);
                ChainedComparator secondary = new ChainedComparator(primary, forward ? (byte) 23 : (byte) 7);
                ChainedComparator tertiary = new ChainedComparator(secondary, forward ? (byte) 24 : (byte) 5);
                List kept = CollectionUtils.take(
                        CollectionUtils.sortedWith(labels, new ChainedComparator(tertiary, forward ? (byte) 25 : (byte) 6)),
                        params.maxLabels);
                labels.clear();
                labels.addAll(kept);
            }
        }
        // True only if the label outlived both the dominance checks and the trim; relaxTransfers
        // uses this to decide what counts as updated.
        return labels.contains(label);
    }

    /**
     * Applies the dominance test for the search direction, with first as the candidate that
     * dominates.
     */
    private static boolean dominates(Label first, Label second, boolean forward) {
        return forward ? first.dominatesForward(second) : first.dominatesBackward(second);
    }

    /** Trip of the nearest non-transfer label along the parent chain, or -1. */
    private static int tripOf(Label label) {
        // A transfer label takes the trip of the ride that led to it, so labels reached by walking
        // from different trips are never compared.
        for (Label current = label; current != null; current = current.parent) {
            if (!current.viaTransfer && current.tripId >= 0) {
                return current.tripId;
            }
        }
        return -1;
    }
}
