/*
 * Single-method contract that handles an event with a continuation and returns a result object.
 */
package unnamed;

public interface SuspendingAction {

    Object suspendInvoke(Object event, Continuation continuation);
}
