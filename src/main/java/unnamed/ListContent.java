/*
 * Composable content with two kinds. Kind 0 emits one reusable layout node per list entry and
 * invokes that entry as the node's content. Kind 1 hands the whole list to Coroutines.renderList
 * with a fixed change mask.
 */
package unnamed;

import java.util.List;

public final class ListContent implements SuspendFunction2 {
    public final List $content;
    public final byte $t;

    /**
     * The int argument only selects kind 1; its value is not stored.
     */
    public ListContent(int ignored, List list) {
        this.$t = 1;
        this.$content = list;
    }

    public ListContent(List list) {
        this.$t = 0;
        this.$content = list;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte t = this.$t;
        Unit result = Unit.INSTANCE;
        List list;
        Composer composer;
        Integer id;
        switch (t) {
            case 0:
                list = this.$content;
                composer = (Composer) p1;
                int flags = (Integer) p2;
                // Skipping is only possible when bit 1 of the flags is set and bit 0 is clear.
                if (composer.shouldExecute((flags & 1), ((flags & 3) != 2))) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        SuspendFunction2 source = (SuspendFunction2) list.get(i);
                        // Each node records the composer's compound key hash folded to an int,
                        // applied through keyHashUpdater once the node exists.
                        int compressedId = Long.hashCode(composer.compoundKeyHash);
                        ComposeCompanion companion = ComposeCompanion.INSTANCE;
                        companion.getClass();
                        NodeFactory scope = EmptyValue2.nodeFactory;
                        composer.startReusableNode();
                        // While inserting, a new node is created from the factory; on
                        // recomposition the existing node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(scope);
                        } else {
                            composer.useNode();
                        }
                        id = compressedId;
                        ByteUtils.applyUpdate(EmptyValue2.keyHashUpdater, composer, id);
                        // Each entry is invoked with flags 0, and its node group closes before the
                        // next one starts.
                        source.invoke(composer, 0);
                        composer.endGroup(true);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                Integer arg = (Integer) p2;
                list = this.$content;
                composer = (Composer) p1;
                arg.getClass();
                id = ByteUtils.changedFlags(1);
                Coroutines.renderList(list, composer, id);
                break;
        }
        return result;
    }
}
