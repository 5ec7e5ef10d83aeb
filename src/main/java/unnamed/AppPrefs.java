/*
 * Persists and restores app settings (language, privacy choice, theme) and the current route query
 * in one SharedPreferences file, plus a route history stored as a JSON string. Every accessor goes
 * through getPreferences. Missing strings read as empty and missing ints as -1, which the route
 * code treats as unset. getRoute turns the stored keys into an ImageRequest2 and falls back to
 * mode NOW when the stored schedule is unusable; clearInvalidRoute and resetRoute write keys back
 * so later reads agree. The static initializer builds DefaultJson, which the history methods use
 * to encode and decode.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public abstract class AppPrefs {

    public static Boolean flag;
    /**
     * Shared serializer set once by the static initializer; getRouteHistory and saveRouteHistory
     * both use it, so stored history must stay readable by its configuration.
     */
    public static JsonWriter DefaultJson;

    static {
        // Copies every setting from JsonParser.Default and rebuilds the config with its first
        // argument set to true, keeping the rest unchanged.
        JsonParser mapper = JsonParser.Default;
        mapper.getClass();        
        JsonConfig config = mapper.config;
        boolean explicitNulls = config.explicitNulls;
        String indentString = config.indent;
        String classDiscriminator = config.classDiscriminator;
        DiscriminatorMode classDiscriminatorMode = config.discriminatorMode;
        boolean useArrayPolymorphism = config.useArrayPolymorphism;
        SerialModule module = mapper.module;
        boolean ignoreUnknownKeys = config.ignoreUnknownKeys;
        short encodeDefaults = config.encodeDefaults;        
        // The rebuild happens only when the default indent is exactly four spaces; any other
        // indent goes to CoroutineErrors.fail instead, and DefaultJson is not assigned here.
        if (indentString.equals("    ")) {
            JsonConfig newConfig = new JsonConfig(
                true,
                explicitNulls,
                indentString,
                classDiscriminator,
                useArrayPolymorphism,
                classDiscriminatorMode,
                ignoreUnknownKeys,
                encodeDefaults
            );
            JsonWriter newMapper = new JsonWriter(newConfig, Objects.requireNonNull(module));
            if (module != EmptyModule.INSTANCE) {
                module.collectWith(new ModuleValidator(newConfig));
            }            
            DefaultJson = newMapper;
        } else {
            CoroutineErrors.fail("Indent should not be specified when default printing mode is used");
        }
    }

    /**
     * Reads the stored language code, empty when absent, and parses it; anything the parser does
     * not recognise yields En.
     */
    public static SiteLanguage getAppLanguage(Context context) {
        context.getClass();
        LanguageParser langCode = SiteLanguage.Companion;
        String storedLanguage = getStringPref(context, "app_language");
        langCode.getClass();
        SiteLanguage siteLanguage = LanguageParser.parse(storedLanguage);
        return siteLanguage == null ? SiteLanguage.En : siteLanguage;
    }


    public static PrivacyState getPrivacy(Context context) {
        context.getClass();
        SharedPreferences storedLanguage = getPreferences(context);
        // Reads with a null default rather than through getStringPref, so a missing key can be
        // told apart and returns Unknown directly.
        String storedPrivacy = storedLanguage.getString("app_privacy", null);
        if (storedPrivacy == null) return PrivacyState.Unknown;
        EnumEntryList choices = PrivacyState.ENTRIES;
        choices.getClass();
        Object privacy = null;
        // Scans the enum entries in order and keeps the first whose name matches the stored
        // string; no match also yields Unknown.
        EnumIterator iterator = new EnumIterator(choices, (byte) 0);
        while (iterator.hasNext()) {
            Object privacyState = iterator.next();
            boolean storedPrivacyValue = RouteUiKt.equalsNullSafe(((PrivacyState) privacyState).name(), storedPrivacy);
            if (storedPrivacyValue) {
                privacy = privacyState;
                break;
            }
        }
        PrivacyState privacyState2 = (PrivacyState) privacy;
        return privacyState2 != null ? privacyState2 : PrivacyState.Unknown;
    }


    /**
     * Matches the stored value against each entry's key field, not its enum name, and falls back
     * to System when none matches or the key is absent.
     */
    public static ThemeSettings getAppTheme(Context context) {
        context.getClass();
        StaticHolder settings = ThemeSettings.Companion;
        String storedLanguage = getStringPref(context, "app_theme");
        settings.getClass();
        ThemeSettings themeSettings = null;
        Iterator iterator = ThemeSettings.ENTRIES.iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            if (((ThemeSettings) obj).key.equals(storedLanguage)) {
                themeSettings = (ThemeSettings) obj;
                break;
            }
        }
        if (themeSettings == null) {
            themeSettings = ThemeSettings.System;
        }
        return themeSettings;
    }

    /**
     * Returns -1 when the key is missing; the route methods use negative values to mean that no
     * stop or date is chosen.
     */
    public static int getIntPref(Context context, String obfuscatedAppPrefs) {
        context.getClass();
        SharedPreferences preferences = getPreferences(context);        
        int appLanguage = preferences.getInt(obfuscatedAppPrefs, -1);
        return appLanguage;        
    }

    /**
     * Drops stored stop indices that no longer fit a list of size count and normalises the saved
     * mode. Each edit is applied on its own; apply updates the in-memory preferences at once, so
     * the getRoute call below already reads the cleared stops.
     */
    public static void clearInvalidRoute(Context context, int count) {
        Object defaultJson;
        context.getClass();
        int routeFrom = getIntPref(context, "route_from");                
        // For count 5, a stored index of 5 or 7 becomes -1, while 0 to 4 stay; an index that is
        // already -1 is rewritten as -1.
        if (routeFrom < 0 || routeFrom >= count) {            
            SharedPreferences.Editor preferences = getPreferences(context).edit();
            preferences.getClass();            
            preferences.putInt("route_from", -1);
            preferences.apply();
        }            
        int routeTo = getIntPref(context, "route_to");
        if (routeTo < 0 || routeTo >= count) {            
            defaultJson = getPreferences(context).edit();
            ((SharedPreferences.Editor) defaultJson).getClass();            
            ((SharedPreferences.Editor) defaultJson).putInt("route_to", -1);
            ((SharedPreferences.Editor) defaultJson).apply();
        }            
        // getRoute reports NOW both for a stored NOW and for a scheduled mode whose date or time
        // fails validation, so this persists that downgrade and clears the stale date and time.
        CacheStrategy fareType = getRoute(context).mode;        
        if (fareType == CacheStrategy.NOW) {            
            defaultJson = getPreferences(context).edit();
            ((SharedPreferences.Editor) defaultJson).getClass();            
            ((SharedPreferences.Editor) defaultJson).putString("route_mode", "NOW");
            ((SharedPreferences.Editor) defaultJson).apply();            
            SharedPreferences.Editor preferences2 = getPreferences(context).edit();
            preferences2.getClass();            
            preferences2.putInt("route_date", -1);
            preferences2.apply();            
            defaultJson = getPreferences(context).edit();
            ((SharedPreferences.Editor) defaultJson).getClass();            
            ((SharedPreferences.Editor) defaultJson).putInt("route_time", -1);
            ((SharedPreferences.Editor) defaultJson).apply();
        }
    }

    /**
     * Returns an empty list when the stored text is blank or absent. Any Throwable from decoding,
     * such as malformed JSON, is wrapped in FailureResult and also becomes the empty list, so
     * callers never see a decode error.
     */
    public static List getRouteHistory(Context context) {
        String string = getStringPref(context, "route_history");
        boolean isBlank = StringSplitter.isBlank(string);
        EmptyListValue empty = EmptyListValue.INSTANCE;
        Object fallback = empty;
        if (isBlank) {
            return empty;
        }
        Object decoded;
        try {
            JsonParser mapper = AppPrefs.DefaultJson;
            SerialModule module = mapper.module;           
            decoded = ListUtils.normalize((List) mapper.decode(new ListSerializerAdapter(RouteHistoryItem.Companion.serializer()), string));
        } catch (Throwable e) {
            decoded = new FailureResult(e);
        }
        return (List) (!(decoded instanceof FailureResult) ? decoded : fallback);
    }

    /**
     * Serialises the whole list with the same RouteHistoryItem list serializer that
     * getRouteHistory decodes with, replacing the previous value under route_history.
     */
    public static void saveRouteHistory(Context context, List list) {
        SharedPreferences.Editor result = getPreferences(context).edit();
        result.getClass();
        JsonParser mapper = AppPrefs.DefaultJson;
        SerialModule module = mapper.module;           
        result.putString(
            "route_history",
            mapper.encode(new ListSerializerAdapter(RouteHistoryItem.Companion.serializer()), list));        
        result.apply();
    }

    /**
     * Rebuilds the current route query from stored keys. Mode and fare are matched by enum name,
     * with NOW and CASH as defaults, and a scheduled route is returned only if its date and time
     * pass validation.
     */
    public static ImageRequest2 getRoute(Context context) {
        context.getClass();
        String stringPref = getStringPref(context, "route_mode");
        EnumEntryList strategies = CacheStrategy.ENTRIES;
        strategies.getClass();
        EnumIterator strategyIterator = new EnumIterator(strategies, (byte) 0);
        CacheStrategy cacheStrategy;
        // Stops on the first entry whose name equals the stored string; if the iterator runs out,
        // including when the key is absent, the mode is NOW.
        do {
            if (!strategyIterator.hasNext()) {
                cacheStrategy = CacheStrategy.NOW;
                break;
            }            
            cacheStrategy = (CacheStrategy) strategyIterator.next();
        } while (!RouteUiKt.equalsNullSafe(cacheStrategy.name(), stringPref));
        int routeFrom = getIntPref(context, "route_from");
        Integer sourceFeedId = routeFrom;
        // Negative indices, including the -1 written by resets, become null.
        Integer sourceFeedId2 = routeFrom >= 0 ? sourceFeedId : null;
        int routeTo = getIntPref(context, "route_to");
        Integer destinationFeedId = routeTo;
        Integer destinationFeedId2 = routeTo >= 0 ? destinationFeedId : null;
        int date;
        int time;
        if (cacheStrategy == CacheStrategy.NOW) {
            date = 0;
            time = 0;
        } else {
            date = getIntPref(context, "route_date");
            time = getIntPref(context, "route_time");
        }
        String stringPref2 = getStringPref(context, "route_fare");
        EnumEntryList fares = ImageScale.ENTRIES;
        fares.getClass();
        EnumIterator fareIterator = new EnumIterator(fares, (byte) 0);
        ImageScale fareType;
        do {
            if (!fareIterator.hasNext()) {
                fareType = ImageScale.CASH;
                break;
            }            
            fareType = (ImageScale) fareIterator.next();
        } while (!RouteUiKt.equalsNullSafe(fareType.name(), stringPref2));
        ImageRequest2 responseHeaderW = new ImageRequest2(
            sourceFeedId2,
            destinationFeedId2,                        
            cacheStrategy,            
            date,
            time,
            fareType);               
        // A scheduled route is kept only if date lies in the fixed accepted range, the
        // CalendarDate check passes, and time is at least 0 and below 86400; an unset date of -1
        // fails the range check.
        if (cacheStrategy != CacheStrategy.NOW && 20260701 <= date && date < 99991232) {
            try {
                // date is stored as yyyyMMdd; the constructor rejects impossible dates
                new CalendarDate(date / 10000, date / 100 % 100, date % 100);
                if (time >= 0 && time < 86400) {
                    return responseHeaderW;
                }
            } catch (IllegalArgumentException e) {
                // invalid date: fall back to NOW below
            }
        }
        // Every rejected case ends here. The returned copy switches to NOW with zero date and
        // time, while the stored keys stay as they were until clearInvalidRoute rewrites them.
        return ImageRequest2.copy(responseHeaderW, null, null, CacheStrategy.NOW, 0, 0, null, 35);
    }

    /**
     * Writes every route key back to its unset state: both stops -1, mode NOW, date and time -1,
     * fare CASH. The strings match the enum names getRoute looks for, so it reads them back as
     * mode NOW, fare CASH and negative stops.
     */
    public static void resetRoute(Context context) {
        context.getClass();        
        SharedPreferences.Editor preferences = getPreferences(context).edit();
        preferences.getClass();        
        preferences.putInt("route_from", -1);
        preferences.apply();        
        preferences = getPreferences(context).edit();
        preferences.getClass();        
        preferences.putInt("route_to", -1);
        preferences.apply();            
            CacheStrategyCompanion o = CacheStrategy.Companion;
            preferences = getPreferences(context).edit();
            preferences.getClass();            
            preferences.putString("route_mode", "NOW");
            preferences.apply();        
            preferences = getPreferences(context).edit();
            preferences.getClass();            
            preferences.putInt("route_date", -1);
            preferences.apply();        
            preferences = getPreferences(context).edit();
            preferences.getClass();            
            preferences.putInt("route_time", -1);
            preferences.apply();            
        preferences = getPreferences(context).edit();
        preferences.getClass();        
        preferences.putString("route_fare", "CASH");
        preferences.apply();
    }

    /**
     * Every accessor in this class opens the same private-mode (0) preferences file by this fixed
     * name, so all keys share one namespace.
     */
    public static SharedPreferences getPreferences(Context context) {
        context.getClass();
        SharedPreferences preferences = context.getSharedPreferences("sytevan", 0);
        preferences.getClass();
        return preferences;
    }    

    /**
     * Substitutes an empty string for a missing key, so callers always get a non-null value and
     * fall through to their own defaults.
     */
    public static String getStringPref(Context KClass, String obfuscatedString) {
        KClass.getClass();
        SharedPreferences appPrefs = getPreferences(KClass);        
        String preferenceSuffix = appPrefs.getString(obfuscatedString, "");
        return preferenceSuffix != null ? preferenceSuffix : "";        
    }
}
