/*
 * Binds the DrawerLayout and its ListView from an inflated layout into a Home target's fields.
 * Each lookup throws if the id is missing or has another view type, and unbind clears nothing.
 */
package com.gallarex.ui.home;

import android.view.View;
import android.widget.ListView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class Home_ViewBinding implements Unbinder {
    public Home_ViewBinding(Home target, View source) {
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.listDrawer = Utils.findRequiredViewAsType(source, R.id.listDrawer, "field 'listDrawer'", ListView.class);
    }

    @Override
    public void unbind() {
    }
}
