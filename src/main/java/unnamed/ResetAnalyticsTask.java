/*
 * Task that resets analytics data through the session's service, choosing which call to make from
 * the module version.
 */
package unnamed;

public final class ResetAnalyticsTask extends BaseTask {

    public final AnalyticsCollectionSetter session;

    public ResetAnalyticsTask(AnalyticsCollectionSetter session) {
        super(session, true);
        this.session = session;
    }

    @Override
    public final void execute() {
        AnalyticsCollectionSetter session = this.session;
        // From module version 170 upward, the service also receives elapsedTime; below that, only
        // timestamp is passed. Both values come from BaseTask.
        if (session.moduleVersion >= 170) {
            Checks.checkNotNull(session.service);
            session.service.resetAnalyticsDataWithElapsedTime(timestamp, elapsedTime);
        } else {
            Checks.checkNotNull(session.service);
            session.service.resetAnalyticsData(timestamp);
        }
    }
}
