/*
 * Holds app-wide static state and two analytics helpers. One reports a font-scale bucket and the
 * other pushes a consent bundle. Both read the analytics instance's field a, null-check it and
 * enqueue a task on it. The font-scale helper keeps the last bucket it sent so it can skip
 * repeats, and it swallows failures.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public abstract class AppScope {
    /**
     * Built once in the static initializer from a fresh job and the IO dispatcher limited to a
     * parallelism of one.
     */
    public static final CoroutineScope scope;

    public static boolean consentGranted;

    /**
     * Volatile, so a write on one thread is seen by reads on other threads without locking.
     */
    public static volatile boolean initialized;
    public static boolean debugMode;
    public static ConsentController consentController;
    /**
     * The last bucket that updateFontScaleBucket enqueued successfully; starts null.
     */
    public static String lastFontScaleBucket;

    static {
        JobHandle job = TimestampUtil.newJob();
        TaskDispatcher dispatcher = TaskDispatchers.primary;
        scope = Coroutines.scopeOf(CoroutineLaunch.plus(job, IoDispatcher.instance.limitedParallelism(1)));
    }

    /**
     * Maps fontScale to a bucket and enqueues it unless it equals the last one sent. Example: 1.2
     * fails the first inner test and passes the second, so it gives over_100_to_150; 1.0 gives
     * up_to_100; NaN, infinity, 0 or -1 give null.
     */
    public static void updateFontScaleBucket(Context context, float fontScale) {
        String bucket;
        // Non-finite or non-positive scales map to no bucket.
        if (Math.abs(fontScale) <= Float.MAX_VALUE && !(fontScale <= 0.0F)) {
            if (fontScale <= 1.0F) {
                bucket = "up_to_100";
            } else if (fontScale <= 1.5F) {
                bucket = "over_100_to_150";
            } else {
                bucket = "over_150";
            }
        } else {
            bucket = null;
        }
        // A null bucket is never compared, so it is enqueued on every call; a repeated non-null
        // bucket returns without doing any work.
        if (bucket == null || !bucket.equals(lastFontScaleBucket)) {
            try {
                AnalyticsCollectionSetter analyticsCollectionSetter = FirebaseAnalytics.getInstance(context).a;
                // Calling getClass on a null field throws NullPointerException, which the
                // RuntimeException handler turns into a warning.
                analyticsCollectionSetter.getClass();
                analyticsCollectionSetter.enqueue(new AnalyticsStringTask(analyticsCollectionSetter, bucket, (byte) 0));
                // Set only after enqueue succeeds, so a failed attempt is tried again on the next
                // call with the same bucket.
                lastFontScaleBucket = bucket;
                return;
            } catch (RuntimeException e) {
                Log.w("SyteVan.Firebase", "Optional font-scale Analytics update unavailable; core app continues.");
                return;
            } catch (LinkageError e) {
                Log.w("SyteVan.Firebase", "Optional font-scale Analytics API unavailable; core app continues.");
                return;
            }
        }
    }

    /**
     * Builds a map from the four consent types to statuses, turns it into a Bundle keyed by
     * consent name and enqueues it. Example: granted=false sets all four keys to denied;
     * granted=true differs only in analytics_storage, which becomes granted.
     */
    public static void applyConsent(FirebaseAnalytics firebaseAnalytics, boolean granted) {
        // Only analytics storage follows the user's choice; ad consents stay denied.
        ConsentStatus denied = ConsentStatus.DENIED;
        ConsentStatus analyticsStatus = granted ? ConsentStatus.GRANTED : denied;
        ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
        ConsentType adStorage = ConsentType.AD_STORAGE;
        ConsentType adUserData = ConsentType.AD_USER_DATA;
        ConsentType adPersonalization = ConsentType.AD_PERSONALIZATION;
        Map statuses = JsonFieldReader.mapOf(new Bounds(analyticsStorage, analyticsStatus), new Bounds(adStorage, denied), new Bounds(adUserData, denied), new Bounds(adPersonalization, denied));
        Bundle bundle = new Bundle();
        ConsentStatus adStorageStatus = (ConsentStatus) statuses.get(adStorage);
        // Ordinal 0 writes granted and ordinal 1 writes denied; a missing entry or any other
        // ordinal leaves the key out. The three blocks below follow the same rule.
        if (adStorageStatus != null) {
            int ordinal = adStorageStatus.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_storage", "denied");
                }
            } else {
                bundle.putString("ad_storage", "granted");
            }
        }
        ConsentStatus analyticsStorageStatus = (ConsentStatus) statuses.get(analyticsStorage);
        if (analyticsStorageStatus != null) {
            int ordinal = analyticsStorageStatus.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("analytics_storage", "denied");
                }
            } else {
                bundle.putString("analytics_storage", "granted");
            }
        }
        ConsentStatus adUserDataStatus = (ConsentStatus) statuses.get(adUserData);
        if (adUserDataStatus != null) {
            int ordinal = adUserDataStatus.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_user_data", "denied");
                }
            } else {
                bundle.putString("ad_user_data", "granted");
            }
        }
        ConsentStatus adPersonalizationStatus = (ConsentStatus) statuses.get(adPersonalization);
        if (adPersonalizationStatus != null) {
            int ordinal = adPersonalizationStatus.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    bundle.putString("ad_personalization", "denied");
                }
            } else {
                bundle.putString("ad_personalization", "granted");
            }
        }
        // Nothing catches failures here, so a null field or a failed enqueue reaches the caller.
        AnalyticsCollectionSetter analyticsCollectionSetter = firebaseAnalytics.a;
        analyticsCollectionSetter.getClass();
        analyticsCollectionSetter.enqueue(new AnalyticsBundleTask(analyticsCollectionSetter, bundle, (byte) 1));
    }
}
