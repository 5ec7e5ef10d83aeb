/*
 * Adapts a two-argument callback taking a composer and an integer into a call that renders a city
 * entry from the values captured at construction. The kind byte picks the target: 0 calls
 * Coroutines.cityItem, and any other value calls Coroutines.cityRow. Both get the same nine
 * captured fields, the composer, and flags from ByteUtils.updateChangedFlags(1), and both return
 * Unit.INSTANCE.
 */
package unnamed;

public final class BindingOperator implements SuspendFunction2 {

    public final byte kind;
    public final City request;
    public final String name;
    public final String tag;
    public final boolean allowRetry;
    public final boolean allowCache;
    public final boolean allowBackground;
    public final String label;
    public final boolean verbose;
    public final Callback listener;

    /**
     * The int argument before kind is ignored; only kind decides which branch apply takes.
     */
    public BindingOperator(City request, String name, String tag, boolean allowRetry, boolean allowCache, boolean allowBackground, String label, boolean verbose, Callback listener, int unused,
            byte kind) {
        this.kind = kind;
        this.request = request;
        this.name = name;
        this.tag = tag;
        this.allowRetry = allowRetry;
        this.allowCache = allowCache;
        this.allowBackground = allowBackground;
        this.label = label;
        this.verbose = verbose;
        this.listener = listener;
    }

    @Override
    public final Object apply(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int i = ByteUtils.updateChangedFlags(1);
                Coroutines.cityItem(request, name, tag, allowRetry, allowCache, allowBackground, label, verbose, listener, composer, i);
                return unit;
            }
            default: {
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                int i = ByteUtils.updateChangedFlags(1);
                Coroutines.cityRow(request, name, tag, allowRetry, allowCache, allowBackground, label, verbose, listener, composer, i);
                return unit;
            }
        }
    }
}
