/*
 * Wires each view of one post row into the fields of PostListAdapter.ViewHolder and sends taps on
 * five of them to the holder's onClick, which picks the action by view id. Each view is looked up
 * by resource id inside the row view passed in, and a required lookup fails if the row layout
 * lacks that id. unbind holds no state and clears nothing, so the holder keeps its view references
 * afterwards.
 */
package com.gallarex.ui.posts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PostListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PostListAdapter$ViewHolder_ViewBinding(final PostListAdapter.ViewHolder viewHolder, android.view.View view) {
        // The quoted field and method names only appear in the error raised when the view is
        // missing; they do not affect the lookup.
        android.view.View view2 = Utils.findRequiredView(view, R.id.btnViewBid, "field 'btnViewBid' and method 'onClick'");
        viewHolder.btnViewBid = Utils.castView(view2, R.id.btnViewBid, "field 'btnViewBid'", Button.class);
        // DebouncingOnClickListener drops a tap that arrives right after another one, so a quick
        // double tap does not start the same action twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                viewHolder.onClick(view);
            }
        });
        // The id btnViewBid2 is stored in the field btnViewProviders, and onClick switches on this
        // id rather than on the field name.
        android.view.View view3 = Utils.findRequiredView(view, R.id.btnViewBid2, "field 'btnViewProviders' and method 'onClick'");
        viewHolder.btnViewProviders = Utils.castView(view3, R.id.btnViewBid2, "field 'btnViewProviders'", Button.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                viewHolder.onClick(view);
            }
        });
        android.view.View view4 = Utils.findRequiredView(view, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
        viewHolder.btnCancel = Utils.castView(view4, R.id.btnCancel, "field 'btnCancel'", Button.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                viewHolder.onClick(view);
            }
        });
        android.view.View view5 = Utils.findRequiredView(view, R.id.imgEdit, "field 'imgEdit' and method 'onClick'");
        viewHolder.imgEdit = Utils.castView(view5, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                viewHolder.onClick(view);
            }
        });
        // imgService gets no click listener; the adapter only loads an image into it.
        viewHolder.imgService = Utils.findRequiredViewAsType(view, R.id.imgService, "field 'imgService'", CircleImageView.class);
        // Tapping the title is the chat entry point in onClick.
        android.view.View view6 = Utils.findRequiredView(view, R.id.tvPostTitle, "field 'tvPostTitle' and method 'onClick'");
        viewHolder.tvPostTitle = Utils.castView(view6, R.id.tvPostTitle, "field 'tvPostTitle'", TextView.class);
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                viewHolder.onClick(view);
            }
        });
        // The date, time and detail texts are display only, with no listener.
        viewHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        viewHolder.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        viewHolder.tvDetails = Utils.findRequiredViewAsType(view, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
