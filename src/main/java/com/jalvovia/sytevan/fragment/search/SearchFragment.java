/*
 * Main search tab where the user picks a city, departure and arrival stations and a search time,
 * then starts a search. The choices live in shared AppLogic fields that other screens set, so the
 * labels are redrawn from them on every onSupportVisible. Views are bound in onCreateView but
 * filled only in onLazyInitView. On each visit the tab either opens the city picker once, when
 * AppConfig.cShowCity is set, or shows a pending update prompt that can start a download and then
 * restart the app.
 */
package com.jalvovia.sytevan.fragment.search;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sytevan.mmlib.MMLog;
import cn.sytevan.mmlib.MMMsg;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppCloud;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.fragment.setting.CityFragment;
import com.jalvovia.sytevan.fragment.station.SubStationFragment;
import com.jalvovia.sytevan.logic.LogicSearch;
import com.jalvovia.sytevan.logic.LogicCity;
import com.jalvovia.sytevan.model.CityVersion;

import java.util.Date;

import com.jalvovia.engine.metro.SrcUNO;

public class SearchFragment extends BaseFragment implements View.OnClickListener {

	private RelativeLayout cityButton;
	private ImageView cityLogo;
	private TextView cityLabel;

	private RelativeLayout depButton;
	private TextView depLabel;
	private TextView depText;

	private RelativeLayout arrButton;
	private TextView arrLabel;
	private TextView arrText;

	private RelativeLayout timeButton;
	private TextView timeLabel;
	private TextView timeText;

	private ImageView switchButton;

	private RelativeLayout searchButton;
	private TextView searchLabel;

	public SearchFragment() {

	}

	private void initView() {
		//City
		cityLogo.setImageResource(LogicCity.getLogo(AppConfig.cAppCity));
		cityLabel.setText(AppConfig.getCityName());
		//Lang
		depLabel.setText(MetroData.getText("Dep"));
		arrLabel.setText(MetroData.getText("Arr"));
		timeLabel.setText(MetroData.getText("Time"));
		searchLabel.setText(MetroData.getText("Search"));
		//Click
		cityButton.setOnClickListener(this);
		depButton.setOnClickListener(this);
		arrButton.setOnClickListener(this);
		timeButton.setOnClickListener(this);
		switchButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
	}

	public static SearchFragment newInstance() {
		Bundle args = new Bundle();
		SearchFragment fragment = new SearchFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void refreshView() {
		depText.setText(AppLang.getUnoLang(AppLogic.searchDep));
		arrText.setText(AppLang.getUnoLang(AppLogic.searchArr));
		// Search type 4 means "now" and shows that label instead of a date.
		timeText.setText(AppLogic.searchType == 4 ? MetroData.getText("SearchTypeNow") : LogicSearch.getSearchDate(true));
	}

	//Version
	private void checkVersion() {
		try {
			if (AppCloud.cNeedUpdate) {
				// The flag is cleared before the prompt, so a pending update is offered only once
				// per setting of the flag, even if the user cancels it.
				AppCloud.cNeedUpdate = false;

				String msg = MetroData.getText("MsgNeedUpdate");

				String full = AppCloud.cCity.getUpdateInfo();

				AppCloud.CallBackDone callBackDone = cityVersion -> restartApp(cityVersion);
				// Choosing Update starts the download; when it finishes, callBackDone restarts the
				// app.
				DialogInterface.OnClickListener downloadCallBackAlert = (dialog, i) -> downloadUpdate(callBackDone, dialog, i);
				MMMsg.showAlert(_mActivity, msg, full, MetroData.getText("Update"), MetroData.getText("Cancel"), downloadCallBackAlert, null);
			}
		} catch (Exception e) {
			// Any failure while building the prompt is logged and ignored, so the tab still shows.
			MMLog.exception(e);
		}
	}

	private void downloadUpdate(AppCloud.CallBackDone callBackDone, DialogInterface dialog, int which) {
		// The dialog and the chosen index are not used; the download is started for the city held
		// in AppCloud.cCity.
		AppCloud.callDownload(this, AppCloud.cCity, MetroData.getText("MsgUpdating"), callBackDone);
	}

	private void restartApp(CityVersion cityVersion) {
		// The city version passed in is not used; the app is simply restarted.
		AppLogic.restart(_mActivity, null, null);
	}

	//Event

	@Override
	public boolean onBackPressedSupport() {
		return super.onBackPressedFromTab();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.search_city) {
			startFromTab(CityFragment.newInstance());
		} else if (v.getId() == R.id.search_dep) {
			startFromTab(SubStationFragment.newInstance(SubStationFragment.FROM_DEP));
		} else if (v.getId() == R.id.search_arr) {
			startFromTab(SubStationFragment.newInstance(SubStationFragment.FROM_ARR));
		} else if (v.getId() == R.id.search_time) {
			startFromTab(TimeFragment.newInstance());
		} else if (v.getId() == R.id.search_switch) {
			// Swaps departure and arrival through a temporary. Either one may be null and is
			// swapped as it is.
			SrcUNO stationTemp = AppLogic.searchDep;
			AppLogic.searchDep = AppLogic.searchArr;
			AppLogic.searchArr = stationTemp;
			refreshView();
		} else if (v.getId() == R.id.search_search) {
			// Checks run in order: a missing departure, a missing arrival, then the same station
			// id on both sides, each with its own message.
			if (AppLogic.searchDep == null) {
				showMsg(MetroData.getText("MsgNoneDep"));
			} else if (AppLogic.searchArr == null) {
				showMsg(MetroData.getText("MsgNoneArr"));
			} else if (MMStr.equals(AppLogic.searchDep.id, AppLogic.searchArr.id)) {
				showMsg(MetroData.getText("MsgSameStation"));
			} else {
				//A "now" search uses the current time
				if (AppLogic.searchType == 4) {
					// Stamping the time here makes a "now" search use the moment Search is pressed
					// rather than the moment the time was chosen.
					AppLogic.searchTime = new Date();
				}
				startFromTab(ResultFragment.newInstance());
			}
		}
	}

	//Lifecycle

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_search, container, false);


		cityButton = view.findViewById(R.id.search_city);
		cityLogo = view.findViewById(R.id.search_city_logo);
		cityLabel = view.findViewById(R.id.search_city_label);

		depButton = view.findViewById(R.id.search_dep);
		depLabel = view.findViewById(R.id.search_dep_label);
		depText = view.findViewById(R.id.search_dep_text);

		arrButton = view.findViewById(R.id.search_arr);
		arrLabel = view.findViewById(R.id.search_arr_label);
		arrText = view.findViewById(R.id.search_arr_text);

		timeButton = view.findViewById(R.id.search_time);
		timeLabel = view.findViewById(R.id.search_time_label);
		timeText = view.findViewById(R.id.search_time_text);

		switchButton = view.findViewById(R.id.search_switch);

		searchButton = view.findViewById(R.id.search_search);
		searchLabel = view.findViewById(R.id.search_search_label);


		// Only the title is set here; labels and listeners wait for onLazyInitView.
		initToolbarTitle(view, false, MetroData.getText("SyteVanAppName"));

		return view;
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		initView();
		refreshView();
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		updateWindowBackground(true);
		// Redrawn on each visit so that choices made on pushed screens, such as TimeFragment,
		// appear on return.
		refreshView();
		if (AppConfig.cShowCity) {
			AppConfig.cShowCity = false;
			// The city picker opens only once per setting of cShowCity, and the version check is
			// skipped on that visit.
			startFromTab(CityFragment.newInstance());
		} else {
			checkVersion();
		}
	}
}
