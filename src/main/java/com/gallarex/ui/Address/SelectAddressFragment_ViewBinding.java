/*
 * Binds the views of the fragment's layout to its fields and routes clicks on the select button
 * and the search field to the fragment's onClick. unbind later reverses every binding.
 */
package com.gallarex.ui.Address;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallarex.R;

public class SelectAddressFragment_ViewBinding implements Unbinder {
     private SelectAddressFragment target;

     /**
      * Both clickable views are kept here so unbind can remove their listeners after the
      * fragment's fields are cleared.
      */
     private View viewBtnSelectAdd;

     private View viewEdtSearch;

     /**
      * Utils.findRequiredView throws when an id is missing from the view, so a layout without any
      * of these ids fails here. The description strings only appear in that error message.
      */
     public SelectAddressFragment_ViewBinding(final SelectAddressFragment fragment, View view) {
          this.target = fragment;
          View view2 = Utils.findRequiredView(view, R.id.btnSelectAdd, "field 'btnSelectAdd' and method 'onClick'");
          viewBtnSelectAdd = view2;
          fragment.btnSelectAdd = Utils.castView(view2, R.id.btnSelectAdd, "field 'btnSelectAdd'", Button.class);
          // DebouncingOnClickListener drops repeated clicks that arrive together, so a fast double
          // tap calls onClick once.
          view2.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View view) {
                    fragment.onClick(view);
               }
          });
          View view3 = Utils.findRequiredView(view, R.id.edtSearch, "field 'edtSearch' and method 'onClick'");
          viewEdtSearch = view3;
          fragment.edtSearch = Utils.castView(view3, R.id.edtSearch, "field 'edtSearch'", TextView.class);
          view3.setOnClickListener(new DebouncingOnClickListener() {
               @Override
               public void doClick(View view) {
                    fragment.onClick(view);
               }
          });
          fragment.viewSearch = Utils.findRequiredView(view, R.id.cardSearch, "field 'viewSearch'");
          fragment.imgClearSearch = Utils.findRequiredViewAsType(view, R.id.imgClearSearch, "field 'imgClearSearch'", ImageView.class);
          fragment.edtAddress = Utils.findRequiredViewAsType(view, R.id.edtAddress, "field 'edtAddress'", EditText.class);
          fragment.edtFloor = Utils.findRequiredViewAsType(view, R.id.edtFloor, "field 'edtFloor'", EditText.class);
          fragment.otherAddress = Utils.findRequiredView(view, R.id.ll_address, "field 'otherAddress'");
     }

     /**
      * unbind clears every bound field and click listener.
      */
     @Override
     public void unbind() {
          SelectAddressFragment target = this.target;
          // A second call finds target already null and returns, so unbind is safe to repeat.
          if (target == null) {
               return;
          }
          this.target = null;

          target.btnSelectAdd = null;
          target.edtSearch = null;
          target.viewSearch = null;
          target.imgClearSearch = null;
          target.edtAddress = null;
          target.edtFloor = null;
          target.otherAddress = null;

          viewBtnSelectAdd.setOnClickListener(null);
          viewBtnSelectAdd = null;
          viewEdtSearch.setOnClickListener(null);
          viewEdtSearch = null;
     }
}
