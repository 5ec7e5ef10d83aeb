/*
 * Draws a section header in a lazy station list. Kind 0 uses the station_recent string and any
 * other kind uses station_nearby, both with the given padding and animation flag. The scope
 * argument is cast but not otherwise used.
 */
package unnamed;

import com.jalvovia.sytevan.R;

public final class StationListRenderer implements TernaryFunction {
    public final byte kind;
    public final float padding;
    public final boolean animated;

    public StationListRenderer(float padding, boolean animated, byte kind) {
        this.kind = kind;
        this.padding = padding;
        this.animated = animated;
    }

    @Override // unnamed.TernaryFunction
    public final Object apply(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The second argument is false only when bit 0x01 of changed is clear and bit 0x10
                // is set. For example, changed = 16 gives false, which lets the composer skip to
                // the group end instead of redrawing; changed = 0 or 17 gives true.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    SizeModifiers.headerText(StringResources.stringResource(R.string.station_recent, composer), this.padding, null, this.animated, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                LazyItemScope scope2 = (LazyItemScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                if (composer2.shouldExecute(changed2 & 1, (changed2 & 0x11) != 16)) {
                    // Same skip rule as kind 0, with the nearby heading text.
                    SizeModifiers.headerText(StringResources.stringResource(R.string.station_nearby, composer2), this.padding, null, this.animated, composer2, 0, 4);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
