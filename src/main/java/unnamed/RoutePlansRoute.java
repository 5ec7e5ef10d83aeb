/*
 * Singleton route with no state: any two instances are equal, the hash is a constant, and its
 * serializer is built once through RankingUtils.lazy in publication mode and handed out by
 * serializer().
 */
package unnamed;

@Serializable2
public final class RoutePlansRoute implements RouteBase {
    public static final RoutePlansRoute INSTANCE = new RoutePlansRoute();
    public static final InputMethodProvider lazySerializer = RankingUtils.lazy(LazyMode.PUBLICATION, new SerializerInit((byte) 24));

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RoutePlansRoute);
    }

    @Override
    public final int hashCode() {
        return 1396187813;
    }

    public final PlanSerializer serializer() {
        return (PlanSerializer) lazySerializer.getValue();
    }

    @Override
    public final String toString() {
        return "RoutePlansRoute";
    }
}
