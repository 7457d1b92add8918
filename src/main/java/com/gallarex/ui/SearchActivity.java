/*
 * Lets the user filter the category list saved by Preview. onCreate parses the "categorylist"
 * preference with Gson, binds the adapter to the results list and refilters on every text change.
 * results is the only list the adapter sees and is changed in place, so a click position indexes
 * the current filtered view. A tapped category opens its subcategory screen when it has any,
 * otherwise the provider list.
 */
package com.gallarex.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gallarex.R;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.ui.preview.PreviewCategoryAdapter;
import com.gallarex.ui.preview.PreviewListActivity;
import com.gallarex.ui.preview.PreviewSubCategoryListActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Searches by name the categories that Preview stored under "categorylist". A tapped category
 * opens its subcategories, or the provider list when it has none, as it does in Preview.
 */
public class SearchActivity extends BaseActivity implements PreviewCategoryAdapter.ItemClickListener {
    EditText edtSearch;
    RecyclerView rvSearchList;
    PreviewCategoryAdapter adapter;
    /**
     * Never null: stays empty when nothing was stored or parsing yields null.
     */
    private ArrayList<CategoryRes.CategoryData> categories = new ArrayList<>();
    /**
     * Final and shared with the adapter, so it is cleared and refilled, never replaced.
     */
    private final ArrayList<CategoryRes.CategoryData> results = new ArrayList<>();

    /**
     * Keeps the categories whose name contains the text, ignoring case. Empty text keeps them all.
     */
    private void showResults(String text) {
        results.clear();
        for (CategoryRes.CategoryData category : categories) {
            // Case-insensitive substring match with the query trimmed but the name not; e.g. "
            // plum " matches "Plumbing". An empty query matches every name.
            if (category.getCategoryName().toLowerCase().contains(text.trim().toLowerCase())) {
                results.add(category);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setToolbarTitle("Search");
        Type listType = new TypeToken<ArrayList<CategoryRes.CategoryData>>() {
        }.getType();
        // Gson returns null for a null preference string, which the check below guards.
        ArrayList<CategoryRes.CategoryData> stored = new Gson().fromJson(appPreference.getString("categorylist"), listType);
        if (stored != null) {
            categories = stored;
        }
        edtSearch = findViewById(R.id.edtSearch);
        rvSearchList = findViewById(R.id.rvSearchList);
        rvSearchList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new PreviewCategoryAdapter(this, results, 0);
        rvSearchList.setAdapter(adapter);
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showResults(s.toString());
            }
        });
        // Fills the grid with every stored category before any typing.
        showResults("");
    }

    @Override
    public void onItemClick(int position, float x, float y) {
        CategoryRes.CategoryData category = results.get(position);
        Bundle bundle = new Bundle();
        // With subcategories the whole category is passed on; otherwise the provider list opens
        // with subcategory_id -1 and the category's id, range and name.
        if (category.getSubCategory().size() > 0) {
            bundle.putSerializable("category", category);
            openActivity(PreviewSubCategoryListActivity.class, bundle, false);
        } else {
            bundle.putInt("category_id", category.getCategoryId());
            bundle.putInt("range", category.getRange());
            bundle.putInt("subcategory_id", -1);
            bundle.putString("cat_name", category.getCategoryName());
            openActivity(PreviewListActivity.class, bundle, false);
        }
    }
}
