/*
 * Looks up the category row's image and name views by id in the row view and assigns them straight
 * onto the holder's fields; a missing or wrongly typed view throws while the holder is being
 * built.
 */
package com.gallarex.ui.home;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallarex.R;

public class CategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    public CategoryAdapter$ViewHolder_ViewBinding(CategoryAdapter.ViewHolder viewHolder, View view) {
        viewHolder.imgCategory = Utils.findRequiredViewAsType(view, R.id.imgCategory, "field 'imgCategory'", ImageView.class);
        viewHolder.tvCatName = Utils.findRequiredViewAsType(view, R.id.tvCatName, "field 'tvCatName'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
