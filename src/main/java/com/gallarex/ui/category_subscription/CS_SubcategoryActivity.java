/*
 * Lets the user tick subcategories of the one category passed in as the "category" extra and hands
 * the picks back to the caller. onStart builds the list adapter from the category's IS_Selected
 * flags, and each tap flips one flag and redraws. Done requires at least one picked row, then
 * returns the picks as JSON under "selectedcat", the category ID under "catid", and RESULT_OK. The
 * caller merges them by ID because this activity edits only its own copy of the category.
 */
package com.gallarex.ui.category_subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.gallarex.R;
import com.gallarex.models.BaseRes;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.ui.BaseActivity;
import com.gallarex.ui.provider_ui.provider_request.SelectedSubCategoryAdapter;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class CS_SubcategoryActivity extends BaseActivity implements SelectedSubCategoryAdapter.SubCategoryListener, SubscriptionView {

    private static String TAG = "CS_SubcategoryActivity";
    RecyclerView rvSubCategories;
    /**
     * Deserialized from the launching intent; the flags edited here are what onStart reads when it
     * rebuilds the adapter.
     */
    CategoryRes.CategoryData category;
    SelectedSubCategoryAdapter subCategoryAdapter;
    TextView tvDone;

    @Override
    public void showMessage(String msg) {
        // Any presenter message ends the activity after the toast without setting a result, so the
        // caller receives a cancel.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onBaseResult(BaseRes res) {

    }

    @Override
    public void onSubscriptionAdded(AddCategorySubscriptionRes res) {

    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_provider_subcategory);
        // Views and the Done handler are set up only when extras exist, and onStart relies on
        // them, so the activity must be launched with a "category" extra.
        if (getIntent().getExtras() != null) {
            category = (CategoryRes.CategoryData) getIntent().getExtras().getSerializable("category");
            getIntent().getExtras().getBoolean("isbizz");
            setToolbarTitle("Select Subcategories");
            new CategoryPresenter(this);
            rvSubCategories = (RecyclerView) findViewById(R.id.rvSubCatList);
            tvDone = (TextView) findViewById(R.id.tv_done);
            tvDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A selected count of zero keeps the activity open and shows a prompt.
                    if (subCategoryAdapter.getSelectedCount() == 0) {
                        Toast.makeText(CS_SubcategoryActivity.this, "You Must Select Atleast One Subcategory", Toast.LENGTH_SHORT).show();
                    } else {
                        subCategoryAdapter.getSelectedSubcategories();
                        subCategoryAdapter.getSelectedSubcategories();
                        AppLog.e(TAG, "selection::::: " + subCategoryAdapter.getSelectedSubcategories());
                        Bundle bundle = new Bundle();
                        // This JSON is what CS_HomeFragment parses back into a Subcategory list.
                        bundle.putString("selectedcat", new Gson().toJson(resultSubcategories(subCategoryAdapter)));
                        bundle.putInt("catid", category.getCategoryId());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter's second argument is the index of the last flagged row, or -1 when none is
        // flagged; for flags 0, 1, 0, 1 it is 3.
        int position = -1;
        for (int i = 0; i < category.getSubCategory().size(); i++) {
            if (category.getSubCategory().get(i).getIS_Selected() == 1) position = i;
        }
        // The adapter is rebuilt on every start from the current flags, so picks made before the
        // activity was stopped survive the rebuild.
        subCategoryAdapter = new SelectedSubCategoryAdapter(category.getSubCategory(), position);
        subCategoryAdapter.setListener(this);
        rvSubCategories.setAdapter(subCategoryAdapter);
        subCategoryAdapter.notifyDataSetChanged();
        rvSubCategories.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * A tap on a row switches that subcategory's flag between 1 and 0.
     */
    @Override
    public void onSubCategorySelected(String name, int position) {
        // The position is used as an index into the category's own subcategory list, the same list
        // the adapter was built from.
        CategoryRes.CategoryData.Subcategory subcategory = category.getSubCategory().get(position);
        subcategory.setIS_Selected(subcategory.getIS_Selected() == 1 ? 0 : 1);
        subCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * The list returned as "selectedcat": only the picked subcategories.
     */
    protected ArrayList<CategoryRes.CategoryData.Subcategory> resultSubcategories(SelectedSubCategoryAdapter adapter) {
        return adapter.getSelectedSubcategories();
    }

    @Override
    public void onCategoriesLoaded(ArrayList<CategoryRes.CategoryData> categories, String winnerNumber, String winnerDetail, String minVersion) {

    }

    @Override
    public void onLogoutResult(BaseRes res) {

    }

    @Override
    public void onProviderDetails(ProviderDetailRes res) {

    }
}
