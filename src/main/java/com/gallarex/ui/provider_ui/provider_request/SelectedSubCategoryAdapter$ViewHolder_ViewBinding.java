/*
 * Binds the category name label and subcategory radio button of a SelectedSubCategoryAdapter row
 * by id; both lookups are required, so a row layout lacking either id fails when bound, and unbind
 * leaves both fields set.
 */
package com.gallarex.ui.provider_ui.provider_request;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class SelectedSubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SelectedSubCategoryAdapter$ViewHolder_ViewBinding(
      SelectedSubCategoryAdapter.ViewHolder target, View source) {
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tvCatName, "field 'tvCategory'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.cb_subcategory, "field 'radioButton'", RadioButton.class);
  }

  @Override
  public void unbind() {
  }
}
