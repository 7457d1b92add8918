/*
 * Fills a category row's holder from its item view: the category name and earned-amount TextViews
 * and the CircularSeekBar. Each lookup throws if the id is missing or the view has another type,
 * so the row layout must contain all three; unbind leaves the fields set.
 */
package com.gallarex.ui.provider_ui.provider_home.dashboard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

import me.tankery.lib.circularseekbar.CircularSeekBar;

public class CategoryProgressAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryProgressAdapter$ViewHolder_ViewBinding(CategoryProgressAdapter.ViewHolder target,
      View view) {
    target.tvCategoryName = Utils.findRequiredViewAsType(view, R.id.tvCategoryName, "field 'tvCategoryName'", TextView.class);
    target.tvEarned = Utils.findRequiredViewAsType(view, R.id.tvEarned, "field 'tvEarned'", TextView.class);
    target.pbCircular = Utils.findRequiredViewAsType(view, R.id.pbCircular, "field 'pbCircular'", CircularSeekBar.class);
  }

  @Override
  public void unbind() {
  }
}
