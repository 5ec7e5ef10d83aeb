/*
 * Lists metro plan maps in a RecyclerView. Tapping a row builds an image URL for the city at that
 * position in AppConfig.APP_CITY_PLAN_LIST and passes it to MMCode.openURL, with the current
 * date-time appended as a query parameter.
 */
package com.jalvovia.sytevan.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.engine.DM;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.PlanAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.fragment.BaseFragment;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMDate;
import cn.sytevan.mmlib.MMStr;

import java.util.Date;

public class PlanFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener{
    private PlanAdapter mAdapter;
    private RecyclerView mRecyclerView;

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The touch listener is added once here. refreshRecyclerView only swaps the adapter, so
        // clicks keep working after a refresh.
        RecyclerItemClickListener itemClickListener = new RecyclerItemClickListener(_mActivity, this);
        mRecyclerView.addOnItemTouchListener(itemClickListener);
    }

    public static PlanFragment newInstance() {
        Bundle args = new Bundle();
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshRecyclerView() {
        // Each refresh builds a new adapter with an empty string argument rather than updating the
        // old one.
        mAdapter = new PlanAdapter("");
        mRecyclerView.setAdapter(mAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View v = inflater.inflate(R.layout.fragment_setting_plan, container, false);
        mRecyclerView = v.findViewById(R.id.recyclerview);
        initToolbarTitle(v, true, DM.getL("SettingMetroPlan"));

        initRecyclerView();

        refreshRecyclerView();

        return v;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row position indexes APP_CITY_PLAN_LIST directly, so the adapter's rows must be in
        // the same order as the array. A position past its end throws
        // ArrayIndexOutOfBoundsException.
        String city = AppConfig.APP_CITY_PLAN_LIST[position];
        String url = MMStr.format(
                "https://www.transit-app.example/metro/plan/routemap_%s_cn.png",
                city);
        // The current date-time as the v parameter changes the URL from one tap to the next, so a
        // cache keyed on the full URL does not return an earlier copy of the image.
        String v = MMDate.toYMDHMS(new Date());
        MMCode.openURL(_mActivity, url + "?v=" + v);
    }
}
