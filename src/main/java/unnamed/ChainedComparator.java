/*
 * Orders scored items by the wrapped comparator first and, only on a tie, falls back to keys
 * picked by mode.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator {
   public final byte mode;
   public final Comparator comparator;

   public ChainedComparator(Comparator comparator, byte mode) {
      this.mode = mode;
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result;
      // Nonzero mode treats both arguments as ScoredEffect. Ties go to weight, then to order when
      // the weights are equal; weights 0.5 vs 0.8 give a negative result.
      if (this.mode != 0) {
         result = this.comparator.compare(first, second);
         if (result == 0) {
            EffectKeys keys = ((ScoredEffect) first).keys;
            EffectKeys otherKeys = ((ScoredEffect) second).keys;
            if (keys.weight() == otherKeys.weight()) {
               result = RouteUiKt.compareInts(keys.order(), otherKeys.order());
            } else {
               result = Float.compare(keys.weight(), otherKeys.weight());
            }
         }
         return result;
      } else {
         // Mode 0 treats both arguments as ScoredCandidate and breaks ties by ascending rank:
         // ranks 2 and 5 give a negative value.
         result = this.comparator.compare(first, second);
         return result != 0
                 ? result
                 : Integer.valueOf(((ScoredCandidate) first).entry.metrics.rank)
                         .compareTo(Integer.valueOf(((ScoredCandidate) second).entry.metrics.rank));
      }
   }
}
