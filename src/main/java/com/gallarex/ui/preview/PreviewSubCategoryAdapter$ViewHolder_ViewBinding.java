/*
 * Binds the three views of a PreviewSubCategoryAdapter row into the holder's fields by id, using
 * ButterKnife's required-view lookups, which throw when an id is missing from the row layout
 * instead of leaving a field null.
 */
package com.gallarex.ui.preview;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallarex.R;

public class PreviewSubCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {

    public PreviewSubCategoryAdapter$ViewHolder_ViewBinding(PreviewSubCategoryAdapter.ViewHolder holder, View view) {

        holder.tvCatName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.tvCatName, "field 'tvCatName'", TextView.class);
        holder.llCat =  butterknife.internal.Utils.findRequiredView(view, R.id.ll_previewcategory, "field 'llCat'");
        holder.cb_Subcat = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.cb_subcategory, "field 'cb_Subcat'", RadioButton.class);

    }

    @Override
    public void unbind() {
    }
}
