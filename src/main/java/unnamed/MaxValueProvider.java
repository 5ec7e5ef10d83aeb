/*
 * Computes a float maximum over the ScoredItem list held in the slot holder's quinary field and
 * returns it boxed from a zero-argument function. Variant 0 scores each item by stats.value(), and
 * every other variant scores by stats.weights.value(). Both branches scan the list once, keep the
 * item with the highest score and then read that item's score again as the result.
 */
package unnamed;

import java.util.ArrayList;

public final class MaxValueProvider implements ZeroArgFunction {
    /**
     * 0 selects the stats score; any other value selects the weights score.
     */
    public final byte variant;
    public final SlotHolder holder;

    public MaxValueProvider(SlotHolder slotHolder, byte variant) {
        this.variant = variant;
        this.holder = slotHolder;
    }

    // Returns the largest value among the held items, or 0 when there are none.
    @Override
    public final Object invoke() {
        byte variant = this.variant;
        float result = 0.0f;
        Object best = null;
        int i = 1;
        SlotHolder slotHolder = this.holder;
        switch (variant) {
            case 0: {
                ArrayList list = (ArrayList) slotHolder.quinary;
                if (!list.isEmpty()) {
                    best = list.get(0);
                    float max = ((ScoredItem) best).stats.value();
                    int last = list.size() - 1;
                    // A one-element list skips the loop, leaving its first item as the winner;
                    // otherwise indices 1 through size minus 1 are checked in order.
                    if (1 <= last) {
                        while (true) {
                            Object candidate = list.get(i);
                            float value = ((ScoredItem) candidate).stats.value();
                            // Replacement needs a strictly greater score, so ties keep the
                            // earliest item. Float.compare also orders NaN above every number, so
                            // a NaN score wins. Example: scores 3, 7, 7 keep index 1 and return
                            // 7.0.
                            if (Float.compare(max, value) < 0) {
                                best = candidate;
                                max = value;
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ScoredItem scoredItem = (ScoredItem) best;
                if (scoredItem != null) {
                    result = scoredItem.stats.value();
                }
                break;
            }
            default: {
                ArrayList list = (ArrayList) slotHolder.quinary;
                if (!list.isEmpty()) {
                    best = list.get(0);
                    float max = ((ScoredItem) best).stats.weights.value();
                    int last = list.size() - 1;
                    if (1 <= last) {
                        while (true) {
                            Object candidate = list.get(i);
                            float value = ((ScoredItem) candidate).stats.weights.value();
                            if (Float.compare(max, value) < 0) {
                                best = candidate;
                                max = value;
                            }
                            if (i == last) {
                                break;
                            }
                            i++;
                        }
                    }
                }
                ScoredItem scoredItem = (ScoredItem) best;
                if (scoredItem != null) {
                    result = scoredItem.stats.weights.value();
                }
                break;
            }
        }
        return result;
    }
}
