/*
 * Supplies a RowMeasure for an alignment and an arrangement, reusing either a shared default or a
 * remembered instance across recompositions.
 */
package unnamed;

public abstract class PairCache {
    public static final RowMeasure defaultPair = new RowMeasure(Alignment2.defaultAlignment, LanguageParser.defaultArrangement);

    public static final RowMeasure rememberPair(NestedScrollDispatcher horizontalAlignment, Arrangement verticalArrangement, Composer $composer, int $changed) {
        // The default pair is returned without being remembered, but it still opens and closes its
        // own group.
        if (horizontalAlignment.equals(Alignment2.defaultAlignment) && RouteUiKt.equalsNullSafe(verticalArrangement, LanguageParser.defaultArrangement)) {
            $composer.startGroup(-1073830487);
            $composer.endGroup(false);
            return defaultPair;
        }
        $composer.startGroup(-1073779616);
        // Bits 1 to 3 of $changed describe the alignment and bits 4 to 6 the arrangement. For
        // example, alignment bits of 4 mark it as changed outright, 2 treats it as unchanged
        // without asking, and 0 makes the composer compare it.
        int invalid$iv = ((($changed & 14 ^ 6) <= 4 || !$composer.changed(horizontalAlignment)) && ($changed & 6) != 4 ? 0 : 1) | ((($changed & 112 ^ 48) <= 32 || !$composer.changed(verticalArrangement)) && ($changed & 48) != 32 ? 0 : 1);
        Object it$iv = $composer.rememberedValue();
        // A new pair is built when either input is invalid or the slot is still empty.
        if (invalid$iv != 0 || it$iv == Empty.INSTANCE) {
            Object value$iv = new RowMeasure(horizontalAlignment, verticalArrangement);
            $composer.updateRememberedValue(value$iv);
            it$iv = value$iv;
        }
        RowMeasure it = (RowMeasure) it$iv;
        $composer.endGroup(false);
        return it;
    }
}
