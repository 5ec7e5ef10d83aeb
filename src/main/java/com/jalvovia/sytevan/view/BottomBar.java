/*
 * Lays tabs out in a horizontal row with equal widths and keeps one of them selected, tracked by
 * its index in currentPosition. addItem appends each item and wires its click to setCurrentItem
 * with that item's index. setCurrentItem moves the selection and tells the single listener, if one
 * is set. It calls onTabSelected and then onTabUnselected, or only onTabReselected when the tapped
 * index already holds the selection.
 */
package com.jalvovia.sytevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar: items of equal width; a tap on an item other than the current one selects it.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private OnTabSelectedListener listener;
    /**
     * Starts at 0, so the first item added is the one drawn as selected.
     */
    private int currentPosition = 0;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(BottomBarItem item) {
        // The index is read before the item is appended, so the first item gets 0 and the second
        // 1, and the click lambda keeps that fixed index.
        int position = items.size();
        item.setSelected(position == currentPosition);
        item.setOnClickListener(v -> setCurrentItem(position));
        // Width 0 with weight 1 shares the bar's width evenly: with four items, each gets a
        // quarter.
        addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        items.add(item);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Selecting the current item again only reports a reselection.
     */
    public void setCurrentItem(int position) {
        if (position == currentPosition) {
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        int prePosition = currentPosition;
        currentPosition = position;
        // position must be a valid index into items, or get throws IndexOutOfBoundsException; the
        // old item is cleared before the new one is marked.
        items.get(prePosition).setSelected(false);
        items.get(position).setSelected(true);
        if (listener != null) {
            listener.onTabSelected(position, prePosition);
            listener.onTabUnselected(prePosition);
        }
    }
}
