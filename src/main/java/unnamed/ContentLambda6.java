/*
 * Renders a card's content as one layout node. It animates a content color chosen from the state,
 * and attaches a remembered action to the modifier when a background block is given. It then sets
 * the node's measure policy, local map, key hash and modifier, and draws the content block with
 * the animated color provided. Composer calls must stay paired: each startGroup and startNode is
 * closed by end before the method returns, or else the whole block is skipped with skipToGroupEnd.
 */
package unnamed;

public final class ContentLambda6 implements SuspendFunction2 {
    public final ContentState state;
    public final boolean selected;
    public final boolean dark;
    public final ShapeSpec shape;
    public final ComposableBlock background;
    public final ComposableBlock content;

    public ContentLambda6(ContentState state, boolean selected, boolean dark, ShapeSpec shape, ComposableBlock background, ComposableBlock content) {
        this.state = state;
        this.selected = selected;
        this.dark = dark;
        this.shape = shape;
        this.background = background;
        this.content = content;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        UiComposer $this$Card = (UiComposer) $composer;
        int $changed2 = ((Number) $changed).intValue();
        // The low bit and whether the low two bits of $changed differ from 2 go to shouldExecute;
        // when it returns false nothing is emitted and the group is skipped.
        if ($this$Card.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
            // Outside dark mode the inactive color is always used; in dark mode selection picks
            // the selected or unselected color, and the change is animated rather than applied at
            // once.
            StateRef currentContentColor = StateSources.animate(
                    !this.dark ? this.state.inactiveColor : this.selected ? this.state.selectedColor : this.state.unselectedColor,
                    this.shape, $this$Card);
            ComposableBlock background = this.background;
            ColorSpec $this$background$iv = ModifierCompanion.EMPTY;
            // Both branches open a group so the following end(false) always has one to close. The
            // remembered ScopeState is created only when the slot still holds the EMPTY sentinel,
            // so it survives recomposition.
            if (background != null) {
                $this$Card.startGroup(453015884);
                Object it$iv = $this$Card.rememberedValue();
                if (it$iv == ComposeLocals.EMPTY) {
                    it$iv = new ScopeState((byte) 2);
                    $this$Card.updateRememberedValue(it$iv);
                }
                $this$background$iv = ModifierUtils.withAction($this$background$iv, (ActionCallback) it$iv);
            } else {
                $this$Card.startGroup(453016797);
            }
            $this$Card.end(false);
            LayoutPolicy _get_content_$lambda$4 = ComposeHelper.measurePolicy(LanguageParser.DEFAULT_ALIGNMENT, false);
            int compositeKeyHash$iv3 = Long.hashCode($this$Card.compoundKeyHash);
            CompositionLocalRef localMap$iv = $this$Card.currentLocalMap();
            ColorSpec modifier$iv = MetroUiKt.resolveModifierWithKey($this$Card, $this$background$iv);
            ComposeCompanion.INSTANCE.getClass();
            // On first composition a node is created from the factory; on later passes the
            // existing node is reused and only updated.
            $this$Card.startNode();
            if ($this$Card.inserting) {
                $this$Card.createNode(EffectKeys.NODE_FACTORY);
            } else {
                $this$Card.useNode();
            }
            ByteUtils.update(EmptyValue2.SET_MEASURE_POLICY, $this$Card, _get_content_$lambda$4);
            ByteUtils.update(EmptyValue2.SET_LOCAL_MAP, $this$Card, localMap$iv);
            CompositionKey it$iv2 = EmptyValue2.SET_KEY_HASH;
            // The key hash is written when inserting or when the remembered value differs from it,
            // so an unchanged hash is not rewritten.
            if ($this$Card.inserting || !RouteUiKt.equalsNullSafe($this$Card.rememberedValue(), compositeKeyHash$iv3)) {
                StringFormat.applyKeyHash(compositeKeyHash$iv3, $this$Card, compositeKeyHash$iv3, it$iv2);
            }
            ByteUtils.update(EmptyValue2.SET_MODIFIER, $this$Card, modifier$iv);
            ComposeLocalValue current$iv = DispatcherHolder.DEFAULT_DISPATCHER;
            // The current animated color is provided to the content through the local, so the
            // content reads it instead of taking a color parameter.
            DefaultShape value = (DefaultShape) currentContentColor.getValue();
            long j = value.value;
            Coroutines.DrawComposableState(current$iv.provides(value), this.content, $this$Card, 8);
            // Closes the node opened by startNode above.
            $this$Card.end(true);
        } else {
            $this$Card.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
