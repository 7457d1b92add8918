/*
 * Assigns fourteen view fields of the fragment from one root view by id and attaches no click
 * listeners, so all handling of these views is left to the fragment.
 */
package com.gallarex.ui.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PreviewListFragment_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * Every lookup throws, naming the field, if its id is missing, so the fragment's layout must
     * contain all fourteen ids; typed lookups also fail when the view is of another class.
     */
    public PreviewListFragment_ViewBinding(PreviewListFragment previewListFragment, View view) {
        previewListFragment.rvBids = Utils.findRequiredViewAsType(view, R.id.rvBids, "field 'rvBids'", RecyclerView.class);
        previewListFragment.tvEmpty = Utils.findRequiredViewAsType(view, R.id.tvEmpty, "field 'tvEmpty'", TextView.class);
        // This view, viewProvider, rlPreviewVP, both arrows and tvClose are taken without a cast,
        // so their fields accept any View and the layout may change their types freely.
        previewListFragment.mapView = Utils.findRequiredView(view, R.id.mapView, "field 'mapView'");
        previewListFragment.listOrMap = Utils.findRequiredViewAsType(view, R.id.iv_listormap, "field 'listOrMap'", ImageView.class);
        previewListFragment.viewProvider = Utils.findRequiredView(view, R.id.viewProvider, "field 'viewProvider'");
        previewListFragment.rlPreviewVP = Utils.findRequiredView(view, R.id.rl_previewvp2, "field 'rlPreviewVP'");
        // The class check requires the androidx ViewPager or a subclass of it at this id.
        previewListFragment.vpImages = Utils.findRequiredViewAsType(view, R.id.viewPagerImage, "field 'vpImages'", ViewPager.class);
        previewListFragment.ivLeft = Utils.findRequiredView(view, R.id.ivLeft, "field 'ivLeft'");
        previewListFragment.ivRight = Utils.findRequiredView(view, R.id.ivRight, "field 'ivRight'");
        previewListFragment.tvClose = Utils.findRequiredView(view, R.id.tv_close, "field 'tvClose'");
        previewListFragment.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        previewListFragment.toolbar_title = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        previewListFragment.tvCategoryText = Utils.findRequiredViewAsType(view, R.id.tv_categorytext, "field 'tvCategoryText'", TextView.class);
        previewListFragment.ll_categorytext = Utils.findRequiredViewAsType(view, R.id.ll_categorytext, "field 'll_categorytext'", LinearLayout.class);
    }
}
