/*
 * Adds the submission-result callback to BaseView's dialog and error hooks.
 */
package com.gallarex.ui.contact_us;

import com.gallarex.models.BaseRes;
import com.gallarex.ui.BaseView;

public interface ContactView extends BaseView {
    void onSubmitResult(BaseRes baseRes);
}
