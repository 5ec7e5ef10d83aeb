/*
 * Renders a screen scaffold when the composer says this group should run, and otherwise skips the
 * group. It builds a screen effect from the state, timeout and nested content, a top bar from the
 * content action, and a detail pane from the palette and state. These are passed to the scaffold
 * layout together with colors resolved from the palette's panel color.
 */
package unnamed;

public final class ScreenContent implements BiCallback {
    public final Action content;
    public final SyteVanPalette themeSpec;
    public final ScreenState screenState;
    public final long timeoutMs;
    public final ComposeFunction1 nestedContent;

    public ScreenContent(Action content, SyteVanPalette themeSpec, ScreenState screenState,
                         long timeoutMs,
                         ComposeFunction1 nestedContent) {
        this.content = content;
        this.themeSpec = themeSpec;
        this.screenState = screenState;
        this.timeoutMs = timeoutMs;
        this.nestedContent = nestedContent;
    }

    @Override
    public Object render(Object composerArg, Object flagsArg) {
        ComposeContext composer = (ComposeContext) composerArg;
        int flags = (Integer) flagsArg;
        // Bit 0 of flags and whether the low two bits differ from 2 decide whether the body runs;
        // for example, flags 2 gives shouldRun(0, false) and flags 3 gives shouldRun(1, true).
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {

            ComposeLambda effect = ComposableFactory.create(-1933239053,
                    new ScreenEffect(screenState, timeoutMs, nestedContent), composer);

            ComposeLambda topBar = ComposableFactory.create(-1687431179,
                    new ToolbarContent(content, (byte) 10), composer);

            ThemeColors theme = ThemeDefaults.shared;
            SyteVanPalette syteVanPalette = themeSpec;

            // Colors are resolved before the detail pane lambda is created, keeping composition order.
            ScaffoldLayout.compose(this.content, effect, null, topBar, null,
                    ThemeDefaults.resolveColors(syteVanPalette.panel, 0L, 0L, 0L, 0L, 0L, 0L, composer, 33554430),
                    null,
                    ComposableFactory.create(1334321930,
                            new DetailPane(syteVanPalette, screenState), composer),
                    composer, 100666416);
        } else {
            // When the body does not run, no lambdas are created and the group is skipped.
            composer.skipGroup();
        }
        return EmptyResult.INSTANCE;
    }
}
