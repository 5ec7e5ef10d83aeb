/*
 * Builds one tab as a vertical, centred stack of an icon above a small title, and recolours both
 * together whenever its selected state changes.
 */
package com.jalvovia.sytevan.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.jalvovia.sytevan.R;

/**
 * One tab of the bottom bar: an icon over its title, tinted when selected.
 */
public class BottomBarItem extends LinearLayout {

    private final ImageView icon;
    private final TextView title;

    public BottomBarItem(Context context, int iconRes, CharSequence text) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setImageResource(iconRes);
        title = new TextView(context);
        title.setText(text);
        // The value 12 is in scaled pixels, the unit TextView.setTextSize(float) uses.
        title.setTextSize(12);
        addView(icon);
        addView(title);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // One colour is resolved per call and applied to both the icon tint and the title text, so
        // the two always match: the primary colour when selected, the off colour otherwise.
        int color = ContextCompat.getColor(getContext(), selected ? R.color.sytevan_primary : R.color.sytevan_tab_off);
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color));
        title.setTextColor(color);
    }
}
