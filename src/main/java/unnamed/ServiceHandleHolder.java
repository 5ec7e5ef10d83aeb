/*
 * Holds one ServiceHandle in a final field set at construction.
 */
package unnamed;

public final class ServiceHandleHolder {

    public final ServiceHandle handle;

    public ServiceHandleHolder(ServiceHandle handle) {
        this.handle = handle;
    }
}
