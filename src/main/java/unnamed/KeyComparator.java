/*
 * One Comparator class whose mode byte, fixed at construction, picks one of thirty sort orders.
 * Most modes first ask the comparator held in base and break a tie on one field of the compared
 * items only when that comparator returns 0. Several KeyComparator instances can be nested through
 * base this way to build multi-key orders. Modes 20 and 28 use no inner comparator and rank purely
 * by a score map or by set membership. The casts of base and of both items depend on the mode, so
 * a mismatched type fails with ClassCastException at compare time.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import java.util.Set;

public final class KeyComparator implements Comparator {
	public final byte mode;
	/**
	 * Either the inner comparator to defer to or, for modes 20 and 28, the ScoreMap or Set that
	 * decides the order.
	 */
	public final Object base;

	public KeyComparator(Object base, byte mode) {
		this.mode = mode;
		this.base = base;
	}

	/**
	 * Tie-breaks box the ints, longs, booleans and floats and use compareTo, which avoids the
	 * overflow a subtraction such as a - b could hit with large values.
	 */
	@Override
	public final int compare(Object obj, Object obj2) {
		switch (mode) {
		case 0: {
			int compare = ((OrderingComparator) base).compare(obj, obj2);
			// Example: when the inner comparator returns 0 and the orders are 3 and 7, the result
			// is negative, so the order-3 entry sorts first.
			return compare == 0
					? Integer.valueOf(((SortEntry) obj).entry.details.order)
							.compareTo(Integer.valueOf(((SortEntry) obj2).entry.details.order))
					: compare;
		}
		case 1: {
			int compare = ((KeyComparator) base).compare(obj, obj2);
			return compare == 0
					? Long.valueOf(EntryTimes.timestamp((SortEntry) obj))
							.compareTo(Long.valueOf(EntryTimes.timestamp((SortEntry) obj2)))
					: compare;
		}
		case 2: {
			int compare = ((KeyComparator) base).compare(obj, obj2);
			// Boolean compareTo ranks false below true, so on a tie inactive entries come before
			// active ones.
			return compare == 0
					? Boolean.valueOf(((SortEntry) obj).isActive())
							.compareTo(Boolean.valueOf(((SortEntry) obj2).isActive()))
					: compare;
		}
		case 3: {
			int compare = ((SortComparator) base).compare(obj, obj2);
			return compare == 0
					? Long.valueOf(EntryTimes.timestamp((SortEntry) obj))
							.compareTo(Long.valueOf(EntryTimes.timestamp((SortEntry) obj2)))
					: compare;
		}
		case 4: {
			int compare = ((RankComparator) base).compare(obj, obj2);
			return compare == 0
					? Boolean.valueOf(((SortEntry) obj).isActive())
							.compareTo(Boolean.valueOf(((SortEntry) obj2).isActive()))
					: compare;
		}
		case 5: {
			int compare = ((KeyComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((SortEntry) obj).entry.details.position)
							.compareTo(Integer.valueOf(((SortEntry) obj2).entry.details.position))
					: compare;
		}
		case 6: {
			int compare = ((SortComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((SortEntry) obj).entry.details.position)
							.compareTo(Integer.valueOf(((SortEntry) obj2).entry.details.position))
					: compare;
		}
		case 7: {
			int compare = ((GroupComparator) base).compare(obj, obj2);
			return compare == 0
					? Long.valueOf(EntryTimes.timestamp((SortEntry) obj))
							.compareTo(Long.valueOf(EntryTimes.timestamp((SortEntry) obj2)))
					: compare;
		}
		case 8: {
			int compare = ((KeyComparator) base).compare(obj, obj2);
			return compare == 0
					? Boolean.valueOf(((SortEntry) obj).isActive())
							.compareTo(Boolean.valueOf(((SortEntry) obj2).isActive()))
					: compare;
		}
		case 9: {
			// descending by rank
			int compare = ((SortComparator) base).compare(obj, obj2);
			// Arguments are swapped in the tie-break, so with ranks 2 and 5 the rank-5 entry sorts
			// first.
			return compare == 0
					? Integer.valueOf(((SortEntry) obj2).entry.details.rank)
							.compareTo(Integer.valueOf(((SortEntry) obj).entry.details.rank))
					: compare;
		}
		case 10: {
			int compare = ((KeyComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((SortEntry) obj2).entry.details.rank)
							.compareTo(Integer.valueOf(((SortEntry) obj).entry.details.rank))
					: compare;
		}
		case 11: {
			int compare = ((SortComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((SortEntry) obj).entry.details.order)
							.compareTo(Integer.valueOf(((SortEntry) obj2).entry.details.order))
					: compare;
		}
		case 12: {
			int compare = ((RankComparator) base).compare(obj, obj2);
			return compare == 0
					? Boolean.valueOf(((SortEntry) obj).isActive())
							.compareTo(Boolean.valueOf(((SortEntry) obj2).isActive()))
					: compare;
		}
		case 13: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((SortEntry) obj).entry.details.position)
							.compareTo(Integer.valueOf(((SortEntry) obj2).entry.details.position))
					: compare;
		}
		case 14: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((SortEntry) obj2).entry.details.rank)
							.compareTo(Integer.valueOf(((SortEntry) obj).entry.details.rank))
					: compare;
		}
		case 15: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			// Map keys must be Strings here; Comparisons.compareValues decides the tie.
			return compare == 0
					? Comparisons.compareValues((String) ((Map.Entry) obj).getKey(),
							(String) ((Map.Entry) obj2).getKey())
					: compare;
		}
		case 16: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((RankedItem) obj).rank).compareTo(Integer.valueOf(((RankedItem) obj2).rank))
					: compare;
		}
		case 17: {
			int compare = ((ItemComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((ListEntry) obj).data.group)
							.compareTo(Integer.valueOf(((ListEntry) obj2).data.group))
					: compare;
		}
		case 18: {
			int compare = ((KeyComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((ListEntry) obj).data.sequence)
							.compareTo(Integer.valueOf(((ListEntry) obj2).data.sequence))
					: compare;
		}
		case 19: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			// The keys are cast to Comparable and compared directly, so a null key in the first
			// item throws NullPointerException.
			return compare == 0 ? ((Comparable) ((KeyedItem) obj).key).compareTo(((KeyedItem) obj2).key) : compare;
		}
		case 20: {
			// descending by score
			Map.Entry entry = (Map.Entry) obj2;
			// Example: with scores 0.9 for key a and 0.5 for key b, compare(a, b) evaluates 0.5
			// against 0.9 and returns a negative value, so a sorts first.
			ScoreMap scores = (ScoreMap) base;
			return Float.valueOf(scores.scoreOf(entry.getKey()))
					.compareTo(Float.valueOf(scores.scoreOf(((Map.Entry) obj).getKey())));
		}
		case 21: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			// Modes 21 to 24 share the same tie-break on the first member of a ValuePair; only the
			// mode value differs.
			return compare == 0
					? Comparisons.compareValues((Comparable) ((ValuePair) obj).first, (Comparable) ((ValuePair) obj2).first)
					: compare;
		}
		case 22: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			return compare == 0
					? Comparisons.compareValues((Comparable) ((ValuePair) obj).first, (Comparable) ((ValuePair) obj2).first)
					: compare;
		}
		case 23: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			return compare == 0
					? Comparisons.compareValues((Comparable) ((ValuePair) obj).first, (Comparable) ((ValuePair) obj2).first)
					: compare;
		}
		case 24: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			return compare == 0
					? Comparisons.compareValues((Comparable) ((ValuePair) obj).first, (Comparable) ((ValuePair) obj2).first)
					: compare;
		}
		case 25: {
			int compare = ((FieldComparator) base).compare(obj, obj2);
			if (compare == 0) {
				PositionedItem item = (PositionedItem) obj;
				// On a tie, each item's end and start are passed to Geometry.combine and the
				// Geometry.length of that result is compared ascending.
				Float length = Geometry.length(Geometry.combine(item.end, item.start));
				PositionedItem item2 = (PositionedItem) obj2;
				compare = length.compareTo(Float.valueOf(Geometry.length(Geometry.combine(item2.end, item2.start))));
			}
			return compare;
		}
		case 26: {
			int compare = ((KeyComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((PositionedItem) obj).row).compareTo(Integer.valueOf(((PositionedItem) obj2).row))
					: compare;
		}
		case 27: {
			int compare = ((KeyComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((PositionedItem) obj).column)
							.compareTo(Integer.valueOf(((PositionedItem) obj2).column))
					: compare;
		}
		case 28: {
			// items whose id is in the set come first
			IdentifiedItem item = (IdentifiedItem) obj2;
			// Example: if only the first item's id is in the set, false is compared with true,
			// giving a negative result, so that item sorts first; if both or neither are in the
			// set the result is 0.
			Set set = (Set) base;
			return Boolean.valueOf(set.contains(Integer.valueOf(item.id)))
					.compareTo(Boolean.valueOf(set.contains(Integer.valueOf(((IdentifiedItem) obj).id))));
		}
		default: {
			// Every mode above 28 lands here, deferring to a ChainedComparator and then ordering
			// by index ascending.
			int compare = ((ChainedComparator) base).compare(obj, obj2);
			return compare == 0
					? Integer.valueOf(((IndexedItem) obj).index).compareTo(Integer.valueOf(((IndexedItem) obj2).index))
					: compare;
		}
		}
	}
}
