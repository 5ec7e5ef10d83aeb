/*
 * A result bar that shows a route's main and secondary text with close and info buttons.
 * Construction inflates the layout into this view and looks up its children. initView must then be
 * called to send both buttons' clicks to the metro fragment. refreshView fills the two texts from
 * a route, using LogicEngine for the wording.
 */
package com.jalvovia.sytevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.fragment.metro.MetroFragment;
import com.jalvovia.sytevan.logic.LogicEngine;

import com.jalvovia.engine.ui.UIRoute;

public class MetroResultView extends RelativeLayout {

    private RelativeLayout closeButton;
    private RelativeLayout infoButton;
    private TextView mainText;
    private TextView subText;

    public MetroResultView(Context context) {
        super(context);
        init(context);
    }

    public MetroResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MetroResultView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the inflated children become children of this layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_metro_result, this, true);
        closeButton = view.findViewById(R.id.metro_result_close);
        infoButton = view.findViewById(R.id.metro_result_info);
        mainText = view.findViewById(R.id.metro_result_main);
        subText = view.findViewById(R.id.metro_result_sub);
    }

    public void initView(MetroFragment fragment) {
        // The fragment itself acts as the click listener and must tell the two buttons apart by
        // their ids.
        closeButton.setOnClickListener(fragment);
        infoButton.setOnClickListener(fragment);
    }

    public void refreshView(UIRoute route) {
        mainText.setText(LogicEngine.getRouteMain(route));
        subText.setText(LogicEngine.getRouteSub(route));
    }
}
