/*
 * Shows strings as single text rows: each row inflates list_item_default and gets the string at
 * its position, and the cast in onBindViewHolder needs that layout's root to be a TextView.
 */
package com.jalvovia.sytevan.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvovia.sytevan.R;

import java.util.List;

/**
 * 单行文字列表：每个字符串一行。
 */
public class DefaultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so later changes to the caller's list show only after the adapter is
     * notified.
     */
    private final List<String> list;

    public DefaultAdapter(List<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_default, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
