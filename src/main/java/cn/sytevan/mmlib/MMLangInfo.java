package cn.sytevan.mmlib;

import java.util.Arrays;
import java.util.List;

/**
 * A name in the 11 app languages, in the order en, cn, tw, ja, ko, ru, fr, es, de, pt, it.
 */
public class MMLangInfo {

    /**
     * The order must match names(), because the index found here picks the name there.
     */
    private static final List<String> CODES = Arrays.asList("en", "cn", "tw", "ja", "ko", "ru", "fr", "es", "de", "pt", "it");

    public String en;
    public String cn;
    public String tw;
    public String ja;
    public String ko;
    public String ru;
    public String fr;
    public String es;
    public String de;
    public String pt;
    public String it;

    public MMLangInfo(String en, String cn, String tw, String ja, String ko, String ru, String fr, String es, String de, String pt, String it) {
        this.en = en;
        this.cn = cn;
        this.tw = tw;
        this.ja = ja;
        this.ko = ko;
        this.ru = ru;
        this.fr = fr;
        this.es = es;
        this.de = de;
        this.pt = pt;
        this.it = it;
    }

    /**
     * The name in the device language (mmlib cannot see the language chosen in the app); any
     * other language gives the English name.
     */
    public String getLang() {
        // indexOf gives -1 for an unknown code, and Math.max turns that into 0, the English name.
        int i = CODES.indexOf(MMCode.getOSLang());
        return names()[Math.max(i, 0)];
    }

    /**
     * All names joined with "|".
     */
    public String getSearchText() {
        // A null name is joined as "null".
        return String.join("|", names());
    }

    private String[] names() {
        return new String[]{en, cn, tw, ja, ko, ru, fr, es, de, pt, it};
    }
}
