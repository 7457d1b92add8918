/*
 * Connects Service's views by id: imgDown and lstCategory are assigned to its fields, and a lookup
 * throws if a view is missing or of the wrong type. Clicks on llTitle reach Service.onClick
 * through a debouncing listener.
 */
package com.gallarex.ui.post_service;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class Service_ViewBinding implements Unbinder {

    public Service_ViewBinding(Service target, View view) {
        target.imgDown = Utils.findRequiredViewAsType(view, R.id.imgDown, "field 'imgDown'", ImageView.class);
        target.lstCategory = Utils.findRequiredViewAsType(view, R.id.lstCategory, "field 'lstCategory'", ListView.class);
        Utils.findRequiredView(view, R.id.llTitle, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

  /**
   * Clears nothing, so the target keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
