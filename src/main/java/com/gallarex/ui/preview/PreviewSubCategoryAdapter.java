/*
 * Lists the sub-categories of one category, taken from the CategoryData passed in, as rows with a
 * name and a radio button. Tapping a row or toggling its radio button reports the sub-category id
 * and name plus the owning category id to the listener, which decides what to open next.
 */
package com.gallarex.ui.preview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;

public class PreviewSubCategoryAdapter extends RecyclerView.Adapter<PreviewSubCategoryAdapter.ViewHolder> {

    CategoryRes.CategoryData categoryData;
    Context context;
    OnSubCategoryClickListener listener;

    public PreviewSubCategoryAdapter(OnSubCategoryClickListener listener, CategoryRes.CategoryData categoryData) {
        this.listener = listener;
        this.categoryData = categoryData;
    }

    @Override
    public PreviewSubCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Kept for the inflater; it comes from the parent, so it is only set once the first holder
        // has been created.
        this.context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_previewsubcategory, viewGroup, false);
        return new PreviewSubCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreviewSubCategoryAdapter.ViewHolder holder, int pos) {

        CategoryRes.CategoryData.Subcategory subcategory = categoryData.getSubCategory().get(pos);
        holder.tvCatName.setText(subcategory.getSubcategoryName());
        // Restores full opacity on every bind, since holders are reused across positions.
        holder.llCat.setAlpha(1f);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSubCategorySelected(subcategory.getSubcategoryId(),subcategory.getSubcategoryName(),categoryData.getCategoryId());
            }
        });
        // isChecked is not consulted, so the listener receives the same selection whether the
        // button was checked or unchecked.
        holder.cb_Subcat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onSubCategorySelected(subcategory.getSubcategoryId(),subcategory.getSubcategoryName(),categoryData.getCategoryId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The category must carry a non-null sub-category list, since its size is the row count.
        return categoryData.getSubCategory().size();
    }

    public interface OnSubCategoryClickListener {
        void onSubCategorySelected(int subcategoryId, String subcategoryName, int categoryId);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvCatName)
        TextView tvCatName;
        @BindView(R.id.ll_previewcategory)
        View llCat;
        @BindView(R.id.cb_subcategory)
        RadioButton cb_Subcat;
        /**
         * ButterKnife.bind fills the three annotated fields from the row view before any bind call
         * uses them.
         */
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

}
