/*
 * Binds ProviderHome's drawer, drawer list, icons, labels and chat count to views in its layout,
 * and attaches click listeners that forward to ProviderHome.onClick. Three views get listeners.
 * The dashboard icon is also kept as a field, while the chat and all-jobs containers are looked up
 * only for their clicks and never stored. ProviderHome.onClick therefore receives taps from these
 * three ids and has to tell them apart by view id. Every lookup is required, so a layout that
 * lacks any of these ids fails when binding.
 */
package com.gallarex.ui.provider_ui.provider_home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProviderHome_ViewBinding implements Unbinder {
    public ProviderHome_ViewBinding(ProviderHome target, View source) {
        target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'drawer'", DrawerLayout.class);
        target.listDrawer = Utils.findRequiredViewAsType(source, R.id.listDrawer, "field 'listDrawer'", ListView.class);
        target.imgAllJob = Utils.findRequiredViewAsType(source, R.id.imgAllJob, "field 'imgAllJob'", ImageView.class);
        target.tvAllJobs = Utils.findRequiredViewAsType(source, R.id.tvAllJobs, "field 'tvAllJobs'", TextView.class);
        // One lookup serves both the field and its listener, and castView then checks that the
        // view is an ImageView.
        View view = Utils.findRequiredView(source, R.id.imgDashBoard, "field 'imgDashBoard' and method 'onClick'");
        target.imgDashBoard = Utils.castView(view, R.id.imgDashBoard, "field 'imgDashBoard'", ImageView.class);
        // The listener is debounced, so a rapid second tap is ignored until the first click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgChat = Utils.findRequiredViewAsType(source, R.id.imgChat, "field 'imgChat'", ImageView.class);
        target.tvChat = Utils.findRequiredViewAsType(source, R.id.tvChat, "field 'tvChat'", TextView.class);
        target.tvChatCount = Utils.findRequiredViewAsType(source, R.id.tvChatCount, "field 'tvChatCount'", TextView.class);
        // The view variable is reused: llChat gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.llChat, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The listener sits on the llAllJobs container, so onClick receives that id rather than
        // the id of imgAllJob or tvAllJobs.
        view = Utils.findRequiredView(source, R.id.llAllJobs, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

  @Override
  public void unbind() {
  }
}
