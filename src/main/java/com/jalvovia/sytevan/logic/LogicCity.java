/*
 * Builds the list of supported cities and orders it by the device location. buildAllCities parses
 * a row-based server result into CityVersion entries and falls back to the built-in
 * MMData.cityList when nothing parses. Either way, it fills in each city's locally stored version.
 * buildCurCities then filters that list by a search term and sorts it by distance when a location
 * is available. isCurrentCity uses the same distance to flag the nearest city, and getLogo
 * resolves city keys to drawable ids.
 */
package com.jalvovia.sytevan.logic;

import cn.sytevan.mmlib.MMCityInfo;
import cn.sytevan.mmlib.MMData;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppCache;
import com.jalvovia.sytevan.app.AppData;
import com.jalvovia.sytevan.model.CityVersion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogicCity {

    /**
     * Filled once by the static initializer before any lookup; it maps city keys to drawable
     * resource ids.
     */
    private static final Map<String, Integer> logoMap = new HashMap<>();

    static {
        initLogo();
    }

    public static List<CityVersion> buildAllCities(String jsonResult) {
        List<CityVersion> list = new ArrayList<>();
        // Each non-empty row of the trimmed result becomes one CityVersion; a null or blank result
        // gives no rows.
        if (!MMStr.isEmpty(jsonResult)) {
            for (String line : MMStr.splitRow(jsonResult.trim())) {
                if (!MMStr.isEmpty(line)) {
                    list.add(new CityVersion(line));
                }
            }
        }
        // If nothing was parsed, the built-in city list is used so the list is never left empty
        // while MMData.cityList has entries.
        if (list.isEmpty()) {
            for (MMCityInfo info : MMData.cityList) {
                CityVersion cityVersion = new CityVersion();
                cityVersion.city = info.key;
                cityVersion.localVersion = AppData.getCityVersion(cityVersion.city);
                cityVersion.info = info;
                list.add(cityVersion);
            }
        } else {
            // Parsed entries only get their local version filled in here, because their other
            // fields come from the CityVersion row constructor.
            for (CityVersion item : list) {
                item.localVersion = AppData.getCityVersion(item.city);
            }
        }
        return list;
    }

    /**
     * Always returns a new list, so sorting never reorders allCities; an empty search keeps every
     * city.
     */
    public static List<CityVersion> buildCurCities(List<CityVersion> allCities, String curSearch) {
        List<CityVersion> list = new ArrayList<>();
        if (MMStr.isEmpty(curSearch)) {
            list.addAll(allCities);
        } else {
            for (CityVersion it : allCities) {
                if (it.contains(curSearch)) {
                    list.add(it);
                }
            }
        }
        // Without a valid location, the order of allCities is kept; with one, cities are ordered
        // nearest first.
        if (AppCache.isValidLocation()) {
            list.sort(LogicCity::sortCityVersion);
        }
        return list;
    }

    public static int getLogo(String city) {
        int logoPlaceholder = R.drawable.logo_placeholder;
        // Both a missing key and a null mapping fall back to the placeholder logo.
        if (logoMap.containsKey(city)) {
            Integer logo = logoMap.get(city);
            if (null != logo) {
                return logo;
            }
        }
        return logoPlaceholder;
    }

    private static void initLogo() {
        logoMap.put("am", R.drawable.logo_am);
        logoMap.put("bj", R.drawable.logo_bj);
        logoMap.put("cc", R.drawable.logo_cc);
        logoMap.put("cd", R.drawable.logo_cd);
        logoMap.put("cq", R.drawable.logo_cq);
        logoMap.put("cs", R.drawable.logo_cs);
        logoMap.put("cz", R.drawable.logo_cz);
        logoMap.put("dg", R.drawable.logo_dg);
        logoMap.put("dl", R.drawable.logo_dl);
        logoMap.put("fz", R.drawable.logo_fz);
        logoMap.put("gx", R.drawable.logo_gx);
        logoMap.put("gy", R.drawable.logo_gy);
        logoMap.put("gz", R.drawable.logo_gz);
        logoMap.put("hb", R.drawable.logo_hb);
        logoMap.put("hf", R.drawable.logo_hf);
        logoMap.put("hh", R.drawable.logo_hh);
        logoMap.put("hk", R.drawable.logo_hk);
        logoMap.put("hz", R.drawable.logo_hz);
        logoMap.put("jh", R.drawable.logo_jh);
        logoMap.put("jn", R.drawable.logo_jn);
        logoMap.put("km", R.drawable.logo_km);
        logoMap.put("ly", R.drawable.logo_ly);
        logoMap.put("lz", R.drawable.logo_lz);
        logoMap.put("nb", R.drawable.logo_nb);
        logoMap.put("nc", R.drawable.logo_nc);
        logoMap.put("nj", R.drawable.logo_nj);
        logoMap.put("nn", R.drawable.logo_nn);
        logoMap.put("nt", R.drawable.logo_nt);
        logoMap.put("qd", R.drawable.logo_qd);
        logoMap.put("sh", R.drawable.logo_sh);
        logoMap.put("sj", R.drawable.logo_sj);
        logoMap.put("su", R.drawable.logo_su);
        logoMap.put("sy", R.drawable.logo_sy);
        logoMap.put("sz", R.drawable.logo_sz);
        logoMap.put("tb", R.drawable.logo_tb);
        logoMap.put("tc", R.drawable.logo_tc);
        logoMap.put("tj", R.drawable.logo_tj);
        logoMap.put("ty", R.drawable.logo_ty);
        logoMap.put("tz", R.drawable.logo_tz);
        logoMap.put("wh", R.drawable.logo_wh);
        logoMap.put("wl", R.drawable.logo_wl);
        logoMap.put("wu", R.drawable.logo_wu);
        logoMap.put("wx", R.drawable.logo_wx);
        logoMap.put("wz", R.drawable.logo_wz);
        logoMap.put("xa", R.drawable.logo_xa);
        logoMap.put("xm", R.drawable.logo_xm);
        logoMap.put("xz", R.drawable.logo_xz);
        logoMap.put("zz", R.drawable.logo_zz);
        logoMap.put("fs", R.drawable.logo_fs);
        logoMap.put("li", R.drawable.logo_li);
        logoMap.put("sx", R.drawable.logo_sx);
    }

    /**
     * True only when the location is valid, this city's distance is below 40, and no city in the
     * list is strictly closer. Example: with distances 12, 12 and 30, both cities at 12 are
     * current, while a city at 45 never is.
     */
    public static boolean isCurrentCity(List<CityVersion> list, CityVersion cityVersion) {
        if (AppCache.isValidLocation()) {
            int min = cityVersion.getLocationDistance();
            if (min < 40) {
                for (CityVersion it : list) {
                    if (min > it.getLocationDistance()) {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static int sortCityVersion(CityVersion v1, CityVersion v2) {
        // Sorts ascending by distance; Integer.compare is used instead of subtraction, so the
        // result cannot overflow.
        return Integer.compare(v1.getLocationDistance(), v2.getLocationDistance());
    }
}
