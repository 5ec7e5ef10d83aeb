/*
 * Interpolates route codes between a and b at a cursor. blend first derives a long key with
 * computeKey and then passes that key to blendAt.
 */
package unnamed;

public interface InterpolationStrategy {
    long computeKey(RouteCode a, RouteCode b, RouteCode cursor);

    RouteCode blendAt(long key, RouteCode a, RouteCode b, RouteCode cursor);

    boolean isReversed();

    default RouteCode blend(RouteCode a, RouteCode b, RouteCode cursor) {
        return blendAt(computeKey(a, b, cursor), a, b, cursor);
    }

    RouteCode blendOffset(long key, RouteCode a, RouteCode b, RouteCode cursor);
}
