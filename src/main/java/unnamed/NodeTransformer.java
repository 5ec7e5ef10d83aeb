/*
 * Contract for turning one ColorSpec node into another, with a flag passed through as given.
 */
package unnamed;

public interface NodeTransformer {
    ColorSpec transform(ColorSpec node, boolean keepSingleChild);
}
