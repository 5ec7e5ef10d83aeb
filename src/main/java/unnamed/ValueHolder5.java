/*
 * Base class holding one value, fixed at construction, for subclasses.
 */
package unnamed;

public abstract class ValueHolder5 {
    public final Object value;

    public ValueHolder5(Object what) {
        this.value = what;
    }
}
