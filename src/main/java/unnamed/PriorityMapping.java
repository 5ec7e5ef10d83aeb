/*
 * Two-way mapping between PriorityLevel and small ints. The HashMap is the source, and the static
 * block copies it into a SparseArray for the reverse lookup so both directions stay in step. For
 * example, HIGHEST maps to 2 and 2 maps back to HIGHEST.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray SPARSE_BY_VALUE = new SparseArray();
    public static final HashMap PRIORITY_BY_VALUE = new HashMap();

    public static int toValue(PriorityLevel priority) {
        Integer value = (Integer) PRIORITY_BY_VALUE.get(priority);
        if (value != null) {
            return value;
        } else {
            // An unmapped level is logged and yields 0, the same value as DEFAULT.
            AppLogger.errorWithValue(priority, "PriorityMapping is missing known Priority value ");
            return 0;
        }
    }

    public static PriorityLevel fromValue(int value) {
        PriorityLevel priority = (PriorityLevel) SPARSE_BY_VALUE.get(value);
        if (priority == null) {
            // Unknown ints are reported through argumentError.
            Logger2.argumentError(Formatter2.concat(value, "Unknown Priority for value "));
        }

        return priority;
    }

    static {
        PRIORITY_BY_VALUE.put(PriorityLevel.DEFAULT, 0);
        PRIORITY_BY_VALUE.put(PriorityLevel.VERY_LOW, 1);
        PRIORITY_BY_VALUE.put(PriorityLevel.HIGHEST, 2);

        // Builds the reverse table from the forward one. HashMap iteration order is not fixed, so
        // append may receive keys out of order.
        for (PriorityLevel priority : (Set<PriorityLevel>) PRIORITY_BY_VALUE.keySet()) {
            SPARSE_BY_VALUE.append((Integer) PRIORITY_BY_VALUE.get(priority), priority);
        }

    }
}
