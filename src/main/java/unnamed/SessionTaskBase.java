/*
 * Base for session tasks whose flush writes nothing: it has the service scheduler check that the
 * call runs on its worker thread.
 */
package unnamed;

public abstract class SessionTaskBase extends ServiceComponent {
    @Override
    public final void flush() {
        WorkScheduler scheduler = ((AnalyticsService) this.state).scheduler;
        AnalyticsService.checkService(scheduler);
        scheduler.checkOnWorkerThread();
    }

    public SessionTaskBase(AnalyticsService service) {
        super(service);
    }
}
