package com.gallarex.ui.category_subscription;

import com.gallarex.models.BaseRes;
import com.gallarex.models.categorysubscription.AddCategorySubscriptionRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.ui.BaseView;

import java.util.ArrayList;

/**
 * Callbacks from CategoryPresenter, shared by CS_HomeFragment and CS_SubcategoryActivity.
 */
public interface SubscriptionView extends BaseView {

    void showMessage(String msg);

    void onBaseResult(BaseRes res);

    /**
     * Receives the saved subscriptions of a mobile number; its subscription list is null when none
     * are saved.
     */
    void onSubscriptionAdded(AddCategorySubscriptionRes res);

    void onError(String errMsg);

    void onCategoriesLoaded(ArrayList<CategoryRes.CategoryData> categories, String winnerNumber, String winnerDetail, String minVersion);

    void onLogoutResult(BaseRes res);

    void onProviderDetails(ProviderDetailRes res);
}
