/*
 * Callback that reports, as a boxed Boolean, whether a ValueHolder's numeric value is at most the
 * threshold. Every kind runs the same comparison.
 */
package unnamed;

public final class ThresholdPredicate implements ActionCallback {
    public final byte kind;
    public final float threshold;

    public ThresholdPredicate(float threshold, byte kind) {
        this.kind = kind;
        this.threshold = threshold;
    }

    @Override
    public final Object test(Object value) {
        boolean matches = false;
        float threshold = this.threshold;
        // A non-ValueHolder argument or a non-Number value throws ClassCastException, and a null
        // holder throws NullPointerException at getClass.
        ValueHolder valueHolder = (ValueHolder) value;
        switch (this.kind) {
            case 0:
                valueHolder.getClass();
                // With threshold 2.5, a value of 2.5 matches and 2.6 does not; NaN never matches.
                if (((Number) valueHolder.value).floatValue() <= threshold) {
                    matches = true;
                }
                break;
            case 1:
                valueHolder.getClass();
                if (((Number) valueHolder.value).floatValue() <= threshold) {
                    matches = true;
                }
                break;
            case 2:
                valueHolder.getClass();
                if (((Number) valueHolder.value).floatValue() <= threshold) {
                    matches = true;
                }
                break;
            default:
                valueHolder.getClass();
                if (((Number) valueHolder.value).floatValue() <= threshold) {
                    matches = true;
                }
                break;
        }
        return matches;
    }
}
