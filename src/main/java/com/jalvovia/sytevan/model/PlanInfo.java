/*
 * Describes one plan entry: titles in several languages, an update stamp, an author and image
 * references. getTitle picks the title by app language, the same way PlanCity picks a name.
 * getComment builds a caption line from localized labels and the stored fields.
 */
package com.jalvovia.sytevan.model;

import cn.sytevan.mmlib.MMDate;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.app.AppConfig;

public class PlanInfo {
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
    public String update = "";
    public String author = "";
    public String thumbnail = "";
    public String image = "";

    public String getComment() {
        // PlanUpdate
        String text = MetroData.getText("PlanUpdate") + ": ";
        // The update string goes through MMDate.fromYMD and then toYMDHyphen for display.
        text += MMDate.toYMDHyphen(MMDate.fromYMD(update));
        // PlanAuthor
        if (!author.isEmpty()) {
            text += "  " + MetroData.getText("PlanAuthor") + ": " + author;
        }
        return text;
    }

    public String getTitle() {
        // English is the default, with cn when English is empty. Chinese always uses cn, and other
        // languages apply only when their field is non-empty.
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
