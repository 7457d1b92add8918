package com.gallarex.ui.category_subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;

import java.util.ArrayList;

/**
 * Category grid whose rows show their IS_Selected flag: a selected category's name is drawn in
 * the accent colour. Used by CS_HomeFragment and ProviderReqFragment, which change the flags in
 * onCategoryClick; the grid is redrawn after each click.
 */
public class SelectedCategoryAdapter extends RecyclerView.Adapter<SelectedCategoryAdapter.ViewHolder> {
    Context context;
    OnCategoryClickListener listener;
    private final ArrayList<CategoryRes.CategoryData> categories;

    /**
     * selectedCount is how many of the categories the caller counts as selected when the grid is
     * shown; the rows read each category's own flag.
     */
    public SelectedCategoryAdapter(OnCategoryClickListener listener, ArrayList<CategoryRes.CategoryData> categories, int selectedCount) {
        this.listener = listener;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryRes.CategoryData category = categories.get(position);

        Picasso.get().load(category.getCategoryImage()).error(R.drawable.icon_blank_image).into(holder.imgCategory);

        holder.tvCatName.setText(category.getCategoryName());
        holder.tvCatName.setTextColor(ContextCompat.getColor(context, category.getIS_Selected() == 1 ? R.color.colorAccent : R.color.colorText));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCategory;
        TextView tvCatName;

        public ViewHolder(View itemView) {
            super(itemView);
            imgCategory = itemView.findViewById(R.id.imgCategory);
            tvCatName = itemView.findViewById(R.id.tvCatName);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCategoryClick(getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
