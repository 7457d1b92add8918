/*
 * Binds the more row's text view and sends its taps, debounced, to the holder's onClick, which
 * reports the category of that row's section to the listener.
 */
package com.gallarex.ui.preview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PreviewListAdapter$ViewHolderMORE_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    public PreviewListAdapter$ViewHolderMORE_ViewBinding(final PreviewListAdapter.ViewHolderMORE viewHolderMORE, View view) {
        // Found once so the same view becomes the field and gets the listener; a missing id or a
        // view that is not a TextView throws while the holder is constructed.
        View moreView = Utils.findRequiredView(view, R.id.tvMore, "field 'tvMore' and method 'onClick'");
        viewHolderMORE.tvMore = Utils.castView(moreView, R.id.tvMore, "field 'tvMore'", TextView.class);
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                viewHolderMORE.onClick(view2);
            }
        });
    }
}
