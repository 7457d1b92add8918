/*
 * Binds the feedback fragment's views by id and sets up click handling. The rating bar, text field
 * and switch become fields. The send and receipt buttons become fields and also forward their
 * clicks to the fragment's onClick. The skip view forwards its clicks the same way but is not
 * stored in a field.
 */
package com.gallarex.ui.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View view) {
    target.ratingbar = Utils.findRequiredViewAsType(view, R.id.ratingbar, "field 'ratingbar'", AppCompatRatingBar.class);
    target.edtFeedback = Utils.findRequiredViewAsType(view, R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
    target.switchFavourite = Utils.findRequiredViewAsType(view, R.id.switchFavourite, "field 'switchFavourite'", Switch.class);
    // findRequiredView throws if the id is absent, and castView then checks that the view is a
    // Button before it is assigned.
    View view2 = Utils.findRequiredView(view, R.id.btnSendFeedback, "field 'btnSendFeedback' and method 'onClick'");
    target.btnSendFeedback = Utils.castView(view2, R.id.btnSendFeedback, "field 'btnSendFeedback'", Button.class);
    // DebouncingOnClickListener ignores further clicks until the current one has been handled on
    // the main thread, so a fast double tap does not call onClick twice.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.btnReceipt, "field 'btnReceipt' and method 'onClick'");
    target.btnReceipt = Utils.castView(view2, R.id.btnReceipt, "field 'btnReceipt'", Button.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.llSkip, "method 'onClick'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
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
