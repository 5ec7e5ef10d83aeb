/*
 * Lets the user choose which time to search with and how it applies, writing the result into
 * AppLogic.searchType and AppLogic.searchTime before popping back. The searchType codes are 0
 * departure, 1 arrival, 2 first, 3 last and 4 now. The "now" toolbar button and the done button
 * are the two ways out that update these fields.
 */
package com.jalvovia.sytevan.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.sytevan.mmlib.MMDate;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.Date;

public class TimeFragment extends BaseFragment implements View.OnClickListener {

	private RadioButton depRadio, arrRadio, firstRadio, lastRadio;
	private SegmentedGroup segmentedGroup;

	private SingleDateAndTimePicker timePicker;
	private RelativeLayout doneButton;
	private TextView doneLabel;

	public TimeFragment() {

	}

	private void initView() {
		//Radio
		depRadio.setText(MetroData.getText("SearchTypeDep"));
		arrRadio.setText(MetroData.getText("SearchTypeArr"));
		firstRadio.setText(MetroData.getText("SearchTypeFirst"));
		lastRadio.setText(MetroData.getText("SearchTypeLast"));
		// Type 4 is shown as departure, matching how the done button maps a departure in the
		// current minute back to 4. Any other value leaves no button checked.
		if (AppLogic.searchType == 0) {
			segmentedGroup.check(R.id.time_dep_radio);
		} else if (AppLogic.searchType == 1) {
			segmentedGroup.check(R.id.time_arr_radio);
		} else if (AppLogic.searchType == 2) {
			segmentedGroup.check(R.id.time_first_radio);
		} else if (AppLogic.searchType == 3) {
			segmentedGroup.check(R.id.time_last_radio);
		} else if (AppLogic.searchType == 4) {
			segmentedGroup.check(R.id.time_dep_radio);
		}
		//Other
		timePicker.setDisplayDays(true);
		timePicker.setDisplayHours(true);
		timePicker.setDisplayMinutes(true);
		timePicker.setStepSizeMinutes(1);
		timePicker.setIsAmPm(false);
		timePicker.setDayFormatter(MMDate.formatYMDHyphen);
		timePicker.setMinDate(MMDate.fromYMD("20260401"));
		timePicker.setMaxDate(MMDate.fromYMD("20281231"));
		// For "now" the picker opens at the current time; otherwise it opens at the stored search
		// time.
		timePicker.setDefaultDate(AppLogic.searchType == 4 ? new Date() : AppLogic.searchTime);
		//Click
		doneLabel.setText(MetroData.getText("Done"));
		doneButton.setOnClickListener(this);
	}

	public static TimeFragment newInstance() {
		Bundle args = new Bundle();
		TimeFragment fragment = new TimeFragment();
		fragment.setArguments(args);
		return fragment;
	}

	//Event

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.toolbar_button) {//Now
			// Now clears the stored time, and SearchFragment stamps the current time when the
			// search starts.
			AppLogic.searchType = 4;
			AppLogic.searchTime = null;
			pop();
		} else if (v.getId() == R.id.time_done) {
			int checkedId = segmentedGroup.getCheckedRadioButtonId();
			Date sourceDate = timePicker.getDate();
			if (checkedId == R.id.time_dep_radio) {
				// A departure time in the current minute is kept as "now". For example, pressing
				// done within that minute on the time shown at opening gives type 4 with no stored
				// time, so the search later uses the moment it runs.
				if (MMDate.diffMin(sourceDate, new Date()) == 0) {
					AppLogic.searchType = 4;
					AppLogic.searchTime = null;
				} else {
					AppLogic.searchType = 0;
					AppLogic.searchTime = sourceDate;
				}
			} else if (checkedId == R.id.time_arr_radio) {
				AppLogic.searchType = 1;
				AppLogic.searchTime = sourceDate;
			} else if (checkedId == R.id.time_first_radio) {
				AppLogic.searchType = 2;
				AppLogic.searchTime = sourceDate;
			} else if (checkedId == R.id.time_last_radio) {
				AppLogic.searchType = 3;
				AppLogic.searchTime = sourceDate;
			}
			// If no button is checked, nothing is stored but the screen still closes.
			pop();
		}
	}

	//Life Cycle

	@Override
	@Nullable
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_time, container, false);


		segmentedGroup = view.findViewById(R.id.time_segmented);
		depRadio = view.findViewById(R.id.time_dep_radio);
		arrRadio = view.findViewById(R.id.time_arr_radio);
		firstRadio = view.findViewById(R.id.time_first_radio);
		lastRadio = view.findViewById(R.id.time_last_radio);

		timePicker = view.findViewById(R.id.time_picker);

		doneButton = view.findViewById(R.id.time_done);
		doneLabel = view.findViewById(R.id.time_done_label);

		// The toolbar button is the "now" shortcut handled in onClick.
		initToolbarButton(view, true, MetroData.getText("Time"), MetroData.getText("SearchTypeNow"), this);
		initView();

		return view;
	}

	@Override
	public void onSupportVisible() {
		super.onSupportVisible();
		updateWindowBackground(false);
	}

}
