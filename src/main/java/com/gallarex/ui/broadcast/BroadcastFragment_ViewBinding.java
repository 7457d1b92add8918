/*
 * A Butter Knife-style binder that looks up four views by id in the source view when it is built
 * and assigns them to package-visible fields of a BroadcastFragment; unbind later sets those
 * fields to null. Every id must exist in the layout with the matching type, because
 * findRequiredViewAsType fails otherwise.
 */
package com.gallarex.ui.broadcast;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class BroadcastFragment_ViewBinding implements Unbinder {
  private BroadcastFragment target;

  public BroadcastFragment_ViewBinding(BroadcastFragment target, View source) {
    this.target = target;
    target.edtMessage = Utils.findRequiredViewAsType(source, R.id.edt_message, "field 'edtMessage'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.rvBroadcastPlan = Utils.findRequiredViewAsType(source, R.id.rvBroadcastPlan, "field 'rvBroadcastPlan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BroadcastFragment target = this.target;
    if (target == null) return;
    // Clearing target first makes a second unbind call return early at the null check.
    this.target = null;

    target.edtMessage = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.rvBroadcastPlan = null;
  }
}
