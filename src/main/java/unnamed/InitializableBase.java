/*
 * Base for components that are initialized once. The constructor counts the component on its host,
 * and initialize runs onInitialize, counts it on the host and sets the flag.
 */
package unnamed;

public abstract class InitializableBase extends ServiceComponent {
    public boolean initialized;

    public InitializableBase(ServiceHost serviceHost) {
        super(serviceHost);
        host.componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            CommonHelpers.illegalState("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            CommonHelpers.illegalState("Can't initialize twice");
            return;
        }
        // The flag is set only after the hook returns, so a throwing hook leaves it false.
        onInitialize();
        host.initializedCount++;
        this.initialized = true;
    }

    public void onInitialize() {}
}
