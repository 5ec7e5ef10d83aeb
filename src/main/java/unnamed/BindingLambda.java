/*
 * Captures the arguments of an option row at construction and, when invoked with a composer and a
 * change value, renders the row by passing every captured field, in order, to OptionRow.content.
 * The change argument is only checked to be a non-null Integer, and a ClassCastException or
 * NullPointerException is thrown otherwise. It is not forwarded: the flags handed on come from
 * ByteUtils.updateChangedFlags(49).
 */
package unnamed;

public final class BindingLambda implements SuspendFunction2 {

    public final String key;

    public final ColorSpec source;

    public final boolean enabled;

    public final boolean visible;

    public final Callback callback;

    public final boolean compact;

    public final String tag;

    public final Options options;

    public BindingLambda(String key, ColorSpec colorSpec, boolean enabled, boolean visible, Callback callback, boolean compact, String tag, Options options, int changed) {
        this.key = key;
        this.source = colorSpec;
        this.enabled = enabled;
        this.visible = visible;
        this.callback = callback;
        this.compact = compact;
        this.tag = tag;
        this.options = options;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = ByteUtils.updateChangedFlags(49);
        OptionRow.content(this.key, this.source, this.enabled, this.visible, this.callback, this.compact, this.tag, this.options, composer, flags);
        return Unit.INSTANCE;
    }
}
