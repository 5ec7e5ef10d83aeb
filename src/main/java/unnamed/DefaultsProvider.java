/*
 * Exposes SharedInstances.INSTANCE as a constant to every implementing type.
 */
package unnamed;

public interface DefaultsProvider {

    SharedInstances instance = SharedInstances.INSTANCE;

}
