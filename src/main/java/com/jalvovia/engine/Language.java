package com.jalvovia.engine;

/** The app language and the name columns it shows: mainLang always, subLang ("" = none) below it. */
public class Language {
    /**
     * All three default to "", never null.
     */
    public String code = "";
    public String mainLang = "";
    public String subLang = "";
}
