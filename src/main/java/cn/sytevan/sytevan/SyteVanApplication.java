/*
 * Application class that, outside isolated processes, fills the app's preferences with defaults on
 * each start. It migrates use markers and the language choice from an older preferences file named
 * after the package. Stored privacy consent is replaced with Unknown whenever the saved policy
 * version is below the current one. The launch counter app_use is incremented after the defaults
 * are written. Configuration changes launch a ContextLaunchTask in AppScope with the new font
 * scale, and memory callbacks clear or halve the tile caches.
 */
package cn.sytevan.sytevan;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

import unnamed.AppPrefs;
import unnamed.AppRuntime;
import unnamed.AppScope;
import unnamed.City;
import unnamed.ContextLaunchTask;
import unnamed.CoroutineLaunch;
import unnamed.CoroutineScope;
import unnamed.Counter;
import unnamed.Errors;
import unnamed.Failure;
import unnamed.LanguageParser;
import unnamed.PrivacyState;
import unnamed.RouteUiKt;
import unnamed.SiteLanguage;
import unnamed.SizeBoundedCache;
import unnamed.StringEquals;
import unnamed.ThemeSettings;
import unnamed.ThemeSettingsCompanion;
import unnamed.TileCaches;

public final class SyteVanApplication extends Application {
   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
      newConfig.getClass();
      super.onConfigurationChanged(newConfig);
      CoroutineScope scope = AppScope.scope;
      float fontScale = newConfig.fontScale;
      // Isolated processes get no preference or coroutine work; the same check guards onCreate.
      if (android.os.Process.isIsolated()) {
         return;
      }
      Context applicationContext = getApplicationContext();
      // Only the application context and the font scale are handed to the task launched in
      // AppScope.scope.
      CoroutineLaunch.launch(AppScope.scope, null, null, new ContextLaunchTask(applicationContext, fontScale, null), 3);
   }

   @Override
   public final void onCreate() {
      super.onCreate();
      if (android.os.Process.isIsolated()) {
         return;
      }
      SharedPreferences preferences = AppPrefs.getPreferences(this);
      // Decided once per process, and before app_use is seeded below, because after that seeding
      // app_use is always present. The value is true only when neither app_use nor the legacy
      // KEY_APP_USE_202401 marker exists.
      if (AppPrefs.recentAppUser == null) {
         boolean hasAppUse = preferences.contains("app_use");
         SharedPreferences legacyPreferences = this.getSharedPreferences(this.getPackageName() + "_preferences", 0);
         legacyPreferences.getClass();
         boolean hasLegacyAppUse = legacyPreferences.contains("KEY_APP_USE_202401");
         AppPrefs.recentAppUser = !hasAppUse && !hasLegacyAppUse;
      }

      boolean hasLangSetting = preferences.contains("app_language");
      boolean hasInitialCitySetting = preferences.contains("app_initial_city");
      boolean hasPrivacySetting = preferences.contains("app_privacy");
      SharedPreferences legacyPrefs;
      // The legacy file is opened only when one of the three newer settings is missing, since only
      // those need migration data.
      if (hasLangSetting && hasInitialCitySetting && hasPrivacySetting) {
         legacyPrefs = null;
      } else {
         legacyPrefs = this.getSharedPreferences(this.getPackageName() + "_preferences", 0);
         legacyPrefs.getClass();
      }

      // True only when the legacy file was opened and holds its use marker; it drives the privacy,
      // language and initial city defaults.
      boolean isRecentAppUser = legacyPrefs != null && legacyPrefs.contains("KEY_APP_USE_202401");
      PrivacyState privacyState = PrivacyState.Unknown;
      PrivacyState privacyAccepted;
      // With no stored privacy setting, legacy users count as Accepted and everyone else starts as
      // Unknown.
      if (!hasPrivacySetting) {
         privacyAccepted = isRecentAppUser ? PrivacyState.Accepted : privacyState;
      } else {
         privacyAccepted = AppPrefs.getPrivacy(this);
      }

      // A newer privacy policy resets the stored consent
      boolean privacyWasUpdated;
      // A missing version reads as 0, so a first start always takes this branch. privacyState then
      // stays Unknown, and both the consent and the version are rewritten below.
      if (20260907 > preferences.getInt("app_privacy_policy_version", 0)) {
         privacyWasUpdated = true;
      } else {
         privacyState = privacyAccepted;
         privacyWasUpdated = false;
      }

      SiteLanguage selectedLang;
      if (!hasLangSetting) {
         if (isRecentAppUser) {
            Object storedLang;
            // A read that throws, for example when the legacy value is not a string, becomes a
            // Failure and is treated as no stored code.
            try {
               storedLang = legacyPrefs.getString("KEY_APP_LANG_202401", null);
            } catch (Throwable e) {
               storedLang = new Failure(e);
            }

            String langCode = (String) (storedLang instanceof Failure ? null : storedLang);
            SiteLanguage.Companion.getClass();
            selectedLang = LanguageParser.from(langCode);
            // A code the parser cannot map falls back to English.
            if (selectedLang == null) {
               selectedLang = SiteLanguage.En;
            }
         } else {
            // Without legacy data, the language comes from the first system locale.
            Locale locale = LocaleList.getDefault().get(0);
            LanguageParser parser = SiteLanguage.Companion;
            String language = locale.getLanguage();
            String script = locale.getScript();
            String country = locale.getCountry();
            parser.getClass();
            String normalizedLanguage;
            if (language != null) {
               normalizedLanguage = language.toLowerCase(Locale.ROOT);
               normalizedLanguage.getClass();
            } else {
               normalizedLanguage = null;
            }
            // Script is checked before country, so zh-Hans-HK gives Cn and zh-Hant-CN gives Tw.
            // Without a script, TW, HK and MO give Tw and any other region gives Cn.
            if (RouteUiKt.areEqual(normalizedLanguage, "zh")) {
               if (StringEquals.equalsIgnoreCase(script, "hant")) {
                  selectedLang = SiteLanguage.Tw;
               } else if (StringEquals.equalsIgnoreCase(script, "hans")) {
                  selectedLang = SiteLanguage.Cn;
               } else if (StringEquals.equalsIgnoreCase(country, "TW")) {
                  selectedLang = SiteLanguage.Tw;
               } else if (StringEquals.equalsIgnoreCase(country, "HK")) {
                  selectedLang = SiteLanguage.Tw;
               } else if (StringEquals.equalsIgnoreCase(country, "MO")) {
                  selectedLang = SiteLanguage.Tw;
               } else {
                  selectedLang = SiteLanguage.Cn;
               }
            } else if (RouteUiKt.areEqual(normalizedLanguage, "ja")) {
               selectedLang = SiteLanguage.Ja;
            } else {
               selectedLang = SiteLanguage.En;
            }
         }
      } else {
         // An existing language setting is left untouched, so nothing is chosen.
         selectedLang = null;
      }

      SharedPreferences.Editor editor = preferences.edit();
      editor.getClass();
      // Each default below is written only when its key is absent, so values already stored
      // survive every start.
      if (!preferences.contains("app_use")) {
         editor.putInt("app_use", 0);
      }

      if (!hasLangSetting) {
         if (selectedLang == null) {
            Errors.illegalState("Required value was null.");
            return;
         }

         editor.putString("app_language", selectedLang.code);
      }

      if (!preferences.contains("app_theme")) {
         ThemeSettingsCompanion themeCompanion = ThemeSettings.Companion;
         editor.putString("app_theme", "system");
      }

      if (!preferences.contains("app_city")) {
         editor.putString("app_city", City.DEFAULT.code);
      }

      if (!preferences.contains("app_city_data_id")) {
         editor.putString("app_city_data_id", "");
      }

      if (!hasInitialCitySetting) {
         // Legacy users get true and new users false.
         editor.putBoolean("app_initial_city", isRecentAppUser);
      }

      // Consent is written for new installs and after a policy version bump; otherwise the stored
      // value stays.
      if (!hasPrivacySetting || privacyWasUpdated) {
         editor.putString("app_privacy", privacyState.name());
      }

      if (privacyWasUpdated) {
         editor.putInt("app_privacy_policy_version", 20260907);
      }

      if (!preferences.contains("app_metro_pdf_tile_cache_enabled")) {
         editor.putBoolean("app_metro_pdf_tile_cache_enabled", true);
      }

      editor.apply();
      // Route defaults go through a second editor on the preferences from AppPrefs.getPreferences,
      // after the first batch has been applied.
      SharedPreferences routePreferences = AppPrefs.getPreferences(this);
      SharedPreferences.Editor routeEditor = routePreferences.edit();
      routeEditor.getClass();
      if (!routePreferences.contains("route_from")) {
         routeEditor.putInt("route_from", -1);
      }

      if (!routePreferences.contains("route_to")) {
         routeEditor.putInt("route_to", -1);
      }

      if (!routePreferences.contains("route_mode")) {
         routeEditor.putString("route_mode", "NOW");
      }

      if (!routePreferences.contains("route_date")) {
         routeEditor.putInt("route_date", -1);
      }

      if (!routePreferences.contains("route_time")) {
         routeEditor.putInt("route_time", -1);
      }

      if (!routePreferences.contains("route_fare")) {
         routeEditor.putString("route_fare", "CASH");
      }

      if (!routePreferences.contains("route_history")) {
         routeEditor.putString("route_history", "");
      }

      routeEditor.apply();
      // The launch count grows by one on every start of a non-isolated process.
      int appUseCount = AppPrefs.getIntPref(this, "app_use") + 1;
      SharedPreferences.Editor useEditor = AppPrefs.getPreferences(this).edit();
      useEditor.getClass();
      useEditor.putInt("app_use", appUseCount);
      useEditor.apply();
      int runtimeState = AppRuntime.$stable;
   }

   @Override
   public final void onLowMemory() {
      super.onLowMemory();
      // Drops every tile cache when the system reports low memory.
      TileCaches.clearAll();
   }

   @Override
   public final void onTrimMemory(int level) {
      super.onTrimMemory(level);
      SizeBoundedCache smallCache = TileCaches.smallCache;
      // 40 is ComponentCallbacks2.TRIM_MEMORY_BACKGROUND. Lower levels, such as 20
      // (TRIM_MEMORY_UI_HIDDEN), leave the caches as they are.
      if (level >= 40) {
         SizeBoundedCache largeCache = TileCaches.largeCache;
         long before;
         // currentSize is read under the cache's own lock before and after trimming to tell
         // whether anything was evicted.
         synchronized (largeCache) {
            before = largeCache.currentSize;
         }

         // Trims the large cache to half its maxSize; with integer division, a maxSize of 101
         // trims to 50.
         largeCache.trimToSize(largeCache.maxSize / 2L);
         long after;
         synchronized (largeCache) {
            after = largeCache.currentSize;
         }

         if (after != before) {
            Counter hitCounter = TileCaches.hitCounter;
            hitCounter.set(hitCounter.get() + 1);
            Counter missCounter = TileCaches.missCounter;
            missCounter.set(missCounter.get() + 1);
         }
      }
   }
}
