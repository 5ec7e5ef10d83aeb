/*
 * Builds guide page addresses and opens links, social apps and image shares through Android
 * intents. Guide URLs are produced only for slugs of 1 to 160 characters that match slugPattern;
 * any other slug yields null. openUrlWithAppParams, openCityPage and the fallback in openSocialApp
 * all hand their URL to openCustomTab, which builds a Custom Tabs VIEW intent with title, locale
 * and activity options. openSocialApp, openCustomTab and shareImage catch any exception from
 * startActivity and then log it and either fall back to the web or show a toast.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalvovia.sytevan.R;

import java.util.Objects;

public abstract class AppLinks {
    /**
     * Lowercase letter-and-digit runs joined by single hyphens: "line-3" matches, while "-a",
     * "a--b" and "Line" do not.
     */
    public static final AppTrace slugPattern = new AppTrace("[a-z0-9]+(?:-[a-z0-9]+)*");

    /**
     * Returns null when the slug is empty, longer than 160 characters or fails slugPattern.
     * Otherwise the result is the base address, then the language path prefix, then "cities/", the
     * city code, "/lines/", the slug and "/guide". The slug must be non-null because its length is
     * read first.
     */
    public static String lineGuideUrl(SiteLanguage language, City city, String slug) {
        int length = slug.length();
        if (1 <= length && length < 161) {
            return slugPattern.matches(slug) ? StringFormat.finish(StringFormat.builderOf("https://www.transit-guide.example/", language.pathPrefix, "cities/", city.code, "/lines/"), slug, "/guide") : null;
        }
        return null;
    }

    public static void openUrlWithAppParams(Context context, String urlString) {
        // requireNonNull throws a NullPointerException when no entitlement value is held yet.
        Entitlement value = (Entitlement) EntitlementHolder.entitlement.getValue();
        Objects.requireNonNull(value);
        UrlBuilder httpUrl = new UrlBuilder();
        httpUrl.parse(null, urlString);
        httpUrl = httpUrl.build().newBuilder();
        // Both flags are removed before the check, so the outgoing URL carries them only for the
        // Entitled state, whatever the incoming URL held, and never twice.
        httpUrl.removeQueryParameter("app");
        httpUrl.removeQueryParameter("adfree");
        if (value.state == EntitlementState.Entitled) {
            httpUrl.addQueryFlag("app");
            httpUrl.addQueryFlag("adfree");
        }
        openCustomTab(context, httpUrl.build().url);
    }

    public static void openCityPage(Context context, CityRef city) {
        context.getClass();
        // Prefixes city.path with the base address and the app language's path prefix, without
        // checking city.path.
        openCustomTab(context, "https://www.transit-guide.example/" + AppPrefs.getAppLanguage(context).pathPrefix + city.path);
    }

    /**
     * Tries to open the social app's own URI inside its package; if the launch throws for any
     * reason, the failure is logged and socialApp.webUrl opens in a Custom Tab instead.
     */
    public static void openSocialApp(Context context, SocialApp socialApp) {
        Uri urlObject = Objects.requireNonNull(Uri.parse(socialApp.appUri));
        Intent intent = new Intent("android.intent.action.VIEW", urlObject)
                .setPackage(socialApp.packageName);
        intent.getClass();
        // A context that is not an Activity needs the new-task flag to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(0x10000000);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.i("SyteVan", "Unable to open social app; falling back to web", e);
            openCustomTab(context, socialApp.webUrl);
        }
    }

    /**
     * Launches url in a Custom Tab with the title shown, a session extra holding a null binder,
     * instant apps enabled and share state 0. A parse or launch failure is logged and shown as a
     * toast, and nothing is thrown.
     */
    public static void openCustomTab(Context context, String url) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        Bundle startOptions = null;
        // The intent is new here, so this branch always runs and adds the session extra with a
        // null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // The first entry of the adjusted default locale list becomes an Accept-Language header,
        // for example "fr-CA". An empty list or an empty tag leaves the header out.
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        String localeTag;
        if (adjustedDefault.size() > 0) {
            localeTag = adjustedDefault.get(0).toLanguageTag();
        } else {
            localeTag = null;
        }
        if (!TextUtils.isEmpty(localeTag)) {
            Bundle headers;
            if (intent.hasExtra("com.android.browser.headers")) {
                headers = intent.getBundleExtra("com.android.browser.headers");
            } else {
                headers = new Bundle();
            }
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", localeTag);
                intent.putExtra("com.android.browser.headers", headers);
            }
        }
        // Below API 34 no options are passed. On API 36 and above, background interaction is
        // enabled unless the intent carries the disable extra, which this method never sets.
        int sdkInt = Build.VERSION.SDK_INT;
        ActivityOptions activityOptions;
        if (sdkInt >= 34) {
            activityOptions = ActivityOptions.makeBasic();
            ActivityOptionsApi34.configure(activityOptions);
        } else {
            activityOptions = null;
        }
        if (sdkInt >= 36) {
            if (activityOptions == null) {
                activityOptions = ActivityOptions.makeBasic();
            }
            ActivityOptionsApi36.setBackgroundInteractionEnabled(activityOptions,
                    !intent.getBooleanExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", false));
        }
        if (activityOptions != null) {
            startOptions = activityOptions.toBundle();
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(0x10000000);
        }
        try {
            // Parsing and launching share one try block, so any failure, such as no activity to
            // handle the VIEW, ends in the toast.
            Uri uriObject = Uri.parse(url);
            uriObject.getClass();
            intent.setData(uriObject);
            context.startActivity(intent, startOptions);
            return;
        } catch (Exception e) {
            Log.e("SyteVan", "Unable to open URL", e);
            Toast.makeText(context, R.string.common_action_failed, 0).show();
        }
    }

    /**
     * Shares imageUri as a PNG through a chooser. The ClipData together with flag 1 (grant read
     * URI permission) lets the receiving app read the URI. A null title throws at getClass.
     */
    public static void shareImage(Context context, String title, Uri imageUri) {
        context.getClass();
        title.getClass();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/png");
        intent.putExtra("android.intent.extra.SUBJECT", title);
        intent.putExtra("android.intent.extra.STREAM", imageUri);
        intent.setClipData(ClipData.newRawUri(title, imageUri));
        intent.addFlags(1);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.action_share));
        if (!(context instanceof Activity)) {
            chooser.addFlags(0x10000000);
        }
        try {
            context.startActivity(chooser);
        } catch (Exception e) {
            Log.e("SyteVan", "Unable to share image", e);
            Toast.makeText(context, R.string.common_action_failed, 0).show();
        }
    }

    /**
     * Logs only when a cause is given; the toast is shown either way.
     */
    public static void showMapError(Context context, RuntimeException cause) {
        if (cause != null) {
            Log.e("SyteVan", "Unable to open station in a map app", cause);
        }
        Toast.makeText(context, R.string.station_detail_map_unavailable, 0).show();
    }

    /**
     * Same length and pattern rules as lineGuideUrl, but the path uses "/stations/".
     */
    public static String stationGuideUrl(SiteLanguage language, City city, String slug) {
        int length = slug.length();
        if (1 <= length && length < 161) {
            return slugPattern.matches(slug) ? StringFormat.finish(StringFormat.builderOf("https://www.transit-guide.example/", language.pathPrefix, "cities/", city.code, "/stations/"), slug, "/guide") : null;
        }
        return null;
    }
}
