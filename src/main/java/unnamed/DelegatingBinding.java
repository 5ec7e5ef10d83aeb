/*
 * Implements Binding by holding the BindingDelegate it was constructed with.
 */
package unnamed;

public final class DelegatingBinding implements Binding {
    public final BindingDelegate delegate;

    public DelegatingBinding(BindingDelegate bindingDelegate) {
        this.delegate = bindingDelegate;
    }
}
