/*
 * Contract for chain nodes that receive a FocusStatus whenever focus dispatch reaches them.
 */
package unnamed;

public interface FocusStateListener extends NodeDelegate {
    void onFocusEvent(FocusStatus state);
}
