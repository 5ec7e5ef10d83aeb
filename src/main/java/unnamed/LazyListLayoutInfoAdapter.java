/*
 * Adapts a list state holder to ListLayoutInfo by reading its current layout snapshot on every
 * call, so results follow the latest layout. Most methods forward a single value from that
 * snapshot. getSpanCount estimates how many item groups fit in the available size along the
 * orientation's axis.
 */
package unnamed;

import java.util.List;

public final class LazyListLayoutInfoAdapter implements ListLayoutInfo {
    public final ListStateHolder state;

    public LazyListLayoutInfoAdapter(ListStateHolder state) {
        super();
        this.state = state;
    }

    @Override
    public final int getFirstItemOffset() {
        List<LayoutItem> items;
        items = this.state.getLayout().items;
        // Requires at least one laid-out item; hasItems reports whether one exists.
        return ((LayoutItem) Collections2.first(items)).offset;
    }

    @Override
    public final boolean hasItems() {
        return !this.state.getLayout().items.isEmpty();
    }

    @Override
    public final int getSpanCount() {
        ListStateHolder state = this.state;
        boolean empty = state.getLayout().items.isEmpty();
        int averageLineSize = 0;
        if (empty) {
            return 0;
        }
        LayoutSnapshot layout = state.getLayout();
        // The available size is the low 32 bits of the packed size for vertical lists and the high
        // 32 bits otherwise.
        int available = (int) (layout.orientation == Orientation.Vertical ? layout.getPackedSize() & 0xffffffffL : layout.getPackedSize() >> 32);
        LayoutSnapshot layout2 = state.getLayout();
        List items = layout2.items;
        boolean vertical = layout2.orientation == Orientation.Vertical;
        if (!items.isEmpty()) {
            int index = 0;
            int totalLineSize = 0;
            int lineCount = 0;
            // Average the largest item size of each lane group
            while (index < items.size()) {
                LayoutItem item = (LayoutItem) items.get(index);
                // Items with lane -1 are skipped. Each run of consecutive items that share a lane
                // forms one group.
                int lane = vertical ? item.mainLane : item.crossLane;
                if (lane == -1) {
                    index++;
                    continue;
                }
                int lineSize = 0;
                for (; index < items.size(); index++) {
                    LayoutItem other = (LayoutItem) items.get(index);
                    if ((vertical ? other.mainLane : other.crossLane) != lane) {
                        break;
                    }
                    // A group's size is its largest item, measured on the same half of packedSize
                    // as the available size.
                    lineSize = Math.max(lineSize, (int) (vertical ? ((LayoutItem) items.get(index)).packedSize & 0xffffffffL : ((LayoutItem) items.get(index)).packedSize >> 32));
                }
                totalLineSize += lineSize;
                lineCount++;
            }
            // Example: groups of 100 and 120 with spacing 8 average 110 + 8 = 118, and an
            // available size of 500 then gives 4 spans.
            averageLineSize = totalLineSize / lineCount + layout2.spacing;
        }
        // An average of zero, or a quotient below 1, falls back to 1, so a non-empty list reports
        // at least one span.
        if (averageLineSize != 0) {
            int spans = available / averageLineSize;
            if (spans >= 1) {
                return spans;
            }
        }
        return 1;
    }

    @Override
    public final int getTotalItemCount() {
        return this.state.context.itemProvider.getItemCount();
    }

    @Override
    public final int getTotalSize() {
        return this.state.getLayout().totalSize;
    }
}
