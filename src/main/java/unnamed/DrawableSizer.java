/*
 * Measures children into a size array; the offset defaults to zero unless overridden.
 */
package unnamed;

public interface DrawableSizer {
    void measure(DensityConverter density, int i, int[] childrenSize, int[] size);

    default float getOffset() {
        return 0.0f;
    }
}
