package com.gallarex.ui.provider_ui.provider_request;

import com.gallarex.models.home.CategoryRes;
import com.gallarex.ui.category_subscription.CS_SubcategoryActivity;

import java.util.ArrayList;

/**
 * The subcategory picker of ProviderReqFragment: the same screen, extras (position, category) and
 * result keys (selectedcat, catid) as CS_SubcategoryActivity, but "selectedcat" carries the
 * category's whole subcategory list with its flags, because ProviderReqFragment puts the returned
 * list in place of the category's own.
 */
public class ProviderSubcategoryActivity extends CS_SubcategoryActivity {

    @Override
    protected ArrayList<CategoryRes.CategoryData.Subcategory> resultSubcategories(SelectedSubCategoryAdapter adapter) {
        return adapter.getSubcategories();
    }
}
