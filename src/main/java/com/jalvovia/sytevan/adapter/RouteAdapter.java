/*
 * Turns one searched route into a vertical timeline list. The list holds a header with time, cost
 * and paging arrows, then the departure station. Each segment then adds a transfer station (from
 * the second segment on), a line row and as many intermediate stop rows as its expandCount,
 * followed by the arrival station and a footer that is inflated but never filled. getItemCount,
 * getItemViewType and onBindViewHolder each rebuild this layout from route.detail and each
 * segment's expandCount, so they must stay in step when rows are added or reordered. Clickable
 * views report to the owning RouteFragment, which gets station values or segment indexes through
 * view tags.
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

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.search.RouteFragment;
import com.jalvovia.sytevan.logic.LogicSearch;

import com.jalvovia.engine.ui.UIDetail;
import com.jalvovia.engine.ui.UIRoute;

/**
 * 路线信息适配器
 */
public class RouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Departure, arrival and transfer share one station layout in onCreateViewHolder, while
     * onBindViewHolder picks the station variant from the position.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_DEPARTURE = 2;
    private static final int TYPE_ARRIVAL = 3;
    private static final int TYPE_TRANSFER = 4;
    private static final int TYPE_LINE = 5;
    private static final int TYPE_STOP = 6;
    private static final int TYPE_FOOTER = 7;

    /**
     * Passed as the click listener to the header arrows, the metro icon, station buttons and the
     * line rows' expand and collapse icons.
     */
    private final RouteFragment fragment;
    /**
     * Route being shown; its detail list holds one UIDetail per segment, and each segment's
     * expandCount text decides how many stop rows it adds.
     */
    private final UIRoute route;

    public RouteAdapter(RouteFragment fragment, UIRoute route) {
        this.fragment = fragment;
        this.route = route;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            View view = inflater.inflate(R.layout.list_route_header, parent, false);
            return new HeaderVH(view);
        } else if (viewType == TYPE_DEPARTURE || viewType == TYPE_ARRIVAL || viewType == TYPE_TRANSFER) {
            View view = inflater.inflate(R.layout.list_route_station, parent, false);
            return new StationVH(view);
        } else if (viewType == TYPE_LINE) {
            View view = inflater.inflate(R.layout.list_route_line, parent, false);
            return new LineVH(view);
        } else if (viewType == TYPE_STOP) {
            View view = inflater.inflate(R.layout.list_route_stop, parent, false);
            return new StopVH(view);
        } else {
            View view = inflater.inflate(R.layout.list_route_footer, parent, false);
            return new FooterVH(view);
        }
    }

    // 绑定点位

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Fixed rows are tested before the segment scan: header and footer at the two ends,
        // departure at 1 and arrival just before the footer.
        if (position == 0) {
            HeaderVH.bindHeader((HeaderVH) holder);
        } else if (position == getItemCount() - 1) {
            FooterVH.bindFooter((FooterVH) holder);
        } else if (position == 1) {
            // Departure reads route.detail.get(0), so the route needs at least one segment.
            StationVH.bindStation((StationVH) holder, TYPE_DEPARTURE, 0);
        } else if (position == getItemCount() - 2) {
            // Arrival takes the last segment, whose arrival time and station end the trip.
            StationVH.bindStation((StationVH) holder, TYPE_ARRIVAL, route.detail.size() - 1);
        } else {
            int index = 1;
            // Segment i occupies 2 + expandCount positions starting at index: the transfer station
            // at index, its line row at index + 1, then its stops. For i = 0 the station slot at
            // position 1 was already taken as the departure row, so the first match is always the
            // line row.
            for (int i = 0; i < route.detail.size(); i++) {
                if (position <= index) {
                    StationVH.bindStation((StationVH) holder, TYPE_TRANSFER, i);
                    break;
                } else if (position <= index + 1) {
                    LineVH.bindLine((LineVH) holder, i);
                    break;
                } else if (position <= index + 1 + Integer.parseInt(route.detail.get(i).expandCount)) {
                    StopVH.bindStop((StopVH) holder, i, position - index - 2);
                    break;
                } else {
                    // Skips the whole block of this segment. With two segments whose expandCount
                    // is 0 and 1, the second block starts at index 3, so position 3 is its
                    // transfer row and 4 its line row.
                    index += 2 + Integer.parseInt(route.detail.get(i).expandCount);
                }
            }
        }
    }

    // 返回点位总数

    @Override
    public int getItemCount() {
        int count = 2;
        for (int i = 0; i < route.detail.size(); i++) {
            UIDetail segment = route.detail.get(i);
            count = count + 1 + Integer.parseInt(segment.expandCount) + 1;
        }
        return count + 1;
    }

    // 获取点位类型

    @Override
    public int getItemViewType(int position) {
        // Repeats onBindViewHolder's position tests in the same order, so each position's type
        // matches the holder class the binder casts to.
        if (position == 0) {
            return TYPE_HEADER;
        } else if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else if (position == 1) {
            return TYPE_DEPARTURE;
        } else if (position == getItemCount() - 2) {
            return TYPE_ARRIVAL;
        } else {
            int index = 1;
            for (int i = 0; i < route.detail.size(); i++) {
                if (position <= index) {
                    return TYPE_TRANSFER;
                } else if (position <= index + 1) {
                    return TYPE_LINE;
                } else if (position <= index + 1 + Integer.parseInt(route.detail.get(i).expandCount)) {
                    return TYPE_STOP;
                } else {
                    index += 2 + Integer.parseInt(route.detail.get(i).expandCount);
                }
            }
        }
        // Reached only when the segment scan finds no block containing the position.
        return -1;
    }

    /// 顶部信息

    public class HeaderVH extends RecyclerView.ViewHolder {
        /**
         * Inner class so it reads the adapter's route and fragment directly; each image view hands
         * its clicks to the fragment.
         */
        private final ImageView prev;
        private final ImageView next;
        private final TextView time;
        private final TextView cost;
        private final ImageView metro;

        // 绑定数据

        public static void bindHeader(HeaderVH holder) {
            holder.initView();
        }

        // 初始化

        private void initView() {
            // Arrows become INVISIBLE rather than GONE, keeping the header's layout. They hide
            // when AppLogic.routeFromMetro is set, or when isFirstRoute or isLastRoute holds for
            // that side.
            prev.setOnClickListener(fragment);
            prev.setVisibility(AppLogic.routeFromMetro || LogicSearch.isFirstRoute() ? View.INVISIBLE : View.VISIBLE);
            next.setOnClickListener(fragment);
            next.setVisibility(AppLogic.routeFromMetro || LogicSearch.isLastRoute() ? View.INVISIBLE : View.VISIBLE);
            time.setText(LogicSearch.getRouteTime(route, false));
            cost.setText(LogicSearch.getRouteCost(route, false));
            metro.setOnClickListener(fragment);
        }

        private HeaderVH(@NonNull View itemView) {
            super(itemView);
            prev = itemView.findViewById(R.id.route_header_prev);
            next = itemView.findViewById(R.id.route_header_next);
            time = itemView.findViewById(R.id.route_header_time);
            cost = itemView.findViewById(R.id.route_header_cost);
            metro = itemView.findViewById(R.id.route_header_metro);
        }
    }

    /// 站点信息

    public class StationVH extends RecyclerView.ViewHolder {
        /**
         * Station row drawn as a timeline node: line pieces above and below, a plain or transfer
         * marker, three time slots, the station name button and a fare marker.
         */
        private final TextView timeUp;
        private final TextView time;
        private final TextView timeDown;
        private final TextView lineUp;
        private final TextView lineDown;
        private final ImageView lineStation;
        private final ImageView lineTransfer;
        private final RelativeLayout infoButton;
        private final TextView info;
        private final TextView fare;

        // 绑定数据

        public static void bindStation(StationVH holder, int type, int segment) {
            holder.initView(type, segment);
        }

        // 初始化

        private void initView(int type, int segment) {
            // Each branch sets the text or visibility of every view it uses, so whatever a reused
            // holder showed before is overwritten or hidden.
            UIDetail routeSegment = route.detail.get(segment);
            // Departure draws only the lower line, in the first segment's colour, with its
            // departure time in the middle slot. The button tag carries depSta for the fragment's
            // click handler.
            if (type == TYPE_DEPARTURE) {
                timeUp.setText("");
                time.setText(LogicSearch.toHMColon(routeSegment.depTime));
                timeDown.setText("");
                lineUp.setVisibility(View.INVISIBLE);
                lineDown.setVisibility(View.VISIBLE);
                lineDown.setBackgroundColor(LogicSearch.getLineColor(routeSegment.line));
                lineStation.setVisibility(View.VISIBLE);
                lineTransfer.setVisibility(View.INVISIBLE);
                info.setText(AppLang.getUnoLang(routeSegment.depSta));
                infoButton.setTag(routeSegment.depSta);
                infoButton.setOnClickListener(fragment);
                fare.setVisibility(View.INVISIBLE);
            } else if (type == TYPE_ARRIVAL) {
                timeUp.setText("");
                time.setText(LogicSearch.toHMColon(routeSegment.arrTime));
                timeDown.setText("");
                lineUp.setVisibility(View.VISIBLE);
                lineUp.setBackgroundColor(LogicSearch.getLineColor(routeSegment.line));
                lineDown.setVisibility(View.INVISIBLE);
                lineStation.setVisibility(View.VISIBLE);
                lineTransfer.setVisibility(View.INVISIBLE);
                info.setText(AppLang.getUnoLang(routeSegment.arvSta));
                infoButton.setTag(routeSegment.arvSta);
                infoButton.setOnClickListener(fragment);
                fare.setVisibility(View.INVISIBLE);
            } else if (type == TYPE_TRANSFER) {
                timeUp.setText(LogicSearch.toHMColon(route.detail.get(segment - 1).arrTime));
                time.setText("");
                timeDown.setText(LogicSearch.toHMColon(routeSegment.depTime));
                lineUp.setVisibility(View.VISIBLE);
                lineUp.setBackgroundColor(LogicSearch.getLineColor(route.detail.get(segment - 1).line));
                lineDown.setVisibility(View.VISIBLE);
                lineDown.setBackgroundColor(LogicSearch.getLineColor(routeSegment.line));
                lineStation.setVisibility(View.INVISIBLE);
                lineTransfer.setVisibility(View.VISIBLE);
                info.setText(AppLang.getUnoLang(routeSegment.depSta));
                infoButton.setTag(routeSegment.depSta);
                infoButton.setOnClickListener(fragment);
                // For a walking segment the fare marker shows only when isEmptyFare and
                // isEmptyFareNext both hold; for other segments it follows isEmptyFare alone.
                if (LogicSearch.isWalkLine(route, segment)) {
                    if (LogicSearch.isEmptyFare(route, segment)) {
                        fare.setVisibility(LogicSearch.isEmptyFareNext(route, segment) ? View.VISIBLE : View.INVISIBLE);
                    } else {
                        fare.setVisibility(View.INVISIBLE);
                    }
                } else {
                    fare.setVisibility(LogicSearch.isEmptyFare(route, segment) ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }

        private StationVH(@NonNull View itemView) {
            super(itemView);
            timeUp = itemView.findViewById(R.id.route_station_time_up);
            time = itemView.findViewById(R.id.route_station_time);
            timeDown = itemView.findViewById(R.id.route_station_time_down);
            lineUp = itemView.findViewById(R.id.route_station_line_up);
            lineDown = itemView.findViewById(R.id.route_station_line_down);
            lineStation = itemView.findViewById(R.id.route_station_line_station);
            lineTransfer = itemView.findViewById(R.id.route_station_line_transfer);
            infoButton = itemView.findViewById(R.id.route_station_layout_info);
            info = itemView.findViewById(R.id.route_station_info);
            fare = itemView.findViewById(R.id.route_station_fare);
        }
    }

    /// 路线信息

    public class LineVH extends RecyclerView.ViewHolder {
        /**
         * Line row for one segment: colour bar, line description, fare text with connector images,
         * and an expand or collapse toggle with a hop count.
         */
        private final ImageView timeOpen;
        private final ImageView timeClose;
        private final TextView timeStop;
        private final TextView line;
        private final TextView info;
        private final TextView fareLine;
        private final ImageView fareUp;
        private final ImageView fareDown;
        private final TextView fare;

        // 绑定数据

        public static void bindLine(LineVH holder, int segment) {
            holder.initView(segment);
        }

        // 初始化

        private void initView(int segment) {
            UIDetail routeSegment = route.detail.get(segment);
            // With no intermediate stations there is nothing to expand, so both toggle icons and
            // the count are hidden.
            if (routeSegment.staList.isEmpty()) {
                timeOpen.setVisibility(View.INVISIBLE);
                timeClose.setVisibility(View.INVISIBLE);
                timeStop.setVisibility(View.INVISIBLE);
            } else {
                // A expandCount of "0" marks the segment as collapsed, showing the open icon; the
                // tag carries the segment index for the fragment's click handler.
                if (routeSegment.expandCount.equals("0")) {
                    timeOpen.setVisibility(View.VISIBLE);
                    timeOpen.setTag(segment);
                    timeOpen.setOnClickListener(fragment);
                    timeClose.setVisibility(View.INVISIBLE);
                } else {
                    timeOpen.setVisibility(View.INVISIBLE);
                    timeClose.setVisibility(View.VISIBLE);
                    timeClose.setTag(segment);
                    timeClose.setOnClickListener(fragment);
                }
                timeStop.setVisibility(View.VISIBLE);
                // Shown count is staList.size() + 1, which counts the hops: 3 intermediate stops
                // gives 4.
                timeStop.setText(MetroData.formatText("FormatStop", String.valueOf(routeSegment.staList.size() + 1)));
            }
            line.setBackgroundColor(LogicSearch.getLineColor(routeSegment.line));
            info.setText(LogicSearch.getRouteLineInfo(routeSegment));
            fare.setVisibility(LogicSearch.isEmptyFare(routeSegment) ? View.INVISIBLE : View.VISIBLE);
            // Fare text is the city's currency string directly followed by the segment fare, shown
            // only when isEmptyFare does not hold.
            fare.setText(MMStr.format("%s%s", MetroData.city.currency, routeSegment.fare));
            // For a walking segment the connector shows only when isEmptyFareNext holds, and the
            // lower marker is never drawn.
            if (LogicSearch.isWalkLine(routeSegment)) {
                fareLine.setVisibility(LogicSearch.isEmptyFareNext(route, segment) ? View.VISIBLE : View.INVISIBLE);
                fareUp.setVisibility(LogicSearch.isEmptyFare(routeSegment) ? View.INVISIBLE : View.VISIBLE);
                fareDown.setVisibility(View.INVISIBLE);
            } else {
                fareLine.setVisibility(View.VISIBLE);
                fareUp.setVisibility(LogicSearch.isEmptyFare(routeSegment) ? View.INVISIBLE : View.VISIBLE);
                // The lower fare marker goes on the last visible row of the segment: here while
                // collapsed, otherwise on the last stop row, which StopVH checks with the same
                // isEmptyFareNext test.
                fareDown.setVisibility(routeSegment.expandCount.equals("0") ? (LogicSearch.isEmptyFareNext(route, segment) ? View.INVISIBLE : View.VISIBLE) : View.INVISIBLE);
            }
        }

        private LineVH(@NonNull View itemView) {
            super(itemView);
            timeOpen = itemView.findViewById(R.id.route_line_time_open);
            timeClose = itemView.findViewById(R.id.route_line_time_close);
            timeStop = itemView.findViewById(R.id.route_line_time_stop);
            line = itemView.findViewById(R.id.route_line_line);
            info = itemView.findViewById(R.id.route_line_info);
            fareLine = itemView.findViewById(R.id.route_line_fare_line);
            fareUp = itemView.findViewById(R.id.route_line_fare_up);
            fareDown = itemView.findViewById(R.id.route_line_fare_down);
            fare = itemView.findViewById(R.id.route_line_fare);
        }
    }

    /// 通过站点

    public class StopVH extends RecyclerView.ViewHolder {
        /**
         * Intermediate stop row showing the passing time, the segment's line colour and the
         * station name.
         */
        private final TextView time;
        private final TextView line;
        private final TextView info;
        private final ImageView fareDown;

        // 绑定数据

        public static void bindStop(StopVH holder, int segment, int stop) {
            holder.initView(segment, stop);
        }

        // 初始化

        private void initView(int segment, int stop) {
            UIDetail routeSegment = route.detail.get(segment);
            // stop indexes stopTimes and staList in parallel, so both lists must be at least
            // expandCount long.
            time.setText(LogicSearch.toHMColon(routeSegment.stopTimes.get(stop)));
            line.setBackgroundColor(LogicSearch.getLineColor(routeSegment.line));
            info.setText(AppLang.getUnoLang(routeSegment.staList.get(stop)));
            // Only the final entry of staList carries the lower fare marker, standing in for the
            // one the line row hides while expanded. That row exists only when expandCount reaches
            // staList.size().
            if (stop == routeSegment.staList.size() - 1) {
                fareDown.setVisibility(LogicSearch.isEmptyFareNext(route, segment) ? View.INVISIBLE : View.VISIBLE);
            } else {
                fareDown.setVisibility(View.INVISIBLE);
            }
        }

        private StopVH(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.route_stop_time);
            line = itemView.findViewById(R.id.route_stop_line);
            info = itemView.findViewById(R.id.route_stop_info);
            fareDown = itemView.findViewById(R.id.route_stop_fare_down);
        }
    }

    /// 底部信息

    public static class FooterVH extends RecyclerView.ViewHolder {

        // 绑定数据

        public static void bindFooter(FooterVH holder) {
            // The footer has nothing to bind; its layout is only inflated.
            holder.initView();
        }

        // 初始化

        private void initView() {
        }

        private FooterVH(@NonNull View itemView) {
            super(itemView);
        }
    }
}
