/*
 * Composable box-scope content that builds a modifier chain from ShareDefaults.base. The chain
 * uses the type value as the background with Renderer.defaultShape, matches the box scope and adds
 * padding of 20 and 0. It then renders a bottom-sheet section sized 600, whose content is a
 * remembered RouteHeaderContent built from every other captured field. When the composer reports
 * nothing to do, the previous output is kept by skipping to the group end.
 */
package unnamed;

import java.util.List;

public final class TransitCardContent implements TernaryFunction {
    public TransitCardContent(long type, String title, int count, Callback onTitleClick, String subtitle, String description, Callback onPrimaryAction, Callback onSecondaryAction, Callback onTertiaryAction, String footer, Callback onFooterClick, Callback onMoreClick, List items, ActionCallback onItemClick, Callback onDismiss) {
        this.type = type;
        this.title = title;
        this.count = count;
        this.onTitleClick = onTitleClick;
        this.subtitle = subtitle;
        this.description = description;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.footer = footer;
        this.onFooterClick = onFooterClick;
        this.onMoreClick = onMoreClick;
        this.items = items;
        this.onItemClick = onItemClick;
        this.onDismiss = onDismiss;
    }

    public final long type;
    public final String title;
    public final int count;
    public final Callback onTitleClick;
    public final String subtitle;
    public final String description;
    public final Callback onPrimaryAction;
    public final Callback onSecondaryAction;
    public final Callback onTertiaryAction;
    public final String footer;
    public final Callback onFooterClick;
    public final Callback onMoreClick;
    public final List items;
    public final ActionCallback onItemClick;
    public final Callback onDismiss;

    @Override
    public final Object apply(Object boxScopeInstance, Object content, Object integer) {
        BoxScope scope = (BoxScope) boxScopeInstance;
        Composer composer = (Composer) content;
        // The third argument must be an Integer; unboxing a null throws NullPointerException.
        int intValue = (Integer) integer;

        if ((intValue & 6) == 0) {
            // If neither bit of mask 6 is set yet, the flags record whether scope changed: 4 if it
            // did, 2 if not.
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // For example, flags of 18 give 18 & 19 = 18, so the body may be skipped. Flags of 20 give
        // 16, so it runs.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            ModifierChain base = ShareDefaults.base;

            ModifierChain background = MatrixUtils.background(base, this.type, Renderer.defaultShape);
            BoxScope scope1 = scope;
            ModifierChain modifiers = SizeModifiers.padding(SizeModifiers.matchScope(background, scope1), 20.0F, 0.0F, 2);

            RouteUiKt2.renderBottomSheetSection(
                    modifiers,
                    600.0F,
                    ComposableLambdas.rememberLambda(2098658631, new RouteHeaderContent(this.title, this.count, this.onTitleClick, this.subtitle, this.description, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.footer, this.onFooterClick, this.onMoreClick, this.items, this.onItemClick, this.onDismiss), composer),
                    composer,
                    432,
                    0
            );
        } else {
            // Skipping keeps the group's slots consistent with the branch that did compose.
            composer.skipToGroupEnd();
        }
        Unit unit = Unit.INSTANCE;

        return unit;
    }
}
