/*
 * Fills the view fields of a ToolsFragment from an inflated layout, with one lookup per field;
 * ButterKnife.bind in the fragment creates it by naming convention.
 */
package com.gallarex.ui.tools;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class ToolsFragment_ViewBinding implements Unbinder {

    /**
     * Each findRequiredViewAsType call looks up the id under source and casts it to LinearLayout,
     * throwing when the view is absent or of another type; the quoted field name appears only in
     * that error message. So every id here, including llAnyOpt, must exist in the fragment's
     * layout.
     */
    public ToolsFragment_ViewBinding(ToolsFragment target, View source) {
        target.ll_broadcast = Utils.findRequiredViewAsType(source, R.id.ll_broadcast, "field 'll_broadcast'", LinearLayout.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
        target.ll_analyse = Utils.findRequiredViewAsType(source, R.id.ll_analyse, "field 'll_analyse'", LinearLayout.class);
        target.ll_treasure = Utils.findRequiredViewAsType(source, R.id.ll_treasure, "field 'll_treasure'", LinearLayout.class);

        target.llAnyDelivery = Utils.findRequiredViewAsType(source, R.id.llAnyDelivery, "field 'llAnyDelivery'", LinearLayout.class);
        target.llAnyTrip = Utils.findRequiredViewAsType(source, R.id.llAnyTrip, "field 'llAnyTrip'", LinearLayout.class);
        target.llAnyOpt = Utils.findRequiredViewAsType(source, R.id.llAnyOpt, "field 'llAnyOpt'", LinearLayout.class);
        target.ll_sos = Utils.findRequiredViewAsType(source, R.id.ll_sos, "field 'll_sos'", LinearLayout.class);
        target.ll_send_whasapp = Utils.findRequiredViewAsType(source, R.id.ll_send_whasapp, "field 'll_send_whasapp'", LinearLayout.class);
        target.llHotOffers = Utils.findRequiredViewAsType(source, R.id.llHotOffers, "field 'llHotOffers'", LinearLayout.class);
        target.llQueries = Utils.findRequiredViewAsType(source, R.id.llQueries, "field 'llQueries'", LinearLayout.class);
        target.llLocalJobs = Utils.findRequiredViewAsType(source, R.id.llLocalJobs, "field 'llLocalJobs'", LinearLayout.class);
        target.llSharedTrip = Utils.findRequiredViewAsType(source, R.id.llSharedTrip, "field 'llSharedTrip'", LinearLayout.class);


    }

  /**
   * Does nothing, so the bound fields keep their views after unbinding.
   */
  @Override
  public void unbind() {
  }
}
