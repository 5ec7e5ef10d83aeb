/*
 * Declares one method, getTimeNanos, that returns a long reading to callers.
 */
package unnamed;

public interface TimeSource {
    long getTimeNanos();
}
