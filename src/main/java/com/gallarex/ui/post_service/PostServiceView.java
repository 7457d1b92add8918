/*
 * Callbacks PostServicePresenter uses to deliver API results to the screen, on top of BaseView's
 * dialog, failure and unauthorized hooks.
 */
package com.gallarex.ui.post_service;

import com.gallarex.models.BaseRes;
import com.gallarex.models.jobRequest.JobDetailRes;
import com.gallarex.models.post_service.PostServiceRes;
import com.gallarex.models.profile.ProfileDetailRes;
import com.gallarex.ui.BaseView;

public interface PostServiceView extends BaseView {
    void onPostSuccess(PostServiceRes postServiceRes);

    void showMessage(String msg);

    void onJobDetailLoaded(JobDetailRes jobDetailRes);

    void onProfileLoaded(ProfileDetailRes profileDetailRes);

    void onErrorResponse(BaseRes baseRes);
}
