/*
 * Shows the search results held in the shared AppLogic.routeList, framed by a header row and a
 * footer row. The counts come straight from that static list, and each route row fetches its data
 * through LogicSearch.getRoute by index. The adapter therefore keeps no state of its own, and the
 * list must not change between counting and binding without notifying the RecyclerView.
 */
package com.jalvovia.sytevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.logic.LogicSearch;

import com.jalvovia.engine.ui.UIRoute;

public class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER = 3;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // Any type other than header or normal falls through to the footer layout; there is no
        // error branch.
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.list_result_header, parent, false);
            return new HeaderVH(view);
        } else if (viewType == TYPE_NORMAL) {
            view = inflater.inflate(R.layout.list_result, parent, false);
            return new NormalVH(view);
        } else {
            view = inflater.inflate(R.layout.list_result_footer, parent, false);
            return new FooterVH(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            HeaderVH.bind((HeaderVH) holder);
        } else if (viewType == TYPE_NORMAL) {
            // Subtracts one for the header, so adapter position 1 asks LogicSearch.getRoute for
            // route index 0.
            NormalVH.bind((NormalVH) holder, position - 1);
        } else if (viewType == TYPE_FOOTER) {
            FooterVH.bind((FooterVH) holder);
        }
    }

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
        // A null route list counts as zero routes, so the result is always the route count plus
        // two. For example, it is 2 when the list is null and 5 for three routes, with positions 1
        // to 3 for the routes and 4 for the footer.
        return (AppLogic.routeList != null ? AppLogic.routeList.size() + 1 : 1) + 1;
    }

    public static class HeaderVH extends RecyclerView.ViewHolder {
        private static void bind(HeaderVH vh) {
            vh.initView();
        }

        private HeaderVH(View view) {
            super(view);
        }

        private void initView() {

        }
    }

    public static class NormalVH extends RecyclerView.ViewHolder {
        private final TextView number;
        private final TextView time;
        private final TextView cost;
        private final TextView station;

        private static void bind(NormalVH vh, int position) {
            vh.initView(position);
        }

        private NormalVH(View view) {
            super(view);
            number = view.findViewById(R.id.result_number);
            time = view.findViewById(R.id.result_time);
            cost = view.findViewById(R.id.result_cost);
            station = view.findViewById(R.id.result_station);
        }

        private void initView(int position) {
            // The route is fetched on each bind rather than cached in the holder, so a recycled
            // row shows whatever LogicSearch.getRoute returns for that index at bind time.
            UIRoute item = LogicSearch.getRoute(position);

            number.setText(item.number);
            time.setText(LogicSearch.getRouteTime(item, true));
            cost.setText(LogicSearch.getRouteCost(item, true));
            station.setText(LogicSearch.getRouteStation(item));
        }
    }

    public static class FooterVH extends RecyclerView.ViewHolder {
        private static void bind(FooterVH vh) {
            vh.initView();
        }

        private FooterVH(View view) {
            super(view);
        }

        private void initView() {

        }
    }
}
