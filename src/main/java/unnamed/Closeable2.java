/*
 * Single-method contract for releasing something; its close declares no checked exceptions.
 */
package unnamed;

public interface Closeable2 {
    void close();
}
