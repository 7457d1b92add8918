/*
 * Adds to BaseView the callback that receives the settings-update response.
 */
package com.gallarex.ui.settings;

import com.gallarex.models.BaseRes;
import com.gallarex.ui.BaseView;

public interface SettingView extends BaseView {
    void onSettingUpdated(BaseRes baseRes);
}
