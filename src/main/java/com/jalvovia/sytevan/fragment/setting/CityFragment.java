/*
 * Shows a searchable list of cities and lets the user open, download or update one. callData uses
 * the version data cached by AppCloud, or fetches it through callAliyunData with callAzureData as
 * the fallback. Every path ends in refreshFragment, which rebuilds the full and filtered city
 * lists and posts a new adapter to the UI thread. Search text goes through refreshFragment too but
 * leaves the stored data in place. A download reports progress in the loading message and then
 * restarts the app on that city.
 */
package com.jalvovia.sytevan.fragment.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.CityAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppCloud;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicCity;
import com.jalvovia.sytevan.model.CityVersion;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class CityFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {
    private RecyclerView recyclerView;

    /**
     * Built in initData with 5-second connect and read timeouts; every request here uses it, so
     * initData runs before callData in onCreateView.
     */
    public OkHttpClient client;
    /**
     * callDownload builds its URL from root, so root only holds a usable value after
     * refreshFragment has received non-null data.
     */
    public String root = "";
    public String data = "";
    /**
     * allCities is everything parsed from data; curCities is the subset matching searchText, and
     * it is what the rows and click positions index.
     */
    public List<CityVersion> allCities = new ArrayList<>();
    public List<CityVersion> curCities = new ArrayList<>();

    public String searchText = "";

    /**
     * Any IO failure, or any exception while reading or applying the response, falls back to
     * callAzureData, so an error appears only after both sources fail. The loading indicator
     * started here stays up across that fallback.
     */
    private void callAliyunData() {
        startLoading(MetroData.getText("MsgChecking"));
        AppCloud.call(client, AppCloud.getAliyunVersionUrl(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                startAzureData(CityFragment.this);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    final String data = AppCloud.responseData(response);
                    refreshFragment("https://cloud-cn.example/app/androidapp", data);
                    stopLoading();
                    showSuccess();
                } catch (Exception e) {
                    startAzureData(CityFragment.this);
                }
            }
        });
    }

    private void callAzureData() {
        AppCloud.call(client, AppCloud.getAzureVersionUrl(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Empty strings rather than null, so root, data and allCities are reset instead of
                // kept.
                refreshFragment("", "");
                stopLoading();
                showTryAgain(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    final String data = AppCloud.responseData(response);
                    refreshFragment("https://cloud-intl.example/data/app/androidapp", data);
                    stopLoading();
                    showSuccess();
                } catch (Exception e) {
                    refreshFragment("", "");
                    stopLoading();
                    showTryAgain(e);
                }
            }
        });
    }


    public static void runSetAdapter(CityFragment fragment) {
        fragment.setRecyclerAdapter();
    }

    public static void startAzureData(CityFragment fragment) {
        fragment.callAzureData();
    }

    /**
     * The city code goes in the second argument and null in the third; LangFragment makes the
     * reverse call.
     */
    private void restartWithCity(CityVersion city) {
        AppLogic.restart(_mActivity, city.city, null);
    }

    /**
     * A fresh adapter is created on each refresh; this must run on the UI thread, which
     * refreshRecyclerView ensures.
     */
    private void setRecyclerAdapter() {
        recyclerView.setAdapter(new CityAdapter(allCities, curCities));
    }

    public static CityFragment newInstance() {
        Bundle args = new Bundle();
        CityFragment fragment = new CityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The local root and data shadow the fields and reach them only through refreshFragment. An
     * empty cached version starts the network chain; otherwise no request is made.
     */
    public void callData() {
        String root = AppCloud.getRoot();
        String data = AppCloud.getVersion();
        if (MMStr.isEmpty(data)) {
            callAliyunData();
        } else {
            refreshFragment(root, data);
        }
    }

    public void callDownload(final String msg, CityVersion city) {
        startLoading(msg);
        AppCloud.call(client, AppCloud.getDownloadUrl(root, city.city, city.serverVersion), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                stopLoading();
                showTryAgain(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // Each progress report rewrites the loading text, e.g. progress 42 gives msg,
                    // two spaces, then 42%. openCity runs only if responseDownload returns without
                    // throwing.
                    AppCloud.responseDownload(response, city, (progress) -> {
                        updateLoading(MMStr.format("%s  %s", msg, progress + "%"));
                    });
                    stopLoading();
                    openCity(city);
                } catch (Exception e) {
                    stopLoading();
                    showTryAgain(e);
                }
            }
        });
    }

    public SearchView.OnQueryTextListener getQueryTextListener() {
        return new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                hideSoftKeyboard();
                refreshSearchView(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                refreshSearchView(s);
                return false;
            }
        };
    }

    public void initData() {
        client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build();
    }

    public void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(llm);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
        recyclerView.addOnScrollListener(getScrollListener());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_city, container, false);

        recyclerView = view.findViewById(R.id.city_recycler_view);

        initData();
        initToolbarSearch(view, true, MetroData.getText("HintCity"), getQueryTextListener());
        initRecyclerView();

        callData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position) {
        hideSoftKeyboard();

        // range check
        if (position < 0 || position >= curCities.size()) return;

        // select city
        CityVersion city = curCities.get(position);
        // The states are tested in this order and only the first match acts; a city that matches
        // none is ignored. Download and update differ only in the message shown.
        if (city.checkNone()) {
            showTryAgain(new Exception(MetroData.getText("MsgNetworkInfo")));
        } else if (city.checkOpen()) {
            openCity(city);
        } else if (city.checkDownload()) {
            callDownload(MetroData.getText("MsgDownloading"), city);
        } else if (city.checkUpdate()) {
            callDownload(MetroData.getText("MsgUpdating"), city);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }

    public void openCity(final CityVersion city) {
        // callDownload reaches this from the OkHttp callback thread, so the restart is posted to
        // the UI thread.
        _mActivity.runOnUiThread(() -> restartWithCity(city));
    }

    /**
     * Null data means refresh from memory: root, data and allCities are kept and only curCities is
     * rebuilt for the current searchText. Any non-null data, even empty, replaces all three.
     */
    public void refreshFragment(final String root, final String data) {
        if (data != null) {
            this.root = root;
            this.data = data;
            this.allCities = LogicCity.buildAllCities(data);
        }
        this.curCities = LogicCity.buildCurCities(allCities, searchText);
        refreshRecyclerView();
    }

    public void refreshRecyclerView() {
        _mActivity.runOnUiThread(() -> runSetAdapter(this));
    }

    public void refreshSearchView(String text) {
        // E.g. "  Ber " becomes "ber". Empty text always refreshes, so clearing the box rebuilds
        // the list every time; other text refreshes only when it differs from searchText.
        text = text.trim().toLowerCase();
        if (MMStr.isEmpty(text) || !MMStr.equals(text, searchText)) {
            searchText = text;
            refreshFragment(null, null);
        }
    }

}
