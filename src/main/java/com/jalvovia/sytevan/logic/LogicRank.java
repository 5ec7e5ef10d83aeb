/*
 * Builds the labels, icons, ordering and rank numbers for a ranking of metro cities by length,
 * stations, lines or opening month. The order values 0 to 3 pick those four measures in every
 * method here, and any other value gives empty text or no value column. A static map from city key
 * to icon is filled once when the class loads, and getRank falls back to a placeholder for unknown
 * keys. sortRank sorts a list with sortRankCity and then numbers it with updateRanks. Display text
 * comes from MetroData text keys, and the date style depends on LogicApp's language check.
 */
package com.jalvovia.sytevan.logic;

import android.text.SpannableStringBuilder;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMDate;
import cn.sytevan.mmlib.MMLog;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.model.RankCity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LogicRank {

    //排行榜城市图标映射表，cityCode => 图标资源
    private static final Map<String, Integer> rankMap = new HashMap<>();

    static {
        // Runs before any static method can be called, so getRank always sees the full map.
        initRank();
    }

    //排行名数组
    public static CharSequence[] getAllRankName() {
        // Index i holds the label for order value i, so a chosen position can be passed straight
        // to sortRank, getRankInfo1 or getRankInfo2.
        return new CharSequence[] {
                getRankName(0),
                getRankName(1),
                getRankName(2),
                getRankName(3)
        };
    }

    //开通日期的文本
    private static String getOpenText(int open) {
        // The integer is passed to MMDate.fromYM as its decimal digits. Any exception is logged
        // and turned into an empty string, so a bad value still lets the row render, just without
        // a date.
        try {
            Date openDate = MMDate.fromYM(String.valueOf(open));
            if (LogicApp.isChineseOrJapanese()) {
                return MMDate.getYMChinese(openDate);
            } else {
                return MMDate.toYMHyphen(openDate);
            }
        } catch (Exception e) {
            MMLog.error(e.getMessage());
            return "";
        }
    }

    //城市标志图标
    public static int getRank(RankCity rc) {
        // Used when the key is absent or maps to null.
        int rank = R.drawable.rank_placeholder;
        if (rankMap.containsKey(rc.key)) {
            Integer existRank = rankMap.get(rc.key);
            if (existRank != null) {
                rank = existRank;
            }
        }
        return rank;
    }

    //日期
    public static String getRankDate() {
        String date;
        if (LogicApp.isChineseOrJapanese()) {
            date = MMDate.getYMDChinese(new Date());
        } else {
            date = MMDate.toYMDHyphen(new Date());
        }
        // Today's date, not the data's date, is inserted into the FormatRankDate template.
        return MetroData.formatText("FormatRankDate", date);
    }

    //页脚注释
    public static String getRankFooterInfo() {
        String footerInfo = MetroData.getText("RankComment");
        // The text resource marks line breaks with "#N#", and each one becomes a real newline
        // here.
        footerInfo = footerInfo.replace("#N#", "\n");
        return footerInfo;
    }

    //第一行信息
    public static SpannableStringBuilder getRankInfo1(int rankBy, RankCity rc) {
        SpannableStringBuilder businessInfo = new SpannableStringBuilder();

        //城市名
        String cityName = LogicApp.getLang(rc.en, rc.cn, rc.tw, rc.ja, rc.ko, rc.ru, rc.fr, rc.es, rc.de, rc.pt, rc.it);
        // The trailing space keeps the city name apart from the value that follows it.
        cityName += " ";
        MMCode.appendSpannableString(businessInfo, cityName, 20, null);

        String spaceString = LogicApp.getLangSpace4();
        // Sizes give the name 20, the value 16 and the unit 12. If rankBy is outside 0 to 3, the
        // result holds only the name.
        Integer fontSize1 = 16;
        Integer fontSize2 = 12;

        if (rankBy == 0) {

            MMCode.appendSpannableString(businessInfo, String.valueOf(rc.km), fontSize1, null);
            MMCode.appendSpannableString(businessInfo, spaceString + MetroData.getText("RankUnitDistance"), fontSize2, null);

        } else if (rankBy == 1) {

            MMCode.appendSpannableString(businessInfo, String.valueOf(rc.stations), fontSize1, null);
            MMCode.appendSpannableString(businessInfo, spaceString + MetroData.getText("RankUnitStation"), fontSize2, null);

        } else if (rankBy == 2) {

            MMCode.appendSpannableString(businessInfo, String.valueOf(rc.lines), fontSize1, null);
            MMCode.appendSpannableString(businessInfo, spaceString + MetroData.getText("RankUnitLine"), fontSize2, null);

        } else if (rankBy == 3) {

            // If parsing fails this is empty, and only the unit text follows the name.
            String openText = getOpenText(rc.open);
            MMCode.appendSpannableString(businessInfo, openText, fontSize1, null);
            MMCode.appendSpannableString(businessInfo, spaceString + MetroData.getText("RankUnitDate"), fontSize2, null);

        }

        return businessInfo;
    }

    //第二行信息
    public static String getRankInfo2(int order, RankCity rc) {

        String spaceString = LogicApp.getLangSpace4();

        // All four parts are built every time. The branch below leaves out the one that
        // getRankInfo1 already shows for the same order.
        String dist = MMStr.format("%s%s%s", rc.km, spaceString, MetroData.getText("RankUnitDistance"));
        String sta = MMStr.format("%s%s%s", rc.stations, spaceString, MetroData.getText("RankUnitStation"));
        String line = MMStr.format("%s%s%s", rc.lines, spaceString, MetroData.getText("RankUnitLine"));
        String date = MMStr.format("%s%s%s", getOpenText(rc.open), spaceString, MetroData.getText("RankUnitDate"));

        if (order == 0) {
            // Order 0 puts distance on the first line, so this line shows stations, lines and
            // date, each separated by two spaces.
            return MMStr.format("%s%s%s%s%s", sta, "  ", line, "  ", date);
        } else if (order == 1) {
            return MMStr.format("%s%s%s%s%s", dist, "  ", line, "  ", date);
        } else if (order == 2) {
            return MMStr.format("%s%s%s%s%s", dist, "  ", sta, "  ", date);
        } else if (order == 3) {
            return MMStr.format("%s%s%s%s%s", dist, "  ", sta, "  ", line);
        } else {
            return "";
        }

    }

    //排序标签名
    public static String getRankName(int order) {
        // Any other order value gives an empty label.
        if (order == 0) {
            return MetroData.getText("RankByDistance");
        } else if (order == 1) {
            return MetroData.getText("RankByStation");
        } else if (order == 2) {
            return MetroData.getText("RankByLine");
        } else if (order == 3) {
            return MetroData.getText("RankByDate");
        } else {
            return "";
        }
    }

    //排名文本
    public static String getRankRank(RankCity rc) {
        // The value is only meaningful after sortRank has run updateRanks on the list that holds
        // rc.
        return String.valueOf(rc.rank);
    }


    /**
     * A city missing from this table still works, but getRank shows the placeholder icon for it.
     */
    private static void initRank() {
        rankMap.put("am", R.drawable.rank_am);
        rankMap.put("bj", R.drawable.rank_bj);
        rankMap.put("cc", R.drawable.rank_cc);
        rankMap.put("cd", R.drawable.rank_cd);
        rankMap.put("cq", R.drawable.rank_cq);
        rankMap.put("cs", R.drawable.rank_cs);
        rankMap.put("cz", R.drawable.rank_cz);
        rankMap.put("dg", R.drawable.rank_dg);
        rankMap.put("dl", R.drawable.rank_dl);
        rankMap.put("fz", R.drawable.rank_fz);
        rankMap.put("gx", R.drawable.rank_gx);
        rankMap.put("gy", R.drawable.rank_gy);
        rankMap.put("gz", R.drawable.rank_gz);
        rankMap.put("hb", R.drawable.rank_hb);
        rankMap.put("hf", R.drawable.rank_hf);
        rankMap.put("hh", R.drawable.rank_hh);
        rankMap.put("hk", R.drawable.rank_hk);
        rankMap.put("hz", R.drawable.rank_hz);
        rankMap.put("jh", R.drawable.rank_jh);
        rankMap.put("jn", R.drawable.rank_jn);
        rankMap.put("km", R.drawable.rank_km);
        rankMap.put("ly", R.drawable.rank_ly);
        rankMap.put("lz", R.drawable.rank_lz);
        rankMap.put("nb", R.drawable.rank_nb);
        rankMap.put("nc", R.drawable.rank_nc);
        rankMap.put("nj", R.drawable.rank_nj);
        rankMap.put("nn", R.drawable.rank_nn);
        rankMap.put("nt", R.drawable.rank_nt);
        rankMap.put("qd", R.drawable.rank_qd);
        rankMap.put("sh", R.drawable.rank_sh);
        rankMap.put("sj", R.drawable.rank_sj);
        rankMap.put("su", R.drawable.rank_su);
        rankMap.put("sy", R.drawable.rank_sy);
        rankMap.put("sz", R.drawable.rank_sz);
        rankMap.put("tb", R.drawable.rank_tb);
        rankMap.put("tc", R.drawable.rank_tc);
        rankMap.put("tj", R.drawable.rank_tj);
        rankMap.put("ty", R.drawable.rank_ty);
        rankMap.put("tz", R.drawable.rank_tz);
        rankMap.put("wh", R.drawable.rank_wh);
        rankMap.put("wl", R.drawable.rank_wl);
        rankMap.put("wu", R.drawable.rank_wu);
        rankMap.put("wx", R.drawable.rank_wx);
        rankMap.put("wz", R.drawable.rank_wz);
        rankMap.put("xa", R.drawable.rank_xa);
        rankMap.put("xm", R.drawable.rank_xm);
        rankMap.put("xz", R.drawable.rank_xz);
        rankMap.put("zz", R.drawable.rank_zz);
        rankMap.put("jr", R.drawable.rank_jr);
        rankMap.put("ta", R.drawable.rank_ta);
        rankMap.put("xc", R.drawable.rank_xc);
        rankMap.put("zy", R.drawable.rank_zy);
        rankMap.put("hn", R.drawable.rank_hn);
        rankMap.put("ch", R.drawable.rank_ch);
        rankMap.put("fs", R.drawable.rank_fs);
        rankMap.put("sx", R.drawable.rank_sx);

    }

    //对rankCityList中的元素按多个匹配条件进行排序，并添加排名
    public static void sortRank(final int order, List<RankCity> rankCityList) {

        // With an empty list there is nothing to sort or number.
        if (rankCityList.isEmpty()) {
            return;
        }

        // Ranks must be assigned after sorting, because updateRanks only compares neighbouring
        // elements.
        rankCityList.sort((rc1, rc2) -> LogicRank.sortRankCity(order, rc1, rc2));

        //添加排名
        updateRanks(order, rankCityList);

    }

    //根据order值(0 距离 1 车站 2 线路 3 开通)对比两个地铁城市的条件
    //先按order对应的条件比较（开通日期升序，其余降序），相同时依次按距离、车站、线路、开通比较
    public static int sortRankCity(final int order, RankCity rc1, RankCity rc2) {
        // A negative result puts rc1 first. For order 0 with km 100 against 80, compare(80, 100)
        // is negative, so the larger value comes first. Order 3 compares the other way round, so
        // the earliest opening comes first. Any other order value goes straight to the tie chain
        // below.
        if (order == 0) {
            if (rc1.km != rc2.km) {
                return Integer.compare(rc2.km, rc1.km);
            }
        } else if (order == 1) {
            if (rc1.stations != rc2.stations) {
                return Integer.compare(rc2.stations, rc1.stations);
            }
        } else if (order == 2) {
            if (rc1.lines != rc2.lines) {
                return Integer.compare(rc2.lines, rc1.lines);
            }
        } else if (order == 3) {
            if (rc1.open != rc2.open) {
                return Integer.compare(rc1.open, rc2.open);
            }
        }

        // Tie chain: distance, then stations, then lines (each largest first), then opening
        // (earliest first). It returns 0 only when all four fields are equal.
        if (rc1.km != rc2.km) {
            return Integer.compare(rc2.km, rc1.km);
        } else if (rc1.stations != rc2.stations) {
            return Integer.compare(rc2.stations, rc1.stations);
        } else if (rc1.lines != rc2.lines) {
            return Integer.compare(rc2.lines, rc1.lines);
        } else {
            return Integer.compare(rc1.open, rc2.open);
        }

    }

    //给rankCityList中的元素更新排名
    private static void updateRanks(int order, List<RankCity> rankCityList) {

        //初始化递增排名
        for (int i = 0; i < rankCityList.size(); i++) {
            RankCity rc = rankCityList.get(i);
            rc.rank = i + 1;
        }

        //元素值相同时，排名取上一元素
        RankCity rc1, rc2;
        // Only the field for the chosen order is compared. The list was sorted on that field
        // first, so equal values sit next to each other. Walking forward and copying the previous
        // rank gives shared ranks with gaps: distances 100, 90, 90, 80 get 1, 2, 2, 4. A run of
        // three equal values all take the first one's rank. For an unknown order, no ranks are
        // merged.
        for (int i = 1; i < rankCityList.size(); i++) {
            rc1 = rankCityList.get(i);
            rc2 = rankCityList.get(i - 1);
            boolean currEqualsPrevious = false;
            if (order == 0) {
                currEqualsPrevious = rc1.km == rc2.km;
            } else if (order == 1) {
                currEqualsPrevious = rc1.stations == rc2.stations;
            } else if (order == 2) {
                currEqualsPrevious = rc1.lines == rc2.lines;
            } else if (order == 3) {
                currEqualsPrevious = rc1.open == rc2.open;
            }
            if (currEqualsPrevious) {
                rc1.rank = rc2.rank;
            }
        }

    }

}
