/*
 * Fills the filter label field of a PreviewFilterAdapter row holder from the view with id
 * tvfiltername, failing with an error naming the field if that view is missing or is not a
 * TextView.
 */
package com.gallarex.ui.preview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class PreviewFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PreviewFilterAdapter$ViewHolder_ViewBinding(PreviewFilterAdapter.ViewHolder viewHolder, View view) {
        viewHolder.tvFilter = Utils.findRequiredViewAsType(view, R.id.tvfiltername, "field 'tvFilter'", TextView.class);
    }

  @Override
  public void unbind() {
  }
}
