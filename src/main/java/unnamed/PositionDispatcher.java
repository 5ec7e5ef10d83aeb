/*
 * Callback contract for dispatchScroll; implementers that do not override getOffset report 0.
 */
package unnamed;

public interface PositionDispatcher {
    void dispatchScroll(
        rr0 consumed,
        int available,
        int[] source,
        av1 consumed2,
        int[] available2);

    default float getOffset() {
        return 0f;
    }
}
