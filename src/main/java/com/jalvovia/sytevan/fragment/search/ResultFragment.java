/*
 * Runs the route search and lists its results, letting the user switch between the two search
 * options and open one result in detail. onCreateView binds the views, sets the option buttons
 * from AppLogic.searchOption, then runs the first search. Each option change writes searchOption
 * back and searches again. Results live in the shared AppLogic.routeList, and a tapped row sets
 * AppLogic.routeIndex before RouteFragment is pushed, which reads both.
 */
package com.jalvovia.sytevan.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.adapter.ResultAdapter;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.logic.LogicSearch;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ResultFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, RecyclerItemClickListener.OnItemClickListener {

	private RecyclerView recyclerView;

	private SegmentedGroup segmentedGroup;
	private RadioButton timeRadio;
	private RadioButton transferRadio;

	public ResultFragment() {

	}

	private void initRecyclerView() {
		recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
		// Row taps reach onItemClick through this touch listener.
		recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
	}

	private void initView() {
		//Setting
		timeRadio.setText(MetroData.getText("SearchOptionTime"));
		transferRadio.setText(MetroData.getText("SearchOptionTransfer"));
		// Any searchOption other than 0 selects the transfer button. The listener is attached only
		// after this check, so the initial selection does not call onCheckedChanged and add a
		// second search to the one onCreateView runs.
		segmentedGroup.check(AppLogic.searchOption == 0 ? R.id.result_time_radio : R.id.result_transfer_radio);
		segmentedGroup.setOnCheckedChangeListener(this);
	}

	public static ResultFragment newInstance() {
		Bundle args = new Bundle();
		ResultFragment fragment = new ResultFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void refreshRecyclerView() {
		// The result replaces the shared route list that onItemClick and RouteFragment index into.
		// A new adapter is attached even when nothing was found, after the message is shown.
		AppLogic.routeList = LogicSearch.runSearch();
		if (AppLogic.routeList == null || AppLogic.routeList.isEmpty()) { showMsg(MetroData.getText("MsgNoneResult")); }
		ResultAdapter adapter = new ResultAdapter();
		recyclerView.setAdapter(adapter);
	}

	//OnCheckedChanged

	@Override
	public void onCheckedChanged(@NonNull RadioGroup radioGroup, int check) {
		// An id matching neither button leaves searchOption unchanged but still reruns the search.
		if (check == R.id.result_time_radio) { AppLogic.searchOption = 0; }
		else if (check == R.id.result_transfer_radio) { AppLogic.searchOption = 1; }
		refreshRecyclerView();
	}

	//Event

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_result, container, false);


		segmentedGroup = view.findViewById(R.id.result_segmented);
		timeRadio = view.findViewById(R.id.result_time_radio);
		transferRadio = view.findViewById(R.id.result_transfer_radio);

		recyclerView = view.findViewById(R.id.result_recycler_view);

		initToolbarTitle(view, true, LogicSearch.getResultTitle());
		initView();
		initRecyclerView();
		refreshRecyclerView();

		return view;
	}

	//OnItemClick

	@Override
	public void onItemClick(View view, int position) {
		// Positions are offset by one: with three routes, positions 1 to 3 select indices 0 to 2,
		// while position 0 or 4 does nothing.
		if (AppLogic.routeList != null && !AppLogic.routeList.isEmpty() && position >= 1 && position <= AppLogic.routeList.size()) {
			AppLogic.routeIndex = position - 1;
			// False makes RouteFragment's metro button open a new map screen instead of popping
			// back.
			AppLogic.routeFromMetro = false;
			startFragment(RouteFragment.newInstance());
		}
	}

	//Lifecycle

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		updateWindowBackground(false);
	}
}
