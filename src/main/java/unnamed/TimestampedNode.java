/*
 * A RouteUiKt2 subclass that adds one mutable long field, timestampNanos.
 */
package unnamed;

public final class TimestampedNode extends RouteUiKt2 {
    public long timestampNanos;
}
