/*
 * Runs one of two app-startup coroutine bodies, picked by the variant byte that the chosen
 * constructor sets. Variant 0 turns optional Firebase Analytics on or off, coordinating through
 * shared flags on FirebaseAnalyticsHelper: unavailable blocks further enable attempts, initialized
 * records that setup has run, and preferenceManager holds the manager created during setup.
 * Variant 1 asks CityIndexLoader to refresh the city index from a version file in app storage and
 * resumes with its result. invoke builds a fresh instance through create and starts it with a Unit
 * result, so each call runs the body from the top.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalvovia.sytevan.R
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class AppStartupTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the analytics toggle body and any other value selects the city index refresh; it
     * is fixed by the constructor used.
     */
    val variant: Byte
    val appContext: Context
    // Variant 0: whether analytics should be enabled; variant 1: set once the refresh has been started.
    var enabled: Boolean = false

    /**
     * Builds the analytics variant; enabled is the requested on/off state.
     */
    constructor(enabled: Boolean, appContext: Context, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        this.enabled = enabled
        this.appContext = appContext
    }

    /**
     * Builds the refresh variant; enabled starts false, so the first invokeSuspend starts the
     * refresh.
     */
    constructor(appContext: Context, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        this.appContext = appContext
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant.toInt()) {
            0 -> {
                result.getOrThrow()
                // The body is skipped only when an earlier attempt marked Firebase unavailable and
                // this call asks to enable it with analytics allowed. A disable request still
                // runs, so an earlier failure never blocks teardown.
                if (!FirebaseAnalyticsHelper.unavailable || !enabled || !FirebaseAnalyticsHelper.analyticsAllowed) {
                    try {
                        // Enabling needs both the caller's request and the helper's permission
                        // flag; if either is false, the call goes to the teardown branch.
                        if (enabled && FirebaseAnalyticsHelper.analyticsAllowed) {
                            if (!FirebaseAnalyticsHelper.initialized) {
                                // Without a NotificationManager the body returns early and leaves
                                // initialized false, so a later call tries setup again.
                                val notificationManager = appContext.getSystemService(NotificationManager::class.java)
                                    ?: return Unit
                                // Importance 0 is the platform's IMPORTANCE_NONE, so the status
                                // channel is registered without showing anything.
                                notificationManager.createNotificationChannel(
                                    NotificationChannel(
                                        "optional_google_services_status",
                                        appContext.getString(R.string.analytics_services_status_channel),
                                        0
                                    )
                                )
                                NotificationPermissionHelper.ensureNotificationChannel(appContext)
                                // A null availability result marks Firebase unavailable before
                                // initialized is set, so the entry check skips later enable
                                // requests.
                                if (PlayServicesChecker.checkAvailability(appContext) == null) {
                                    FirebaseAnalyticsHelper.unavailable = true
                                    return Unit
                                }
                                // Setup runs once; after this, repeated enable calls go straight
                                // to switching collection on.
                                FirebaseAnalyticsHelper.initialized = true
                                val manager = FirebaseAnalyticsPreferenceManager.getInstance()
                                FirebaseAnalyticsHelper.preferenceManager = manager
                                manager.createChannel()
                            }
                            if (!FirebaseAnalyticsHelper.analyticsAllowed) {
                                FirebaseAnalyticsHelper.preferenceManager?.setAnalyticsEnabled(false)
                                FirebaseAnalyticsHelper.preferenceManager?.let { it.core.controller.reportDecision.setResult(false) }
                            } else {
                                // Collection is switched on both through the helper and directly
                                // on the FirebaseAnalytics instance, and the font scale is
                                // reported only when a preference manager exists.
                                val analytics = FirebaseAnalytics.getInstance(appContext)
                                FirebaseAnalyticsHelper.setCollectionEnabled(analytics, true)
                                analytics.setAnalyticsCollectionEnabled(true)
                                val manager = FirebaseAnalyticsHelper.preferenceManager
                                if (manager != null) {
                                    manager.setAnalyticsEnabled(true)
                                    FirebaseAnalyticsHelper.updateFontScale(appContext, appContext.resources.configuration.fontScale)
                                }
                            }
                        } else {
                            // Any pending state is dropped on every disable request, even when
                            // Firebase was never set up.
                            FirebaseAnalyticsHelper.pendingState = null
                            // Teardown calls FirebaseAnalytics.getInstance only if setup has
                            // already run.
                            if (FirebaseAnalyticsHelper.initialized) {
                                FirebaseAnalyticsHelper.preferenceManager?.setAnalyticsEnabled(false)
                                FirebaseAnalyticsHelper.preferenceManager?.let { it.core.controller.reportDecision.setResult(false) }
                                val analytics = FirebaseAnalytics.getInstance(appContext)
                                analytics.setAnalyticsCollectionEnabled(false)
                                FirebaseAnalyticsHelper.setCollectionEnabled(analytics, false)
                                // Once collection is off, the app's analytics data stored on the
                                // device is cleared as well.
                                analytics.resetAnalyticsData()
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so the coroutine still cancels instead of being
                        // treated as a Firebase failure.
                        throw e
                    } catch (e: Exception) {
                        // Any other failure marks Firebase unavailable, which blocks later enable
                        // attempts at the entry check, and the app carries on.
                        FirebaseAnalyticsHelper.unavailable = true
                        Log.w("SyteVan.Firebase", "Optional Firebase initialization/configuration unavailable; core app continues.")
                    } catch (e: LinkageError) {
                        // LinkageError covers Firebase classes that cannot be linked at runtime,
                        // and it is handled the same way as other failures.
                        FirebaseAnalyticsHelper.unavailable = true
                        Log.w("SyteVan.Firebase", "Optional Firebase runtime unavailable; core app continues.")
                    }
                }
                return Unit
            }
            else -> {
                // On resumption enabled is already true, so the refresh result is handed back as
                // this coroutine's value.
                if (enabled) {
                    if (enabled) {
                        return result.getOrThrow()
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val cityIndex = CityIndexLoader
                    val file = File(File(appContext.filesDir, "v26"), "version.txt")
                    val currentTimeMillis = System.currentTimeMillis()
                    val fetch = cityIndex::fetch
                    // The flag is set before the call so that, if refreshCityIndex suspends, the
                    // resume takes the branch above instead of starting the refresh again.
                    enabled = true
                    // Returns either the refresh result or the suspension marker, which the caller
                    // passes on.
                    return cityIndex.refreshCityIndex(file, currentTimeMillis, cityIndex::save, 2000L, 7000L, fetch, this)
                }
            }
        }
    }

    /**
     * Copies the constructor arguments into a new instance of the same variant; a variant 1 copy
     * starts with enabled false, so it runs the refresh from the start.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return if (variant.toInt() == 0) {
            AppStartupTask(enabled, appContext, completion as Continuation<Any?>)
        } else {
            AppStartupTask(appContext, completion as Continuation<Any?>)
        }
    }

    /**
     * Variant 0 has no suspension point and always ends with Unit, so its result is dropped here;
     * variant 1 may return the suspension marker, so its result is passed through.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                (create(p1, p2 as Continuation<*>) as AppStartupTask).invokeSuspend(Result.success(Unit))
                return Unit
            }
            else -> return (create(p1, p2 as Continuation<*>) as AppStartupTask).invokeSuspend(Result.success(Unit))
        }
    }
}
