/*
 * Receives the server's responses to the feedback submission and to the favourite toggle.
 */
package com.gallarex.ui.feedback;

import com.gallarex.models.BaseRes;
import com.gallarex.ui.BaseView;

public interface FeedbackView extends BaseView {
  void onFeedbackResponse(BaseRes response);

  void onFavouriteResponse(BaseRes response);
}
