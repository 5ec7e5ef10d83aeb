/*
 * Subclass of BaseState with a no-argument constructor and one that forwards a ServiceNodeConfig.
 */
package unnamed;

public class ContextualBase extends BaseState {

    public ContextualBase() {
    }

    public ContextualBase(ServiceNodeConfig config) {
        super(config);
    }
}
