/*
 * Holds one boolean key in the SharedPreferences reached through a SessionPrefs, with a cached
 * copy in value; loaded records whether value has been read from storage yet.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public final SessionPrefs prefs;
    public final String key;
    public final boolean defaultValue;
    public boolean loaded;
    public boolean value;

    public BooleanPreference(SessionPrefs prefs, String key, boolean defaultValue) {
        this.prefs = prefs;
        Checks.checkString(key);
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * Writes with apply, so storage updates in the background, and sets the cached value at once;
     * loaded is left unchanged.
     */
    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = this.prefs.getPreferences().edit();
        edit.putBoolean(this.key, z);
        edit.apply();
        this.value = z;
    }
}
