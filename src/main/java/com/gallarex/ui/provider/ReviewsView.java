/*
 * Receives review list replies from the reviews presenter.
 */
package com.gallarex.ui.provider;

import com.gallarex.models.review.ReviewRes;
import com.gallarex.ui.BaseView;

public interface ReviewsView extends BaseView {
    void onReviewsLoaded(ReviewRes reviewRes);
}
