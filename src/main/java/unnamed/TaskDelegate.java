/*
 * Delegate that only stores the EventItem it was constructed with.
 */
package unnamed;

public final class TaskDelegate extends ActionDelegate {

    public final EventItem delegate;

    public TaskDelegate(EventItem eventItem) {
        super();
        this.delegate = eventItem;
    }
}
