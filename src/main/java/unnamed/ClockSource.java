/*
 * Contract for an object that accepts route events and reports the clock as a TimeValue and in
 * milliseconds.
 */
package unnamed;

public interface ClockSource {
    void accept(RouteEvent event, int count, int index);

    TimeValue getClock();

    long getTimeMillis();
}
