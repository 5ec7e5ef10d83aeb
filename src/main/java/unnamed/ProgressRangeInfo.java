/*
 * Value object around one RangeValue; two instances are equal exactly when their ranges are equal.
 */
package unnamed;

public final class ProgressRangeInfo {
    /**
     * Shared instance over a default-constructed range.
     */
    public static final ProgressRangeInfo DEFAULT = new ProgressRangeInfo(new RangeValue());
    public final RangeValue range;

    public ProgressRangeInfo(RangeValue rangeValue) {
        this.range = rangeValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProgressRangeInfo) {
            ProgressRangeInfo progressRangeInfo = (ProgressRangeInfo)obj;
            return this.range.equals(progressRangeInfo.range);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The constant hash keeps equal objects hashing alike but puts every instance in one
        // bucket.
        return 0;
    }

    @Override
    public final String toString() {
        // Only the range comes from state; current and steps are printed as fixed zeros.
        return "ProgressBarRangeInfo(current=0.0, range=" + this.range + ", steps=0)";
    }
}
