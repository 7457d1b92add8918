/*
 * Callbacks a home screen implements so that HomePresenter can push API results to it. showDialog,
 * hideDialog, onFailure and unAuthorized, which the presenter also calls, are inherited from
 * BaseView.
 */
package com.gallarex.ui.home;

import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.home.ProviderDetailRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.ui.BaseView;

import java.util.ArrayList;

public interface HomeView extends BaseView {

    void showResult(BaseRes res);

    void showCategories(ArrayList<CategoryRes.CategoryData> categories, String number, String amount, String version, String serverUrl);

    void onError(String msg);

    void showProviderDetail(ProviderDetailRes categoryRes);

    void onOrderCreated(CreateOrderRes res);

    void showOffers(ArrayList<CategoryRes.Offers> imgOffer);

    void showPreferredTimes(ArrayList<CategoryRes.PreferredTime> preferredTime);

    void showProfile(ProfileDetailRes profileDetailRes);

    void showBaseResponse(BaseRes res);

    /**
     * Receives either the server's message text or the fixed string "logdeleted", so an
     * implementation tells the two outcomes apart by the value.
     */
    void onSuccess(String s);
}
