/*
 * Shows a user's broadcasts in a RecyclerView, one row per BroadcastData, with message, status,
 * text and a reformatted creation date. Each row's status decides which of the pay button, edit
 * button and view count are visible. Taps on edit or pay are passed, with that row's item, to the
 * BroadcastActionListener given to the constructor. The list is empty until setItems supplies one.
 */
package com.gallarex.ui.broadcast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;
import com.gallarex.binding.MyBroadcastBinding;
import com.gallarex.models.BroadcastListModel;
import com.gallarex.utils.DateTimeHelper;

import java.util.ArrayList;

public class BroadcastListAdapter extends RecyclerView.Adapter<BroadcastListAdapter.BroadcastViewHolder> {

    /**
     * Null until setItems is called; the adapter keeps the caller's list reference and makes no
     * copy of it.
     */
    private ArrayList<BroadcastListModel.BroadcastData> items;
    private BroadcastActionListener listener;

    public interface BroadcastActionListener {
        void onEditRequested(BroadcastListModel.BroadcastData item);
        void onPayRequested(BroadcastListModel.BroadcastData item);
    }

    public BroadcastListAdapter(BroadcastActionListener listener) {
        this.listener = listener;
    }

    public void setItems(ArrayList<BroadcastListModel.BroadcastData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class BroadcastViewHolder extends RecyclerView.ViewHolder {
        MyBroadcastBinding binding;
        public BroadcastViewHolder(MyBroadcastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(BroadcastViewHolder holder, final int position) {
        BroadcastListModel.BroadcastData data = items.get(position);
        holder.binding.tvMessage.setText(data.getMessage());
        holder.binding.tvStatus.setText(data.getStatus());
        holder.binding.tvText.setText(data.getText());

        // Parses the server timestamp with the first pattern and writes it with the second, so the
        // label is followed by the day, the abbreviated month name and the year.
        String str = "Created at: " + DateTimeHelper.convertFormat(data.getCreated_date(), "yyyy-MM-dd HH:mm:ss", "dd-MMM-yyyy");
        holder.binding.tvCreatedAt.setText(str);

        // Approved rows offer payment only, visible rows show the view count, and rejected rows
        // show neither. Any other status hides pay and the view count and leaves btnEdit's
        // visibility as the layout or an earlier bind set it.
        if (data.getStatus().equalsIgnoreCase("Approved")) {
            holder.binding.btnPay.setVisibility(View.VISIBLE);
            holder.binding.btnEdit.setVisibility(View.GONE);
            holder.binding.tvViewed.setVisibility(View.GONE);
        } else if (data.getStatus().equalsIgnoreCase("visible") || data.getStatus().equalsIgnoreCase("rejected")) {
            holder.binding.btnEdit.setVisibility(View.GONE);
            holder.binding.btnPay.setVisibility(View.GONE);
            if (data.getStatus().equalsIgnoreCase("visible")) {
                holder.binding.tvViewed.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the view count into a String for
                // setText.
                holder.binding.tvViewed.setText(data.getViewed() + "");
            } else {
                holder.binding.tvViewed.setVisibility(View.GONE);
            }
        } else {
            holder.binding.btnPay.setVisibility(View.GONE);
            holder.binding.tvViewed.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind and capture this bind's item, so a tap reports the
        // row that was shown at that time.
        holder.binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditRequested(data);
                }
            }
        });

        holder.binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayRequested(data);
                }
            }
        });
    }

    @Override
    public BroadcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyBroadcastBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_my_broadcast, parent, false);
        return new BroadcastViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so RecyclerView
        // only reuses a holder for the same position.
        return position;
    }
}
