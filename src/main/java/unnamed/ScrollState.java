/*
 * Read-write view of a scroll position: the current and maximum offset, an end check and a setter.
 */
package unnamed;

public interface ScrollState {
    int getMaxOffset();

    int getScrollOffset();

    boolean isAtEnd();

    void setScrollOffset(int offset);
}
