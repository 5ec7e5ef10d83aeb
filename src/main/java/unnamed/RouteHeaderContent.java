/*
 * Composable content for a route search form, placed in a scrollable container whose children are
 * spaced 16 apart. In order, it shows a header with title and icon, the from and to fields with a
 * swap button, a time field, a submit button and, when non-empty, a history list. The from/to area
 * takes one of two layouts depending on the font scale. All text and callbacks come from the
 * fields, so the lambda keeps no state of its own.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.List;

public final class RouteHeaderContent implements ComposeFunction3 {
    public final String title;
    public final int iconRes;
    public final Callable onHeaderClick;
    public final String from;
    public final String to;
    public final Callable onFromClick;
    public final Callable onToClick;
    public final Callable onSwap;
    public final String time;
    public final Callable onTimeClick;
    public final Callable onSubmit;
    public final List history;
    public final ActionCallback onHistoryItem;
    public final Callable onHistoryClear;

    public RouteHeaderContent(final String title, final int iconRes, final Callable onHeaderClick, final String from, final String to, final Callable onFromClick, final Callable onToClick, final Callable onSwap, final String time, final Callable onTimeClick, final Callable onSubmit, final List history, final ActionCallback onHistoryItem, final Callable onHistoryClear) {
        this.title = title;
        this.iconRes = iconRes;
        this.onHeaderClick = onHeaderClick;
        this.from = from;
        this.to = to;
        this.onFromClick = onFromClick;
        this.onToClick = onToClick;
        this.onSwap = onSwap;
        this.time = time;
        this.onTimeClick = onTimeClick;
        this.onSubmit = onSubmit;
        this.history = history;
        this.onHistoryItem = onHistoryItem;
        this.onHistoryClear = onHistoryClear;
    }

    @Override
    public final Object apply(final Object o, final Object o2, final Object obj) {
        final Modifier modifier = (Modifier) o;
        final Composer composer = (Composer) o2;
        int intValue = ((Integer) obj).intValue();
        modifier.getClass();
        // If the caller left the modifier's change bits unset, bit 4 is added when the composer
        // reports the modifier changed, and bit 2 otherwise.
        if ((intValue & 0x6) == 0x0) {
            int n;
            if (composer.changed(modifier)) {
                n = 4;
            }
            else {
                n = 2;
            }
            intValue |= n;
        }
        // The second argument is false only when the bits under mask 0x13 read 0x12. For example,
        // flags 18 give false, and flags 20 give true. When execution is refused, the group is
        // skipped.
        if (!composer.shouldExecute(intValue & 0x1, (intValue & 0x13) != 0x12)) {
            composer.skipGroup();
            return Unit.INSTANCE;
        }
        // The modifier is first made scrollable with a scroll state remembered across
        // recompositions. Then 40 is padded at the top and 24 at the bottom.
        final Modifier padded = SizeModifiers.padding(ModifierUtils.scrollable(modifier, ModifierUtils.rememberScroll(composer), false, 14), 0.0f, 40.0f, 0.0f, 24.0f, 5);
        final Bounds bm = new Bounds(16.0f, true, new ValueHolder((byte) 0));
        final Alignment2 sv2 = Colors.columnStart;
        final MeasurePolicy r = BoxLayout.measure(bm, sv2, composer, 6);
        final int hash = Long.hashCode(composer.keyHash);
        final CompositionLocalRef l = composer.currentLocals();
        final Modifier modifier2 = ComposeLayout.materialize(composer, padded);
        NodeFactory.instance.getClass();
        composer.startNode();
        final ComposeEffect nodeConstructor = LayoutNodes.constructor;
        // The outer node is created while inserting and reused otherwise. Its policy, locals, hash
        // and modifier are then applied before any child is emitted.
        if (composer.inserting) {
            composer.createNode(nodeConstructor);
        }
        else {
            composer.useNode();
        }
        final CompositionKey w = ComposeKeys.policySetter;
        ComposeUtils.set(w, composer, r);
        final CompositionKey v = ComposeKeys.localsSetter;
        ComposeUtils.set(v, composer, l);
        final Integer integer = hash;
        final CompositionHashKey x = ComposeKeys.hashSetter;
        ComposeUtils.set(x, composer, integer);
        ComposeUtils.updateNode(composer);
        final CompositionKey u = ComposeKeys.modifierSetter;
        ComposeUtils.set(u, composer, modifier2);
        ComposeFactory.header(this.title, this.iconRes, this.onHeaderClick, composer, 0);
        // A font scale above 1.0 selects fromToRow. For example, a scale of 1.3 uses fromToRow,
        // while a scale of exactly 1.0 uses the box with two stacked fields and a separate swap
        // button.
        if (((Density) composer.read(Dimens.density)).fontScale() > 1.0f) {
            composer.startGroup(-1641896816);
            ComposeHelpers.fromToRow(this.from, this.to, this.onFromClick, this.onToClick, this.onSwap, composer, 0);
            composer.endGroup(false);
        }
        else {
            composer.startGroup(-607148755);
            final Shape2 a = PaddingModifiers.EMPTY;
            final BoxPolicy bc = BoxPolicies.create(Colors.boxDefault, false);
            final int hash2 = Long.hashCode(composer.keyHash);
            final CompositionLocalRef l2 = composer.currentLocals();
            final Modifier modifier3 = ComposeLayout.materialize(composer, a);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(w, composer, bc);
            ComposeUtils.set(v, composer, l2);
            StringFormat.setCompoundHash(hash2, composer, x, composer);
            ComposeUtils.set(u, composer, modifier3);
            // Inside the box, a nested container spaced 4 apart holds the from and to fields. The
            // swap icon button comes after it as a second child of the box.
            final MeasurePolicy r2 = BoxLayout.measure(new Bounds(4.0f, true, new ValueHolder((byte) 0)), sv2, composer, 6);
            final int hash3 = Long.hashCode(composer.keyHash);
            final CompositionLocalRef l3 = composer.currentLocals();
            final Modifier modifier4 = ComposeLayout.materialize(composer, a);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            }
            else {
                composer.useNode();
            }
            ComposeUtils.set(w, composer, r2);
            ComposeUtils.set(v, composer, l3);
            StringFormat.setCompoundHash(hash3, composer, x, composer);
            ComposeUtils.set(u, composer, modifier4);
            ComposeUiKt.labeledField(StringResources.string(R.string.route_home_from, composer), this.from, null, FieldIcons.of(12), null, this.onFromClick, composer, 0, 20);
            ComposeUiKt.labeledField(StringResources.string(R.string.route_home_to, composer), this.to, null, FieldIcons.of(3), null, this.onToClick, composer, 0, 20);
            // These three closes end, in order, the inner field container node, the box node and
            // the group keyed -607148755.
            composer.endGroup(true);
            ComposableLambdas.iconButton(this.onSwap, composer, 6);
            composer.endGroup(true);
            composer.endGroup(false);
        }
        // The time field and the submit button are emitted in both layouts, after the from/to
        // area.
        ComposeUiKt.labeledField(StringResources.string(R.string.route_home_time, composer), this.time, null, null, null, this.onTimeClick, composer, 0, 28);
        ComposableLambdas.primaryButton(this.onSubmit, composer, 0);
        // An empty history still opens and closes its own keyed group. A non-empty one is passed
        // with both history callbacks to Clickable.items.
        if (this.history.isEmpty()) {
            composer.startGroup(-1640087067);
            composer.endGroup(false);
        }
        else {
            composer.startGroup(-1640308097);
            Clickable.items(this.history, this.onHistoryItem, this.onHistoryClear, composer, 0);
            composer.endGroup(false);
        }
        // Closes the outer node opened before the header, which requires every branch above to
        // leave its own groups balanced.
        composer.endGroup(true);
        return Unit.INSTANCE;
    }
}
