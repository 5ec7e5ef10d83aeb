/*
 * Supplies PageDataSerializer.INSTANCE as the serializer for page data.
 */
package unnamed;

public final class PageDataCompanion {
    public final PlanSerializer serializer() {
        return PageDataSerializer.INSTANCE;
    }
}
