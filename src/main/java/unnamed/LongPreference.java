/*
 * Long-valued preference. parse reads decimal text with Long.parseLong, which throws
 * NumberFormatException on bad text. The current value sits in a volatile field, so a write on one
 * thread is seen by later reads on others.
 */
package unnamed;

public final class LongPreference extends PreferenceBase {
    public final long defaultValue;
    public volatile long value;

    @Override
    public final Object getDefault() {
        return this.defaultValue;
    }

    @Override
    public final Object parse(String string) {
        long i = Long.parseLong(string);
        return Long.valueOf(i);
    }

    @Override
    public final Object coerce(Object value) {
        // A non-Long argument throws ClassCastException here and in setValue; a null passed to
        // setValue throws when it is unboxed.
        return (Long) value;
    }

    @Override
    public final Object getValue() {
        long r = this.value;
        return Long.valueOf(r);
    }

    @Override
    public final void setValue(Object obj) {
        long value = ((Long) obj).longValue();
        this.value = value;
        return;
    }

    public LongPreference(String key, PreferenceScope scope, long defaultValue) {
        super(key, scope);
        this.defaultValue = defaultValue;
    }
}
