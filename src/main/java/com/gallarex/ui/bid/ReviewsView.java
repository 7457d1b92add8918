/*
 * Screen contract for review lists: BaseView plus one callback that receives the ReviewRes from
 * any review request.
 */
package com.gallarex.ui.bid;

import com.gallarex.models.review.ReviewRes;
import com.gallarex.ui.BaseView;

public interface ReviewsView extends BaseView {

    void showReviews(ReviewRes myReviewList);
}
