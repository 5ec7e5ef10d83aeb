/*
 * Shows a list of cities in a RecyclerView, one list_city row per entry of the current-city list.
 * The constructor copies both given lists into the adapter's own lists, so later changes to the
 * caller's lists do not appear until a new adapter is built. Each row is filled by its holder from
 * the matching CityVersion. The full list is used only to compute each row's distance text.
 */
package com.jalvovia.sytevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.logic.LogicCity;
import com.jalvovia.sytevan.model.CityVersion;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type. Every position returns it, so all rows share one holder kind and one
     * layout.
     */
    private static final int TYPE_NORMAL = 2;

    /**
     * Full city list, passed to getDistance for each shown row. It is never displayed itself.
     */
    private final List<CityVersion> allCities = new ArrayList<>();
    /**
     * Cities actually displayed. Its size is the item count, and adapter positions index straight
     * into it.
     */
    private final List<CityVersion> curCities = new ArrayList<>();

    public CityAdapter(List<CityVersion> allCityList, List<CityVersion> curCityList) {
        this.allCities.addAll(allCityList);
        this.curCities.addAll(curCityList);
    }

    @Override
    public int getItemViewType(int position) {
        // 定义viewtype
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // 数据数量
        return curCities.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 转为列表显示View
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 绑定ViewHolder
        View view = inflater.inflate(R.layout.list_city, parent, false);
        // Creating the holder only looks up its views. The data is filled in later by
        // onBindViewHolder through initView.
        return new NormalVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 初始化View
        ((NormalVH) holder).initView(position);
    }

    public class NormalVH extends RecyclerView.ViewHolder {

        private final ImageView logo;

        private final ImageView download;

        private final ImageView open;

        private final ImageView update;

        private final TextView name;

        private final TextView distance;

        private final TextView date;

        /**
         * View lookups happen once per holder, so recycled rows reuse these references instead of
         * searching the layout again.
         */
        private NormalVH(View itemView) {
            super(itemView);
            this.logo = itemView.findViewById(R.id.city_logo);
            this.download = itemView.findViewById(R.id.city_download);
            this.open = itemView.findViewById(R.id.city_open);
            this.update = itemView.findViewById(R.id.city_update);
            this.name = itemView.findViewById(R.id.city_name);
            this.distance = itemView.findViewById(R.id.city_distance);
            this.date = itemView.findViewById(R.id.city_date);
        }

        private void initView(int pos) {
            // Positions outside the current list are skipped, so such a row keeps whatever a
            // previous bind left in it.
            if (pos >= 0 && pos < curCities.size()) {
                // The three buttons are hidden with INVISIBLE rather than GONE, so their space in
                // the row stays reserved and the other views do not shift.
                CityVersion city = curCities.get(pos);
                // 城市Logo
                logo.setImageResource(LogicCity.getLogo(city.city));
                // 城市名
                name.setText(city.getName());
                // 现在距离
                distance.setText(city.getDistance(allCities));
                // 日期
                date.setText(city.getDate());
                // 下载按钮
                download.setVisibility(city.checkDownload() ? View.VISIBLE : View.INVISIBLE);
                // 打开按钮
                open.setVisibility(city.checkOpen() ? View.VISIBLE : View.INVISIBLE);
                // 更新按钮
                update.setVisibility(city.checkUpdate() ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
