/*
 * Lays sections out as one flat list, each contributing a header position and then its rows;
 * count, view type and binding all map positions through locate, which walks from the first
 * section, so each lookup takes time linear in the section number.
 */
package com.jalvovia.sytevan.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分组列表：每个分组先占一个标题位置（空分组也有标题），随后是该分组的各行。
 * 标题的视图类型为 -2，行为 -1。
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private static final int VIEW_TYPE_HEADER = -2;
    private static final int VIEW_TYPE_ITEM = -1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            // The 1 is the header: sections of 2 and 0 rows give 4 positions.
            count += 1 + getItemCount(section);
        }
        return count;
    }

    @Override
    public final int getItemViewType(int position) {
        return locate(position)[1] < 0 ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            onBindHeaderViewHolder(holder, place[0]);
        } else {
            onBindViewHolder(holder, place[0], place[1], position);
        }
    }

    /**
     * The section of a list position and the row inside it, -1 for the section's header.
     */
    private int[] locate(int position) {
        int section = 0;
        // After the earlier sections are subtracted, a section of n rows spans 0..n; with sizes 2
        // and 0, position 3 becomes 0 in section 1, its header.
        while (position > getItemCount(section)) {
            position -= 1 + getItemCount(section);
            section++;
        }
        return new int[]{section, position - 1};
    }
}
