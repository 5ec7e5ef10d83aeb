/*
 * Holds one ranked city row parsed from a comma-separated line. It carries names in several
 * languages plus numeric counts. rank starts at 0 and is not set by the constructor.
 */
package com.jalvovia.sytevan.model;

import cn.sytevan.mmlib.MMStr;

public class RankCity {
    public int rank = 0;
    public String key;
    public String pinyin;
    public String py;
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
    public String metro;
    public int km;
    public int stations;
    public int lines;
    public int open;

    /**
     * Needs at least 19 fields in this fixed order. Fields 15 to 18 must be integers, or parseInt
     * throws NumberFormatException. A shorter line throws ArrayIndexOutOfBoundsException.
     */
    public RankCity(String line) {
        String[] sa = MMStr.splitComma(line);
        key = sa[0];
        pinyin = sa[1];
        py = sa[2];
        en = sa[3];
        cn = sa[4];
        tw = sa[5];
        ja = sa[6];
        ko = sa[7];
        ru = sa[8];
        fr = sa[9];
        es = sa[10];
        de = sa[11];
        pt = sa[12];
        it = sa[13];
        metro = sa[14];
        km = Integer.parseInt(sa[15]);
        stations = Integer.parseInt(sa[16]);
        lines = Integer.parseInt(sa[17]);
        open = Integer.parseInt(sa[18]);
    }
}
