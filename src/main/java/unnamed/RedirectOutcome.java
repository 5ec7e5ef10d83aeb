/*
 * Four outcomes: None, Cancelled, Redirected and RedirectCancelled.
 */
package unnamed;

public enum RedirectOutcome {
    None,
    Cancelled,
    Redirected,
    RedirectCancelled
}
