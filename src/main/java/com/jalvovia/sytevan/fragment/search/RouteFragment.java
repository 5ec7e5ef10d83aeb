/*
 * Shows one route from the shared search results, segment by segment. It has controls to step to
 * the previous or next route, expand or collapse a segment's stations, open a station or the map,
 * and share the route. The route is read through LogicSearch using AppLogic.routeIndex, and
 * stepping changes that index and rebuilds the list through updateRouteUI. RouteAdapter is given
 * this fragment as its click listener, and onClick reads view tags either as an Integer segment
 * index or as a String station key.
 */
package com.jalvovia.sytevan.fragment.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMMsg;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.RouteAdapter;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.fragment.metro.SubMetroFragment;
import com.jalvovia.sytevan.fragment.station.InfoFragment;
import com.jalvovia.sytevan.logic.LogicSearch;

import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;

public class RouteFragment extends BaseFragment implements View.OnClickListener {

	private UIRoute route;

	private RecyclerView recyclerView;
	private RouteAdapter adapter;

	public RouteFragment() {

	}

	private void initArguments() {
		route = LogicSearch.getRoute();//Get Route
		// Every segment starts collapsed. expandCount is a string holding how many stations are
		// shown: "0" or the segment's full station count.
		for (UIDetail segment : route.detail) {//Hide all stations
			segment.expandCount = "0";
		}
	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
	}

	private void scrollRecyclerToTop() {
		recyclerView.scrollToPosition(0);
	}

	public static RouteFragment newInstance() {
		Bundle args = new Bundle();
		RouteFragment fragment = new RouteFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void refreshRecyclerView() {
		adapter = new RouteAdapter(this, route);
		recyclerView.setAdapter(adapter);
	}

	private void updateRouteUI() {
		if (AppLogic.routeList == null || AppLogic.routeList.isEmpty()) {
			// With no results to show, the app is restarted instead of rebuilding the screen.
			AppLogic.restart(_mActivity, null, null);
			return;
		}
		initArguments();
		if (toolbarTitle != null) { toolbarTitle.setText(LogicSearch.getRouteTitle()); }
		refreshRecyclerView();
		if (recyclerView != null && adapter != null && adapter.getItemCount() > 0) {
			// Posted so the scroll runs after the new adapter is in place, returning a stepped-to
			// route to its top.
			recyclerView.post(this::scrollRecyclerToTop);
		}
	}

	//Event

	private void handleShareChoice(DialogInterface dialog, int which) {
		// Index 0 is the first choice, Message. Any other index sends mail with an empty
		// recipient.
		if (which == 0) {
			MMCode.sendMessage(_mActivity, LogicSearch.getShareMessage());
		} else {
			MMCode.sendMail2020(_mActivity, "", LogicSearch.getShareTitle(), LogicSearch.getShareMessage());
		}
		dialog.dismiss();
	}

	@Override
	public void onClick(View v) {
		// This check stands apart from the chain below, and the toolbar id matches none of those
		// ids, so only the dialog is shown.
		if (v.getId() == R.id.toolbar_button) {//Share
			String title = MetroData.getText("Share");
			CharSequence[] s = {MetroData.getText("Message"), MetroData.getText("Mail")};
			MMMsg.getAlert(_mActivity, title, null)
					.setSingleChoiceItems(s, -1, (dialog, i) -> handleShareChoice(dialog, i))
					.setNegativeButton(MetroData.getText("Cancel"), null)
					.show();
		}
		if (v.getId() == R.id.route_header_prev) {
			// Guarded so the index does not step before the first route or past the last.
			if (!LogicSearch.isFirstRoute()) {
				AppLogic.routeIndex -= 1;
				updateRouteUI();
			}
		} else if (v.getId() == R.id.route_header_next) {
			if (!LogicSearch.isLastRoute()) {
				AppLogic.routeIndex += 1;
				updateRouteUI();
			}
		} else if (v.getId() == R.id.route_header_metro) {
			// ResultFragment sets this false, which opens a map screen of type TYPE_ROUTE; when it
			// is true, this screen is simply popped.
			if (AppLogic.routeFromMetro) {
				pop();
			} else {
				startFragment(SubMetroFragment.newInstance(SubMetroFragment.TYPE_ROUTE, null));
			}
		} else if (v.getId() == R.id.route_line_time_open) {
			// The tag must be an Integer segment index. Expanding shows all of that segment's
			// stations, so a segment of 5 stations gets "5".
			UIDetail segment = route.detail.get((int) v.getTag());
			segment.expandCount = Integer.toString(segment.staList.size());
			adapter.notifyDataSetChanged();
		} else if (v.getId() == R.id.route_line_time_close) {
			UIDetail segment = route.detail.get((int) v.getTag());
			segment.expandCount = "0";
			adapter.notifyDataSetChanged();
		} else if (v.getId() == R.id.route_station_layout_info) {
			// The tag is a station key, resolved through MetroData to the id that InfoFragment
			// takes.
			startFragment(InfoFragment.newInstance(MetroData.getStation((String) v.getTag()).id, InfoFragment.FROM_ROUTE));
		}

	}

	//Lifecycle

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_route, container, false);


		recyclerView = view.findViewById(R.id.route_recycler_view);
		// Guards against an empty list or an out-of-range index. In that case the app restarts and
		// the bare view is returned with nothing bound.
		if (AppLogic.routeList == null || AppLogic.routeList.isEmpty() || AppLogic.routeIndex < 0 || AppLogic.routeIndex >= AppLogic.routeList.size()) {
			AppLogic.restart(_mActivity, null, null);
			return view;
		}

		initArguments();
		initToolbarButton(view, true, LogicSearch.getRouteTitle(), MetroData.getText("Share"), this);
		initRecyclerView();
		refreshRecyclerView();

		return view;
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		updateWindowBackground(false);
	}
}
