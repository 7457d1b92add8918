/*
 * Binds ToolsOpt items into rows of message, time and a details link, over a list that setItems
 * replaces wholesale. Each bind tints the row background at random and shows the details link only
 * when the item has a non-empty provider id. Tapping the link passes that id to the listener,
 * which ToolsOptActivity implements.
 */
package com.gallarex.ui.toolsOpt;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;
import com.gallarex.binding.ToolsOptBaseBinding;
import com.gallarex.models.toolsOpt.ToolsOptModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ToolsOptAdapter extends RecyclerView.Adapter<ToolsOptAdapter.ToolsOptViewHolder> {
    private Activity activity;
    private OnProviderClickListener listener;

    public void setItems(List<ToolsOptModel> items) {
        // Clearing first and then notifying the whole set means every call replaces the list;
        // passing an empty list leaves the adapter empty.
        this.items.clear();
        this.items.addAll(0,items);
        notifyDataSetChanged();
    }

    private List<ToolsOptModel> items = new ArrayList<>();

    public ToolsOptAdapter(Activity activity, String type, OnProviderClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public ToolsOptAdapter.ToolsOptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ToolsOptBaseBinding rowBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_tools_opt_data, parent, false);
        return new ToolsOptAdapter.ToolsOptViewHolder(rowBinding);
    }

    @Override
    public void onBindViewHolder(ToolsOptAdapter.ToolsOptViewHolder holder, int position) {
        final ToolsOptModel model = items.get(position);
        // Random opaque tint for each row's background
        Random rnd = new Random();
        // Alpha 255 keeps the tint opaque, and each colour channel is drawn from 0 to 255.
        int color = Color.argb(255,rnd.nextInt(256),rnd.nextInt(256),rnd.nextInt(256));
        holder.binding.imgToolsOptBG.setColorFilter(color);
        holder.binding.tvToolsOptMessage.setText(model.getBroadcastMsg());
        holder.binding.tvToolsOptTime.setText(model.getDateStr());
        // Null and empty ids both hide the link with INVISIBLE, which keeps its space in the row.
        if (model.getProviderID() == null) {
            holder.binding.tvViewDetails.setVisibility(View.INVISIBLE);
        } else if (model.getProviderID().isEmpty()) {
            holder.binding.tvViewDetails.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.tvViewDetails.setVisibility(View.VISIBLE);
        }
        // The listener is set on every bind, so a recycled row always reports the id of its
        // current item.
        holder.binding.tvViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onProviderClick(model.getProviderID());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    interface OnProviderClickListener {
        void onProviderClick(String providerId);
    }

    public static class ToolsOptViewHolder extends RecyclerView.ViewHolder {
        ToolsOptBaseBinding binding;

        public ToolsOptViewHolder(ToolsOptBaseBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
