/*
 * Shows favourite entries in a RecyclerView, one row per entry: the name, the joined category
 * names, either a rating with its review count or a "not rated" state, and an image loaded with
 * Glide. The adapter keeps a reference to the list the caller passes in, so the caller changes
 * that list and then calls notifyDataSetChanged. A tap on the name hands the entry at that row's
 * position to the OnFavouriteClickListener. The Context is taken from the parent in
 * onCreateViewHolder and later used for image loading while binding.
 */
package com.gallarex.ui.favourite;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gallarex.R;
import com.gallarex.models.favourite.FavouriteListRes;
import com.gallarex.utils.Utils;

import java.util.ArrayList;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.ViewHolder> {
  ArrayList<FavouriteListRes.Favourite> favourites;
  /**
   * Set in onCreateViewHolder from the parent view, and null until the first view holder is
   * created.
   */
  Context context;
  FavouriteAdapter.OnFavouriteClickListener listener;

  public interface OnFavouriteClickListener {
    void onFavouriteClick(FavouriteListRes.Favourite favourite);
  }

  public FavouriteAdapter(FavouriteAdapter.OnFavouriteClickListener listener, ArrayList<FavouriteListRes.Favourite> favourites) {
    this.favourites = favourites;
    this.listener = listener;
  }

  /**
   * Joins category names with commas and then drops the trailing one: "A" and "B" become "A,B,"
   * and then "A,B". An empty category list gives an empty string.
   */
  private String getCategoryNames(int position) {
    ArrayList<FavouriteListRes.Favourite.Category> categories = favourites.get(position).getCategory();
    String catName = "";
    for (int i = 0; i < categories.size(); i++) {
      catName = catName + categories.get(i).getCategoryName() + ",";
    }
    if (catName.length() > 0) catName = catName.substring(0, catName.length() - 1);
    return catName;
  }

  @Override
  public void onBindViewHolder(FavouriteAdapter.ViewHolder holder, int position) {
    FavouriteListRes.Favourite favourite = favourites.get(position);
    holder.tvName.setText(favourite.getName());
    holder.tvCategory.setText(getCategoryNames(position));
    // An average of 0 counts as "not rated": the placeholder text shows, the rating bar is hidden
    // and the review count is cleared.
    if (favourite.getAverageRating() == 0) {
      holder.tvNoRating.setVisibility(View.VISIBLE);
      holder.ratingBarBidUser.setVisibility(View.GONE);
      holder.tvReviews.setText("");

    } else {
      holder.ratingBarBidUser.setVisibility(View.VISIBLE);
      holder.tvNoRating.setVisibility(View.GONE);
      holder.tvReviews.setText("(" + favourite.getNoOfReview() + ")");
      holder.ratingBarBidUser.setRating(favourite.getAverageRating());
    }
    // Any exception in this block is caught and ignored, so the text and rating already bound
    // above stay as set.
    try {
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      // The 50 dp size is converted through Utils.dpToPx with the screen's display metrics, and
      // override makes Glide load the image at that width and height.
      int size = Utils.dpToPx(dm, 50);
      RequestOptions options = new RequestOptions();
      // app_icon is shown in the row until the image request completes.
      options.placeholder(R.drawable.app_icon);
      options.override(size, size);
      Glide.with(context).load(favourite.getImage()).apply(options).into(holder.imgBidUser);
    } catch (Exception ignored) {
    }
  }

  @Override
  public FavouriteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    context = parent.getContext();
    // attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
    // the row gets the right layout params.
    View view = LayoutInflater.from(context).inflate(R.layout.item_reviews, parent, false);
    return new FavouriteAdapter.ViewHolder(view);
  }

  @Override
  public int getItemCount() {
    return favourites.size();
  }


  /**
   * Only the name text gets the click listener, so taps elsewhere on the row do nothing.
   */
  public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.imgBidUser)
    ImageView imgBidUser;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvCategory)
    TextView tvCategory;

    @BindView(R.id.tvNoRating)
    TextView tvNoRating;

    @BindView(R.id.ratingBarBidUser)
    AppCompatRatingBar ratingBarBidUser;

    @BindView(R.id.tvReviews)
    TextView tvReviews;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      tvName.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // NO_POSITION means the item was removed or the data changed before layout; returning here
      // avoids calling favourites.get(-1), which would throw.
      if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
      switch (v.getId()) {
        case R.id.tvName: {
          listener.onFavouriteClick(favourites.get(getAdapterPosition()));
          break;
        }
      }
    }
  }
}
