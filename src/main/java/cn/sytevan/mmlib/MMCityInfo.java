/*
 * Holds one city's key, coordinates and MMLangInfo, and joins the language search text with three
 * search-key strings into one '|'-separated string for matching.
 */
package cn.sytevan.mmlib;

public class MMCityInfo {

    public MMLangInfo lang;
    public String key;
    public double lat;
    public double lng;

    /*
     search keys
     */
    public String pinyin;
    public String py;
    public String other;


    public MMCityInfo(String key, double lat, double lng, String pinyin, String py, String other, MMLangInfo lang) {
        this.key = key;
        this.lat = lat;
        this.lng = lng;

        this.pinyin = pinyin;
        this.py = py;
        this.other = other;
        this.lang = lang;
    }

    public String getName() {
        return lang.getLang();
    }

    /**
     * Example: lang search text "A" with keys "b", "c", "d" gives "A|b|c|d"; a null key is
     * concatenated as the text "null".
     */
    public String getSearchText() {
        return lang.getSearchText() + "|" + pinyin + "|" + py + "|" + other;
    }
}
