/*
 * Lists the app's languages and restarts the app in the one tapped. Row names come from
 * MetroData.langNameList, and the tapped position picks the code from MetroData.langCodeList, so
 * the two lists are read as parallel, in the same order and of the same length.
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

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.adapter.DefaultAdapter;
import com.jalvovia.sytevan.adapter.RecyclerItemClickListener;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.BaseFragment;

public class LangFragment extends BaseFragment implements RecyclerItemClickListener.OnItemClickListener {
    private RecyclerView recyclerView;

    private void initRecyclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(_mActivity);
        recyclerView.setLayoutManager(llm);
        // The touch listener reports taps back to onItemClick on this fragment.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(_mActivity, this));
    }

    public static LangFragment newInstance() {
        Bundle args = new Bundle();
        LangFragment fragment = new LangFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshRecyclerView() {
        // Built once in onCreateView, from whatever MetroData holds at that moment.
        recyclerView.setAdapter(new DefaultAdapter(MetroData.langNameList));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_lang, container, false);

        recyclerView = view.findViewById(R.id.lang_recycler_view);

        initToolbarTitle(view, true, MetroData.getText("SettingLang"));
        initRecyclerView();
        refreshRecyclerView();
        return view;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Null in the city argument and the chosen code in the language argument; CityFragment
        // makes the reverse call. Position 2, for example, restarts with the third entry of
        // langCodeList.
        AppLogic.restart(_mActivity, null, MetroData.langCodeList.get(position));
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        updateWindowBackground(false);
    }
}
