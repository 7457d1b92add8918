/*
 * Abstract base that exposes a layout's Button btnSend and EditText edtMobile as public final
 * fields, each assigned once after ViewDataBinding is set up.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public  abstract class MobileEntryBaseBinding extends ViewDataBinding {
  public final Button btnSend;

  public final EditText edtMobile;

  protected MobileEntryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSend, EditText edtMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtMobile = edtMobile;
  }


}
