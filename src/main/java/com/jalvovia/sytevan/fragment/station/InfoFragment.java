/*
 * Shows details for one station, identified by an id and by the screen that opened it, both
 * carried in the argument bundle. newInstance loads and prepares MetroData before the fragment
 * exists; onCreateView reads the arguments, then fills the list with an InfoAdapter built from
 * this fragment. Row taps go to the adapter, while this fragment handles clicks on the header
 * icons by view id. The departure and arrival icons store the station's UNO value as the search
 * start or end only when opened from the station list, and the metro icon opens SubMetroFragment
 * for the station.
 */
package com.jalvovia.sytevan.fragment.station;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.InfoAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.fragment.metro.SubMetroFragment;

public class InfoFragment extends BaseFragment implements View.OnClickListener {

    public static final String PARAM_STATION = "PARAM_STATION";
    /**
     * Origin codes for PARAM_FROM; in onClick only FROM_STATION enables the departure and arrival
     * icons.
     */
    public static final int FROM_STATION = 0, FROM_ROUTE = 1, FROM_METRO = 2;
    public static final String PARAM_FROM = "PARAM_FROM";
    public int stationId, from;
    private RecyclerView recyclerView;

    /**
     * Without arguments both fields keep 0, so the screen acts as station id 0 opened with
     * FROM_STATION.
     */
    private void initArguments() {
        if (getArguments() == null) {
            return;
        }

        stationId = getArguments().getInt(PARAM_STATION);
        from = getArguments().getInt(PARAM_FROM);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        InfoAdapter adapter = new InfoAdapter(this);
        // The adapter itself is the tap listener, so row taps are handled by InfoAdapter and not
        // by this fragment.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, adapter));
        recyclerView.setAdapter(adapter);
    }

    public static InfoFragment newInstance(int stationId, int from) {
        // Loading runs in the factory, before the fragment is created, so the MetroData lookups in
        // onCreateView and onClick come after it.
        MetroData.loadData();
        MetroData.prepare();

        Bundle args = new Bundle();
        args.putInt(PARAM_STATION, stationId);
        args.putInt(PARAM_FROM, from);
        InfoFragment fragment = new InfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Arguments are read before the adapter is built from this fragment, so stationId and from
        // are already set.
        initArguments();

        View view = inflater.inflate(R.layout.fragment_info, container, false);
        recyclerView = view.findViewById(R.id.info_recycler_view);

        initToolbarTitle(view, true, MetroData.getText("Station"));

        initRecyclerView();

        return view;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.info_header_dep_icon) {
            // Example: opened with FROM_ROUTE (1), tapping the departure icon changes nothing and
            // shows no message.
            if (from == FROM_STATION) {
                AppLogic.searchDep = MetroData.getStationUNO(stationId);
                showMsg(MMStr.format("%s: %s", MetroData.getText("Dep"), AppLang.getStationLang(stationId)));
            }
        } else if (view.getId() == R.id.info_header_arr_icon) {
            if (from == FROM_STATION) {
                AppLogic.searchArr = MetroData.getStationUNO(stationId);
                showMsg(MMStr.format("%s: %s", MetroData.getText("Arr"), AppLang.getStationLang(stationId)));
            }
        } else if (view.getId() == R.id.info_header_metro_icon) {
            // Opens regardless of `from`, unlike the two icons above.
            startFragment(SubMetroFragment.newInstance(SubMetroFragment.TYPE_STATION, stationId));
        }
    }

}
