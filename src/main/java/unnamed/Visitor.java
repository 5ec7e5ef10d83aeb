/*
 * Callback interface: visit receives each Event, and matches compares two objects.
 */
package unnamed;

public interface Visitor {

    void visit(Event e);

    boolean matches(Object a, Object b);
}
