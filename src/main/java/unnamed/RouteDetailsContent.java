/*
 * Composable content that chooses a layout for route details from the available width. When the
 * maximum width is at least minCount, it emits a row containing a row of header chips and, if
 * there are items, a spacer and then a row of items. Otherwise it falls back to a flow row whose
 * content lambda is built from sections, items and the text style. Each branch sits in its own
 * keyed group, so the composer can tell them apart across recompositions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class RouteDetailsContent implements ComposeFunction3 {
    /**
     * Threshold compared with the maximum width from the constraints. The row layout is chosen
     * only when this value is no greater than that width.
     */
    public final int minCount;
    public final List items;
    public final List headers;
    public final TextAppearance textStyle;
    public final List sections;

    public RouteDetailsContent(int minCount, List items, List headers, TextAppearance textStyle, List sections) {
        this.minCount = minCount;
        this.items = items;
        this.headers = headers;
        this.textStyle = textStyle;
        this.sections = sections;
    }

    @Override // unnamed.ComposeFunction3
    public final Object apply(Object obj, Object obj2, Object obj3) {
        CompositionKey u = ComposeKeys.modifierSetter;
        CompositionHashKey x = ComposeKeys.hashSetter;
        CompositionKey v = ComposeKeys.localsSetter;
        CompositionKey w = ComposeKeys.policySetter;
        ConstraintsScope scope = (ConstraintsScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        Arrangement y = Colors.rowTop;
        scope.getClass();
        // When the caller left the scope's change bits unset, bit 4 is set if the composer reports
        // the scope changed, and bit 2 otherwise.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(scope) ? 4 : 2;
        }
        // The second argument is false only when the bits under mask 19 equal 18, meaning bits 16
        // and 2 are set and bit 1 is clear. For example, flags 18 give false, and flags 20 give 20
        // & 19 = 16, so true. When execution is refused, the group is skipped and nothing is
        // emitted.
        if (!composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            composer.skipGroup();
            return Unit.INSTANCE;
        }
        int h = ConstraintsUtils.maxWidth(scope.constraints);
        List list = this.items;
        TextAppearance textStyle = this.textStyle;
        // For example, with minCount 300 a width of 360 picks the rows and a width of 280 picks
        // the flow row.
        if (this.minCount <= h) {
            composer.startGroup(1300213058);
            Shape2 shape2 = PaddingModifiers.EMPTY;
            Arrangement z = Colors.rowCenter;
            RowMeasure rowPolicy = RowLayout.measure(ArrangementDefaults.rowSpacing, z, composer, 48);
            int hash = Long.hashCode(composer.keyHash);
            CompositionLocalRef l = composer.currentLocals();
            Modifier modifier = ComposeLayout.materialize(composer, shape2);
            NodeFactory.instance.getClass();
            // Every node here follows the same order: start the node, create it while the composer
            // is inserting or reuse the existing one, then set policy, locals, compound hash and
            // modifier. Later an endGroup(true) closes it.
            composer.startNode();
            ComposeEffect nodeConstructor = LayoutNodes.constructor;
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(w, composer, rowPolicy);
            ComposeUtils.set(v, composer, l);
            StringFormat.setCompoundHash(hash, composer, x, composer);
            ComposeUtils.set(u, composer, modifier);
            float g = RouteTextStyles.spacing;
            // The inner header row uses RouteTextStyles.spacing (8) between chips.
            RowMeasure rowPolicy2 = RowLayout.measure(new Bounds(g, true, new ValueHolder((byte) 0)), y, composer, 0);
            int hash2 = Long.hashCode(composer.keyHash);
            CompositionLocalRef l2 = composer.currentLocals();
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            Modifier modifier2 = ComposeLayout.materialize(composer, empty);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(w, composer, rowPolicy2);
            ComposeUtils.set(v, composer, l2);
            StringFormat.setCompoundHash(hash2, composer, x, composer);
            ComposeUtils.set(u, composer, modifier2);
            composer.startGroup(882169099);
            // Each header must be a ValuePair of a String and a Boolean: the first gives the chip
            // text and the second a flag. Any other types fail the casts.
            for (ValuePair pair : (List<ValuePair>) this.headers) {
                IconCatalog.chip((String) pair.first, textStyle, (Boolean) pair.second, false, composer, 0, 8);
            }
            composer.endGroup(false);
            // Closes the header row node. Node closes pass true, and plain group closes pass false
            // throughout this method.
            composer.endGroup(true);
            // An empty item list still opens and closes its own keyed group, distinct from the
            // group used when items exist.
            if (list.isEmpty()) {
                composer.startGroup(1868828765);
                composer.endGroup(false);
            } else {
                composer.startGroup(1868587554);
                Checks.space(composer, new TextStyle(1.0f, true));
                // The item row spaces its items 4 apart and uses the same row alignment as the
                // header row.
                RowMeasure rowPolicy3 = RowLayout.measure(new Bounds(4.0f, true, new ValueHolder((byte) 0)), y, composer, 6);
                int hash3 = Long.hashCode(composer.keyHash);
                CompositionLocalRef l3 = composer.currentLocals();
                Modifier modifier3 = ComposeLayout.materialize(composer, empty);
                NodeFactory.instance.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposeUtils.set(w, composer, rowPolicy3);
                ComposeUtils.set(v, composer, l3);
                StringFormat.setCompoundHash(hash3, composer, x, composer);
                ComposeUtils.set(u, composer, modifier3);
                // One item composable is emitted per element, in list order, inside this group.
                composer.startGroup(-1785447850);
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    RouteGraphUtils.item((Item) it2.next(), composer, 0);
                }
                composer.endGroup(false);
                composer.endGroup(true);
                // These three closes end, in order, the item loop group, the item row node and the
                // non-empty-items group.
                composer.endGroup(false);
            }
            // Closes the outer row node and then the wide-layout group opened with key 1300213058.
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            composer.startGroup(1300850294);
            Shape2 shape22 = PaddingModifiers.EMPTY;
            float g2 = RouteTextStyles.spacing;
            Bounds spacing = new Bounds(g2, true, new ValueHolder((byte) 0));
            Bounds spacing2 = new Bounds(4.0f, true, new ValueHolder((byte) 0));
            // In the narrow case, the sections, items and style are captured in a content lambda.
            // This lambda is registered under a fixed key and passed to a flow row with spacings 8
            // and 4.
            ScreenContentLambda content = new ScreenContentLambda(this.sections, list, textStyle, (byte) 6);
            SizeModifiers.flowRow(shape22, spacing, spacing2, null, 0, 0, ComposableLambdas.composableLambda(-718749605, content, composer), composer, 1573254, 56);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
