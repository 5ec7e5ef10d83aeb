/*
 * Extends ExpressionCallable with one method that produces a Placeable from a measure scope,
 * Constraints and a packed long.
 */
package unnamed;

public interface ProcessorFactory extends ExpressionCallable {

    Placeable create(BaseProvider measureScope, Constraints constraints, long packed);
}
