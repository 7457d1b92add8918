/*
 * Binds the R.id.fragment FrameLayout in the view to the activity's fragment field. unbind leaves
 * that field set.
 */
package com.gallarex.ui.Address;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class SelectAddress_ViewBinding implements Unbinder {
    public SelectAddress_ViewBinding(SelectAddress selectAddress, View view) {
        selectAddress.fragment = Utils.findRequiredViewAsType(view, R.id.fragment, "field 'fragment'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
