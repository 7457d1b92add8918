/*
 * Binds the single FrameLayout with id fragment into Profile's frameLayout field; unbind does
 * nothing and keeps no reference, so the field stays set afterwards.
 */
package com.gallarex.ui.profile;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallarex.R;

public class Profile_ViewBinding implements Unbinder {
  public Profile_ViewBinding(Profile target, View source) {
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
