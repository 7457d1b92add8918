/*
 * Shows category rows in a RecyclerView. Each row gets the category's image, loaded by Picasso
 * with a blank-image fallback, and the category's name, and a tap on a row reports the tapped
 * adapter position to the listener given at construction. The list passed in is kept by reference
 * and read by position, so it also sets the item count.
 */
package com.gallarex.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    Context context;
    OnCategoryClickListener listener;
    private final ArrayList<CategoryRes.CategoryData> categories;

    public CategoryAdapter(OnCategoryClickListener listener, ArrayList<CategoryRes.CategoryData> categories) {
        this.listener = listener;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CategoryRes.CategoryData category = categories.get(position);

        RequestCreator requestCreator = Picasso.get().load(category.getCategoryImage());
        requestCreator.error(R.drawable.icon_blank_image);
        // into() starts the asynchronous load, so the error drawable has to be set on the creator
        // before this call to take effect.
        requestCreator.into(holder.imgCategory);

        holder.tvCatName.setText(category.getCategoryName());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_category, parent, false);
        return new CategoryAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    public interface OnCategoryClickListener {
        void onCategoryClick(int pos);

    }

    /**
     * A non-static inner class, so the click handler can reach the adapter's listener field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgCategory)
        ImageView imgCategory;

        @BindView(R.id.tvCatName)
        TextView tvCatName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while a layout
                    // is pending, and that value is passed on unchanged.
                    listener.onCategoryClick(getAdapterPosition());
                }
            });
        }
    }
}
