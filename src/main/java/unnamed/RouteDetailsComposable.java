/*
 * Composable body with three variants fixed at construction by kind, each run through apply with
 * the composer and change flags as its second and third arguments. Kind 0 measures three label
 * strings, decides whether the columns need explicit widths within the incoming constraints, and
 * passes them to NodeChainUtils.layoutRow. Kind 1 emits a route card: a padded column holding a
 * title row, a subtitle, and a row of two labels split by an arrow icon. Any other kind forwards
 * its stored station values to Coroutines.DrawTabsContent. The five Object fields change type with
 * kind, so each branch casts them to what its constructor stored.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.ArrayList;

public final class RouteDetailsComposable implements TernaryFunction {

    public final Object fourth;
    public final Object fifth;

    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;
    /**
     * In kinds 0 and 2 this flag is passed on unchanged. In kind 1 it chooses Integer.MAX_VALUE
     * over 1, or over 2 for the subtitle, in one argument of each text call.
     */
    public final boolean selected;


    public RouteDetailsComposable(DensityConverter dc, Content content, UnaryCallback callback, UnaryCallback callback1, UnaryCallback callback2, boolean selected) {
        this.kind = 0;
        this.first = dc;
        this.second = content;
        this.third = callback;
        this.fourth = callback1;
        this.fifth = callback2;
        this.selected = selected;
    }


    /**
     * first holds the palette, whose value and meta fields feed the text and icon calls. third
     * holds the Route used for the swatch and the title.
     */
    public RouteDetailsComposable(SyteVanPalette syteVanPalette, boolean selected, String subtitle, Route route, LabelPair labelPair, LabelPair labelPair2) {
        this.kind = 1;
        this.first = syteVanPalette;
        this.selected = selected;
        this.second = subtitle;
        this.third = route;
        this.fourth = labelPair;
        this.fifth = labelPair2;
    }

    public RouteDetailsComposable(StationDetail stationDetail, StationState stationState, boolean selected, UnaryCallback callback, UnaryCallback callback2, ActionCallback action) {
        this.kind = 2;
        this.first = stationDetail;
        this.second = stationState;
        this.selected = selected;
        this.third = callback;
        this.fourth = callback2;
        this.fifth = action;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                Constraints constraints = (Constraints) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                long packedConstraints = constraints.value;
                // When the constraint bits under mask 6 are still clear, they are filled in as 4
                // if composer.changed reports a change and 2 otherwise.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(constraints) ? 4 : 2;
                }
                // The body runs when shouldRecompose accepts bit 0 together with whether the flags
                // under mask 19 differ from 18. Otherwise the current group is skipped and its
                // earlier output stays.
                if (composer.shouldRecompose(changed & 1, (changed & 19) != 18)) {
                    // This padding is added to every measured label: T(20) plus three times T(8).
                    // If T returned 40 and 16, the padding would be 88.
                    int extraWidth = ((DensityConverter) this.first).T(20.0f) + (((DensityConverter) this.first).T(8.0f) * 3);
                    TextMeasurer textMeasurer = OffsetMath.s(composer);
                    TextLayoutStyle labelStyle = NodeChainUtils.o0(composer);
                    Iterable<String> labels = Clickable.listOf(StringResources.getString(R.string.route_home_from, composer), StringResources.getString(R.string.route_home_to, composer), StringResources.getString(R.string.station_action_details_label, composer));
                    // Each width is the high 32 bits of the measured result's c value plus
                    // extraWidth, kept in the order of the three string resources.
                    ArrayList widths = new ArrayList(CollectionUtil.capacityFor(labels, 10));
                    for (String label : labels) {
                        widths.add(Integer.valueOf(((int) (TextMeasurer.a(textMeasurer, label, labelStyle, 0L, 1012).c >> 32)) + extraWidth));
                    }
                    // Columns get explicit widths only when a label needs more than a third and all labels still fit
                    ArrayList columnWidths = null;
                    if (!widths.isEmpty()) {
                        boolean hasWideLabel = false;
                        for (Object width : widths) {
                            // A label counts as wide when it exceeds the maximum divided by 3 with
                            // integer division. For a maximum of 302 the limit is 100.
                            if (((Number) width).intValue() > ConstraintsHolder.maxOf(packedConstraints) / 3) {
                                hasWideLabel = true;
                                break;
                            }
                        }
                        // If no label is wide, or the labels together exceed the maximum,
                        // columnWidths stays null.
                        if (hasWideLabel && ListUtil.sum(widths) <= ConstraintsHolder.maxOf(packedConstraints)) {
                            // Worked example: widths 120, 80 and 70 against a maximum of 302 leave
                            // 32. 32 / 3 is 10 and 32 % 3 is 2, so the columns become 131, 91 and
                            // 80, which sum back to 302. The divisor 3 matches the three labels,
                            // so every leftover pixel is given out.
                            int remaining = ConstraintsHolder.maxOf(packedConstraints) - ListUtil.sum(widths);
                            ArrayList widened = new ArrayList(CollectionUtil.capacityFor(widths, 10));
                            int index = 0;
                            // Each pixel total passes through v0 before it is wrapped in a Dp.
                            for (Object width : widths) {
                                int nextIndex = index + 1;
                                // Guards against the index wrapping negative past
                                // Integer.MAX_VALUE. With three labels it cannot trigger.
                                if (index < 0) {
                                    Clickable.throwIndexOverflow();
                                    throw null;
                                }
                                // The leftover width is shared evenly, the first columns take the remainder
                                widened.add(new Dp(((DensityConverter) this.first).v0(remaining / 3 + ((Number) width).intValue() + (index < remaining % 3 ? 1 : 0))));
                                index = nextIndex;
                            }
                            columnWidths = widened;
                        }
                    }
                    // When no widening applies, null is passed for the column widths.
                    NodeChainUtils.layoutRow((Content) this.second, (UnaryCallback) this.third, (UnaryCallback) this.fourth, (UnaryCallback) this.fifth, this.selected, ShareDefaults.a, columnWidths, composer, 196608, 0);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.a;
            case 1:
                ActionHolder actionHolder = (ActionHolder) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                // Same skip rule as kind 0, using mask 17 and the value 16.
                if (composer2.shouldRecompose(changed2 & 1, (changed2 & 17) != 16)) {
                    // The outer column uses padding 12 with children spaced 8 apart, and stays
                    // open until the last endNode.
                    Modifier paddedModifier = Paddings.padding(ShareDefaults.a, 12.0f);
                    ColumnMeasure columnMeasure = ColumnCache.rememberColumn(new SpacedArrangement(8.0f, true, new ArrangementAlignment((byte) 0)), Colors.B, composer2, 0);
                    int columnKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalRef columnLocalScope = composer2.currentCompositionLocalScope();
                    Modifier columnModifier = MetroUiKt.resolveModifierWithKey(composer2, paddedModifier);
                    ComposeCompanion.c.getClass();
                    // This node pattern is used three times: start a reusable node, create one
                    // when inserting or reuse the existing one otherwise, then set the measure
                    // value, local scope, key hash and modifier through the ComposeKeys setters.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(EffectKeys.g0);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtils.setValue(ComposeKeys.w, composer2, columnMeasure);
                    ComposeUtils.setValue(ComposeKeys.v, composer2, columnLocalScope);
                    ComposeUtils.setValue(ComposeKeys.x, composer2, Integer.valueOf(columnKeyHash));
                    ComposeUtils.S(composer2);
                    ComposeUtils.setValue(ComposeKeys.u, composer2, columnModifier);
                    // Title row, closed by the first endNode. It holds the swatch built from the
                    // route's d and e, a 10 spacer, and the route's c text.
                    RowMeasure titleRowMeasure = PairCache.rememberPair(UiAndProtoUtils.q, Colors.z, composer2, 48);
                    int titleKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalRef titleLocalScope = composer2.currentCompositionLocalScope();
                    Modifier titleModifier = MetroUiKt.resolveModifierWithKey(composer2, ShareDefaults.a);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(EffectKeys.g0);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtils.setValue(ComposeKeys.w, composer2, titleRowMeasure);
                    ComposeUtils.setValue(ComposeKeys.v, composer2, titleLocalScope);
                    CompositionKeys.setKeyHash(titleKeyHash, composer2, ComposeKeys.x, composer2);
                    ComposeUtils.setValue(ComposeKeys.u, composer2, titleModifier);
                    Swatches.ColorSwatch(((Route) this.third).d, ((Route) this.third).e, null, composer2, 0, 4);
                    BoxLayout.spacer(composer2, ShareDefaults.n(ModifierCompanion.a, 10.0f));
                    // The 1 in this argument becomes Integer.MAX_VALUE when selected.
                    TextBlock.b(((Route) this.third).c, new TextStyle(1.0f, true), ((SyteVanPalette) this.first).value, DrawMetrics.D(18), FontWeights.r, 0L, null, DrawMetrics.D(24), 2, false, this.selected ? Integer.MAX_VALUE : 1, 0, null, composer2, 1597440, 432, 239528);
                    composer2.endNode(true);
                    // The subtitle sits directly in the column, between the two rows, and uses the
                    // palette's meta value and 2 in place of 1.
                    TextBlock.b((String) this.second, null, ((SyteVanPalette) this.first).meta, DrawMetrics.D(14), null, 0L, null, DrawMetrics.D(20), 2, false, this.selected ? Integer.MAX_VALUE : 2, 0, null, composer2, 24576, 432, 239594);
                    // Second row, holding the fourth field's label, the arrow icon and the fifth
                    // field's label. The two endNode calls that follow close this row and then the
                    // column, so each start is matched.
                    RowMeasure stationRowMeasure = PairCache.rememberPair(UiAndProtoUtils.q, Colors.z, composer2, 48);
                    int stationKeyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalRef stationLocalScope = composer2.currentCompositionLocalScope();
                    Modifier stationModifier = MetroUiKt.resolveModifierWithKey(composer2, ShareDefaults.a);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(EffectKeys.g0);
                    } else {
                        composer2.useNode();
                    }
                    ComposeUtils.setValue(ComposeKeys.w, composer2, stationRowMeasure);
                    ComposeUtils.setValue(ComposeKeys.v, composer2, stationLocalScope);
                    CompositionKeys.setKeyHash(stationKeyHash, composer2, ComposeKeys.x, composer2);
                    ComposeUtils.setValue(ComposeKeys.u, composer2, stationModifier);
                    TextBlock.b(((LabelPair) this.fourth).d, new TextStyle(1.0f, true), ((SyteVanPalette) this.first).value, DrawMetrics.D(16), FontWeights.r, 0L, null, DrawMetrics.D(22), 2, false, this.selected ? Integer.MAX_VALUE : 1, 0, null, composer2, 1597440, 432, 239528);
                    // The arrow icon is built once and cached
                    if (IconCache.s == null) {
                        // The path nodes go to the builder with a Lifecycle made from Alpha.b. The
                        // built result is stored in IconCache.s, so later calls skip this block.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Outlined.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        int fillType = IconDefaults.a;
                        Lifecycle lifecycle = new Lifecycle(Alpha.b);
                        CanvasScope canvasScope = new CanvasScope((byte) 17);
                        canvasScope.moveTo(12.0f, 4.0f);
                        canvasScope.relativeCurveTo(-1.41f, 1.41f);
                        canvasScope.curveTo(16.17f, 11.0f);
                        canvasScope.horizontalLineToAbsolute(4.0f);
                        canvasScope.verticalLineTo(2.0f);
                        canvasScope.horizontalLineTo(12.17f);
                        canvasScope.relativeCurveTo(-5.58f, 5.59f);
                        canvasScope.curveTo(12.0f, 20.0f);
                        canvasScope.relativeCurveTo(8.0f, -8.0f);
                        canvasScope.relativeCurveTo(-8.0f, -8.0f);
                        canvasScope.close();
                        ImageVectorBuilder.a(imageVectorBuilder, (ArrayList) canvasScope.nodes, lifecycle);
                        IconCache.s = imageVectorBuilder.b();
                    }
                    // The icon's modifier gets symmetric padding of 8 on one axis, then
                    // ShareDefaults.j with 20, and the icon is given the palette's meta value.
                    DispatchTarget.render(IconCache.s, null, ShareDefaults.j(Paddings.paddingSymmetric(ModifierCompanion.a, 8.0f, 0.0f, 2), 20.0f), ((SyteVanPalette) this.first).meta, composer2, 432, 0);
                    // The closing label differs from the opening one in its added TextAlignment(6)
                    // and its last flag value.
                    TextBlock.b(((LabelPair) this.fifth).d, new TextStyle(1.0f, true), ((SyteVanPalette) this.first).value, DrawMetrics.D(16), FontWeights.r, 0L, new TextAlignment(6), DrawMetrics.D(22), 2, false, this.selected ? Integer.MAX_VALUE : 1, 0, null, composer2, 1597440, 432, 238504);
                    composer2.endNode(true);
                    composer2.endNode(true);
                } else {
                    composer2.skipCurrentGroup();
                }
                return Unit.a;
            default:
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Integer) obj3).intValue();
                // Kind 2 ignores the first argument and forwards its six stored values unchanged.
                if (composer3.shouldRecompose(changed3 & 1, (changed3 & 17) != 16)) {
                    Coroutines.DrawTabsContent((StationDetail) this.first, (StationState) this.second, this.selected, (UnaryCallback) this.third, (UnaryCallback) this.fourth, (ActionCallback) this.fifth, composer3, 0);
                } else {
                    composer3.skipCurrentGroup();
                }
                return Unit.a;
        }
    }
}
