/*
 * Renders a ranking screen for a RankFragment as a header row, one row per ranked city, and a
 * footer row. The constructor reads the fragment's raw text data, turns each non-empty row into a
 * RankCity and sorts the list by the fragment's rankType. The same rankType later picks the header
 * name and the info text of each row. The header offsets adapter positions by one from list
 * indexes, so getItemViewType, onBindViewHolder and getRankCity all apply the same shift.
 */
package com.jalvovia.sytevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMStr;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.fragment.setting.rank.RankFragment;
import com.jalvovia.sytevan.logic.LogicRank;
import com.jalvovia.sytevan.model.RankCity;

import java.util.ArrayList;
import java.util.List;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER = 3;

    /**
     * Supplies the data text and rankType, and also acts as the click listener for the header's
     * rank area.
     */
    private final RankFragment fragment;

    private final List<RankCity> cityList = new ArrayList<>();

    public RankAdapter(RankFragment fragment) {
        this.fragment = fragment;

        cityList.clear();
        if (!MMStr.isEmpty(fragment.data)) {
            // The data is trimmed before splitting, and any row MMStr.isEmpty reports as empty is
            // skipped, so blank rows add no cities.
            for (String row : MMStr.splitRow(fragment.data.trim())) {
                if (!MMStr.isEmpty(row)) {
                    cityList.add(new RankCity(row));
                }
            }
            LogicRank.sortRank(this.fragment.rankType, cityList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        switch (viewType) {
            case TYPE_HEADER:
                view = inflater.inflate(R.layout.list_rank_header, parent, false);
                return new HeaderVH(view);
            case TYPE_NORMAL:
                view = inflater.inflate(R.layout.list_rank, parent, false);
                return new NormalVH(view);
            case TYPE_FOOTER:
                view = inflater.inflate(R.layout.list_rank_footer, parent, false);
                return new FooterVH(view);
            // Only the three constants returned by getItemViewType should reach here, and any
            // other value throws.
            default:
                throw new IllegalStateException("Unexpected viewType: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                ((HeaderVH) holder).initView();
                break;
            case TYPE_NORMAL:
                ((NormalVH) holder).initView(position - 1);
                break;
            case TYPE_FOOTER:
                FooterVH.bind((FooterVH) holder);
                break;
        }
    }

    /**
     * Position 0 is always the header and the last position is always the footer. With an empty
     * list the count is 2, so position 1 is the footer and there are no normal rows. With 3 cities
     * the count is 5: 0 is the header, 1 to 3 are cities and 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_NORMAL;
        }
    }

    @Override
    public int getItemCount() {
        return cityList.size() + 2;
    }

    /**
     * Takes adapter positions, not list indexes. It returns null for the header (0), the footer
     * (size plus one) and anything out of range, so a clicked position can be passed directly.
     */
    public RankCity getRankCity(int position) {
        if (1 <= position && position <= cityList.size()) {
            return cityList.get(position - 1);
        }
        return null;
    }

    public class HeaderVH extends RecyclerView.ViewHolder {
        private final TextView name;
        private final TextView date;
        private final RelativeLayout rank;

        private HeaderVH(View view) {
            super(view);
            name = view.findViewById(R.id.rank_header_name);
            date = view.findViewById(R.id.rank_header_date);
            rank = view.findViewById(R.id.rank_header_rank);
        }

        private void initView() {
            name.setText(LogicRank.getRankName(fragment.rankType));
            date.setText(LogicRank.getRankDate());
            // Clicks on the rank area go to the fragment itself, which therefore has to be a
            // View.OnClickListener.
            rank.setOnClickListener(fragment);
        }
    }

    public class NormalVH extends RecyclerView.ViewHolder {
        private final TextView rank;
        private final ImageView map;
        private final TextView info1;
        private final TextView info2;

        private NormalVH(View view) {
            super(view);
            rank = view.findViewById(R.id.rank_rank);
            map = view.findViewById(R.id.rank_map);
            info1 = view.findViewById(R.id.rank_info_1);
            info2 = view.findViewById(R.id.rank_info_2);
        }

        private void initView(int position) {
            RankCity item = cityList.get(position);

            rank.setText(LogicRank.getRankRank(item));
            map.setImageResource(LogicRank.getRank(item));
            info1.setText(LogicRank.getRankInfo1(fragment.rankType, item));
            info2.setText(LogicRank.getRankInfo2(fragment.rankType, item));
        }
    }

    public static class FooterVH extends RecyclerView.ViewHolder {
        private final TextView info;

        private static void bind(FooterVH vh) {
            vh.initView();
        }

        private FooterVH(View view) {
            super(view);
            info = view.findViewById(R.id.rank_footer_info);
        }

        private void initView() {
            info.setText(LogicRank.getRankFooterInfo());
        }
    }
}
