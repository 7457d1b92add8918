/*
 * Connects the fragment's three annotated fields to views in the inflated layout and routes clicks
 * on the send button to the fragment's onClick. Each lookup is required, so a layout that lacks
 * one of these ids fails when binding instead of later.
 */
package com.gallarex.ui.provider_ui.provider_feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ProviderFeedbackFragment_ViewBinding implements Unbinder {
    public ProviderFeedbackFragment_ViewBinding(ProviderFeedbackFragment target, View source) {
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", AppCompatRatingBar.class);
        target.edtFeedback = Utils.findRequiredViewAsType(source, R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
        // One lookup serves both the field and the click listener, and castView then checks that
        // the view is a Button.
        View view = Utils.findRequiredView(source, R.id.btnSendFeedback, "field 'btnSendFeedback' and method 'onClick'");
        target.btnSendFeedback = Utils.castView(view, R.id.btnSendFeedback, "field 'btnSendFeedback'", Button.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap does not submit twice.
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
