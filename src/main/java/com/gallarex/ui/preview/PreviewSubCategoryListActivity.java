/*
 * Shows the sub-categories of a category received through the intent and, when one is picked,
 * opens the next screen. A sub-category with filters leads to PreviewFilterListActivity, which
 * gets the whole category and the picked index; one without filters leads straight to
 * PreviewListActivity with the ids, range and category name.
 */
package com.gallarex.ui.preview;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.ui.BaseActivity;

public class PreviewSubCategoryListActivity extends BaseActivity implements PreviewSubCategoryAdapter.OnSubCategoryClickListener {
    private static String TAG = "PreviewListActivity";

    RecyclerView recyclerView;
    PreviewSubCategoryAdapter adapter;

    CategoryRes.CategoryData category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "OnCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subcat_list);
        // category and recyclerView are set only when extras exist, and onStart uses both, so the
        // activity must be started with a "category" extra.
        if (getIntent().getExtras() != null) {
            category = (CategoryRes.CategoryData) getIntent().getExtras().getSerializable("category");
            setToolbarTitle(category.getCategoryName() + " Categories");
            recyclerView = findViewById(R.id.rvSubCatList);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A fresh adapter is built on every start, so returning from a later screen rebuilds the
        // rows from the same category.
        adapter = new PreviewSubCategoryAdapter(this, category);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onSubCategorySelected(int subcategoryId, String subcategoryName, int categoryId) {
        // Finds the picked entry by id rather than by position; for ids [3, 7] and a pick of 7 the
        // loop stops at i = 1, and if no id matches nothing opens.
        for (int i = 0; i < category.getSubCategory().size(); i++) {
            if (category.getSubCategory().get(i).getSubcategoryId() == subcategoryId) {
                if (category.getSubCategory().get(i).getFilters().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("subcatposition", i);
                    bundle.putSerializable("category", category);
                    openActivity(PreviewFilterListActivity.class, bundle, false);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("category_id", category.getCategoryId());
                    bundle.putInt("range", category.getRange());
                    bundle.putInt("subcategory_id", subcategoryId);
                    bundle.putString("cat_name", category.getCategoryName());
                    openActivity(PreviewListActivity.class, bundle, false);
                }
                break;
            }
        }
    }
}
