/*
 * Picks platform defaults once, at construction: the API 34 implementation on SDK 34 or newer,
 * otherwise LanguageParser's fallback.
 */
package unnamed;

import android.os.Build;

public final class RuntimeBinding implements DefaultsProvider {
    public final PlatformDefaults provider;

    public RuntimeBinding() {
        this.provider = Build.VERSION.SDK_INT >= 34 ? Api34Defaults.INSTANCE : LanguageParser.fallback;
        IndexOverflow.toList(new Integer[]{1, 2, 4, 8, 16, 32, 64, 128});
    }
}
