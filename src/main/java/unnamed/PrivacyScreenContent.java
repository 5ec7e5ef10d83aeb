/*
 * Draws privacy notice content in one of two forms chosen by the kind byte. Kind 0 emits a padded
 * box holding the description text, then a button wired to the leading callback, then a row of two
 * text buttons wired to the trailing and action callbacks. Any other kind draws a surface in the
 * palette's panel colour and puts kind 0 content inside it, built from a new instance with the
 * same palette and callbacks. Both forms skip their group when the composer reports that nothing
 * needs rendering.
 */
package unnamed;

import com.jalvovia.sytevan.R;

public final class PrivacyScreenContent implements BiCallback {
    public final byte kind;
    public final Callback actionContent;
    public final Callback leadingContent;
    public final SyteVanPalette state;
    public final Callback trailingContent;

    /**
     * The argument order is palette, leading, trailing, action, kind, which differs from the field
     * declaration order.
     */
    public PrivacyScreenContent(SyteVanPalette palette, Callback leading, Callback trailing, Callback action, byte kind) {
        this.kind = kind;
        this.state = palette;
        this.leadingContent = leading;
        this.trailingContent = trailing;
        this.actionContent = action;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        // Never set to true, so the default branch's second argument reduces to (changed2 & 3) !=
        // 2.
        boolean forceRender = false;
        switch (this.kind) {
            case 0:
                UiComposer composer = (UiComposer) first;
                int changed = (Integer) second;
                // Passes the low bit of changed and whether its low two bits differ from 2. For
                // example, changed 2 gives (0, false) and changed 3 gives (1, true).
                if (composer.shouldRender(changed & 1, (changed & 3) != 2)) {
                    ShapeModifier shape = Shapes.DEFAULT_SHAPE;
                    TileModifier padding = SizeModifiers.padding(shape, 20.0F, 14.0F);
                    AlignSpec center = LanguageParser.CENTER;
                    ColumnMeasure columnMeasure = BoxLayout.measurePolicy(new BoxPadding(8.0F, true, new Logger2((byte) 0)), center, composer, 54);
                    int keyHash = Long.hashCode(composer.keyHash);
                    LocalValues localValues = composer.localMap();
                    TileModifier resolvedModifier = MetroUiKt.resolveModifierWithKey(composer, padding);
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    NodeFactory constructor = NodeFactories.CONSTRUCTOR;
                    // An inserting composer creates a fresh node; otherwise the current one is
                    // reused. The setters that follow write into whichever node is current.
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    NodeSetter setMeasurePolicy = NodeSetters.MEASURE_POLICY;
                    BoxCache.set(setMeasurePolicy, composer, columnMeasure);
                    NodeSetter setLocals = NodeSetters.LOCALS;
                    BoxCache.set(setLocals, composer, localValues);
                    Integer boxedHash = keyHash;
                    KeySetter setKeyHash = NodeSetters.KEY_HASH;
                    BoxCache.set(setKeyHash, composer, boxedHash);
                    // Commits the key hash after it is set and before the modifier, keeping the
                    // same order used for the row's node below.
                    BoxCache.commitKey(composer);
                    NodeSetter setModifier = NodeSetters.MODIFIER;
                    BoxCache.set(setModifier, composer, resolvedModifier);
                    String description = StringResources.getStringResource(R.string.privacy_basic_description, composer);
                    SyteVanPalette palette = this.state;
                    TextRenderer.render(description, null, palette.meta, 0L, null, 0L, new AlignValue(3), 0L, 0, false, 0, 0,
                            ((TypographyValues) composer.current(TypographyLocal.LOCAL)).body, composer, 0, 0, 130042);
                    ZoneDefaults zoneDefaults = ZoneProvider.DEFAULT;
                    ZoneSpec zoneSpec = ZoneProvider.resolve(palette.city, composer);
                    ContentLambda label = ComposeUiKt.LABEL;
                    // The full-width action button runs the leading callback when clicked.
                    ComposeUiKt.Button(this.leadingContent, shape, false, null, zoneSpec, null, null, null, label, composer, 805306416, 492);
                    RowMeasure rowMeasure = PairCache.rowPolicy(UiAndProtoUtils.CONSTRAINTS_TAG, LanguageParser.SPACE_EVENLY, composer, 6);
                    int keyHash2 = Long.hashCode(composer.keyHash);
                    LocalValues localValues2 = composer.localMap();
                    TileModifier rowModifier = MetroUiKt.resolveModifierWithKey(composer, ModifierCompanion.INSTANCE);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.reuseNode();
                    }
                    BoxCache.set(setMeasurePolicy, composer, rowMeasure);
                    BoxCache.set(setLocals, composer, localValues2);
                    StringFormat.setCompositeKeyHash(keyHash2, composer, setKeyHash, composer);
                    BoxCache.set(setModifier, composer, rowModifier);
                    ContentLambda startLabel = ComposeUiKt.START_LABEL;
                    // The row holds two text buttons: the trailing callback with the start label,
                    // and the action callback with the end label.
                    ComposeUiKt.TextButton(this.trailingContent, null, false, null, null, null, startLabel, composer, 805306368, 510);
                    ContentLambda endLabel = ComposeUiKt.END_LABEL;
                    ComposeUiKt.TextButton(this.actionContent, null, false, null, null, null, endLabel, composer, 805306368, 510);
                    // The first endNode closes the row and the second closes the outer box,
                    // matching the two startNode calls.
                    composer.endNode(true);
                    composer.endNode(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            default:
                UiComposer composer2 = (UiComposer) first;
                int changed2 = (Integer) second;
                if (composer2.shouldRender(changed2 & 1, (changed2 & 3) != 2 ? true : forceRender)) {
                    SyteVanPalette syteVanPalette = this.state;
                    // A surface in the panel colour with 8 as its elevation argument. Its content
                    // is the kind 0 instance, wrapped with rememberComposableLambda under a fixed
                    // key.
                    ScreenLayoutKt.surface(null, null, syteVanPalette.panel, 0L, 0.0F, 8.0F, null,
                            ComposableLambdas.rememberComposableLambda(-1124013489,
                                    new PrivacyScreenContent(syteVanPalette, leadingContent, this.trailingContent, this.actionContent, (byte) 0),
                                    composer2),
                            composer2, 12779520, 91);
                } else {
                    composer2.skipGroup();
                }
                return unit;
        }
    }
}
