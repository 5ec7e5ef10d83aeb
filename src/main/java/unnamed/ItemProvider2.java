/*
 * Adapts an item state and a slot table of keys to ItemSource. Counts and content types come from
 * the state. Keys come from the slot table's window first and fall back to the state. Each item is
 * drawn through a pinnable wrapper inside a Compose restart group. Equality and hashing follow the
 * state alone.
 */
package unnamed;

public final class ItemProvider2 implements ItemSource {
    public final ItemFactory factory;
    public final ItemSlots itemSlots;
    public final ItemState state;

    public ItemProvider2(ItemFactory itemfactory, ItemState itemstate, ItemSlots itemslots) {
        this.factory = itemfactory;
        this.state = itemstate;
        this.itemSlots = itemslots;
    }

    @Override // unnamed.ItemSource
    public final int getItemCount() {
        return this.state.getIntervals().size;
    }

    @Override // unnamed.ItemSource
    public final Object getItem(int i) {
        ItemSlots dynamicitemslots = this.itemSlots;
        Object[] aobj = (Object[]) dynamicitemslots.keys;
        // Keys cover only indices keysStart to keysStart + length - 1: with keysStart 10 and five
        // keys, index 12 reads keys[2], while index 20 or a null slot falls back to state.getKey.
        int offset = i - dynamicitemslots.keysStart;
        Object item = (offset >= 0 && offset < aobj.length) ? aobj[offset] : null;

        return item == null ? this.state.getKey(i) : item;
    }

    @Override // unnamed.ItemSource
    public final Object getItemType(int i) {
        return this.state.getContentType(i);
    }

    @Override // unnamed.ItemSource
    public final void renderItem(int viewtype, Object obj, Composer composer, int vh) {
        composer.startRestartGroup(1493551140);
        // For each argument the flags hold 4 if it changed or 2 if not (32/16 for obj, 256/128 for
        // this). The body is skipped when the result masked with 147 is 146, as when all three
        // report unchanged.
        int changed = vh | (composer.changedInt(viewtype) ? 4 : 2) | (composer.changedInstance(obj) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            // The first two bit groups trade places because PinnableItem takes obj before
            // viewtype: changed 4 | 16 becomes 32 | 2.
            MutableStates.PinnableItem(obj, viewtype, this.factory.itemScope, ComposableLambdas.composableLambda(726189336, new RenderItemLambda(this, viewtype, (byte) 0), composer), composer,
                    ((changed << 3) & 112) | ((changed >> 3) & 14) | 3072);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate relativeconstraints = composer.endRestartGroup();
        if (relativeconstraints != null) {
            relativeconstraints.updateBlock = new RenderItemUpdate(this, viewtype, obj, vh, (byte) 5);
        }
    }

    @Override // unnamed.ItemSource
    public final int indexOf(Object obj) {
        return this.itemSlots.getIndex(obj);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemProvider2)) {
            return false;
        }
        ItemState state = ((ItemProvider2) obj).state;
        return RouteUiKt.equalsNullSafe(this.state, state);
    }

    public int hashCode() {
        return this.state.hashCode();
    }
}
