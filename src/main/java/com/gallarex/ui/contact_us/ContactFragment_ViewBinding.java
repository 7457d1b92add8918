/*
 * Binds ContactFragment's six EditText fields by id and routes btnSend clicks to
 * ContactFragment.onClick. Utils.findRequiredViewAsType fails when a view is absent or of the
 * wrong type, so the layout must contain every id used here.
 */
package com.gallarex.ui.contact_us;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ContactFragment_ViewBinding implements Unbinder {
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtSubject = Utils.findRequiredViewAsType(source, R.id.edtSubject, "field 'edtSubject'", EditText.class);
    target.edtDetails = Utils.findRequiredViewAsType(source, R.id.edtDetails, "field 'edtDetails'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onClick'");
    // The debouncing listener drops extra taps that arrive before the first click has been
    // handled, which limits duplicate submissions.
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
