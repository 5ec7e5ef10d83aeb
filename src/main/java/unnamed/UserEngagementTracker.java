/*
 * Measures how long the user has been engaged and records it as an event. recordUserEngagement
 * computes the time since the last event or engagement, puts it in a Bundle with screen details,
 * logs the event unless the call is an automatic one, and restarts engagementTimer. Both
 * timestamps start at the construction time read from SystemClock.elapsedRealtime().
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

public final class UserEngagementTracker extends SessionTaskBase {
    public final EngagementTask engagementTimer;
    public long lastEngagementTime;
    public long lastEventTime;

    public UserEngagementTracker(ServiceContext vm) {
        super(vm);
        this.engagementTimer = new EngagementTask(this, (ServiceContext) this.context, (byte) 1);
        ServiceContext serviceContext = (ServiceContext) this.context;
        serviceContext.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.lastEventTime = elapsedRealtime;
        this.lastEngagementTime = elapsedRealtime;
    }

    /**
     * now is compared with times first taken from SystemClock.elapsedRealtime(), so it must be on
     * that clock. force skips the 1000 ms minimum.
     */
    public final boolean recordUserEngagement(boolean force, boolean isAutoEvent, long now) {
        flush();
        ServiceContext serviceContext = (ServiceContext) this.context;
        boolean enabled = serviceContext.isEnabled();
        EventLogger logger = serviceContext.logger;
        if (enabled) {
            ServiceState state = serviceContext.state;
            ServiceContext.checkState(state);
            Metrics metrics = state.engagementMetric;
            serviceContext.clock.getClass();
            metrics.set(System.currentTimeMillis());
        }
        long elapsed = now - this.lastEventTime;
        // Example: a lastEventTime of 10,000 and a now of 10,600 give 600, so an unforced call
        // returns false here without touching either timestamp or the timer.
        if (!force && elapsed < 1000) {
            ServiceContext.checkLogger(logger);
            logger.verbose.log(elapsed, "Screen exposed for less than 1000 ms. Event not sent. time");
            return false;
        }
        // For a manual event, the reported time runs from the last engagement instead, and that
        // mark moves to now. Auto events keep the gap since the last event.
        if (!isAutoEvent) {
            elapsed = now - this.lastEngagementTime;
            this.lastEngagementTime = now;
        }
        ServiceContext.checkLogger(logger);
        logger.verbose.log(elapsed, "Recording user engagement, ms");
        Bundle bundle = new Bundle();
        bundle.putLong("_et", elapsed);
        boolean foreground = !serviceContext.settings.isBackground();
        ConfigReader config = serviceContext.config;
        ServiceContext.checkInitialized(config);
        Utils.addScreenParams(config.currentScreen(foreground), bundle, true);
        // Auto events are not logged, but they still move lastEventTime, restart the timer and
        // return true.
        if (!isAutoEvent) {
            AppEvents events = serviceContext.events;
            ServiceContext.checkInitialized(events);
            events.logEvent("auto", "_e", bundle);
        }
        this.lastEventTime = now;
        DelayedTask timer = this.engagementTimer;
        timer.cancel();
        timer.schedule((Long) Flags.engagementInterval.get(null));
        return true;
    }
}
