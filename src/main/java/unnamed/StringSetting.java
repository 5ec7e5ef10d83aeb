/*
 * String preference: parsing returns the raw string, the default is fixed at construction, and the
 * current value sits in a volatile field so a write on one thread is seen by reads on others.
 */
package unnamed;

public final class StringSetting extends PreferenceBase {
    public final String defaultValue;
    /**
     * Stays null until setStored is called.
     */
    public volatile String value;

    public StringSetting(String key, PreferenceScope scope, String defaultValue) {
        super(key, scope);
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getDefault() {
        return this.defaultValue;
    }

    @Override
    public final Object parseValue(String str) {
        return str;
    }

    @Override
    public final Object castValue(Object value) {
        return (String) value;
    }

    @Override
    public final Object getStored() {
        return this.value;
    }

    @Override
    public final void setStored(Object value) {
        this.value = (String) value;
    }
}
