/*
 * Lists the plan entries held in the shared AppLogic.planCity.list, one uniform row per entry with
 * a thumbnail, title and comment. The adapter keeps no copy: getItemCount and each bind read that
 * static list directly. The list must therefore be filled before the view is shown, and any later
 * change needs a RecyclerView notify call to keep the count and the rows consistent.
 */
package com.jalvovia.sytevan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvovia.sytevan.R;
import com.jalvovia.sytevan.app.AppCloud;
import com.jalvovia.sytevan.app.AppLogic;
import com.jalvovia.sytevan.fragment.setting.plan.PlanInfoFragment;
import com.jalvovia.sytevan.model.PlanInfo;

public class PlanInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_NORMAL = 2;

    /**
     * The owning fragment is used only as the Glide request owner, so image loads follow its
     * lifecycle.
     */
    private final PlanInfoFragment fragment;

    public PlanInfoAdapter(PlanInfoFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_plan_info, parent, false);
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
        return AppLogic.planCity.list.size();
    }

    public class NormalVH extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final TextView title;
        private final TextView comment;

        private NormalVH(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.plan_info_thumbnail);
            title = view.findViewById(R.id.plan_info_title);
            comment = view.findViewById(R.id.plan_info_comment);
        }

        private void initView(int position) {
            PlanInfo item = AppLogic.planCity.list.get(position);

            // The image source is what AppCloud.getPlanThumbnail derives from the entry's
            // thumbnail field. The same placeholder drawable is shown while loading and when the
            // load fails, so the row shows the placeholder rather than nothing.
            Glide.with(fragment)
                    .load(AppCloud.getPlanThumbnail(item.thumbnail))
                    .placeholder(R.drawable.plan_placeholder)
                    .error(R.drawable.plan_placeholder)
                    .into(thumbnail);
            title.setText(item.getTitle());
            comment.setText(item.getComment());
        }
    }

}
