/*
 * Keeps one SharedInstance, created when the class loads, in a static field that needs no holder
 * instance.
 */
package unnamed;

public abstract class SharedInstanceHolder {
    public static final SharedInstance instance = new SharedInstance();
}
