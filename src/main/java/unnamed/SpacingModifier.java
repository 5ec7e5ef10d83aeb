/*
 * Makes a spacing span whose superclass arguments depend on the spacing kind; equality and hash
 * use only that kind.
 */
package unnamed;

public final class SpacingModifier extends SpacingSpan {
    public final SpacingKind spacing;

    public SpacingModifier(SpacingKind spacing) {
        // ZERO passes 2 as the second argument and any other kind 1; SPACE passes 2 as the third
        // argument and any other kind null.
        super(SpacingType.DEFAULT, spacing == SpacingKind.ZERO ? 2 : 1, spacing == SpacingKind.SPACE ? 2 : null);
        this.spacing = spacing;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof SpacingModifier) {
            return ((SpacingModifier) o).spacing == this.spacing;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return spacing.hashCode();
    }

}
