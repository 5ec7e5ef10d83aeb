/*
 * Builds the station-information screen as one flat RecyclerView list and maps each flat position
 * back to the data it stands for. The list is a header, then the station's exit, facility and
 * floor entries with dividers between them and a section divider after them. Then, for each line
 * from LogicInfo.searchInfo, come a line row and, per direction, a divider, a direction row, its
 * time rows and a closing row, with a section divider after each line. getItemCount,
 * getItemViewType, onBindViewHolder and onItemClick each walk this same layout by subtracting
 * block sizes, so a change to one walk must be made in all four.
 */
package com.jalvovia.sytevan.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppLang;
import com.jalvovia.sytevan.fragment.station.InfoFragment;
import com.jalvovia.sytevan.fragment.station.InfoTextFragment;
import com.jalvovia.sytevan.fragment.station.TimetableFragment;
import com.jalvovia.sytevan.logic.LogicInfo;
import com.jalvovia.sytevan.logic.LogicSearch;

import com.jalvovia.engine.metro.StationInfo;

import com.jalvovia.engine.metro.Line;
import com.jalvovia.engine.metro.SrcUNO;
import com.jalvovia.engine.metro.Way;

import java.util.ArrayList;
import java.util.List;

/**
 * onItemClick receives the same adapter positions that the type and bind walks use, so it decodes
 * them in the same way.
 */
public class InfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements RecyclerItemClickListener.OnItemClickListener {

    /**
     * TYPE_NONE is what getItemViewType returns for a position past every block. Such a position
     * is inflated with the empty list_item_none layout.
     */
    private static final int TYPE_NONE = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_SPLIT_SECTION = 2;
    private static final int TYPE_SPLIT_ROW = 3;
    private static final int TYPE_STATION = 4;
    private static final int TYPE_LINE = 5;
    private static final int TYPE_WAY = 6;
    private static final int TYPE_TIME = 7;
    private static final int TYPE_TIME_END = 8;
    private static final int TYPE_FOOTER = 9;

    /**
     * Station data loaded once in the constructor. The info block is re-counted from its fields on
     * every call, but the object itself is never reloaded here.
     */
    private final StationInfo info;
    /**
     * One entry per line through the station. Each entry holds its directions, and each direction
     * holds its time entries.
     */
    private final List<LogicInfo.InfoLine> infoLineList;

    private final InfoFragment fragment;

    public InfoAdapter(InfoFragment fragment) {
        super();
        this.fragment = fragment;
        // Both lookups read stationId from the fragment, so the fragment must have it set before
        // the adapter is built.
        this.info = MetroData.getStationInfo(fragment.stationId);
        this.infoLineList = LogicInfo.searchInfo(fragment.stationId);
    }

    @Override
    public int getItemViewType(int pos) {
        // 定义viewType
        if (pos == 0) {
            return TYPE_HEADER;
        }
        // Drops the header, so pos now counts from the first row after it.
        pos--;
        int infoRow = getInfoRowCount();
        // A count of 0 or -1 means there is no info block and no divider after it, so the line
        // blocks start right after the header.
        if (infoRow > 0) {
            if (pos < infoRow) {
                return getInfoRowType(pos);
            }
            // The position just after the last info row is the section divider that closes the
            // info block.
            if (pos == infoRow) {
                return TYPE_SPLIT_SECTION;
            }
            // Example: with exit and floor entries, infoRow is 3, so positions 1 to 3 are info
            // rows and 4 is the divider. Position 7 becomes 7 - 1 - 4 = 2, inside the first line
            // block.
            pos -= (infoRow + 1);
        }
        // Each line block is followed by its own section divider, so the walk skips lineRow + 1
        // positions per line.
        for (LogicInfo.InfoLine infoLine : this.infoLineList) {
            int lineRow = getLineRowCount(infoLine);
            if (pos < lineRow) {
                return getLineRowType(infoLine, pos);
            }
            if (pos == lineRow) {
                return TYPE_SPLIT_SECTION;
            }
            pos -= (lineRow + 1);
        }
        return TYPE_NONE;
    }

    @Override
    public int getItemCount() {
        // 数据数量
        int count = getInfoRowCount();
        // Adds the header and the section divider to the info rows. With no entries
        // getInfoRowCount is -1, so the count is set to the header alone instead.
        if (count > 0) {
            count += 2;
        } else {
            count = 1;
        }
        // Each line adds its rows and one section divider. Example: one line with one direction of
        // two times gives 1 + (1 + 4) = 6 rows plus 1 divider. With two info entries the total is
        // 3 + 2 + 7 = 12.
        for (LogicInfo.InfoLine infoLine : this.infoLineList) {
            count += getLineRowCount(infoLine);
            count += 1;
        }
        return count;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 转为列表显示View
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // 绑定ViewHolder
        if (viewType == TYPE_HEADER) {
            view = inflater.inflate(R.layout.list_info_header, parent, false);
            return new HeaderVH(view);
        }
        if (viewType == TYPE_SPLIT_SECTION) {
            view = inflater.inflate(R.layout.list_info_split_section, parent, false);
            return new SplitSectionVH(view);
        }
        if (viewType == TYPE_SPLIT_ROW) {
            view = inflater.inflate(R.layout.list_info_split_row, parent, false);
            return new SplitRowVH(view);
        }
        if (viewType == TYPE_STATION) {
            view = inflater.inflate(R.layout.list_info_station, parent, false);
            return new StationVH(view);
        }
        if (viewType == TYPE_LINE) {
            view = inflater.inflate(R.layout.list_info_line, parent, false);
            return new LineVH(view);
        }
        if (viewType == TYPE_WAY) {
            view = inflater.inflate(R.layout.list_info_way, parent, false);
            return new WayVH(view);
        }
        if (viewType == TYPE_TIME) {
            view = inflater.inflate(R.layout.list_info_time, parent, false);
            return new TimeVH(view);
        }
        if (viewType == TYPE_TIME_END) {
            view = inflater.inflate(R.layout.list_info_time_end, parent, false);
            return new TimeEndVH(view);
        }
        if (viewType == TYPE_FOOTER) {
            view = inflater.inflate(R.layout.list_info_footer, parent, false);
            return new FooterVH(view);
        }
        view = inflater.inflate(R.layout.list_item_none, parent, false);
        return new NoneVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // 初始化View
        if (pos == 0) {
            ((HeaderVH) holder).initView();
        } else {
            // Same walk as getItemViewType. Divider positions return without binding, because
            // their holders have no views to fill.
            pos--;
            int infoRow = getInfoRowCount();
            if (infoRow > 0) {
                if (pos < infoRow) {
                    bindInfo(holder, pos);
                    return;
                }
                if (pos == infoRow) {
                    return;
                }
                pos -= (infoRow + 1);
            }
            for (LogicInfo.InfoLine infoLine : this.infoLineList) {
                int lineRow = getLineRowCount(infoLine);
                if (pos < lineRow) {
                    bindLine(holder, infoLine, pos);
                    return;
                }
                if (pos == lineRow) {
                    return;
                }
                pos -= (lineRow + 1);
            }
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        // 响应点击事件
        if (pos != 0) {
            // Position 0 is the header, which takes no row tap. Its icons send their clicks to the
            // fragment instead.
            pos--;
            int infoRow = getInfoRowCount();
            if (infoRow > 0) {
                if (pos < infoRow) {
                    clickInfo(pos);
                    return;
                }
                if (pos == infoRow) {
                    return;
                }
                // Skips the info rows and their section divider, exactly as getItemViewType does,
                // so the same position reaches the same line block.
                pos -= (infoRow + 1);
            }
            for (LogicInfo.InfoLine infoLine : this.infoLineList) {
                int lineRow = getLineRowCount(infoLine);
                if (pos < lineRow) {
                    clickLine(infoLine, pos);
                    return;
                }
                if (pos == lineRow) {
                    return;
                }
                pos -= (lineRow + 1);
            }
        }
    }

    /**
     * Counts the entries to show, from 0 to 3. Exit and facility count when either their text or
     * their URL is set; floor counts only when its URL is set.
     */
    private int getInfoRow() {
        int count = 0;
        if (!MMStr.isEmpty(this.info.exitText) || !MMStr.isEmpty(this.info.exitUrl)) {
            count++;
        }
        if (!MMStr.isEmpty(this.info.facilityText) || !MMStr.isEmpty(this.info.facilityUrl)) {
            count++;
        }
        if (!MMStr.isEmpty(this.info.floorUrl)) {
            count++;
        }
        return count;
    }

    // 行与分隔行交替，无信息时为 -1
    private int getInfoRowCount() {
        // Example: 3 entries give 5 rows (entry, divider, entry, divider, entry), and 1 entry
        // gives a single row.
        return getInfoRow() * 2 - 1;
    }

    private int getInfoRowType(int row) {
        // Even rows are entries and odd rows are the dividers between them.
        if (row % 2 == 0) {
            return TYPE_STATION;
        }
        return TYPE_SPLIT_ROW;
    }

    /**
     * Titles follow the same checks and order as getInfoRow, so title i belongs to the i-th entry
     * row. StationVH and clickInfo both index this list by entry number.
     */
    private List<String> getInfoTitleList() {
        List<String> list = new ArrayList<>();
        if (!MMStr.isEmpty(this.info.exitText) || !MMStr.isEmpty(this.info.exitUrl)) {
            list.add(MetroData.getText("InfoExit"));
        }
        if (!MMStr.isEmpty(this.info.facilityText) || !MMStr.isEmpty(this.info.facilityUrl)) {
            list.add(MetroData.getText("InfoFacility"));
        }
        if (!MMStr.isEmpty(this.info.floorUrl)) {
            list.add(MetroData.getText("InfoFloor"));
        }
        return list;
    }

    private int getLineRowCount(LogicInfo.InfoLine info) {
        // Starts at 1 for the line row. Each direction then adds its leading divider row plus its
        // own rows.
        int count = 1;
        for (LogicInfo.InfoWay infoWay : info.mInfoWayList) {
            count += 1;
            count += getWayRowCount(infoWay);
        }
        return count;
    }

    private int getLineRowType(LogicInfo.InfoLine info, int pos) {
        if (pos == 0) {
            return TYPE_LINE;
        }
        // Drops the line row, so pos now counts from the first direction's divider.
        pos -= 1;
        for (LogicInfo.InfoWay infoWay : info.mInfoWayList) {
            int way = getWayRowCount(infoWay);
            // Within a direction, 0 is its leading divider. Values 1 to way are the direction's
            // own rows and become 0 to way - 1 after the divider is removed.
            if (pos == 0) {
                return TYPE_SPLIT_ROW;
            } else if (pos <= way) {
                pos -= 1;
                return getWayRowType(infoWay, pos);
            }
            // Example: with two directions of 4 rows each, pos 6 skips the first direction (6 - 5
            // = 1) and then lands on the second direction's row 0, its direction row.
            pos -= (way + 1);
        }
        return TYPE_NONE;
    }

    private int getWayRowCount(LogicInfo.InfoWay info) {
        // Time rows plus one direction row and one closing row. Example: 2 times give 4 rows:
        // direction, time, time, closing.
        int count = info.mInfoTimeList.size();
        count += 1;
        count += 1;
        return count;
    }

    private int getWayRowType(LogicInfo.InfoWay info, int pos) {
        if (pos == 0) {
            return TYPE_WAY;
        }
        // Rows 1 to size are time rows, and the single row after them is the closing row.
        if (pos <= info.mInfoTimeList.size()) {
            return TYPE_TIME;
        }
        return TYPE_TIME_END;
    }

    private void bindInfo(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // Odd positions are dividers and are left unbound. pos / 2 turns rows 0, 2 and 4 into
        // entries 0, 1 and 2.
        if (pos % 2 == 0) {
            ((StationVH) holder).initView(pos / 2);
        }
    }

    private void bindLine(@NonNull RecyclerView.ViewHolder holder, LogicInfo.InfoLine info, int pos) {
        if (pos == 0) {
            ((LineVH) holder).initView(info.mLine);
        } else {
            // Same decoding as getLineRowType, so each position reaches the holder type that was
            // created for it.
            pos -= 1;
            for (LogicInfo.InfoWay infoWay : info.mInfoWayList) {
                int way = getWayRowCount(infoWay);
                if (pos == 0) {
                    return;
                } else if (pos <= way) {
                    pos -= 1;
                    // last is true only for the final direction of this line, found by comparing
                    // with the list's last element by reference. Only that direction's closing row
                    // gets the rounded bottom.
                    bindWay(holder, infoWay, pos, infoWay == info.mInfoWayList.get(info.mInfoWayList.size() - 1));
                    return;
                }
                pos -= (way + 1);
            }
        }
    }

    /**
     * last is passed straight to the time-end row, which uses it to pick the bottom rounded
     * background.
     */
    private void bindWay(@NonNull RecyclerView.ViewHolder holder, LogicInfo.InfoWay info, int pos, boolean last) {
        // pos 0 is the direction row. Time rows are numbered from 1, so pos - 1 indexes
        // mInfoTimeList.
        if (pos == 0) {
            ((WayVH) holder).initView(info.mWay);
        } else {
            if (pos <= info.mInfoTimeList.size()) {
                ((TimeVH) holder).initView(info.mInfoTimeList.get(pos - 1));
            } else {
                ((TimeEndVH) holder).initView(last);
            }
        }
    }

    private void clickInfo(int pos) {
        if (pos % 2 == 0) {
            // The tapped entry is identified by matching its title against the localized titles.
            // When an entry has text, an in-app text page opens; its URL is used only when the
            // text is empty.
            String head = getInfoTitleList().get(pos / 2);
            if (MMStr.equals(head, MetroData.getText("InfoExit"))) {
                if (!MMStr.isEmpty(this.info.exitText)) {
                    this.fragment.start(InfoTextFragment.newInstance(this.fragment.stationId, this.info.exitText));
                } else if (!MMStr.isEmpty(this.info.exitUrl)) {
                    MMCode.openURL(this.fragment, this.info.exitUrl);
                }
            } else if (MMStr.equals(head, MetroData.getText("InfoFacility"))) {
                if (!MMStr.isEmpty(this.info.facilityText)) {
                    this.fragment.start(InfoTextFragment.newInstance(this.fragment.stationId, this.info.facilityText));
                } else if (!MMStr.isEmpty(this.info.facilityUrl)) {
                    MMCode.openURL(this.fragment, this.info.facilityUrl);
                }
            } else if (MMStr.equals(head, MetroData.getText("InfoFloor"))) {
                // Floor has no text form, so only its URL is opened.
                if (!MMStr.isEmpty(this.info.floorUrl)) {
                    MMCode.openURL(this.fragment, this.info.floorUrl);
                }
            }
        }
    }

    private void clickLine(LogicInfo.InfoLine info, int pos) {
        // The line row and each direction's divider do nothing when tapped, and neither does a
        // position that matches no direction.
        if (pos != 0) {
            pos -= 1;
            for (LogicInfo.InfoWay infoWay : info.mInfoWayList) {
                int way = getWayRowCount(infoWay);
                if (pos == 0) {
                    return;
                } else if (pos <= way) {
                    pos -= 1;
                    clickWay(infoWay, pos);
                    return;
                }
                pos -= (way + 1);
            }
        }
    }

    private void clickWay(LogicInfo.InfoWay info, int pos) {
        // The direction row opens the timetable with 0 as the last argument. Time row k (numbered
        // from 1) passes k - 1, and the closing row does nothing.
        if (pos == 0) {
            this.fragment.start(TimetableFragment.newInstance(this.fragment.stationId, info.mWay.id, 0));
        } else {
            if (pos <= info.mInfoTimeList.size()) {
                this.fragment.start(TimetableFragment.newInstance(this.fragment.stationId, info.mWay.id, pos - 1));
            }
        }
    }

    /**
     * Header holder with the station's main and sub names and three icon buttons. The icon taps go
     * to the fragment's click listener, not to onItemClick.
     */
    public class HeaderVH extends RecyclerView.ViewHolder {

        private final TextView main;

        private final TextView sub;

        private final RelativeLayout dep;

        private final ImageView depIcon;

        private final TextView depText;

        private final RelativeLayout arr;

        private final ImageView arrIcon;

        private final TextView arrText;

        private final RelativeLayout metro;

        private final ImageView metroIcon;

        private final TextView metroText;

        private HeaderVH(View itemView) {
            super(itemView);
            this.main = itemView.findViewById(R.id.info_header_main);
            this.sub = itemView.findViewById(R.id.info_header_sub);
            this.dep = itemView.findViewById(R.id.info_header_dep);
            this.depIcon = itemView.findViewById(R.id.info_header_dep_icon);
            this.depText = itemView.findViewById(R.id.info_header_dep_text);
            this.arr = itemView.findViewById(R.id.info_header_arr);
            this.arrIcon = itemView.findViewById(R.id.info_header_arr_icon);
            this.arrText = itemView.findViewById(R.id.info_header_arr_text);
            this.metro = itemView.findViewById(R.id.info_header_metro);
            this.metroIcon = itemView.findViewById(R.id.info_header_metro_icon);
            this.metroText = itemView.findViewById(R.id.info_header_metro_text);
        }

        private void initView() {
            this.main.setText(AppLang.getStationLang(fragment.stationId));
            this.sub.setText(AppLang.getStationSubLang(fragment.stationId));
            this.depIcon.setOnClickListener(fragment);
            this.depText.setText(MetroData.getText("Dep"));
            this.arrIcon.setOnClickListener(fragment);
            this.arrText.setText(MetroData.getText("Arr"));
            this.metroIcon.setOnClickListener(fragment);
            this.metroText.setText(MetroData.getText("Metro"));
            // The departure and arrival buttons appear only when the screen was opened from a
            // station. The metro button is shown in every case.
            if (fragment.from == InfoFragment.FROM_STATION) {
                this.dep.setVisibility(View.VISIBLE);
                this.arr.setVisibility(View.VISIBLE);
            } else {
                this.dep.setVisibility(View.GONE);
                this.arr.setVisibility(View.GONE);
            }
            this.metro.setVisibility(View.VISIBLE);
        }
    }

    public static class SplitSectionVH extends RecyclerView.ViewHolder {

        private SplitSectionVH(View itemView) {
            super(itemView);
        }
    }

    public static class SplitRowVH extends RecyclerView.ViewHolder {

        private SplitRowVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for one info entry. Its index, not its adapter position, decides both the title and
     * the corner shape.
     */
    public class StationVH extends RecyclerView.ViewHolder {

        private final RelativeLayout row;

        private final TextView text;

        private StationVH(View itemView) {
            super(itemView);
            this.row = itemView.findViewById(R.id.info_station_row);
            this.text = itemView.findViewById(R.id.info_station_title);
        }

        private void initView(int pos) {
            List<String> list = getInfoTitleList();
            // Rounding follows the entry's place: a lone entry gets all corners rounded, the first
            // gets rounded top corners, and the last gets rounded bottom corners. Middle entries
            // get a plain colour. Example: with 3 entries, index 1 gets the plain colour.
            if (list.size() == 1) {
                this.row.setBackgroundResource(R.drawable.shape_info);
            } else if (pos == 0) {
                this.row.setBackgroundResource(R.drawable.shape_info_up);
            } else if (pos == list.size() - 1) {
                this.row.setBackgroundResource(R.drawable.shape_info_down);
            } else {
                this.row.setBackgroundResource(R.color.sytevan_info_back);
            }
            this.text.setText(list.get(pos));
        }
    }

    /**
     * Line row holder showing a coloured badge, the line's localized name and the timetable label.
     */
    public static class LineVH extends RecyclerView.ViewHolder {

        private final TextView icon;

        private final TextView name;

        private final TextView timetable;

        private LineVH(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.info_line_icon);
            this.name = itemView.findViewById(R.id.info_line_name);
            this.timetable = itemView.findViewById(R.id.info_line_timetable);
        }

        private void initView(Line line) {
            SrcUNO lineUno = MetroData.getLineUNO(line.id);
            this.icon.setText(lineUno.iconText);
            Drawable drawable = this.icon.getBackground();
            if (drawable instanceof GradientDrawable) {
                // mutate gives this view its own drawable state, so recolouring its badge does not
                // recolour other views that share the same background resource.
                GradientDrawable shape = (GradientDrawable) drawable.mutate();
                shape.setColor(LogicSearch.getLineColor(lineUno.id));
            }
            this.name.setText(AppLang.getLineLang(line.id));
            this.timetable.setText(MetroData.getText("Timetable"));
        }
    }

    public static class WayVH extends RecyclerView.ViewHolder {

        private final TextView name;

        private WayVH(View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.info_way_name);
        }

        private void initView(Way way) {
            // The direction's localized name is set through LogicInfo.setWayName rather than
            // directly on the view.
            LogicInfo.setWayName(this.name, AppLang.getWayLang(way.id));
        }
    }

    /**
     * Holder for one time entry, showing its title and text as given.
     */
    public static class TimeVH extends RecyclerView.ViewHolder {

        private final TextView title;

        private final TextView text;

        private TimeVH(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.info_time_title);
            this.text = itemView.findViewById(R.id.info_time_text);
        }

        private void initView(LogicInfo.InfoTime info) {
            this.title.setText(info.mTitle);
            this.text.setText(info.mText);
        }
    }

    /**
     * Closing row of a direction block. Its layout is never filled with data.
     */
    public static class TimeEndVH extends RecyclerView.ViewHolder {

        private final RelativeLayout row;

        private TimeEndVH(View itemView) {
            super(itemView);
            this.row = itemView.findViewById(R.id.info_time_end_row);
        }

        /**
         * The background is changed only when last is true. Otherwise the layout's own background
         * is left in place.
         */
        private void initView(boolean last) {
            if (last) {
                this.row.setBackgroundResource(R.drawable.shape_info_down);
            }
        }
    }

    public static class FooterVH extends RecyclerView.ViewHolder {

        private FooterVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for positions that fall outside every block. It binds nothing.
     */
    public static class NoneVH extends RecyclerView.ViewHolder {

        private NoneVH(View itemView) {
            super(itemView);
        }
    }
}
