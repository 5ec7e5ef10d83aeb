/*
 * A composable lambda over one MutableState, with the type byte choosing what it shows. Type 0
 * shows the state's string as Text unless the string is blank. Any other type emits a layout node
 * with a remembered handler on its modifier and invokes the composable stored in the state inside
 * that node. Both branches skip their group when the changed flags allow it.
 */
package unnamed;

public final class TextComposable implements SuspendFunction2 {
    public final byte type;
    public final MutableState state;

    public TextComposable(MutableState mutableState, byte b) {
        this.type = b;
        this.state = mutableState;
    }

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        switch (this.type) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // The value 2 in the low two bits means nothing changed, which lets the composer
                // skip the group.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Blank text opens an empty replaceable group under a different key, so the
                    // two outcomes keep separate group keys.
                    if (!StringSplitter.isBlank((CharSequence) mutableState.getValue())) {
                        composer.startReplaceableGroup(-327061465);
                        // Only the string is supplied; the other arguments are nulls, zeros and
                        // false.
                        TextBlock.Text((String) mutableState.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    } else {
                        composer.startReplaceableGroup(-1548950640);
                    }
                    // Closes whichever replaceable group was started above.
                    composer.endGroup(false);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The handler is created on first composition and reused from the slot table
                    // afterwards.
                    Object rememberedValue = composer2.rememberedValue();
                    ComposeLocals composeLocals = ComposeLocals.EMPTY;
                    if (rememberedValue == composeLocals) {
                        rememberedValue = new EventHandler((byte) 24);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // Starts from the empty modifier, with no padding, and adds the remembered
                    // handler.
                    ComposedModifier composed = ModifierFactory.composed(ModifierCompanion.INSTANCE, false, (ActionCallback) rememberedValue);
                    ComposeValue measurePolicy = ComposeHelper.measurePolicy(LanguageParser.defaultAlignment, false);
                    int hashCode = Long.hashCode(composer2.compositeKey);
                    CompositionLocalRef localMap = composer2.localMap();
                    ComposedModifier resolveModifierWithKey = MetroUiKt.resolveModifierWithKey(composer2, composed);
                    ComposeNodes.factory.getClass();
                    composer2.startReusableNode();
                    // The first composition creates a node; recomposition reuses the existing one.
                    if (composer2.inserting) {
                        composer2.createNode(EffectKeys.createNodeFunction);
                    } else {
                        composer2.useNode();
                    }
                    ByteUtils.set(EmptyValue2.setMeasurePolicy, composer2, measurePolicy);
                    ByteUtils.set(EmptyValue2.setCompositionLocals, composer2, localMap);
                    CompositionKey compositionKey = EmptyValue2.hashKey;
                    // The key hash is rewritten only when inserting or when the stored value
                    // differs.
                    if (composer2.inserting || !RouteUiKt.equalsNullSafe(composer2.rememberedValue(), Integer.valueOf(hashCode))) {
                        StringFormat.updateCompositeKeyHash(hashCode, composer2, hashCode, compositionKey);
                    }
                    ByteUtils.set(EmptyValue2.setModifier, composer2, resolveModifierWithKey);
                    ((SuspendFunction2) mutableState.getValue()).invoke(composer2, 0);
                    // Closes the node after its content, so the child is placed inside it.
                    composer2.endGroup(true);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
