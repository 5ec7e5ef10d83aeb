/*
 * Declares a single transform from a SourceHolder and LayoutParams to a SourceHolder.
 */
package unnamed;

public interface OffsetTransformer extends BaseTransformer {
    SourceHolder transform(SourceHolder sourceHolder, LayoutParams layoutParams);
}
