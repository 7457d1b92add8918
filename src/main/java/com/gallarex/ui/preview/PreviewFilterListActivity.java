package com.gallarex.ui.preview;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.CategoryRes.CategoryData.Subcategory;
import com.gallarex.ui.BaseActivity;

import java.util.ArrayList;

/**
 * Shows the filters of one subcategory of a category and opens PreviewListActivity with the chosen
 * filter data. onCreate reads the category and the subcategory's index from the launching intent.
 * onStart then builds a PreviewFilterAdapter over that subcategory and lays its labels out with a
 * flexbox layout manager. Tapping a label opens the list for that single filter, while the apply
 * button sends the ids of every filter marked selected.
 */
public class PreviewFilterListActivity extends BaseActivity implements PreviewFilterAdapter.FilterClickListener {

    private static String TAG = "PreviewFilterListActivity";

    CategoryRes.CategoryData category;
    int subcategoryPosition;
    RecyclerView recyclerView;
    PreviewFilterAdapter adapter;
    Button applyButton;


    /**
     * Joins, in list order, the ids of filters whose IS_Selected value is 1, separated by commas.
     * Example: filters with ids 4, 7 and 9, where 4 and 9 are selected, give "4,9"; with no
     * selection the result is an empty string.
     */
    private String getSelectedFilterIds() {
        ArrayList<Subcategory.Filter> filters = category.getSubCategory().get(subcategoryPosition).getFilters();
        String selectedIds = "";

        for (int i = 0; i < filters.size(); i++) {
            if (filters.get(i).getIS_Selected() == 1) {
                // A comma is added only once an id is already present, so the result never starts
                // with a separator.
                if (!selectedIds.equalsIgnoreCase("")) {
                    selectedIds = selectedIds + "," + filters.get(i).getFilterId();
                } else {
                    selectedIds = selectedIds + "" + filters.get(i).getFilterId();
                }
            }
        }

        return selectedIds;
    }

    @Override
    public void onFilterSelected(int id, int subcatId, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", category.getCategoryId());
        bundle.putInt("range", category.getRange());
        // The subcategory id is taken from the stored position rather than from subcatId; both
        // refer to the same subcategory, because the adapter was built from it.
        bundle.putInt("subcategory_id", category.getSubCategory().get(subcategoryPosition).getSubcategoryId());
        bundle.putString("filter", "" + id);
        bundle.putString("filter_names", name);
        bundle.putString("cat_name", category.getCategoryName());
        openActivity(PreviewListActivity.class, bundle, false);
    }

    public void onApplyClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", category.getCategoryId());
        bundle.putInt("range", category.getRange());
        bundle.putInt("subcategory_id", category.getSubCategory().get(subcategoryPosition).getSubcategoryId());
        // No filter_names key is put here, so PreviewListActivity falls back to an empty
        // filterNames.
        bundle.putString("filter", getSelectedFilterIds());
        bundle.putString("cat_name", category.getCategoryName());
        openActivity(PreviewListActivity.class, bundle, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "OnCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_list);
        applyButton = (Button) findViewById(R.id.btnSubmit);
        // Setting the category, the list view and the apply button handler all depend on the
        // launching extras.
        if (getIntent().getExtras() != null) {
            category = (CategoryRes.CategoryData) getIntent().getExtras().getSerializable("category");
            subcategoryPosition = getIntent().getExtras().getInt("subcatposition");
            setToolbarTitle("Filter");
            recyclerView = (RecyclerView) findViewById(R.id.rvFilterList);
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onApplyClicked();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A new adapter is created on every start, so returning to this screen rebuilds the rows
        // from the current filter data.
        adapter = new PreviewFilterAdapter(category.getSubCategory().get(subcategoryPosition), this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(0);
        layoutManager.setJustifyContent(0);
        recyclerView.setLayoutManager(layoutManager);
    }


}
