/*
 * Assigns the activity's toolbar field from the given root view; the lookup throws if the toolbar
 * id is missing or the view there is not a Toolbar.
 */
package com.gallarex.ui.preview;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PreviewListActivity_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public PreviewListActivity_ViewBinding(PreviewListActivity previewListActivity, View view) {
        previewListActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
