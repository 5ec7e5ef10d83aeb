/*
 * Runs one of two composable bodies, chosen by kind, and checks the composer's skip test before
 * doing any work.
 */
package unnamed;

public final class ComposableBlock implements SuspendFunction2 {
    public final byte kind;
    public final long key;
    public final Object content;
    public final TernaryFunction callbackHolder;

    public ComposableBlock(long j, Object obj, TernaryFunction callback, byte b) {
        this.kind = b;
        this.key = j;
        this.content = obj;
        this.callbackHolder = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        if (b != 0) {
            Composer $composer = (Composer) obj;
            int $changed = ((Number) obj2).intValue();
            // For kinds other than 0, content is treated as a Typography and callbackHolder as a
            // ComposableLambda. It renders with key only when shouldSkip returns true; otherwise
            // the group is skipped.
            if ($composer.shouldSkip($changed & 1, ($changed & 3) != 2)) {
                ByteUtils.render(this.key, (Typography) this.content, (ComposableLambda) this.callbackHolder, $composer, 0);
            } else {
                $composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        Composer $composer2 = (Composer) obj;
        int $changed2 = ((Number) obj2).intValue();
        if (!$composer2.shouldSkip($changed2 & 1, ($changed2 & 3) != 2)) {
            $composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Kind 0 reads the current typography style from TypographyLocal and wraps content and the
        // callback into a kind-1 ComposeLambda, which ProvideTheme applies with key.
        Typography typography = ((TypographyValues) $composer2.consume(TypographyLocal.KEY)).style;
        Object obj3 = this.content;
        TernaryFunction ternaryFunction = this.callbackHolder;
        long j = this.key;
        ProvideTheme.apply(j, typography, ComposableLambdas.composableLambda(417635459, new ComposeLambda((ComposableContent) obj3, ternaryFunction, (byte) 1), $composer2), $composer2, 384);
        return Unit.INSTANCE;
    }
}
