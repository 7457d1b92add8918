/*
 * Lists the callbacks through which PreviewListPresenter hands results to the screen, one per kind
 * of response. showDialog, hideDialog, onFailure and unAuthorized, which the presenter also calls,
 * are not declared here and so come from BaseView.
 */
package com.gallarex.ui.preview;

import com.google.gson.JsonObject;
import com.gallarex.models.BaseRes;
import com.gallarex.models.CreateOrderRes;
import com.gallarex.models.home.CategoryRes;
import com.gallarex.models.myads.GetAdRes;
import com.gallarex.models.myads.MyAdListRes;
import com.gallarex.models.provider.PreviewListRes;
import com.gallarex.ui.BaseView;

import java.util.ArrayList;

public interface PreviewListView extends BaseView {

    void onPreviewListLoaded(PreviewListRes response);

    void onCategoriesLoaded(ArrayList<CategoryRes.CategoryData> categoryData, String winnerNumber, String winnerAmount, String androidVersion);

    void onStatusResponse(BaseRes response);

    void onError(String msg);

    void onOrderCreated(CreateOrderRes orderRes);

    void onMyAdsLoaded(MyAdListRes response);

    /**
     * Receives only the first ad of a response, together with the response's image path.
     */
    void onAdLoaded(GetAdRes.MyAd adData, String imagePath);

    void onJsonLoaded(JsonObject object);

    void onPreviewSaved(String response);

    void onPreviewSubmitted(String response);

    void onPreviewUpdated(String response);
}
