/*
 * Shows a list of names as plain text rows, one per entry, each in the layout's tvViewBy view.
 */
package com.gallarex.ui.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;

import java.util.ArrayList;

public class PreviewViewedByAdapter extends RecyclerView.Adapter<PreviewViewedByAdapter.ViewedByViewHolder> {
    /**
     * Held by reference and must not be null, since getItemCount sizes it directly; rows reflect
     * the list as it stands when the adapter is notified.
     */
    private ArrayList<String> names;

    public PreviewViewedByAdapter(ArrayList<String> names, Context context) {
        this.names = names;
    }

    @Override
    public ViewedByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad_viewedby, parent, false);
        return new ViewedByViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewedByViewHolder holder, int position) {
        // Items are shown as they are, so an empty string gives a blank row.
        String name = names.get(position);
        holder.textView.setText(name);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public class ViewedByViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public ViewedByViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvViewBy);
        }
    }
}
