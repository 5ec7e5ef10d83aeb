/*
 * Function type that takes three Object arguments and returns an Object.
 */
package unnamed;

public interface TernaryFunction extends FunctionType {
   Object apply(Object first, Object second, Object third);
}
