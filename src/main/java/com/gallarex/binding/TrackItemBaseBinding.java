/*
 * Abstract base that exposes seven views of a layout as public final fields: a CardView
 * cardDetail, three CircleImageViews and three AppCompatTextViews. Each is assigned once from the
 * constructor after ViewDataBinding is set up.
 */
package com.gallarex.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public  abstract class TrackItemBaseBinding extends ViewDataBinding {
  public final CardView cardDetail;

  public final CircleImageView ivCall;

  public final CircleImageView ivDriveImage;

  public final CircleImageView ivTrackLocation;

  public final AppCompatTextView tvDistance;

  public final AppCompatTextView tvDriverName;

  public final AppCompatTextView tvETA;

  /**
   * The parameters are grouped by type and ordered by name within each group. Three of them share
   * CircleImageView and three share AppCompatTextView, so callers must match them by position; the
   * compiler cannot catch a swap within a group.
   */
  protected TrackItemBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardDetail, CircleImageView ivCall,
      CircleImageView ivDriveImage, CircleImageView ivTrackLocation,
      AppCompatTextView tvDistance, AppCompatTextView tvDriverName,
      AppCompatTextView tvETA) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardDetail = cardDetail;
    this.ivCall = ivCall;
    this.ivDriveImage = ivDriveImage;
    this.ivTrackLocation = ivTrackLocation;
    this.tvDistance = tvDistance;
    this.tvDriverName = tvDriverName;
    this.tvETA = tvETA;
  }


}
