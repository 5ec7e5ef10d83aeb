/*
 * Modifier element that transforms an input with the help of a DensityConverter.
 */
package unnamed;

public interface Transformer2 extends ModifierElement {

    Object transform(DensityConverter mapFactory, Object input);

}
