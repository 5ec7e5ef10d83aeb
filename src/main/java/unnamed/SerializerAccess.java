/*
 * Returns Direction.serializer's value cast to PlanSerializer, failing with ClassCastException on
 * any other type.
 */
package unnamed;

public final class SerializerAccess {
	public final PlanSerializer serializer() {
		return (PlanSerializer) Direction.serializer.getValue();
	}
}
