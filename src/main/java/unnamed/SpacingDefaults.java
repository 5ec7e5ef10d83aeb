/*
 * Holds size constants and three composable functions driven by a Composer. renderBadge resolves a
 * content color and an insets-based style as defaults, then passes a BadgeContent to the renderer
 * read from defaultTextStyle. renderSwitch builds a selectable item, remembers interaction and
 * width state, animates selection and label progress, and delegates its children to renderChip.
 * renderChip emits a root node laid out by a remembered ItemMeasurePolicy, with leading, content,
 * icon and optional label children. Each function folds per-argument change bits into a mask,
 * skips its body when nothing changed, and stores a restart object in the returned scope.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class SpacingDefaults {
    public static final float iconSize = ComposeFactory.defaultSize;
    public static final float smallGap = 8;
    public static final float tinyGap = 4;
    public static final float mediumGap = 16;
    public static final float compactGap = 4;
    public static final float smallPadding = 12;
    public static final float touchTargetSize = 44;

    /**
     * renderBadge consumes this local and casts the value to SurfaceRenderer before rendering
     * through it.
     */
    public static final ComposeLocalValue defaultTextStyle = new ComposeLocalValue(new RouteDefaultsProvider((byte) 27), (byte) 0);

    public static final void renderBadge(ColorSpec modifier, long j, long j2, StyleSpec style, ComposableLambda content, Composer composer, int i) {
        StyleSpec style2;
        composer.startRestartGroup(1054099326);
        int i2;
        // Each parameter owns a 3-bit slot of the mask i, starting at bit 1. When the caller left
        // a slot zero, the composer is asked, and the slot gets its changed bit (4, 32, ...) or
        // its unchanged bit (2, 16, ...).
        if ((i & 6) == 0) {
            i2 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedLong(j) ? 32 : 16;
        }
        // The style slot is marked unchanged (128) without asking the composer, and so is the
        // fifth slot (8192) below.
        if ((i & 384) == 0) {
            i2 |= 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedFloat(0.0f) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composer.changedInstance(content) ? 131072 : 65536;
        }
        // 74899 keeps bit 0 and the low bit of all six slots. The test passed to shouldExecute is
        // false only when the masked value equals 74898, meaning bit 0 is clear and every slot
        // reports unchanged. If modifier changed, slot one holds 4 instead of 2, bit 1 is clear
        // and the test is true.
        if (composer.shouldExecute(i2 & 1, (i2 & 74899) != 74898)) {
            composer.startDefaults();
            // With bit 0 of i set and defaults still valid, the passed style and j2 are kept;
            // otherwise both are recomputed below.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                style2 = style;
            } else {
                // The passed j2 is replaced by a content color derived from the local color scheme
                // and j.
                j2 = ColorSchemes.contentColorFor((ColorScheme) composer.consume(ColorSchemes.localColorScheme), j);
                WeakHashMap views = InsetsHolder.views;
                WindowInsetsValue systemBars = InsetsAccess.current(composer).systemBars;
                WindowInsetsValue displayCutout = InsetsAccess.current(composer).displayCutout;
                // The default style unions system-bar and display-cutout insets, limited to the
                // horizontal sides with flag bit 32 added.
                UnionInsets insets = new UnionInsets(systemBars, displayCutout);
                int sides = InsetSides.horizontal | 32;
                style2 = new StyleSpec(insets, sides);
            }
            composer.endDefaults();
            ((SurfaceRenderer) composer.consume(defaultTextStyle)).render(new BadgeContent(modifier, j, j2, style2, content, (byte) 0), composer, 0);
        } else {
            // A skipped body still keeps the caller's style for the restart object.
            composer.skipToGroupEnd();
            style2 = style;
        }
        ScopeUpdate s = composer.endRestartGroup();
        // The restart object captures the resolved j2 and style2 together with the original mask
        // i.
        if (s != null) {
            s.block = new BadgeRestart(modifier, j, j2, style2, content, i);
        }
    }

    /**
     * Emits one selectable item whose selected state is z; composableLambda2 is optional, and when
     * it is null no label content is built.
     */
    public static final void renderSwitch(NodeTransformer modifier, boolean z, Callback onCheckedChange, ComposableLambda composableLambda, ColorSpec modifier2, boolean z2, ComposableLambda composableLambda2, boolean z3, SwitchStyle style, Composer composer, int i) {
        ColorSpec colorSpec;
        composer.startRestartGroup(974293026);
        int i2;
        if ((i & 6) == 0) {
            i2 = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedBoolean(z) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(onCheckedChange) ? 256 : 128;
        }
        // The modifier2 slot (24576), the z3 slot (12582912) and slot ten (805306368) get both
        // bits set without a composer check, so they never count as changed. Other slots that the
        // caller left zero are checked.
        int i4 = ((i & 3072) == 0 ? i2 | (composer.changedInstance(composableLambda) ? 2048 : 1024) : i2) | 24576;
        if ((i & 196608) == 0) {
            i4 |= composer.changedBoolean(z2) ? 131072 : 65536;
        }
        int i5 = ((i & 1572864) == 0 ? i4 | (composer.changedInstance(composableLambda2) ? 1048576 : 524288) : i4) | 12582912;
        int i8 = ((i & 100663296) == 0 ? i5 | (composer.changed(style) ? 67108864 : 33554432) : i5) | 805306368;
        // 306783379 keeps bit 0 and the low bit of all ten slots; the test is false only when the
        // result is 306783378, meaning every slot reports unchanged.
        if (composer.shouldExecute(i8 & 1, (i8 & 306783379) != 306783378)) {
            composer.startDefaults();
            // When defaults are not already resolved, modifier2 is replaced by the empty modifier
            // companion and z3 is forced to true.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                colorSpec = modifier2;
            } else {
                colorSpec = ModifierCompanion.INSTANCE;
                z3 = true;
            }
            composer.endDefaults();
            // The InteractionState is created once, while the slot still holds the EMPTY marker,
            // and is reused on later recompositions.
            composer.startReplaceGroup(-224963495);
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposeLocals.EMPTY;
            if (remembered == emptyMarker) {
                remembered = new InteractionState();
                composer.updateRememberedValue(remembered);
            }
            InteractionState interactions = (InteractionState) remembered;
            composer.endGroup(false);
            MotionToken effects = MotionToken.DefaultEffects;
            AnimationSpec effectsSpec = MathUtils.animationSpec(effects, composer);
            ComposableLambda iconContent = ComposableLambdas.rememberLambda(-876637252, new IconContentLambda(style, z, z2, effectsSpec, composableLambda2, z3, composableLambda), composer);
            ComposableLambda labelContent;
            // Each branch opens its own replace-group key, so the label and no-label shapes occupy
            // distinct groups; without composableLambda2, labelContent stays null.
            if (composableLambda2 == null) {
                composer.startReplaceGroup(-224036658);
                composer.endGroup(false);
                labelContent = null;
            } else {
                composer.startReplaceGroup(-224036657);
                labelContent = ComposableLambdas.rememberLambda(802208206, new LabelContentLambda(style, z, z2, effectsSpec, composableLambda2, (byte) 0), composer);
                composer.endGroup(false);
            }
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == emptyMarker) {
                // itemWidth starts at 0 and is handed to the SizeCallback that onMeasured attaches
                // below.
                remembered2 = new IntState(0);
                composer.updateRememberedValue(remembered2);
            }
            IntState itemWidth = (IntState) remembered2;
            // The item is made selectable with z as its state, the remembered interactions, z2,
            // role value 4 and onCheckedChange.
            ColorSpec selectable = SelectionModifiers.selectable(colorSpec, z, interactions, null, z2, new RoleValue(4), onCheckedChange);
            float f2 = iconSize;
            // The minimum size uses NaN for width and iconSize for height; the result is passed to
            // weight on the modifier argument with true.
            ColorSpec fm = modifier.weight(Sizing.defaultMinSize(selectable, Float.NaN, f2), true);
            Object remembered3 = composer.rememberedValue();
            if (remembered3 == emptyMarker) {
                remembered3 = new SizeCallback(itemWidth, (byte) 3);
                composer.updateRememberedValue(remembered3);
            }
            ColorSpec measured = SelectionModifiers.onMeasured(fm, (ActionCallback) remembered3);
            MeasurePolicy measurePolicy = BoxLayouts.measurePolicy(Alignments.center, true);
            // The box node is created on first insertion and reused afterwards. Measure policy,
            // locals and modifier are pushed to it, and the key hash is written only when
            // inserting or when the stored value differs.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalRef locals = composer.currentLocalMap();
            ColorSpec fm2 = MetroUiKt.materialize(composer, measured);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ComposeEffectKeys.nodeConstructor);
            } else {
                composer.useNode();
            }
            SetAnchors.updateNode(ComposeKeys.measurePolicySetter, composer, measurePolicy);
            SetAnchors.updateNode(ComposeKeys.localsSetter, composer, locals);
            KeyHashSetter keyHashSetter = ComposeKeys.keyHashSetter;
            if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode)) {
                StringFormat.setCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter);
            }
            SetAnchors.updateNode(ComposeKeys.modifierSetter, composer, fm2);
            // Both animations target 1 when z is true and 0 otherwise; the label animation uses
            // the FastSpatial spec.
            LazyValue selectionProgress = ComposeFunctions.animateFloat(z ? 1.0f : 0.0f, MathUtils.animationSpec(effects, composer), composer, 0, 28);
            LazyValue labelProgress = ComposeFunctions.animateFloat(!z ? 0.0f : 1.0f, MathUtils.animationSpec(MotionToken.FastSpatial, composer), composer, 0, 28);
            Density density = (Density) composer.consume(Dimens.localDensity);
            int indicatorWidth = density.roundToPx(56.0f);
            // Centers the indicator, 56 converted with roundToPx, in the measured width. With
            // itemWidth still 0 and a density of 2, the indicator is 112 px wide and x is -56.
            float indicatorX = (itemWidth.getIntValue() - indicatorWidth) / 2.0f;
            float indicatorY = density.toPx(smallPadding);
            // x in the high 32 bits, y in the low 32 bits
            final long floatToRawIntBits = ((long) Float.floatToRawIntBits(indicatorX) << 32) | (4294967295L & Float.floatToRawIntBits(indicatorY));
            // The ripple source is rebuilt whenever interactions or the packed offset change, for
            // example when itemWidth gets its first measured value.
            boolean f3 = composer.changed(interactions) | composer.changedLong(floatToRawIntBits);
            Object remembered4 = composer.rememberedValue();
            if (f3 || remembered4 == emptyMarker) {
                remembered4 = new OffsetInteractionSource(interactions, floatToRawIntBits);
                composer.updateRememberedValue(remembered4);
            }
            OffsetInteractionSource rippleSource = (OffsetInteractionSource) remembered4;
            ComposableLambda ripple = ComposableLambdas.rememberLambda(-2082182507, new IndicatorRippleLambda(rippleSource, (byte) 5), composer);
            ComposableLambda indicator = ComposableLambdas.rememberLambda(-799524251, new IndicatorLambda(selectionProgress, style, (byte) 7), composer);
            boolean f4 = composer.changed(selectionProgress);
            Object remembered5 = composer.rememberedValue();
            if (f4 || remembered5 == emptyMarker) {
                remembered5 = new ProgressProvider(selectionProgress, (byte) 0);
                composer.updateRememberedValue(remembered5);
            }
            // Both ProgressProviders wrap animated values; renderChip receives the selection one
            // as its onClick and the label one as onTrailingIconClick.
            Callback callback = (Callback) remembered5;
            boolean f5 = composer.changed(labelProgress);
            Object remembered6 = composer.rememberedValue();
            if (f5 || remembered6 == emptyMarker) {
                remembered6 = new ProgressProvider(labelProgress, (byte) 1);
                composer.updateRememberedValue(remembered6);
            }
            // Mask 438 marks renderChip's first three slots unchanged. (i8 >> 9) & 57344 moves the
            // z3 slot (bits 22-24) into renderChip's z slot (bits 13-15), which leaves slots four,
            // six and seven for renderChip to check.
            renderChip(ripple, indicator, iconContent, labelContent, z3, callback, (Callback) remembered6, composer, ((i8 >> 9) & 57344) | 438);
            // Closes the box node opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            colorSpec = modifier2;
        }
        ScopeUpdate s = composer.endRestartGroup();
        if (s == null) {
            return;
        }
        s.block = new SwitchRestart(modifier, z, onCheckedChange, composableLambda, colorSpec, z2, composableLambda2, z3, style, i);
    }

    /**
     * Emits a root layout node holding, in order, leadingIcon, content, trailingIcon inside a box
     * with layout id icon, and composableLambda inside a clickable box with layout id label when
     * it is not null.
     */
    public static final void renderChip(ComposableLambda leadingIcon, ComposableLambda content, ComposableLambda trailingIcon, ComposableLambda composableLambda, boolean z, Callback onClick, Callback onTrailingIconClick, Composer composer, int i) {
        composer.startRestartGroup(-1019541078);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changedInstance(leadingIcon) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 48) == 0) {
            i3 |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changedInstance(trailingIcon) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changedInstance(composableLambda) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i3 |= composer.changedBoolean(z) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i3 |= composer.changedInstance(onClick) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i3 |= composer.changedInstance(onTrailingIconClick) ? 1048576 : 524288;
        }
        // 599187 keeps bit 0 and the low bit of all seven slots; the test is false only when the
        // result is 599186, meaning every slot reports unchanged.
        if (composer.shouldExecute(i3 & 1, (599187 & i3) != 599186)) {
            LayoutLambda layoutLambda = new LayoutLambda((byte) 1);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            ColorSpec rootModifier = ComposeFactory.layoutWith(modifierCompanion, layoutLambda);
            int enabledBits = 57344 & i3;
            // The measure policy is rebuilt when the mask marks onTrailingIconClick (bit 20),
            // composableLambda (bit 11) or z (bit 14) as changed. For example, flipping z makes
            // changedBoolean set 16384, so enabledBits equals 16384.
            int changedKeys = ((i3 & 3670016) == 1048576 ? 1 : 0) | ((i3 & 7168) == 2048 ? 1 : 0) | (enabledBits == 16384 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            EmptyMarker emptyMarker = ComposeLocals.EMPTY;
            if (changedKeys != 0 || remembered == emptyMarker) {
                remembered = new ItemMeasurePolicy(onTrailingIconClick, composableLambda, z);
                composer.updateRememberedValue(remembered);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) remembered;
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalRef locals = composer.currentLocalMap();
            ColorSpec fm = MetroUiKt.materialize(composer, rootModifier);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeConstructor = ComposeEffectKeys.nodeConstructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter measurePolicySetter = ComposeKeys.measurePolicySetter;
            SetAnchors.updateNode(measurePolicySetter, composer, measurePolicy);
            NodeSetter localsSetter = ComposeKeys.localsSetter;
            SetAnchors.updateNode(localsSetter, composer, locals);
            KeyHashSetter keyHashSetter = ComposeKeys.keyHashSetter;
            if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode)) {
                StringFormat.setCompositeKeyHash(hashCode, composer, hashCode, keyHashSetter);
            }
            NodeSetter modifierSetter = ComposeKeys.modifierSetter;
            SetAnchors.updateNode(modifierSetter, composer, fm);
            // Each child gets its own slot moved to position one; (i3 >> 3) & 14 takes content's
            // slot from bits 4-6 to bits 1-3.
            leadingIcon.render(composer, i3 & 14);
            content.render(composer, (i3 >> 3) & 14);
            ColorSpec iconModifier = SizeModifiers.layoutId(modifierCompanion, "icon");
            Alignment topStart = Alignments.topStart;
            MeasurePolicy iconPolicy = BoxLayouts.measurePolicy(topStart, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalRef locals1 = composer.currentLocalMap();
            ColorSpec fm1 = MetroUiKt.materialize(composer, iconModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            SetAnchors.updateNode(measurePolicySetter, composer, iconPolicy);
            SetAnchors.updateNode(localsSetter, composer, locals1);
            if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode1)) {
                StringFormat.setCompositeKeyHash(hashCode1, composer, hashCode1, keyHashSetter);
            }
            SetAnchors.updateNode(modifierSetter, composer, fm1);
            StringFormat.renderContentAndEnd((i3 >> 6) & 14, trailingIcon, composer, true);
            if (composableLambda != null) {
                composer.startReplaceGroup(-660471321);
                ColorSpec labelModifier = SizeModifiers.layoutId(modifierCompanion, "label");
                // The click layer is rebuilt when z (bit 14) or onClick (bit 17) is marked
                // changed.
                int labelKeys = (enabledBits == 16384 ? 1 : 0) | ((i3 & 458752) == 131072 ? 1 : 0);
                Object remembered2 = composer.rememberedValue();
                if (labelKeys != 0 || remembered2 == emptyMarker) {
                    remembered2 = new EnabledClickAction(z, onClick, (byte) 1);
                    composer.updateRememberedValue(remembered2);
                }
                ColorSpec layered = MetroUiKt2.withLayer(labelModifier, (ActionCallback) remembered2);
                MeasurePolicy labelPolicy = BoxLayouts.measurePolicy(topStart, false);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalRef locals2 = composer.currentLocalMap();
                ColorSpec fm2 = MetroUiKt.materialize(composer, layered);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                SetAnchors.updateNode(measurePolicySetter, composer, labelPolicy);
                SetAnchors.updateNode(localsSetter, composer, locals2);
                if (composer.inserting || !Equality.isEqual(composer.rememberedValue(), hashCode2)) {
                    StringFormat.setCompositeKeyHash(hashCode2, composer, hashCode2, keyHashSetter);
                }
                SetAnchors.updateNode(modifierSetter, composer, fm2);
                composableLambda.render(composer, (i3 >> 9) & 14);
                // The first endGroup closes the label node and the second closes the replace
                // group.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                // A null label still opens and closes a replace group under its own key.
                composer.startReplaceGroup(-660200319);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate s = composer.endRestartGroup();
        if (s == null) {
            return;
        }
        s.block = new ChipRestart(leadingIcon, content, trailingIcon, composableLambda, z, onClick, onTrailingIconClick, i);
    }
}
