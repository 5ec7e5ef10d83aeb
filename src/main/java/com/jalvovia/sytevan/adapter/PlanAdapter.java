/*
 * Shows a list of plan cities parsed from one data string given at construction. The list is
 * filled once in the constructor and is not changed afterwards by this class. Every row uses the
 * same layout, and its holder reads its city by adapter position to fill a logo, a name and an
 * update label. getPlanCity lets callers look up the city at a clicked position.
 */
package com.jalvovia.sytevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.logic.LogicCity;
import com.jalvovia.sytevan.logic.LogicPlan;
import com.jalvovia.sytevan.model.PlanCity;

import java.util.ArrayList;
import java.util.List;

public class PlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 2;

    private final List<PlanCity> cityList = new ArrayList<>();

    /**
     * If MMStr.isEmpty judges the data empty, the list stays empty and getItemCount returns zero.
     * Otherwise the parsed cities are added and the filled list is passed to LogicPlan.sortPlan,
     * so row order is whatever that call leaves.
     */
    public PlanAdapter(String data) {
        cityList.clear();
        if (!MMStr.isEmpty(data)) {
            cityList.addAll(LogicPlan.parseJson(data));
            LogicPlan.sortPlan(cityList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_plan, parent, false);
        return new NormalVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NormalVH) holder).initView(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }

    /**
     * Returns null rather than throwing for any position outside 0 to size minus one, such as -1
     * or size itself.
     */
    public PlanCity getPlanCity(int position) {
        if (0 <= position && position < cityList.size()) {
            return cityList.get(position);
        }
        return null;
    }

    public class NormalVH extends RecyclerView.ViewHolder {
        private final ImageView logo;
        private final TextView name;
        private final TextView update;

        private NormalVH(View view) {
            super(view);
            logo = view.findViewById(R.id.plan_logo);
            name = view.findViewById(R.id.plan_name);
            update = view.findViewById(R.id.plan_update);
        }

        private void initView(int position) {
            PlanCity item = cityList.get(position);

            logo.setImageResource(LogicCity.getLogo(item.key));
            name.setText(item.getName());
            update.setText(MetroData.getText("PlanUpdated"));
            // Visibility is set on every bind because holders are recycled and would otherwise
            // keep the previous city's state. INVISIBLE keeps the label's space in the layout.
            update.setVisibility(AppConfig.planCityUpdated(item.key, item.update) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
