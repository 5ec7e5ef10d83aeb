/*
 * Returns the plan serializer taken from RouteKind's lazy holder.
 */
package unnamed;

public final class TransitSerializerProvider {
    public final PlanSerializer serializer() {
        return (PlanSerializer) RouteKind.lazySerializer.getValue();
    }
}
