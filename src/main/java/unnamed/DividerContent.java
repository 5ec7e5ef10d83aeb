/*
 * Composes a bar for the model, amount and change callback, followed by a spacer of the given
 * size, inside a content scope. The changed flags masked with 0x11, compared with 16, decide
 * through shouldExecute whether the body runs or the group is skipped as last composed.
 */
package unnamed;

public final class DividerContent implements Lambda3 {
    public final BarModel model;
    public final float amount;
    public final Callback onChange;
    public final float spacing;

    public DividerContent(BarModel model, float amount, Callback onChange, float spacing) {
        this.model = model;
        this.amount = amount;
        this.onChange = onChange;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        ContentScope contentScope = (ContentScope) scope;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        contentScope.getClass();
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            Bars.bar(this.model, amount, onChange, null, composer, 0);
            Spacers.space(spacing, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
