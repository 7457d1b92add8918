package com.gallarex.ui.preview;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.home.CategoryRes.CategoryData.Subcategory;

/**
 * Shows the filters of one subcategory as tappable "#name" labels. A tap passes the filter's id,
 * the subcategory id and the filter name to a FilterClickListener. The item count and each row are
 * read from subcategory.getFilters() on every call, so the adapter follows that list as it stands.
 */
public class PreviewFilterAdapter extends RecyclerView.Adapter<PreviewFilterAdapter.ViewHolder> {

    Context context;
    FilterClickListener listener;
    Subcategory subcategory;

    public PreviewFilterAdapter(Subcategory subcategory, FilterClickListener listener) {
        this.listener = listener;
        this.subcategory = subcategory;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Subcategory.Filter filter = subcategory.getFilters().get(position);
        // Rows are recycled, so the selected state and text colour are reset on every bind;
        // otherwise a reused label could keep the look of an earlier row.
        holder.tvFilter.setSelected(false);
        holder.tvFilter.setText("#" + filter.getFilterName());
        holder.tvFilter.setTextColor(Color.DKGRAY);
        holder.tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: tapping a filter named Vegan with id 12 in subcategory 3 calls
                // onFilterSelected(12, 3, "Vegan"), while the label reads "#Vegan".
                listener.onFilterSelected(filter.getFilterId(), subcategory.getSubcategoryId(), filter.getFilterName());
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_previewfilter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return subcategory.getFilters().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvfiltername)
        TextView tvFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface FilterClickListener {
        void onFilterSelected(int id, int subcatId, String name);
    }
}
