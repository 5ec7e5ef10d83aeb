/*
 * Shows a text for one station. newInstance puts the station id and the raw text in the argument
 * bundle; onCreateView reads them back, titles the toolbar with the station name from AppLang, and
 * shows the text after LogicStation.getInfoText has transformed it.
 */
package com.jalvovia.sytevan.fragment.station;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicStation;

public class InfoTextFragment extends BaseFragment {

    public static final String PARAM_STATION = "PARAM_STATION";
    public static final String PARAM_TEXT = "PARAM_TEXT";
    private int stationId;
    private String text;

    /**
     * Without arguments stationId stays 0 and text stays null, and both are then used as is in
     * onCreateView.
     */
    private void initArguments() {
        if (getArguments() == null) {
            return;
        }

        stationId = getArguments().getInt(PARAM_STATION);
        text = getArguments().getString(PARAM_TEXT);
    }

    public static InfoTextFragment newInstance(int stationId, String text) {
        Bundle args = new Bundle();
        args.putInt(PARAM_STATION, stationId);
        args.putString(PARAM_TEXT, text);
        InfoTextFragment fragment = new InfoTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Must run before the title and the text below are read from the fields.
        initArguments();

        View view = inflater.inflate(R.layout.fragment_info_text, container, false);
        TextView tv = view.findViewById(R.id.info_text);

        initToolbarTitle(view, true, AppLang.getStationLang(stationId));

        tv.setText(LogicStation.getInfoText(text));

        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Passes false, like the other detail screens; the tab-level StationFragment passes true.
        updateWindowBackground(false);
    }

}
