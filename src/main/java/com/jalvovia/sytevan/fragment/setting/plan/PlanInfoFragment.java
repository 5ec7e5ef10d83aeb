/*
 * Shows the plan entries of the city that PlanFragment stored in AppLogic.planCity, using the city
 * name as the toolbar title and passing this fragment to PlanInfoAdapter. Tapping a row opens
 * ImageFragment with that entry's title and the image location from AppCloud.getPlanImage. An
 * exception while building the view is logged and the inflated layout is still returned, so an
 * unset city gives a screen without a list instead of a crash.
 */
package com.jalvovia.sytevan.fragment.setting.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMLog;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.PlanInfoAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppCloud;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.fragment.setting.ImageFragment;
import com.jalvovia.sytevan.model.PlanInfo;

public class PlanInfoFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    private RecyclerView recyclerView;
    private PlanInfoAdapter adapter;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
    }

    /**
     * Reattaches the current adapter on the caller's thread without building a new one.
     */
    public static void applyRecyclerAdapter(PlanInfoFragment planInfoFragment) {
        planInfoFragment.setRecyclerAdapter();
    }

    private void setRecyclerAdapter() {
        recyclerView.setAdapter(adapter);
    }

    public static PlanInfoFragment newInstance() {
        Bundle args = new Bundle();
        PlanInfoFragment fragment = new PlanInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a new adapter from this fragment and posts setAdapter to the UI thread.
     */
    private void refreshRecyclerView() {
        adapter = new PlanInfoAdapter(this);
        _mActivity.runOnUiThread(() -> recyclerView.setAdapter(adapter));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_plan_info, container, false);
        try {
            recyclerView = view.findViewById(R.id.plan_info_recycler_view);
            // Throws when AppLogic.planCity is null, which skips the list setup below and lands in
            // the catch.
            initToolbarTitle(view, true, AppLogic.planCity.getName());

            initRecyclerView();
            refreshRecyclerView();
        } catch (Exception e) {
            MMLog.exception(e);
        }
        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The row position is used directly as an index into AppLogic.planCity.list, so adapter
        // rows and list entries are expected to line up one to one.
        PlanInfo planInfo = AppLogic.planCity.list.get(position);
        startFragment(ImageFragment.newInstance(
                planInfo.getTitle(),
                AppCloud.getPlanImage(planInfo.image)));
    }

}
