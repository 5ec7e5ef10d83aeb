/*
 * Holds titled groups of text rows for a sectioned RecyclerView and binds them with one of three
 * row layouts fixed at construction. Callers call addSection and then addRow for that section's
 * rows, which keeps item1List and item2List the same shape. Each section takes one header position
 * followed by its rows. getSectionIndex, getRowIndex and getSectionPosition convert between that
 * flat position and section and row pairs.
 */
package com.jalvovia.sytevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.sytevan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组适配器
 */
public class SectionAdapter extends SectionedRecyclerViewAdapter<SectionAdapter.VH> {
    /**
     * Row layout choices: one line, title with subtitle, or title with detail; TYPE_DEFAULT
     * ignores the second text.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_SUBTITLE = 2;
    public static final int TYPE_DETAIL = 3;

    /**
     * Parallel to item1List and item2List by section index; addSection grows all three together.
     */
    private final List<String> sectionList = new ArrayList<>();
    private final List<List<String>> item1List = new ArrayList<>();
    private final List<List<String>> item2List = new ArrayList<>();
    /**
     * Layout for every row for the adapter's lifetime; values other than the three constants fail
     * only when the first row holder is created.
     */
    private final int type;

    // 构造方法

    public SectionAdapter(int type) {
        this.type = type;
    }

    // 添加条目

    public void addRow(String row) {
        // Single-text rows store an empty second text so item2List stays parallel to item1List.
        addRow(row, "");
    }

    public void addRow(String row1, String row2) {
        // Rows go into the most recent section; calling this before any addSection makes get(-1)
        // throw IndexOutOfBoundsException. item2List can use item1List's size because both always
        // have the same length.
        item1List.get(item1List.size() - 1).add(row1);
        item2List.get(item1List.size() - 1).add(row2);
    }

    // 添加分组

    public void addSection(String title) {
        sectionList.add(title);
        item1List.add(new ArrayList<>());
        item2List.add(new ArrayList<>());
    }

    @Override
    public int getItemCount(int section) {
        return item1List.get(section).size();
    }

    // 根据列表位置获取分组内的行索引

    public int getRowIndex(int position) {
        // Walks sections, taking off each header slot and then the section's row count. Sections
        // of 2 and 3 rows, position 4: after section 0's header it is 3, minus 2 rows is 1, minus
        // section 1's header is 0, so row 0. A header position returns -1, and a position past the
        // last row throws IndexOutOfBoundsException.
        int i = 0;
        while (true) {
            // 跳过分组标题所占的位置
            position--;
            List<String> list = item1List.get(i);
            if (position < list.size()) {
                break;
            }
            position -= list.size();
            i++;
        }
        return position;
    }

    @Override
    public int getSectionCount() {
        return sectionList.size();
    }

    // 根据列表位置获取分组

    public int getSectionIndex(int position) {
        // Same walk as getRowIndex but returns the section reached: with sections of 2 and 3 rows,
        // both position 4 and header position 3 give 1.
        int i = 0;
        while (true) {
            // 跳过分组标题所占的位置
            position--;
            List<String> list = item1List.get(i);
            if (position < list.size()) {
                break;
            }
            position -= list.size();
            i++;
        }
        return i;
    }

    // 获取分组的列表位置

    public int getSectionPosition(int section) {
        // Inverse for headers: adds each earlier section's rows plus its header, so a section
        // following a 2-row section starts at 3.
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += item1List.get(i).size() + 1;
        }
        return position;
    }

    @Override
    public void onBindHeaderViewHolder(VH holder, int section) {
        ((SectionVH) holder).text1.setText(sectionList.get(section));
    }

    @Override
    public void onBindViewHolder(VH holder, int section, int row, int position) {
        // The holder was created for the same fixed type, so the cast matches; an unknown type
        // leaves the holder unbound.
        if (type == TYPE_DEFAULT) {
            ((DefaultVH) holder).text1.setText(item1List.get(section).get(row));
        } else if (type == TYPE_SUBTITLE) {
            SubtitleVH holder2 = (SubtitleVH) holder;
            holder2.text1.setText(item1List.get(section).get(row));
            holder2.text2.setText(item2List.get(section).get(row));
        } else if (type == TYPE_DETAIL) {
            DetailVH holder2 = (DetailVH) holder;
            holder2.text1.setText(item1List.get(section).get(row));
            holder2.text2.setText(item2List.get(section).get(row));
        }
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // -2 为分组标题的视图类型
        if (viewType == -2) {
            View view = inflater.inflate(R.layout.list_item_section, parent, false);
            return new SectionVH(view);
        } else if (type == TYPE_DEFAULT) {
            View view = inflater.inflate(R.layout.list_item_default, parent, false);
            return new DefaultVH(view);
        } else if (type == TYPE_SUBTITLE) {
            View view = inflater.inflate(R.layout.list_item_subtitle, parent, false);
            return new SubtitleVH(view);
        } else if (type == TYPE_DETAIL) {
            View view = inflater.inflate(R.layout.list_item_detail, parent, false);
            return new DetailVH(view);
        } else {
            throw new IllegalStateException("Unexpected type: " + type);
        }
    }

    // 分组信息

    public class SectionVH extends VH {
        TextView text1;

        public SectionVH(View itemView) {
            super(itemView);
            // The section layout's root must itself be a TextView, otherwise this cast throws
            // ClassCastException.
            text1 = (TextView) itemView;
        }
    }

    // 单行信息

    public class DefaultVH extends VH {
        TextView text1;

        public DefaultVH(View itemView) {
            super(itemView);
            // Same rule here: the default row layout's root must be a TextView.
            text1 = (TextView) itemView;
        }
    }

    // 带副标题的双行信息

    public class SubtitleVH extends VH {
        TextView text1;
        TextView text2;

        public SubtitleVH(View itemView) {
            super(itemView);
            // The subtitle layout must contain the platform text1 and text2 ids; otherwise
            // findViewById returns null.
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }

    // 带详情的双行信息

    public class DetailVH extends VH {
        TextView text1;
        TextView text2;

        public DetailVH(View itemView) {
            super(itemView);
            // The detail layout needs the same two platform ids.
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }

    /**
     * Shared holder type so the base adapter can mix header and row holders in one list.
     */
    public class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }
}
