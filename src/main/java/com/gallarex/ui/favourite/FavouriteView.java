/*
 * Callback through which the presenter hands the favourites response to the screen.
 */
package com.gallarex.ui.favourite;

import com.gallarex.models.favourite.FavouriteListRes;
import com.gallarex.ui.BaseView;

public interface FavouriteView extends BaseView {
  void showFavourites(FavouriteListRes res);
}
