/*
 * Hands each value to the inner callback, then returns it unchanged.
 */
package unnamed;

public final class DelegatingTransformer extends TransformerNode {
    public Callback inner;

    @Override
    public final Transformable transform(Transformable result) {
        this.inner.apply(result);
        return result;
    }
}
