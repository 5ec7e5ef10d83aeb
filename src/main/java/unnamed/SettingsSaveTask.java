/*
 * Opens a guide page for a line or a station, picked by mode, from the app language, the Resolver
 * and a key. The URL builder may return null, in which case nothing opens. The result is always
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.util.Objects;

public final class SettingsSaveTask implements Callback {

    /**
     * Mode 0 opens the line guide; any other value opens the station guide.
     */
    public final byte mode;
    public final Context context;
    public final Resolver settings;
    public final String key;


    public SettingsSaveTask(Context context, Resolver settings, String key, byte b) {
        super();
        this.mode = b;
        this.context = context;
        this.settings = settings;
        this.key = key;
    }

    @Override
    public final Object call() {
        byte v = this.mode;
        Unit unit = Unit.INSTANCE;
        String key = this.key;
        Resolver settings = this.settings;
        Context context = this.context;
        switch(v) {
            case 0: {
                Pattern2 slugPattern = AppLinks.slugPattern;
                // A null context throws NullPointerException before any URL is built.
                Objects.requireNonNull(context);
                String url = AppLinks.lineGuideUrl(AppPrefs.getAppLanguage(context), settings, key);
                if(url != null) {
                    AppLinks.openUrl(context, url);
                }
                return unit;
            }
            default: {
                Pattern2 slugPattern = AppLinks.slugPattern;
                Objects.requireNonNull(context);
                String url = AppLinks.stationGuideUrl(AppPrefs.getAppLanguage(context), settings, key);
                if(url != null) {
                    AppLinks.openUrl(context, url);
                }
                return unit;
            }
        }
    }
}
