/*
 * Holds one city's map-data state by pairing the version read from a server listing with an
 * optional local version. The four check methods sort a city into download, update, open or none,
 * and exactly one of them is true for any combination of the two versions. The formatting methods
 * then choose which version, and whether the download size, to show. Search and distance use the
 * city info looked up from the city key, and that info may be absent.
 */
package com.jalvovia.sytevan.model;

import android.text.SpannableStringBuilder;

import cn.sytevan.mmlib.MMCityInfo;
import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMConvert;
import cn.sytevan.mmlib.MMData;
import cn.sytevan.mmlib.MMDate;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.app.AppCache;
import com.jalvovia.sytevan.logic.LogicCity;

import java.util.List;

public class CityVersion {

    public String city = "";
    /**
     * Null means nothing local is known. The listing constructor always leaves it null, so callers
     * set it afterwards.
     */
    public Integer localVersion = null;
    public Integer serverVersion = null;
    public Long serverSize = null;

    public MMCityInfo info = null;

    public CityVersion() {
        // Nothing
    }

    /**
     * Expects at least three comma-separated fields: key, server version and server size. A
     * missing field throws ArrayIndexOutOfBoundsException, and a non-numeric one throws
     * NumberFormatException.
     */
    public CityVersion(String content) {
        String[] sa = MMStr.splitComma(content);
        city = sa[0];
        localVersion = null;
        serverVersion = Integer.parseInt(sa[1]);
        serverSize = Long.parseLong(sa[2]);

        // May stay null, in which case getName returns an empty string and distance is 0.
        info = MMData.getCityInfo(city);
    }

    public boolean checkDownload() {
        return localVersion == null && serverVersion != null;
    }

    public boolean checkNone() {
        return localVersion == null && serverVersion == null;
    }

    /**
     * A local copy with no server entry counts as openable, as does a local version equal to or
     * newer than the server's.
     */
    public boolean checkOpen() {
        if (localVersion != null) {
            if (serverVersion == null) {
                return true;
            } else if (localVersion >= serverVersion) {
                return true;
            }
        }
        return false;
    }

    public boolean checkUpdate() {
        return localVersion != null && serverVersion != null && localVersion < serverVersion;
    }

    public boolean contains(String keyword) {
        String text = getName();
        if (info != null) {
            // The "|" separator keeps a keyword from matching across the join between the name and
            // the search text.
            text += "|" + info.getSearchText();
        }
        return text.toLowerCase().contains(keyword.toLowerCase());
    }

    public String getDate() {
        if (serverVersion == null) {
            if (localVersion != null) {
                return MMDate.ymdToYMDHyphen(String.valueOf(localVersion));
            } else {
                return "";
            }
        } else {
            // [serverVersion] [serverSize]
            String infoDate = MMStr.format("%s%s%s",
                    MMDate.ymdToYMDHyphen(String.valueOf(serverVersion)), "  ", MMConvert.toMB(serverSize));
            // A local copy newer than the server's shows only its own version, without a size,
            // because the size belongs to the server file.
            if (localVersion != null && localVersion > serverVersion) {
                return MMDate.ymdToYMDHyphen(String.valueOf(localVersion));
            } else {
                return infoDate;
            }
        }
    }

    public SpannableStringBuilder getDistance(List<CityVersion> list) {
        int size = 14;
        SpannableStringBuilder span = new SpannableStringBuilder();
        // Without a valid location the span stays empty, so no distance or current-city label is
        // shown.
        if (!AppCache.isValidLocation()) {
            return span;
        }
        if (LogicCity.isCurrentCity(list, this)) {
            String text = MetroData.getText("CityCurrent");
            MMCode.appendSpannableString(span, text, size, null);
        } else {
            // Distance
            String text = String.valueOf(getLocationDistance());
            MMCode.appendSpannableString(span, text, size, null);
            // km
            text = " km";
            // The unit is drawn four sizes smaller (10) than the number (14).
            MMCode.appendSpannableString(span, text, (size - 4), null);
        }
        return span;
    }

    public String getInfo() {
        if (serverVersion == null) {
            if (localVersion != null) {
                return MMDate.ymdToYMDHyphen(String.valueOf(localVersion));
            } else {
                return "";
            }
        } else {
            // yyyy-MM-dd[\n]size
            return MMStr.format("%s\n%s",
                    MMDate.ymdToYMDHyphen(String.valueOf(serverVersion)), MMConvert.toMB(serverSize));
        }
    }

    public int getLocationDistance() {
        if (AppCache.isValidLocation() && info != null) {
            // The cast binds before the division, so the metres are truncated and then
            // integer-divided: 12345.6 m gives 12345, then 12 km. It returns 0 with no location or
            // no info, the same as any distance under 1 km.
            return (int)AppCache.getDistance(info.lat, info.lng) / 1000;
        }
        return 0;
    }

    public String getName() {
        if (info == null) {
            return "";
        }
        return info.getName();
    }

    public String getUpdateInfo() {
        return MMStr.format("%s %s %s",
                getName(), getUpdateVersion(), MMConvert.toMB(serverSize));
    }

    public String getUpdateVersion() {
        String infoUpdate;
        if (serverVersion != null) {
            infoUpdate = MMDate.ymdToYMDHyphen(String.valueOf(serverVersion));
        } else if (localVersion != null) {
            infoUpdate = MMDate.ymdToYMDHyphen(String.valueOf(localVersion));
        } else {
            infoUpdate = "";
        }
        // A local version newer than the server's overrides the server version chosen above,
        // matching getDate.
        if (serverVersion != null && localVersion != null && localVersion > serverVersion) {
            infoUpdate = MMDate.ymdToYMDHyphen(String.valueOf(localVersion));
        }
        return infoUpdate;
    }

}
