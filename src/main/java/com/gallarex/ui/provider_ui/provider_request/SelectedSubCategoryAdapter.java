/*
 * Shows a list of subcategories as rows with a name and a radio button, checked from each item's
 * IS_Selected value. The adapter never changes that value itself: a click on the button or the
 * name only forwards the name and position to the SubCategoryListener. The owner must set that
 * listener through setListener before any row is clicked. getSelectedSubcategories and
 * getSelectedCount read the same list, so they reflect whatever the listener has changed in it.
 */
package com.gallarex.ui.provider_ui.provider_request;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.utils.AppLog;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class SelectedSubCategoryAdapter extends RecyclerView.Adapter<SelectedSubCategoryAdapter.ViewHolder> {

    private final ArrayList<CategoryRes.CategoryData.Subcategory> subcategories;
    SubCategoryListener listener;

    Context context;

    public SelectedSubCategoryAdapter(ArrayList<CategoryRes.CategoryData.Subcategory> list, int selectedIndex) {

        // The caller's list is kept by reference, not copied, so changes made to it elsewhere show
        // up on the next bind and count.
        this.subcategories = list;

    }

    public void setListener(SubCategoryListener listener) {
        this.listener = listener;


    }

    /**
     * Returns the backing list itself, so edits through the result change what the adapter shows.
     */
    public ArrayList<CategoryRes.CategoryData.Subcategory> getSubcategories() {
        ArrayList<CategoryRes.CategoryData.Subcategory> subcategorie = new ArrayList<>();


        return subcategories;
    }

    /**
     * Returns a new list holding only the items whose flag is 1.
     */
    public ArrayList<CategoryRes.CategoryData.Subcategory> getSelectedSubcategories() {
        ArrayList<CategoryRes.CategoryData.Subcategory> selected = new ArrayList<>();
        for (CategoryRes.CategoryData.Subcategory subcategory : subcategories) {
            if (subcategory.getIS_Selected() == 1) selected.add(subcategory);
        }
        return selected;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final CategoryRes.CategoryData.Subcategory subcategory = subcategories.get(position);
        AppLog.e("Category Adapter", subcategory.getSubcategoryName() + " " + subcategory.getIS_Selected());

        // 0 leaves the button unchecked and any other value checks it, whereas the selected list
        // and count take only items equal to 1.
        if (subcategory.getIS_Selected() == 0) {
            holder.radioButton.setChecked(false);
        } else {

            holder.radioButton.setChecked(true);

        }
        // The button and the label send the same event; position is the one captured when this row
        // was bound.
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.e("ADAPTER", "adapetrpos: " + position);
                // listener is used without a null check, so setListener must run before a row can
                // be clicked.
                listener.onSubCategorySelected(subcategory.getSubcategoryName(), position);
            }
        });
        holder.tvCategory.setText(subcategory.getSubcategoryName());
        holder.tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.e("ADAPTER", "adapetrpos: " + position);
                listener.onSubCategorySelected(subcategory.getSubcategoryName(), position);
            }
        });

    }

    @Override
    public SelectedSubCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_selected_subcategory, parent, false);
        context = parent.getContext();
        Resources resources = context.getResources();
        int buttonSizeInDp = 50;
        int buttonSizeInPx = Utils.dpToPx(resources.getDisplayMetrics(), buttonSizeInDp);


        return new ViewHolder(v);
    }


    /**
     * Example: items flagged 1, 0, 1 give 2.
     */
    public int getSelectedCount() {
        int isSelectedCount = 0;

        for (int i = 0; i < subcategories.size(); i++) {
            if (subcategories.get(i).getIS_Selected() == 1) {
                isSelectedCount++;

            }

        }
        return isSelectedCount;
    }


    @Override
    public int getItemCount() {
        return subcategories.size();
    }

    public interface SubCategoryListener {
        void onSubCategorySelected(String name, int position);


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCatName)
        TextView tvCategory;

        @BindView(R.id.cb_subcategory)
        RadioButton radioButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
