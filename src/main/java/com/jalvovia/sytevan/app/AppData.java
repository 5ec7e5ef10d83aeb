/*
 * Finds the data folders for the selected city and for the shared map files, then hands them to
 * MetroData. A city folder can come from the bundled asset tree or from a copy under internal
 * storage; both use the layout version-root/city/numeric-version, and the higher number wins, with
 * assets winning ties. reset() derives everything from AppConfig.cAppCity, so it must run after
 * AppConfig.reset and before getMetroMapPath or getRailMapPath, which read the fields it sets.
 */
package com.jalvovia.sytevan.app;

import cn.sytevan.mmlib.MMFile;
import cn.sytevan.mmlib.MMIO;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;

public class AppData {

    /**
     * cMMPath is the shared asset root, cCityPath the chosen city version folder or an empty
     * string, and cCityVersion the highest version found or null.
     */
    public static String cMMPath;
    public static String cCityPath;
    public static Integer cCityVersion;

    private static String getMMPath() {
        return getAssetVerPath();
    }
    public static String getAssetVerPath() {
        return "v202005";
    }
    /**
     * Creates the directory on each call so it exists before it is listed or written into.
     */
    public static String getInternalVerPath() {
        String p = MMFile.joinPath(MMFile.internalDataPath(), getAssetVerPath());
        MMFile.createDirectory(p);
        return p;
    }

    /**
     * For example, assets holding version 3 and internal storage holding 5 give the internal
     * folder ending in 5; with 5 in both, the asset folder is kept; with neither, the result is an
     * empty string.
     */
    private static String getCityPath(String city) {
        // 城市版本
        String assetPath = getAssetCityPath(city);
        Integer assetVersion = getMaxVersion(assetPath);
        String internalPath = getInternalCityPath(city);
        Integer internalVersion = getMaxVersion(internalPath);
        if (assetVersion != null && internalVersion != null) {
            if (assetVersion < internalVersion) {
                return MMFile.joinPath(internalPath, String.valueOf(internalVersion));
            }
            return MMFile.joinPath(assetPath, String.valueOf(assetVersion));
        } else if (assetVersion != null) {
            return MMFile.joinPath(assetPath, String.valueOf(assetVersion));
        } else if (internalVersion != null) {
            return MMFile.joinPath(internalPath, String.valueOf(internalVersion));
        } else {
            return "";
        }
    }
    /**
     * Unlike getCityPath, this returns only the higher number; AppConfig.resetApp treats a null
     * result as a city it cannot use.
     */
    public static Integer getCityVersion(String city) {
        // 城市版本
        Integer assetVersion = getMaxVersion(getAssetCityPath(city));
        Integer internalVersion = getMaxVersion(getInternalCityPath(city));
        if (assetVersion != null && internalVersion != null) {
            return Math.max(assetVersion, internalVersion);
        } else if (assetVersion != null) {
            return assetVersion;
        } else if (internalVersion != null) {
            return internalVersion;
        } else {
            return null;
        }
    }
    /**
     * Each subfolder that passes checkPath has its name parsed with Integer.parseInt, so a
     * non-numeric name there throws NumberFormatException; the result is null when no entry
     * passes.
     */
    private static Integer getMaxVersion(String cityPath) {
        Integer v = null;
        String[] c = MMFile.contentsOfDirectory(cityPath);
        for (String item : c) {
            String p = MMFile.joinPath(cityPath, item);
            if (checkPath(p)) {
                int i = Integer.parseInt(item);
                if (v == null || i > v) {
                    v = i;
                }
            }
        }
        return v;
    }
    /**
     * Asset paths are accepted without checks, while an internal folder counts only if all eight
     * CSV files exist in it, so an incomplete internal folder is never chosen.
     */
    private static boolean checkPath(String path) {
        if (MMIO.isAssetPath(path)) {
            return true;
        }
        // 文件项
        if (!checkCityFile(path, "lang.csv")) {
            return false;
        }
        if (!checkCityFile(path, "uno.csv")) {
            return false;
        }
        if (!checkCityFile(path, "station.csv")) {
            return false;
        }
        if (!checkCityFile(path, "line.csv")) {
            return false;
        }
        if (!checkCityFile(path, "way.csv")) {
            return false;
        }
        if (!checkCityFile(path, "link.csv")) {
            return false;
        }
        if (!checkCityFile(path, "transferfrom.csv")) {
            return false;
        }
        if (!checkCityFile(path, "transferto.csv")) {
            return false;
        }
        return true;
    }
    private static boolean checkCityFile(String path, String file) {
        return MMFile.fileExists(MMFile.joinPath(path, file));
    }
    
    public static String getAssetCityPath(String city) {
        return MMFile.joinPath(getAssetVerPath(), city);
    }
    public static String getInternalCityPath(String city) {
        return MMFile.joinPath(getInternalVerPath(), city);
    }
    
    private static String getMetroMapPath(String path, String city, String lang) {
        return MMFile.joinPath(path, MMStr.format("routemap_%s_%s.png", city, lang));
    }
    /**
     * Falls back to the "en" image when none exists for the current language; that path is
     * returned even if it is missing as well.
     */
    public static String getMetroMapPath() {
        String path = getMetroMapPath(cCityPath, AppConfig.cAppCity, MetroData.language.code);
        if (!MMFile.fileExists(path)) {
            path = getMetroMapPath(cCityPath, AppConfig.cAppCity, "en");
        }
        return path;
    }
    public static String getRailMapPath() {
        return MMFile.joinPath(cMMPath, "railmap.png");
    }
    
    /**
     * The city path and version come from the same AppConfig.cAppCity that is passed to
     * MetroData.init together with both paths.
     */
    public static void reset() {
        cMMPath = getMMPath();
        cCityPath = getCityPath(AppConfig.cAppCity);
        cCityVersion = getCityVersion(AppConfig.cAppCity);
        MetroData.init(AppConfig.cAppCity, AppConfig.cAppLang, cMMPath, cCityPath);
    }

}
