/*
 * Holds one city's travel plans together with the city's names in several languages. getName picks
 * the display name from the app language. English is the default, with Chinese used when English
 * is empty. Each other language's name is used only when it is non-empty.
 */
package com.jalvovia.sytevan.model;

import com.jalvovia.sytevan.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class PlanCity {
    public String key = "";
    public String en = "";
    public String cn = "";
    public String tw = "";
    public String ja = "";
    public String ko = "";
    public String ru = "";
    public String fr = "";
    public String es = "";
    public String de = "";
    public String pt = "";
    public String it = "";
    public String pinyin = "";
    public String py = "";
    public List<PlanInfo> list = new ArrayList<>();
    public String update = "";

    /**
     * Chinese always uses cn, even when it is empty. For the other languages, an empty field makes
     * the chain fall through to the later checks and usually back to the default.
     */
    public String getName() {
        String name = en.isEmpty() ? cn : en;
        if (AppConfig.checkLangCN()) {
            name = cn;
        } else if (AppConfig.checkLangTW() && !tw.isEmpty()) {
            name = tw;
        } else if (AppConfig.checkLangJA() && !ja.isEmpty()) {
            name = ja;
        } else if (AppConfig.checkLangKO() && !ko.isEmpty()) {
            name = ko;
        } else if (AppConfig.checkLangRU() && !ru.isEmpty()) {
            name = ru;
        } else if (AppConfig.checkLangFR() && !fr.isEmpty()) {
            name = fr;
        } else if (AppConfig.checkLangES() && !es.isEmpty()) {
            name = es;
        } else if (AppConfig.checkLangDE() && !de.isEmpty()) {
            name = de;
        } else if (AppConfig.checkLangPT() && !pt.isEmpty()) {
            name = pt;
        } else if (AppConfig.checkLangIT() && !it.isEmpty()) {
            name = it;
        }
        return name;
    }
}
