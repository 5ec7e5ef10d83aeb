/*
 * Places two items and an anchor in a layout scope. Kind 0 puts the second item to the right of
 * the first and centres the anchor on their shared edge. Any other kind stacks the items
 * vertically and centres the anchor on the first item's bottom edge.
 */
package unnamed;

import java.util.ArrayList;

public final class ChainLayoutBlock implements ActionCallback {
    /**
     * Only 0 selects the horizontal layout.
     */
    public final byte kind;
    /**
     * Must hold at least two Placeables, read at indexes 0 and 1.
     */
    public final ArrayList items;
    public final Placeable anchor;

    public ChainLayoutBlock(ArrayList items, Placeable anchor, byte kind) {
        this.kind = kind;
        this.items = items;
        this.anchor = anchor;
    }

    @Override
    public final Object invoke(Object scope) {
        byte b = this.kind;
        ArrayList arrayList = this.items;
        Placeable placeable = this.anchor;
        switch (b) {
            case 0:
                Placer placer = (Placer) scope;
                Placer.placeAt(placer, (Placeable) arrayList.get(0), 0, 0);
                placer.placeWithLayer((Placeable) arrayList.get(1), ((Placeable) arrayList.get(0)).width, 0, 0.0f);
                // Example: a first width of 100 and an anchor width of 21 give x = 100 - 10 = 90,
                // because the halving truncates.
                placer.placeWithLayer(placeable, ((Placeable) arrayList.get(0)).width - (placeable.width / 2), 0, 0.0f);
                return UnitValue.INSTANCE;
            default:
                Placer placer2 = (Placer) scope;
                Placer.placeAt(placer2, (Placeable) arrayList.get(0), 0, 0);
                placer2.placeWithLayer((Placeable) arrayList.get(1), 0, ((Placeable) arrayList.get(0)).height, 0.0f);
                placer2.placeWithLayer(placeable, 0, ((Placeable) arrayList.get(0)).height - (placeable.height / 2), 0.0f);
                return UnitValue.INSTANCE;
        }
    }
}
