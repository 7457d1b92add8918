/*
 * Receives the settings update reply; dialog and failure calls come from BaseView.
 */
package com.gallarex.ui.provider_ui.provider_settings;

import com.gallarex.models.BaseRes;
import com.gallarex.ui.BaseView;

public interface ProviderSettingView extends BaseView {
    void onSettingUpdated(BaseRes response);
}
