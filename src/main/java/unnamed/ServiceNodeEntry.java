/*
 * Concrete ServiceNodeBase with an empty constructor and one that passes a ServiceNodeConfig to
 * the base.
 */
package unnamed;

public final class ServiceNodeEntry extends ServiceNodeBase {
    public ServiceNodeEntry() {
    }

    public ServiceNodeEntry(ServiceNodeConfig serviceNodeConfig) {
        super(serviceNodeConfig);
    }
}
