/*
 * Holds the app's persisted settings in public static fields and mirrors them to the default
 * SharedPreferences. The settings fall into groups: app state, station history, plan history,
 * config flags, search state and VIP. Each group has a reset method that loads its fields from
 * preferences, falling back to the matching VALUE_ default, then writes them straight back. Save
 * methods write the fields out again. reset() runs every group in a fixed order and must run
 * before readers such as isVIP, canShowAd or getAppCity, since until then the fields are null or
 * zero.
 */
package com.jalvovia.sytevan.app;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMIO;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.City;
import com.jalvovia.engine.MetroData;

import com.jalvovia.engine.metro.Station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AppConfig {

    
    // 系统设置
    public static final String APP_TYPE = "cn";
    
    
    // 应用数据
    private static final int VALUE_APP_PRIVACY = 0;
    /**
     * Every stored value is addressed by a KEY_ string; a value saved under a different key string
     * is not found, and the getters then return the VALUE_ default.
     */
    private static final String KEY_APP_PRIVACY = "KEY_APP_PRIVACY_202508";
    private static final int VALUE_APP_USE = 0;
    private static final String KEY_APP_USE = "KEY_APP_USE_202401";
    /**
     * In-memory copies of the app group, filled by resetApp; cAppCity holds a city code used for
     * MetroData lookups and AppData folders, cAppLang a code compared by the checkLang methods.
     */
    public static int cAppPrivacy;
    public static int cAppUse;
    public static String cAppCity;
    public static String cAppLang;
    /**
     * Writes only the privacy key and field and commits synchronously, so the value is stored
     * before the call returns.
     */
    public static void setAppPrivacy(int value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putInt(KEY_APP_PRIVACY, value);
        cAppPrivacy = value;
        save(editor, true);
    }
    /**
     * Writes all four app fields as one edit; force chooses commit over apply in save.
     */
    public static void saveApp(boolean force) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putInt(KEY_APP_PRIVACY, cAppPrivacy);
        editor.putInt(KEY_APP_USE, cAppUse);
        editor.putString(KEY_APP_CITY, cAppCity);
        editor.putString(KEY_APP_LANG, cAppLang);
        save(editor, force);
    }
    /**
     * Each call raises cAppUse by one before saving, so a first run that finds nothing stored ends
     * with cAppUse 1, and the next call stores 2.
     */
    public static void resetApp() {
        SharedPreferences preferences = getSharedPreferences();
        cAppPrivacy = preferences.getInt(KEY_APP_PRIVACY, VALUE_APP_PRIVACY);
        cAppUse = preferences.getInt(KEY_APP_USE, VALUE_APP_USE);
        cAppCity = preferences.getString(KEY_APP_CITY, VALUE_APP_CITY);
        cAppLang = preferences.getString(KEY_APP_LANG, VALUE_APP_LANG);
        cAppUse++;
        // A city is replaced when it is empty or when AppData finds no version folder for it in
        // assets or internal storage; the replacement is APP_CITY_DEFAULT when APP_TYPE is "cn",
        // otherwise the code "cn".
        if (MMStr.equals(AppConfig.cAppCity, VALUE_APP_CITY) || AppData.getCityVersion(AppConfig.cAppCity) == null) {
            cAppCity = checkAppTypeCN() ? AppConfig.APP_CITY_DEFAULT : "cn";
        }
        // An empty stored language is replaced by the OS language reported by MMCode.
        if (MMStr.equals(AppConfig.cAppLang, VALUE_APP_LANG)) {
            cAppLang = MMCode.getOSLang();
        }
        saveApp(true);
    }
    /**
     * Reads preferences rather than cAppPrivacy, so it reflects the last write even if reset has
     * not run.
     */
    public static int getAppPrivacy() {
        return getSharedPreferences().getInt(KEY_APP_PRIVACY, VALUE_APP_PRIVACY);
    }
    public static int getAppUse() {
        return getSharedPreferences().getInt(KEY_APP_USE, VALUE_APP_USE);
    }
    public static String getCityName() {
        return getCityName(cAppCity);
    }
    /**
     * Same text key as getCityName, but resolved through MetroData.getCNText instead of getText.
     */
    public static String getCityCNName() {
        return MetroData.getCNText(getCityLangKey(cAppCity));
    }
    /**
     * The key is "App" plus the uppercased code, so "sh" is looked up as "AppSH".
     */
    public static String getCityName(String city) {
        return MetroData.getText(getCityLangKey(city));
    }
    public static City getAppCity() {
        // Returns the record of the currently selected city.
        return MetroData.getCity(cAppCity);
    }
    public static String getLangName() {
        return getLangName(cAppLang);
    }
    /**
     * Linear search of MetroData.langCodeList; the name is taken from the same index of
     * langNameList, so the two lists must stay aligned. An unknown or null code yields an empty
     * string.
     */
    public static String getLangName(String lang) {
        for (int i = 0; i < MetroData.langCodeList.size(); i++) {
            if (MMStr.equals(lang, MetroData.langCodeList.get(i))) {
                return MetroData.langNameList.get(i);
            }
        }
        return "";
    }
    public static boolean checkLangCN() {
        return MMStr.equals("cn", cAppLang);
    }
    public static boolean checkLangDE() {
        return MMStr.equals("de", cAppLang);
    }
    public static boolean checkLangEN() {
        return MMStr.equals("en", cAppLang);
    }
    public static boolean checkLangES() {
        return MMStr.equals("es", cAppLang);
    }
    public static boolean checkLangFR() {
        return MMStr.equals("fr", cAppLang);
    }
    public static boolean checkLangIT() {
        return MMStr.equals("it", cAppLang);
    }
    public static boolean checkLangJA() {
        return MMStr.equals("ja", cAppLang);
    }
    public static boolean checkLangKO() {
        return MMStr.equals("ko", cAppLang);
    }
    public static boolean checkLangPT() {
        return MMStr.equals("pt", cAppLang);
    }
    public static boolean checkLangRU() {
        return MMStr.equals("ru", cAppLang);
    }
    public static boolean checkLangTW() {
        return MMStr.equals("tw", cAppLang);
    }
    public static boolean checkLangCNTW() {
        return checkLangCN() || checkLangTW();
    }
    public static boolean checkLangCNTWJAKO() {
        return checkLangCN() || checkLangTW() || checkLangJA() || checkLangKO();
    }
    /**
     * APP_TYPE is a compile-time constant, so this and checkAppTypeSH give a fixed answer for a
     * given build.
     */
    public static boolean checkAppTypeCN() {
        return MMStr.equals(APP_TYPE, "cn");
    }
    public static boolean checkOSCN() {
        return MMStr.equals("cn", MMCode.getOSLang());
    }
    /**
     * True only when both the OS language and the chosen app language are "cn".
     */
    public static boolean checkSettingCN() {
        return checkOSCN() && checkLangCN();
    }
    public static boolean checkAppTypeSH() {
        return MMStr.equals(APP_TYPE, "sh");
    }
    private static final String APP_CITY_DEFAULT = "sh";
    private static final String KEY_APP_CITY = "KEY_APP_CITY_202401";
    private static final String VALUE_APP_CITY = "";
    private static final String KEY_APP_LANG = "KEY_APP_LANG_202401";
    private static final String VALUE_APP_LANG = "";
    private static String getCityLangKey(String city) {
        return MMStr.format("App%s", city.toUpperCase());
    }
    /**
     * Requires more than one recorded use, no VIP product and cShowCity unset; for example cAppUse
     * 2 with an empty VIP product and cShowCity false returns true, while cAppUse 1 always returns
     * false.
     */
    public static boolean canShowAd() {
        return cAppUse > 1 && !isVIP() && !cShowCity;
    }
    /**
     * APP_CITY_PLAN_LIST currently holds the same codes in the same order, so both lists must be
     * edited if they are to stay equal.
     */
    public static final String[] APP_CITY_LIST = {"bj", "sh", "gz", "sz", "hk", "tb", "am", "nj", "cq", "wh", "cd", "tj", "dl", "su", "hz", "zz", "xa", "km", "nb", "cs", "cc", "hf", "wx", "sy", "nn", "nc", "qd", "gx", "dg", "sj", "xm", "fz", "hb", "gy", "wl", "wz", "jn", "lz", "xz", "cz", "hh", "wu", "ty", "tz", "nt", "ly", "jh", "tc", "sx"};
    public static final String[] APP_CITY_PLAN_LIST = {"bj", "sh", "gz", "sz", "hk", "tb", "am", "nj", "cq", "wh", "cd", "tj", "dl", "su", "hz", "zz", "xa", "km", "nb", "cs", "cc", "hf", "wx", "sy", "nn", "nc", "qd", "gx", "dg", "sj", "xm", "fz", "hb", "gy", "wl", "wz", "jn", "lz", "xz", "cz", "hh", "wu", "ty", "tz", "nt", "ly", "jh", "tc", "sx"};
    
    
    // 历史记录
    private static final List<String> cHistoryStationList = new ArrayList<>();
    /**
     * Walks the shared history from newest to oldest, keeping ids that start with the current city
     * code uppercased and still resolve through MetroData. It stops after 10 matches, so the
     * result is newest first and spans at most 10 stations even though the stored list is shared
     * by all cities.
     */
    public static List<Station> getHistoryStationList() {
        List<Station> list = new ArrayList<>();
        String city = AppConfig.cAppCity.toUpperCase();
        for (int i = cHistoryStationList.size()-1; i >= 0; i--) {
            String stationUno = cHistoryStationList.get(i);
            if (!stationUno.startsWith(city)) {
                continue;
            }
            Station station = MetroData.getStation(stationUno);
            if (station == null) {
                continue;
            }
            list.add(station);
            if (list.size() >= 10) {
                break;
            }
        }
        return list;
    }
    /**
     * Ids are uppercased so they match the prefix test above; a repeated id is moved to the end
     * rather than duplicated. For example [A, B, C] plus B gives [A, C, B]. The oldest entries are
     * then dropped until at most 50 remain, and the list is committed.
     */
    public static void addHistoryStation(String stationUno) {
        if (MMStr.isEmpty(stationUno)) {
            return;
        }
        stationUno = stationUno.toUpperCase();
        cHistoryStationList.remove(stationUno);
        cHistoryStationList.add(stationUno);
        while (cHistoryStationList.size() > 50) {
            cHistoryStationList.remove(0);
        }
        saveHistoryStation(true);
    }
    /**
     * Replaces the in-memory list with the stored comma-joined ids in stored order and commits
     * them back unchanged.
     */
    public static void resetHistoryStation() {
        SharedPreferences preferences = getSharedPreferences();
        String value = preferences.getString(KEY_HISTORY_STATION, VALUE_HISTORY_STATION);
        String[] v = MMStr.splitComma(value);
        cHistoryStationList.clear();
        cHistoryStationList.addAll(Arrays.asList(v));
        saveHistoryStation(true);
    }
    private static void saveHistoryStation(boolean force) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString(KEY_HISTORY_STATION, MMStr.joinComma(cHistoryStationList));
        save(editor, force);
    }
    private static final String VALUE_HISTORY_STATION = "";
    private static final String KEY_HISTORY_STATION = "KEY_HISTORY_STATION_202401";
    /**
     * Comma-joined "city:version" entries, one per city, written by updatePlanCity and read by
     * planCityUpdated; codes and versions therefore cannot contain a comma or colon.
     */
    private static String cPlanHistory = "";
    private static final String VALUE_PLAN_HISTORY = "";
    private static final String KEY_PLAN_HISTORY = "KEY_HISTORY_PLAN_202411";
    /**
     * Rebuilds the history without any entry for city, appends city:ver at the end, and commits;
     * for example "bj:1,sh:2" updated with sh and 3 becomes "bj:1,sh:3".
     */
    public static void updatePlanCity(String city, String ver) {
        List<String> planList = new ArrayList<>();
        String[] v = MMStr.splitComma(cPlanHistory);
        for (String item : v) {
            String[] cv = MMStr.split(item, ":");
            String c = cv[0];
            if (city.equals(c)) {
                continue;
            }
            planList.add(item);
        }
        planList.add(city+":"+ver);
        cPlanHistory = MMStr.joinComma(planList);
        savePlan(true);
    }
    /**
     * For a city with an entry, returns whether its stored version sorts below minVer under
     * String.compareTo, which compares character by character and matches numeric order only for
     * equal-length digit strings. For example, stored "2" against minVer "3" gives true. With no
     * entry, it returns whether minVer sorts after the fixed string "20230401".
     */
    public static boolean planCityUpdated(String city, String minVer) {
        boolean result = "20230401".compareTo(minVer) < 0;
        for (String item : MMStr.splitComma(cPlanHistory)) {
            String[] cv = MMStr.split(item, ":");
            String c = cv[0];
            String v = cv[1];
            if (city.equals(c)) {
                return v.compareTo(minVer) < 0;
            }
        }
        return result;
    }
    private static void savePlan(boolean force) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString(KEY_PLAN_HISTORY, cPlanHistory);
        save(editor, force);
    }
    public static void resetPlan() {
        SharedPreferences preferences = getSharedPreferences();
        cPlanHistory = preferences.getString(KEY_PLAN_HISTORY, VALUE_PLAN_HISTORY);
        savePlan(true);
    }
    
    
    // 配置参数
    public static int cConfigGoogle;
    /**
     * Loaded by resetConfig; the public saveConfig writes only to preferences, not to these
     * fields, so new values reach the fields on the next resetConfig.
     */
    public static int cConfigTencent;
    public static int cConfigBytedance;
    public static String cConfigQQ;
    /**
     * The string is always stored. Each int is stored only when it is 0 or 1, so any other value,
     * such as 2, leaves that key's previous value in place.
     */
    public static void saveConfig(String qq, int google, int tencent, int bytedance) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString(KEY_CONFIG_QQ, qq);
        if (google == 0 || google == 1) {
            editor.putInt(KEY_CONFIG_GOOGLE, google);
        }
        if (tencent == 0 || tencent == 1) {
            editor.putInt(KEY_CONFIG_TENCENT, tencent);
        }
        if (bytedance == 0 || bytedance == 1) {
            editor.putInt(KEY_CONFIG_BYTEDANCE, bytedance);
        }
        save(editor, true);
    }
    /**
     * Writes the current field values as they are, with no 0 or 1 check.
     */
    private static void saveConfig(boolean force) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString(KEY_CONFIG_QQ, cConfigQQ);
        editor.putInt(KEY_CONFIG_GOOGLE, cConfigGoogle);
        editor.putInt(KEY_CONFIG_TENCENT, cConfigTencent);
        editor.putInt(KEY_CONFIG_BYTEDANCE, cConfigBytedance);
        save(editor, force);
    }
    public static void resetConfig() {
        SharedPreferences preferences = getSharedPreferences();
        cConfigQQ = preferences.getString(KEY_CONFIG_QQ, VALUE_CONFIG_QQ);
        cConfigGoogle = preferences.getInt(KEY_CONFIG_GOOGLE, VALUE_CONFIG_GOOGLE);
        cConfigTencent = preferences.getInt(KEY_CONFIG_TENCENT, VALUE_CONFIG_TENCENT);
        cConfigBytedance = preferences.getInt(KEY_CONFIG_BYTEDANCE, VALUE_CONFIG_BYTEDANCE);
        saveConfig(true);
    }
    private static final String VALUE_CONFIG_QQ = "123456789";
    private static final String KEY_CONFIG_QQ = "KEY_CONFIG_QQ_202401";
    private static final int VALUE_CONFIG_GOOGLE = 0;
    private static final String KEY_CONFIG_GOOGLE = "KEY_CONFIG_GOOGLE_202401";
    private static final int VALUE_CONFIG_TENCENT = 0;
    private static final String KEY_CONFIG_TENCENT = "KEY_CONFIG_TENCENT_202401";
    private static final int VALUE_CONFIG_BYTEDANCE = 0;
    private static final String KEY_CONFIG_BYTEDANCE = "KEY_CONFIG_BYTEDANCE_202401";
    
    
    // 搜索选项
    public static String cSearchDep;
    /**
     * Search group: departure and arrival station ids, time in epoch milliseconds with
     * VALUE_SEARCH_TIME when there is none, and the int type and option codes.
     */
    public static String cSearchArr;
    public static long cSearchTime;
    public static int cSearchType;
    public static int cSearchOption;
    /**
     * Reads searchDep.id and searchArr.id directly, so both must be non-null here; a null
     * searchTime is stored as VALUE_SEARCH_TIME.
     */
    public static void saveSearchLogic() {
        AppConfig.cSearchDep = AppLogic.searchDep.id;
        AppConfig.cSearchArr = AppLogic.searchArr.id;
        Date searchTime = AppLogic.searchTime;
        AppConfig.cSearchTime = searchTime == null ? VALUE_SEARCH_TIME : searchTime.getTime();
        AppConfig.cSearchType = AppLogic.searchType;
        AppConfig.cSearchOption = AppLogic.searchOption;
        AppConfig.saveSearch(true);
    }
    private static void saveSearch(boolean force) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString(KEY_SEARCH_DEP, cSearchDep);
        editor.putString(KEY_SEARCH_ARR, cSearchArr);
        editor.putLong(KEY_SEARCH_TIME, cSearchTime);
        editor.putInt(KEY_SEARCH_TYPE, cSearchType);
        editor.putInt(KEY_SEARCH_OPTION, cSearchOption);
        save(editor, force);
    }
    /**
     * Puts every search field back to its VALUE_ default, including type 4, and commits.
     */
    public static void clearSearch() {
        cSearchDep = VALUE_SEARCH_DEP;
        cSearchArr = VALUE_SEARCH_ARR;
        cSearchTime = VALUE_SEARCH_TIME;
        cSearchType = VALUE_SEARCH_TYPE;
        cSearchOption = VALUE_SEARCH_OPTION;
        saveSearch(true);
    }
    public static void resetSearch() {
        SharedPreferences preferences = getSharedPreferences();
        cSearchDep = preferences.getString(KEY_SEARCH_DEP, VALUE_SEARCH_DEP);
        cSearchArr = preferences.getString(KEY_SEARCH_ARR, VALUE_SEARCH_ARR);
        cSearchTime = preferences.getLong(KEY_SEARCH_TIME, VALUE_SEARCH_TIME);
        cSearchType = preferences.getInt(KEY_SEARCH_TYPE, VALUE_SEARCH_TYPE);
        cSearchOption = preferences.getInt(KEY_SEARCH_OPTION, VALUE_SEARCH_OPTION);
        saveSearch(true);
    }
    private static final String VALUE_SEARCH_DEP = "";
    private static final String KEY_SEARCH_DEP = "KEY_SEARCH_DEP_202401";
    private static final String VALUE_SEARCH_ARR = "";
    private static final String KEY_SEARCH_ARR = "KEY_SEARCH_ARR_202401";
    public static final long VALUE_SEARCH_TIME = 0;
    private static final String KEY_SEARCH_TIME = "KEY_SEARCH_TIME_202401";
    private static final int VALUE_SEARCH_TYPE = 4; 
    private static final String KEY_SEARCH_TYPE = "KEY_SEARCH_TYPE_202401";
    private static final int VALUE_SEARCH_OPTION = 0; 
    private static final String KEY_SEARCH_OPTION = "KEY_SEARCH_OPTION_202401";
    
    
    // VIP
    private static String cVipProduct;
    /**
     * An empty product string means not VIP; isVIP calls isEmpty on it, so resetVIP must have run
     * first.
     */
    public static void saveVIP(boolean force) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor();
        editor.putString(KEY_VIP_PRODUCT, cVipProduct);
        save(editor, force);
    }
    public static void resetVIP() {
        SharedPreferences preferences = getSharedPreferences();
        cVipProduct = preferences.getString(KEY_VIP_PRODUCT, VALUE_VIP_PRODUCT);
        saveVIP(true);
    }
    public static boolean isVIP() {
        return !cVipProduct.isEmpty();
    }
    private static final String VALUE_VIP_PRODUCT = "";
    private static final String KEY_VIP_PRODUCT = "KEY_VIP_PRODUCT_202412";
    
    
    // 重置
    public static boolean cShowCity;
    /**
     * resetApp must run first because cShowCity reads the cAppUse it has just incremented; with
     * APP_TYPE "cn", a stored use of 0 becomes 1 and cShowCity is true, while a stored 1 becomes 2
     * and it is false.
     */
    public static void reset() {
        resetApp();
        resetHistoryStation();
        resetSearch();
        resetVIP();
        resetConfig();
        resetPlan();
        cShowCity = checkAppTypeCN() && cAppUse <= 1;
    }
    
    
    // 存储方案
    private static SharedPreferences getSharedPreferences() {
        // Every read and write here goes to the default preferences of the context returned by
        // MMIO.getContext, fetched anew on each call.
        return PreferenceManager.getDefaultSharedPreferences(MMIO.getContext());
    }
    private static SharedPreferences.Editor getSharedPreferencesEditor() {
        return getSharedPreferences().edit();
    }
    /**
     * commit writes synchronously and returns when the write finishes; apply updates the in-memory
     * preferences at once and writes to disk in the background.
     */
    private static void save(SharedPreferences.Editor editor, boolean force) {
        if (force) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
    
}
