/*
 * Comparator that defers to a CandidateComparator and only on a tie orders two ScoredCandidate
 * objects by a second key: variant 0 uses the int at a.e.d, any other variant the long from
 * TimestampUtil.p. Both keys sort ascending, and both casts fail for objects that are not
 * ScoredCandidate.
 */
package unnamed;

import java.util.Comparator;

public final class TiebreakComparator implements Comparator
{
    public final byte variant;
    public final CandidateComparator primary;

    public TiebreakComparator(final CandidateComparator primary, final byte variant) {
        this.variant = variant;
        this.primary = primary;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final CandidateComparator primary = this.primary;
        switch (this.variant) {
            case 0: {
                final int compare = primary.compare(o, o2);
                // On a primary tie, the boxed compareTo decides. For example, keys 3 and 5 give a
                // negative result, so o sorts first.
                return compare == 0
                        ? Integer.valueOf(((ScoredCandidate)o).a.e.d).compareTo(Integer.valueOf(((ScoredCandidate)o2).a.e.d))
                        : compare;
            }
            default: {
                final int compare = primary.compare(o, o2);
                return compare == 0
                        ? Long.valueOf(TimestampUtil.p((ScoredCandidate)o)).compareTo(Long.valueOf(TimestampUtil.p((ScoredCandidate)o2)))
                        : compare;
            }
        }
    }
}
