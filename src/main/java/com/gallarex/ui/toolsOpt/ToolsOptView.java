/*
 * Callback that the presenter uses to hand a loaded broadcast list to the screen.
 */
package com.gallarex.ui.toolsOpt;

import com.gallarex.models.toolsOpt.ToolsOptModel;
import com.gallarex.ui.BaseView;

import java.util.List;

public interface ToolsOptView extends BaseView {

    void onToolsLoaded(List<ToolsOptModel> list);
}
