/*
 * Declares await, taking a SuspendingAction and an lf0 and returning an Object.
 */
package unnamed;

public interface Suspender {
    Object await(SuspendingAction suspendingAction, lf0 continuation);
}
