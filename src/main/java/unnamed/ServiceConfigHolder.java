/*
 * Pairs a content node with a job key, both fixed at construction.
 */
package unnamed;

public final class ServiceConfigHolder {
    public final ContentNode request;
    public final JobKey response;

    public ServiceConfigHolder(ContentNode contentNode, JobKey jobKey) {
        this.request = contentNode;
        this.response = jobKey;
    }
}
