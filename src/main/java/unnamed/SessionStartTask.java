/*
 * Decides when an analytics session starts and records that start. checkForegroundStart and
 * startSessionIfNeeded both mark a start as pending when SessionPrefs reports the session expired;
 * the first then starts a session only if the process is in the foreground, the second whenever
 * the cached pending flag is set. startSession stores the session id, clears the pending flag and
 * logs session events through the event logger. Each method first calls flush, which checks the
 * worker thread.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

public final class SessionStartTask extends SessionTaskBase {
    public final void checkForegroundStart() {
        flush();
        AnalyticsService service = (AnalyticsService) this.state;
        SessionPrefs prefs = service.prefs;
        AnalyticsService.checkInitialized(prefs);
        service.clock.getClass();
        // Expiry is judged against wall-clock time; the clock field is only null-checked.
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            AnalyticsService.checkInitialized(service.prefs);
            service.prefs.startPending.setValue(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; any other importance returns
            // early and leaves the pending flag set for a later call.
            if (runningAppProcessInfo.importance != 100) {
                return;
            }
            EventLog log = service.log;
            AnalyticsService.checkService(log);
            log.verbose.log("Detected application was in foreground");
            startSession(System.currentTimeMillis(), SystemClock.elapsedRealtime());
        }
    }

    /**
     * Takes the same pair of times as startSession: wall-clock milliseconds first, elapsed
     * realtime second.
     */
    public final void startSessionIfNeeded(long j, long j2) {
        flush();
        AnalyticsService service = (AnalyticsService) this.state;
        InitHelper initHelper = service.initHelper;
        AnalyticsService.checkComponent(initHelper);
        initHelper.prepare();
        SessionPrefs prefs = service.prefs;
        AnalyticsService.checkInitialized(prefs);
        if (prefs.isSessionExpired(j)) {
            AnalyticsService.checkInitialized(prefs);
            prefs.startPending.setValue(true);
            ((AnalyticsService) this.state).sessionData().reset();
        }
        AnalyticsService.checkInitialized(prefs);
        // Last activity is recorded on every call, even when no session starts.
        prefs.lastActivity.set(j);
        BooleanPreference startPending = prefs.startPending;
        // Load the stored flag once and cache it
        if (!startPending.loaded) {
            // Set before the read, so storage is read at most once; afterwards value changes only
            // through setValue, which also writes storage.
            startPending.loaded = true;
            SessionPrefs store = startPending.prefs;
            String key = startPending.key;
            boolean defaultValue = startPending.defaultValue;
            startPending.value = store.getPreferences().getBoolean(key, defaultValue);
        }
        // After expiry this is true, since setValue already updated the cache; a flag still
        // pending from an earlier call starts a session too.
        if (startPending.value) {
            startSession(j, j2);
        }
    }

    public final void startSession(long j, long j2) {
        flush();
        AnalyticsService service = (AnalyticsService) this.state;
        // When the service is disabled nothing is recorded and the pending flag keeps its value.
        if (!service.isEnabled()) {
            return;
        }
        SessionPrefs prefs = service.prefs;
        AnalyticsService.checkInitialized(prefs);
        prefs.lastActivity.set(j);
        service.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        EventLog log = service.log;
        AnalyticsService.checkService(log);
        log.verbose.logValue(elapsedRealtime, "Session started, time");
        // The session id is the start time in whole seconds, truncated, e.g. j = 12345678 gives
        // 12345.
        long j3 = j / 1000;
        Long valueOf = Long.valueOf(j3);
        EventLogger eventLogger = service.eventLogger;
        AnalyticsService.checkComponent(eventLogger);
        // The _sid property is set with the millisecond time before the id is stored and the _s
        // event logged.
        eventLogger.setProperty(j, valueOf, "auto", "_sid");
        AnalyticsService.checkInitialized(prefs);
        prefs.sessionId.set(j3);
        // Cleared only after the id is stored, so later calls to startSessionIfNeeded skip
        // starting until an expiry sets it again.
        prefs.startPending.setValue(false);
        Bundle bundle = new Bundle();
        bundle.putLong("_sid", j3);
        AnalyticsService.checkComponent(eventLogger);
        eventLogger.logEvent(j, j2, bundle, "auto", "_s");
        String tag = prefs.sessionTag.get();
        // TextUtils.isEmpty covers both null and "", so no _ssr event is logged without a tag.
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        Bundle bundle2 = new Bundle();
        bundle2.putString("_ffr", tag);
        AnalyticsService.checkComponent(eventLogger);
        eventLogger.logEvent(j, j2, bundle2, "auto", "_ssr");
    }

    public SessionStartTask(AnalyticsService service) {
        super(service);
    }
}
