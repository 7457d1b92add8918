/*
 * Screen callbacks the provider request presenter calls with parsed replies: category lists,
 * provider verification outcomes, sign-up and edit results, and messages; the dialog, failure and
 * unauthorized calls come from BaseView.
 */
package com.gallarex.ui.provider_ui.provider_request;

import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.login_register.User;
import com.gallarex.ui.BaseView;

import java.util.ArrayList;

public interface ProviderRequestView extends BaseView {
    void showCategoryList(ArrayList<CategoryRes.CategoryData> list);

    void showAllCategories(ArrayList<CategoryRes.CategoryData> list);

    void showError(String msg);

    /**
     * photoId is filled from the provider detail's Photo_ID, and the presenter calls this only in
     * edit mode.
     */
    void showSelectedCategories(ArrayList<ProviderDetailRes.SelectedCategoryData> list, String photoId);

    void onNotProvider();

    void onVerified();

    void onNotVerified();

    void onRegistered(User.LoginRes regRes);

    void onProviderDetailLoaded(ProviderDetailRes providerRes);

    void showSuccess(String msg);

    void setVerificationState(int state);

    void showEditSuccess(String updateReq);

}
