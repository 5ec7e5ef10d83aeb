/*
 * Static Android helpers sharing one mutable MarketName, which the three is* checks read on every
 * call to pick store links and a config file name. Screen-size helpers take display pixels and
 * subtract bar heights given in dp. Intent launchers open links, mail chooser screens, SMS and a
 * group-join deep link; most catch failures and pass them to MMLog.exception. Smaller helpers
 * build styled text, scale bitmaps to a 480 dpi baseline and offset drawing points. Set MarketName
 * before calling any link or config getter, or the default value decides.
 */
package cn.sytevan.mmlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Size;

import java.util.Locale;

import me.yokeyword.fragmentation.SupportFragment;

public class MMCode {
    /**
     * Public and non-final, so any code may reassign it; earlier results are not recomputed, only
     * later calls see the new value.
     */
    public static String MarketName = "xiaomi";

    /**
     * The literal is the receiver of equals, so a null MarketName gives false instead of throwing.
     */
    public static boolean isGoogle() {
        return "google".equals(MarketName);
    }

    public static boolean isHuawei() {
        return "huawei".equals(MarketName);
    }

    public static boolean isXiaomi() {
        return "xiaomi".equals(MarketName);
    }

    /**
     * Subtracts the status bar and the fixed 48 dp, but no toolbar or tab bar.
     */
    public static Size getFullSizeWithStatus(Context context) {
        return getSize(context, true, false, false);
    }

    /**
     * Subtracts all three bars plus the fixed 48 dp.
     */
    public static Size getTabSize(Context context) {
        return getSize(context, true, true, true);
    }

    /**
     * Subtracts only the fixed 48 dp and nothing else.
     */
    public static Size getFullSize(Context context) {
        return getSize(context, false, false, false);
    }

    public static Size getSize(
            Context context,
            boolean statusbar,
            boolean toolbar,
            boolean tabbar) {
        return getSize(context, statusbar, toolbar, tabbar, 0, 0);
    }

    /**
     * Offsets and bar heights are in dp, turned into pixels by density and rounded up with ceil.
     * Example at density 3.0 on 1080x2340 with all bars and no offsets: 75 + 168 + 168 + 144 = 555
     * px removed, giving 1080x1785. At density 2.75 the 25 dp bar becomes ceil(68.75) = 69 px.
     */
    public static Size getSize(
            Context context,
            boolean statusbar,
            boolean toolbar,
            boolean tabbar,
            int offset_w,
            int offset_h) {

        // widthPixels and heightPixels follow the current orientation, so the result changes when
        // the screen rotates.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        int w = metrics.widthPixels;
        int h = metrics.heightPixels;

        /*
        offset
         */
        w -= (int) Math.ceil(metrics.density * offset_w);
        // Offsets come off before the bar heights; the order does not change the sum.
        h -= (int) Math.ceil(metrics.density * offset_h);

        if (statusbar) {
            h -= (int) Math.ceil(metrics.density * 25);
        }
        if (toolbar) {
            h -= (int) Math.ceil(metrics.density * 56);
        }
        if (tabbar) {
            h -= (int) Math.ceil(metrics.density * 56);
        }

        /*
        fixed 48
         */
        h -= (int) Math.ceil(metrics.density * 48);

        // Nothing clamps w or h here, so large offsets can produce values below zero.
        return new Size(w, h);
    }


    /**
     * deviceInfo becomes the mail subject and a fixed greeting the body, sent through
     * sendMail2020.
     */
    public static void sendFeedback(Activity _activity, String deviceInfo) {
        sendMail2020(_activity,
                "feedback@mail.example",
                deviceInfo,
                "Hi SyteVan\n\n");
    }

    /**
     * The key is appended raw after an already URL-encoded inner address; if no app handles the
     * scheme, startActivity throws and the catch logs it.
     */
    public static void joinQQGroup(Activity _activity, String key) {
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
            _activity.startActivity(intent);
        } catch (Exception e) {
            MMLog.exception(e);
        }
    }

    /**
     * The first matching market check wins; an unrecognised MarketName falls through to a direct
     * APK download link.
     */
    public static String getSyteVanCNUrl() {

        if (isGoogle()) {
            return "https://play.google.com/store/apps/details?id=com.jalvovia.sytevan";
        }
        if (isHuawei()) {
            return "https://appstore.huawei.com/app/C100254009";
        }
        if (isXiaomi()) {
            return "http://app.mi.com/details?id=com.jalvovia.sytevan";
        }

        return "https://downloads.example/cn/apk/CnStable.apk";
    }

    /**
     * There is no branch for isGoogle, so that market also gets the direct download link.
     */
    public static String getRailManUrl() {

        if (isHuawei()) {
            return "https://appstore.huawei.com/app/C101249147";
        }
        if (isXiaomi()) {
            return "https://appstore.huawei.com/app/C101249147";
        }

        return "https://downloads.example/rail/apk/RailStable.apk";
    }

    public static String getSyteVanJPUrl() {

        if (isGoogle()) {
            return "https://play.google.com/store/apps/details?id=cn.sytevan.transitjapan";
        }
        if (isHuawei()) {
            return "https://appstore.huawei.com/app/C101116955";
        }
        if (isXiaomi()) {
            return "http://app.mi.com/details?id=cn.sytevan.transitjapan";
        }

        return "https://downloads.example/jp/apk/JpStable.apk";
    }

    /**
     * Returns "en" for English and for any language outside the listed set, the language code
     * itself for the listed non-English ones, and for "zh" a country-based "cn" or "tw". Examples:
     * ja_JP gives "ja", nl_NL gives "en", zh_HK gives "tw", zh_SG gives "cn".
     */
    public static String getOSLang() {
        String language = Locale.getDefault().getLanguage().toLowerCase();
        String country = Locale.getDefault().getCountry().toLowerCase();
        boolean isEnglishLang = false;
        if (MMStr.equals("en", language)) {
            isEnglishLang = true;
        } else if (MMStr.equals("ja", language)) {
            isEnglishLang = false;
        } else if (MMStr.equals("ko", language)) {
            isEnglishLang = false;
        } else if (MMStr.equals("ru", language)) {
            isEnglishLang = false;
        } else if (MMStr.equals("fr", language)) {
            isEnglishLang = false;
        } else if (MMStr.equals("es", language)) {
            isEnglishLang = false;
        } else if (MMStr.equals("de", language)) {
            isEnglishLang = false;
        } else if (MMStr.equals("pt", language)) {
            isEnglishLang = false;
        } else if (MMStr.equals("it", language)) {
            isEnglishLang = false;
        } else if (MMStr.equals("zh", language)) {

            // A "zh" locale with an empty country fails both checks and so maps to "tw".
            if (MMStr.equals("cn", country) || MMStr.equals("sg", country)) {
                // cn|sg
                isEnglishLang = false;
                language = "cn";
            } else {
                // hk or tw
                isEnglishLang = false;
                language = "tw";
            }
        } else {
            isEnglishLang = true;
        }

        if (isEnglishLang) {
            // en
            return "en";
        } else {
            return language;
        }
    }

    /**
     * No try block here, unlike the mail helpers; if nothing can view the URI, the exception
     * reaches the caller.
     */
    public static void openURL(Activity _activity, String url) {
        Uri uri = Uri.parse(url);
        _activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void openURL(SupportFragment _fragment, String url) {
        Uri uri = Uri.parse(url);
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        _fragment.requireActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Uri.fromParts encodes the address part itself, and the subject and body travel as intent
     * extras, not inside the URI.
     */
    public static void sendMail(Activity _activity, String email, String subject, String content) {
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", email, null));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            emailIntent.putExtra(Intent.EXTRA_TEXT, content);

            _activity.startActivity(
                    Intent.createChooser(
                            emailIntent,
                            "Send email..."));
        } catch (Exception e) {
            MMLog.exception(e);
        }
    }

    /**
     * Unlike sendMail, subject and body are placed in the mailto URI query itself, and no encoding
     * step runs before Uri.parse.
     */
    public static void sendMail2020(Activity _activity, String email, String subject, String content) {
        // 创建意图
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            Uri uri = Uri.parse(MMStr.format("mailto:%s?subject=%s&body=%s", email, subject, content));
            intent.setData(uri);
            _activity.startActivity(Intent.createChooser(intent, "Send email..."));
        } catch (Exception e) {
            MMLog.exception(e);
        }
    }

    /**
     * The MIME type targets the messaging app; no recipient is set, so the user chooses one there.
     */
    public static void sendMessage(Activity _activity, String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.putExtra("sms_body", message);
            intent.setType("vnd.android-dir/mms-sms");
            _activity.startActivity(intent); // 启动Activity
        } catch (Exception e) {
            MMLog.exception(e);
        }
    }

    /**
     * Unrecognised market names get the same file name as the first branch.
     */
    public static String getSyteVanConfig() {

        if (isHuawei()) {
            return "config202303huawei.json";
        }

        if (isGoogle()) {
            return "config202507.json";
        }

        if (isXiaomi()) {
            return "config202410xiaomi.json";
        }

        // default
        return "config202303huawei.json";
    }

    /**
     * start is read before appending, so both spans cover only the new text. Example: ssb "ab"
     * plus "cd" gives spans over 2 to 4. The true flag makes size dip, not pixels. A null size or
     * color skips that span, and empty text returns before any span is set.
     */
    public static void appendSpannableString(SpannableStringBuilder ssb, String text, Integer size, Integer color) {
        if (MMStr.isEmpty(text)) return;
        int start = ssb.length();
        ssb.append(text);
        int end = ssb.length();
        if (size != null) {
            ssb.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (color != null) {
            ssb.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Scales relative to 480 dpi: on a 320 dpi device the scale is 0.667, so a 90x90 decoded
     * bitmap becomes 60x60; the int casts truncate fractions.
     */
    public static Bitmap getBitmap(Resources resources, int res) {
        float dpi = resources.getDisplayMetrics().densityDpi;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, res);
        float scale = dpi / 480.0f;
        return Bitmap.createScaledBitmap(bitmap,
                (int) (bitmap.getWidth() * scale),
                (int) (bitmap.getHeight() * scale), true);
    }

    /**
     * Returns the top-left drawing position that puts the bitmap's bottom centre on point: point
     * (100,200) with a 40x60 bitmap gives (80,140).
     */
    public static PointF getBottomCenterPoint(PointF point, Bitmap bitmap) {
        float x = point.x - bitmap.getWidth() / 2.0f;
        float y = point.y - bitmap.getHeight() / 1.0f;
        return new PointF(x, y);
    }

    /**
     * Same shift but centring vertically too: point (100,200) with a 40x60 bitmap gives (80,170).
     */
    public static PointF getCenterPoint(PointF point, Bitmap bitmap) {
        float x = point.x - bitmap.getWidth() / 2.0f;
        float y = point.y - bitmap.getHeight() / 2.0f;
        return new PointF(x, y);
    }

}
