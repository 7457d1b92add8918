/*
 * Callback contract the presenter uses to hand the submit response back to the feedback screen.
 */
package com.gallarex.ui.provider_ui.provider_feedback;

import com.gallarex.models.BaseRes;
import com.gallarex.ui.BaseView;

public interface ProviderFeedbackView extends BaseView {
    void onFeedbackSubmitted(BaseRes status);
}
