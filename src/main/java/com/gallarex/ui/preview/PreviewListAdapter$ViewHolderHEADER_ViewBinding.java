/*
 * Fills a header holder's name text and circular category image fields by looking both up by id in
 * the inflated header row.
 */
package com.gallarex.ui.preview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreviewListAdapter$ViewHolderHEADER_ViewBinding implements Unbinder {
    @Override
    public void unbind() {
    }

    /**
     * Each lookup throws, naming the field, when its id is absent or holds another view type, so a
     * layout lacking either view fails while the holder is built.
     */
    public PreviewListAdapter$ViewHolderHEADER_ViewBinding(PreviewListAdapter.ViewHolderHEADER viewHolderHEADER, View view) {
        viewHolderHEADER.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        viewHolderHEADER.ivCat = Utils.findRequiredViewAsType(view, R.id.img_cat, "field 'ivCat'", CircleImageView.class);
    }
}
