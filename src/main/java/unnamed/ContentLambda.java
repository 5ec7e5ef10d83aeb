/*
 * Composable content lambda with two modes, fixed by which constructor was used. Mode 0 fills the
 * padded area with the palette background and hosts a ContentListLambda for the list and language.
 * Mode 1 shows the metro plan with an optional progress overlay, or an error message, or a loading
 * box. Both modes fold padding changes into the changed bits and skip to the group end when the
 * composer allows it. The data and city fields hold different types per mode, so the casts in
 * apply depend on mode matching the constructor.
 */
package unnamed;

import com.jalvovia.sytevan.R;

import java.util.List;

public final class ContentLambda implements TernaryFunction {
    /**
     * 0 selects the list branch of apply; 1 selects the plan branch.
     */
    public final byte mode;
    /**
     * A List in mode 0; in mode 1 a MetroPlanImage, where null means no plan yet.
     */
    public final Object data;
    /**
     * A SiteLanguage in mode 0; the plan's tap Callback in mode 1.
     */
    public final Object city;
    public final boolean showError;
    /**
     * In mode 1 the overlay indicator above the plan is drawn only when this is false.
     */
    public final boolean showProgress;
    public final ActionCallback retry;
    public final SyteVanPalette style;

    /**
     * List constructor; it sets mode 0.
     */
    public ContentLambda(SyteVanPalette syteVanPalette, boolean showError, boolean showProgress, List list, SiteLanguage cityRef, ActionCallback actionCallback) {
        this.mode = 0;
        this.style = syteVanPalette;
        this.showError = showError;
        this.showProgress = showProgress;
        this.data = list;
        this.city = cityRef;
        this.retry = actionCallback;
    }

    @Override
    public final Object apply(Object p1, Object p2, Object p3) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object city = this.city;
        SyteVanPalette style = this.style;
        Object data = this.data;
        switch (mode) {
            case 0: {
                List list = (List) data;
                SiteLanguage language = (SiteLanguage) city;
                ContentPadding padding = (ContentPadding) p1;
                UiComposer composer = (UiComposer) p2;
                int changed = (Integer) p3;
                // When the caller's bits for padding are unset (changed & 6 is 0), the composer
                // compares padding itself and records 4 if it changed or 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                // The second argument is false only when changed & 0x13 equals 18, for example
                // padding recorded as unchanged (2) plus bit 16 with bit 1 clear; only then may
                // the composer skip.
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    // Full-size background in the palette colour, inset by padding; the list
                    // lambda is remembered under a fixed key and rendered inside the frame.
                    ContentFrame.render(PaddingModifiers.withPadding(BackgroundModifiers.background(SizeModifiers.fillMaxSize, style.backgroundColor, Shapes.rectangle), padding), 0.0F,
                            ComposableLambdas.remember(21725208, new ContentListLambda(showError, showProgress, list, language, retry), composer), composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                NodeUpdater setModifier = NodeSetters.setModifier;
                KeyHashUpdater setKeyHash = NodeSetters.setCompositeKeyHash;
                NodeUpdater setLocals = NodeSetters.setLocals;
                NodeUpdater setPolicy = NodeSetters.setMeasurePolicy;
                ShapeSpec shape = Shapes.rectangle;
                MetroPlanImage plan = (MetroPlanImage) data;
                Callback onTap = (Callback) city;
                ContentPadding padding = (ContentPadding) p1;
                UiComposer composer = (UiComposer) p2;
                int changed = (Integer) p3;
                // Used both for the overlay indicator on the plan and for the box that holds the
                // loading indicator.
                BoxAlignment indicatorAlignment = Alignments.indicatorAlignment;
                if ((changed & 6) == 0) {
                    changed |= composer.changed(padding) ? 4 : 2;
                }
                if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
                    NodeFactory nodeFactory = NodeFactories.layoutNode;
                    // Three cases: a plan is present; there is no plan and showError is true; or
                    // there is no plan and no error, which shows loading.
                    if (plan != null) {
                        // Each case opens a replace group with its own key, so switching between
                        // plan, error and loading replaces the subtree instead of reusing it.
                        composer.startReplaceGroup(-1609643794);
                        FillModifier fill = SizeModifiers.fillMaxSize;
                        UiModifier modifier = PaddingModifiers.withPadding(BackgroundModifiers.background(fill, ColorPresets.base, shape), padding);
                        LayoutPolicy policy = BoxPolicies.of(Alignments.planAlignment, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        // Box node emission: the node is created while inserting and reused
                        // otherwise. Policy, locals, key hash and modifier are then applied before
                        // any children are emitted.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, policy);
                        NodeUpdates.set(setLocals, composer, locals);
                        StringFormat.updateKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, materialized);
                        MetroPlanView.render(plan, onTap, retry, fill, composer, 3080);
                        // The else branch opens an empty group so that both indicator states keep
                        // the same group structure.
                        if (!showProgress) {
                            composer.startReplaceGroup(-1884106100);
                            ProgressIndicators.indicator(BoxScopeImpl.INSTANCE.align(EmptyModifier.INSTANCE, indicatorAlignment), 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 62);
                            composer.endGroup(false);
                        } else {
                            composer.startReplaceGroup(-1884000390);
                            composer.endGroup(false);
                        }
                        // endGroup(true) closes the box node, and endGroup(false) closes the
                        // replace group opened for this case.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    } else if (showError) {
                        composer.startReplaceGroup(-1609624562);
                        // The error text sits on the palette background rather than the base
                        // colour used by the other two cases.
                        MessageViews.errorMessage(StringResources.load(R.string.common_content_load_failed, composer),
                                PaddingModifiers.withPadding(BackgroundModifiers.background(SizeModifiers.fillMaxSize, style.backgroundColor, shape), padding), composer,
                                0, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1609615415);
                        // Loading state: a padded base-colour box whose alignment places the
                        // default indicator.
                        UiModifier modifier = PaddingModifiers.withPadding(BackgroundModifiers.background(SizeModifiers.fillMaxSize, ColorPresets.base, shape), padding);
                        LayoutPolicy policy = BoxPolicies.of(indicatorAlignment, false);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalsMap locals = composer.currentLocals();
                        UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdates.set(setPolicy, composer, policy);
                        NodeUpdates.set(setLocals, composer, locals);
                        StringFormat.updateKeyHash(keyHash, composer, setKeyHash, composer);
                        NodeUpdates.set(setModifier, composer, materialized);
                        ProgressIndicators.indicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Plan constructor; it sets mode 1.
     */
    public ContentLambda(MetroPlanImage metroPlanImage, boolean showError, SyteVanPalette syteVanPalette, Callback callback, ActionCallback actionCallback, boolean showProgress) {
        this.mode = 1;
        this.data = metroPlanImage;
        this.showError = showError;
        this.style = syteVanPalette;
        this.city = callback;
        this.retry = actionCallback;
        this.showProgress = showProgress;
    }
}
