/*
 * Runs a two-argument block under a continuation frame and exposes its Suspender scope.
 */
package unnamed;

public interface Scheduler {

    Object execute(TwoArgFunction block, ContinuationFrame cont);
    Suspender getScope();
}
