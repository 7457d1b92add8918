/*
 * Binds the category screen's views into an AdDetail: the down arrow and the category list are
 * stored in fields. The title row is not stored, but its clicks are forwarded through a debouncing
 * listener to target.onClick.
 */
package com.gallarex.ui.MyAds;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class AdDetail_ViewBinding implements Unbinder {
    
    public AdDetail_ViewBinding(AdDetail target, View source) {
        target.imgDown = Utils.findRequiredViewAsType(source, R.id.imgDown, "field 'imgDown'", ImageView.class);
        target.lstCategory = Utils.findRequiredViewAsType(source, R.id.lstCategory, "field 'lstCategory'", ListView.class);
        // Only the click handler is wanted here, so the view is found but never assigned to a
        // field.
        View view = Utils.findRequiredView(source, R.id.llTitle, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Leaves target's fields and listeners as they are.
     */
    @Override
    
    public void unbind() {
        
    }
}
