/*
 * Shows the list of cities that have plans, fetched from the cloud. onCreateView builds an OkHttp
 * client with 5-second connect and read timeouts, wires the list, then starts the request. Every
 * callback path rebuilds the list from the `data` string, stops the loading indicator and shows
 * either success or a retry prompt. Tapping a row stores the chosen city in AppLogic and
 * AppConfig, rebuilds the list and opens PlanInfoFragment, which reads that shared city.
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

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.PlanAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppCloud;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.model.PlanCity;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class PlanFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * Raw response text handed to PlanAdapter. It stays "" until a response body is read, so a
     * failed first request builds the list from an empty string.
     */
    public String data = "";
    private RecyclerView recyclerView;
    private OkHttpClient client;
    private PlanAdapter adapter;

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
    }

    public static void callRefreshRecyclerView(PlanFragment planFragment) {
        planFragment.refreshRecyclerView();
    }

    /**
     * A fresh adapter is built from the current `data`, and setAdapter is posted to the UI thread
     * because this also runs inside the network Callback, which may be on another thread.
     */
    private void refreshRecyclerView() {
        adapter = new PlanAdapter(data);
        _mActivity.runOnUiThread(() -> recyclerView.setAdapter(adapter));
    }

    /**
     * The loading indicator starts here and each callback branch stops it, so any new branch must
     * also call stopLoading or the indicator stays up.
     */
    private void callAliyunData() {
        startLoading(MetroData.getText("MsgChecking"));
        AppCloud.call(client, AppCloud.getPlanJson(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callRefreshRecyclerView(PlanFragment.this);
                stopLoading();
                showTryAgain(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // If reading the body throws, `data` keeps its previous value, and the catch
                // branch still rebuilds the list from it before showing the retry prompt.
                try {
                    data = AppCloud.responseData(response);
                    callRefreshRecyclerView(PlanFragment.this);
                    stopLoading();
                    showSuccess();
                } catch (Exception e) {
                    callRefreshRecyclerView(PlanFragment.this);
                    stopLoading();
                    showTryAgain(e);
                }
            }
        });
    }

    /**
     * Reattaches the existing adapter on the caller's thread without rebuilding it, unlike
     * callRefreshRecyclerView.
     */
    public static void applyRecyclerAdapter(PlanFragment planFragment) {
        planFragment.setRecyclerAdapter();
    }

    private void setRecyclerAdapter() {
        recyclerView.setAdapter(adapter);
    }

    public static PlanFragment newInstance() {
        Bundle args = new Bundle();
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must run before callAliyunData, which passes `client` to AppCloud.call; onCreateView keeps
     * that order.
     */
    public void initData() {
        client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS).build();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_plan, container, false);
        recyclerView = view.findViewById(R.id.plan_recycler_view);

        initData();

        initToolbarTitle(view, true, MetroData.getText("SettingMetroPlan"));

        initRecyclerView();
        // A new request is made every time the view is created.
        callAliyunData();

        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }

    @Override
    public void onItemClick(View view, int position) {
        try {
            // The adapter is null until the first refresh has run, so taps before then are
            // ignored.
            if (adapter != null) {
                PlanCity planCity = adapter.getPlanCity(position);
                if (planCity != null) {
                    // Set before PlanInfoFragment starts, because that fragment takes its title
                    // and rows from AppLogic.planCity.
                    AppLogic.planCity = planCity;
                    AppConfig.updatePlanCity(planCity.key, planCity.update);
                    refreshRecyclerView();
                    startFragment(PlanInfoFragment.newInstance());
                }
            }
        } catch (Exception e) {
            // Any exception from the lookup, saving or navigation is only logged, so the tap then
            // has no visible effect.
            MMLog.exception(e);
        }
    }

}
