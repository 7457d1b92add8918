/*
 * Gives callers the views of one treasure card as public final fields. CardItemBinding finds them
 * by id and passes them, in field order, to the protected constructor, which sets each field once.
 */
package com.gallarex.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for one treasure card in the list: the card, its scratch and revealed faces,
 * the posted-by row and the texts.
 */
public abstract class CardItemBaseBinding extends ViewDataBinding {
  public final CardView cardTreasure;

  public final RelativeLayout layoutCard;

  public final LinearLayout layoutPostedBy;

  public final LinearLayout layoutRevealed;

  public final LinearLayout layoutScratch;

  public final TextView tvAmount;

  public final TextView tvDate;

  public final TextView tvMessage;

  /**
   * The views follow _localFieldCount in the order of CardItemBinding's slots 1 to 8, cardTreasure
   * first and tvMessage last.
   */
  protected CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTreasure, RelativeLayout layoutCard, LinearLayout layoutPostedBy,
      LinearLayout layoutRevealed, LinearLayout layoutScratch, TextView tvAmount, TextView tvDate,
      TextView tvMessage) {
    // The subclass passes 0 as _localFieldCount, so no observable objects are watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTreasure = cardTreasure;
    this.layoutCard = layoutCard;
    this.layoutPostedBy = layoutPostedBy;
    this.layoutRevealed = layoutRevealed;
    this.layoutScratch = layoutScratch;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvMessage = tvMessage;
  }
}
