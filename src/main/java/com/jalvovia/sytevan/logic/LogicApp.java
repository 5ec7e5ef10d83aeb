/*
 * Maps the configured app language code in AppConfig.cAppLang to a language key, to one of several
 * supplied translations, or to the word separator to use between text pieces.
 */
package com.jalvovia.sytevan.logic;

import com.jalvovia.sytevan.app.AppConfig;

public class LogicApp {

    /**
     * Only "cn", "tw" and "ja" pass through as they are; every other code, such as "ko", gives
     * "en".
     */
    public static String getCurLangKey4() {
        switch (AppConfig.cAppLang) {
            case "cn":
            case "tw":
            case "ja":
                return AppConfig.cAppLang;
            default:
                return "en";
        }
    }

    /**
     * Returns the argument matching the current code; any code not listed falls back to the
     * English string.
     */
    public static String getLang(String en, String zh, String zhTW, String ja, String ko, String ru, String fr, String es, String de, String pt, String it) {
        switch (AppConfig.cAppLang) {
            case "cn":
                return zh;
            case "tw":
                return zhTW;
            case "ja":
                return ja;
            case "ko":
                return ko;
            case "ru":
                return ru;
            case "fr":
                return fr;
            case "es":
                return es;
            case "de":
                return de;
            case "pt":
                return pt;
            case "it":
                return it;
            default:
                return en;
        }
    }

    public static boolean isChineseOrJapanese() {
        return "cn".equals(AppConfig.cAppLang) || "tw".equals(AppConfig.cAppLang) || "ja".equals(AppConfig.cAppLang);
    }

    /**
     * Chinese and Japanese text is joined with no separator, all other languages with a single
     * space.
     */
    public static String getLangSpace4() {
        return isChineseOrJapanese() ? "" : " ";
    }
}
