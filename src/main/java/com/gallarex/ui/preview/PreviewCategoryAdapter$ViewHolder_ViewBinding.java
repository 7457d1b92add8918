/*
 * Fills the category image and name fields of a PreviewCategoryAdapter row holder from its item
 * view when the holder constructor calls ButterKnife.bind. Each lookup fails with an error naming
 * the field if the view is missing or of another type.
 */
package com.gallarex.ui.preview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PreviewCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PreviewCategoryAdapter$ViewHolder_ViewBinding(PreviewCategoryAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imgCategory = Utils.findRequiredViewAsType(view, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
        viewHolder.tvCatName = Utils.findRequiredViewAsType(view, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
