/*
 * Composes an error-aware input body: it builds a modifier chain, picks the container color from
 * the error flag, and passes everything to ComposeUiKt.render along with an inner content lambda.
 * The constructor only stores its inputs, and invoke reads them on every call. When
 * backgroundContent is present, the modifier becomes clickable and gets padding of half the
 * current line height. When showError is set, a click carrying the default error message is added
 * and errorColor replaces normalColor.
 */
package unnamed;

import com.jalvovia.sytevan.R;

public final class ErrorMessageContent implements SuspendFunction2 {
    public final ColorSpec modifier;
    public final ComposableLambda backgroundContent;
    public final boolean showError;
    public final ErrorColors colors;

    public final PlanSnapshot state;
    public final ActionCallback onAction;
    public final boolean enabled;
    public final TextStyleSpec style;
    public final PaddingSpec iconPadding;
    public final LayoutSpec layout;

    public final boolean isLoading;
    public final int maxLines;
    public final boolean showDivider;
    public final TextStyleValue textStyle;
    public final ContentScope scope;

    public final ComposableLambda extraContent;
    public final ComposableLambda trailingContent;
    public final ShapeHolder insets;

    public ErrorMessageContent(ColorSpec modifier, ComposableLambda backgroundContent, boolean showError, ErrorColors colors, PlanSnapshot state, ActionCallback onAction, boolean enabled, TextStyleSpec style, PaddingSpec iconPadding, LayoutSpec layout, boolean isLoading, int maxLines, int showDivider, TextStyleValue textStyle, ContentScope scope, ComposableLambda extraContent, ComposableLambda trailingContent, ShapeHolder insets) {
        this.modifier = modifier;
        this.backgroundContent = backgroundContent;
        this.showError = showError;
        this.colors = colors;
        this.state = state;
        this.onAction = onAction;
        this.enabled = enabled;
        this.style = style;
        this.iconPadding = iconPadding;
        this.layout = layout;
        this.isLoading = isLoading;
        this.maxLines = maxLines;
        // Any nonzero int counts as true, and invoke turns the flag back into 1 or 0 for render.
        this.showDivider = (showDivider != 0);
        this.textStyle = textStyle;
        this.scope = scope;
        this.extraContent = extraContent;
        this.trailingContent = trailingContent;
        this.insets = insets;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        int intValue = ((Number) changed).intValue();
        // The call receives bit 0 of changed and a test of whether its two low bits differ from 2.
        // A false result skips the body and calls composer.T.
        if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
            ComposableLambda composableLambda = this.backgroundContent;
            // The chain starts from ModifierCompanion.INSTANCE, so without backgroundContent
            // nothing is added in front of this.modifier.
            ColorSpec backgroundModifier = ModifierCompanion.INSTANCE;
            if (composableLambda != null) {
                // Each branch passes its own fixed key to composer.Z and then calls
                // composer.q(false), so both paths make the same pair of calls.
                composer.Z(-1901539802);
                Object remembered = composer.L();
                // A new ClickHandler is built only when composer.L returns Empty.VALUE. Otherwise
                // the returned object is cast and used as the handler.
                if (remembered == Empty.VALUE) {
                    remembered = new ClickHandler((byte) 14);
                    composer.i0(remembered);
                }
                ActionCallback actionCallback = (ActionCallback) remembered;
                ColorSpec backgroundModifier2 = ModifierExtensions.clickable(backgroundModifier, true, actionCallback);

                // The line height comes from the paragraph style of the typography object that
                // composer.j returns for TypographyLocal.LOCAL.
                long lineHeight = ((TypographyValues) composer.j(TypographyLocal.LOCAL)).textStyle.paragraphStyle.lineHeight;
                long unset = ColorTokens.unset;
                // only a packed value whose unit is sp is kept
                if ((lineHeight & 1095216660480L) != 4294967296L) {
                    lineHeight = unset;
                }
                // The kept value is converted by spPackedToPx and then halved. A line height that
                // converts to 40 px gives 20 px of padding, and an unset value is converted the
                // same way.
                backgroundModifier = SizeModifiers.padding(backgroundModifier2, 0.0F, ((DensityConverter) composer.j(Dimens.LOCAL_DENSITY)).spPackedToPx(lineHeight) / 2.0F, 0.0F, 0.0F, 13);
                composer.q(false);
            } else {
                composer.Z(-1901156115);
                composer.q(false);
            }
            // this.modifier comes first, followed by the background click and padding built above.
            ColorSpec baseModifier = this.modifier.then(backgroundModifier);
            String defaultErrorMessage = Checks.stringResource(R.string.default_error_message, composer);
            // The message string is resolved on every pass. The click is added only in the error
            // state, and the result is then sized to 280 by 56.
            ColorSpec finalModifier = ShareDefaults.sized(this.showError ? ModifierExtensions.clickable(baseModifier, false, new MessageAction(defaultErrorMessage, (byte) 26)) : baseModifier, 280.0F, 56.0F);

            ErrorColors colors = this.colors;
            boolean showError = this.showError;
            long containerColor = showError ? colors.errorColor : colors.normalColor;
            ColorWrapper colorWrapper = new ColorWrapper(containerColor);

            ComposableLambda trailingContent = this.trailingContent;
            ShapeHolder insets = this.insets;

            PlanSnapshot state = this.state;
            boolean enabled = this.enabled;
            boolean isLoading = this.isLoading;
            TextStyleValue textStyle = this.textStyle;
            ContentScope scope = this.scope;
            ComposableLambda backgroundContent = this.backgroundContent;
            ComposableLambda extraContent = this.extraContent;

            // The inner lambda also receives showError, colors and insets, so the content drawn
            // inside render follows the same error state as the container color.
            ErrorContentLambda errorContentLambda = new ErrorContentLambda(state, enabled, isLoading, textStyle, scope, showError, backgroundContent, extraContent, trailingContent, colors, insets);
            // rememberLambda is given a fixed key, and its result becomes the content argument of
            // render.
            ComposableLambda errorContent = ComposableLambdas.rememberLambda(674541106, errorContentLambda, composer);

            // The null fills the argument between textStyle and scope, and the boolean showDivider
            // goes back to an int.
            ComposeUiKt.render(state, this.onAction, finalModifier, enabled, this.style, this.iconPadding, this.layout, isLoading, this.maxLines, this.showDivider ? 1 : 0, textStyle, null, scope, colorWrapper, errorContent, composer, 0);
        } else {
            composer.T();
        }
        // invoke must return an Object, so both branches end with Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
