/*
 * Scopes saved state per key inside composable content, backed by a map from keys to saved value
 * maps. Content records the key and remembers one SavedValueHolder seeded from that key's map
 * entry. It provides the holder through two composition locals to the content and registers a
 * remembered ActionDispatcher through rememberLambda. removeIfUnregistered drops a key's map entry
 * when the registry has nothing for it. The static saver combines two savers inside a
 * SavedStateRegistry.
 */
package unnamed;

import java.util.Map;

public final class SavedMapState {
    public static final SavedStateRegistry saver;
    public final Map map;
    public final KeyRegistry registry;
    public final ToggleCallback valueSaver;
    public SavedKeyHolder savedKey;

    static {
        KeySaver canonicalizationSaver = new KeySaver((byte) 4);
        ListSaver getter = new ListSaver((byte) 16);
        SavedStateRegistry stateSaver = new SavedStateRegistry(canonicalizationSaver, getter, (byte) 6);
        saver = stateSaver;
    }

    public SavedMapState(Map map) {
        super();
        this.map = map;
        long[] emptyGroup = ArrayDefaults.emptyGroup;
        this.registry = new KeyRegistry();
        this.valueSaver = new ToggleCallback(this, (byte) 0);
    }

    public final void removeIfUnregistered(Object key) {
        Object entry = this.registry.lookup(key);
        if (entry == null) {
            this.map.remove(key);
        }
    }

    public final void Content(Object key, ComposableLambda content, Composer composer, int flags) {
        composer.startGroup(533563200);
        int changed;
        // Mask 6 describes key, 0x30 describes content and 0x180 describes this. When the caller
        // left a slot empty, it is filled with 4, 32 or 256 if the value changed, and with 2, 16
        // or 128 otherwise.
        if ((flags & 6) == 0) {
            changed = (composer.changed(key) ? 4 : 2) | flags;
        } else {
            changed = flags;
        }
        if ((flags & 0x30) == 0) {
            changed |= composer.changed(content) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            changed |= composer.changed(this) ? 256 : 128;
        }
        // The second argument is false only when bit 0 is clear and every slot reads unchanged,
        // since 2|16|128 = 146 under mask 0x93. When shouldSkip returns true, the content is
        // composed; otherwise the group is skipped to its end.
        if (composer.shouldSkip(changed & 1, (changed & 0x93) != 146)) {
            composer.recordKey(key);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            // Only on first composition is the key checked and the holder built. A key that
            // valueSaver rejects fails with a message about Bundle types.
            if (remembered == empty) {
                ToggleCallback valueSaver = this.valueSaver;
                if (!(Boolean) valueSaver.invoke(key)) {
                    ThrowHelpers.throwIllegalArgumentFormat("Type of the key ", key, " is not supported. On Android you can only use types which can be stored inside the Bundle.");
                    return;
                }
                // Map.get returns null when nothing is saved for this key, so the holder may start
                // without saved values.
                Map savedValues = (Map) this.map.get(key);
                ComposeLocalValue localValue = SavedStateHolders.local;
                ProviderRegistry providerEntry = new ProviderRegistry(savedValues, valueSaver);
                SavedValueHolder holder = new SavedValueHolder(providerEntry);
                composer.updateRemembered(holder);
                remembered = holder;
            }
            SaveableState[] values = new SaveableState[2];
            SavedValueHolder savedValueHolder = (SavedValueHolder) remembered;
            values[0] = SavedStateHolders.local.provides(savedValueHolder);
            values[1] = SavedStateKeys.local.provides(savedValueHolder);
            // & binds tighter than |, so this passes 8 | (changed & 0x70), forwarding content's
            // change bits.
            Coroutines.provideLocals(values, content, composer, 8 | changed & 0x70);
            // The dispatcher is rebuilt whenever this, the key or the holder changes, so it does
            // not keep stale values.
            boolean invalid = composer.changed(this) | composer.changed(key) | composer.changed(savedValueHolder);
            Object nextSlot = composer.rememberedValue();
            if (invalid || nextSlot == empty) {
                nextSlot = new ActionDispatcher(this, key, savedValueHolder, (byte) 24);
                composer.updateRemembered(nextSlot);
            }
            ActionCallback action = (ActionCallback) nextSlot;
            RouteUiKt.rememberLambda(Unit.INSTANCE, action, composer);
            if (composer.reusing && composer.reader.group == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }
            composer.endReplaceableGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The block captures this, key, content and flags so that the group can be restarted
            // with the same arguments.
            endRestartGroup.block = new ScopeUpdateBlock(this, key, content, flags, (byte) 12);
        }
    }
}
