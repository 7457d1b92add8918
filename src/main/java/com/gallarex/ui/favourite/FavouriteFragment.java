/*
 * Loads the signed-in user's favourites from the server and shows them, switching between the list
 * and an empty or error message. onCreateView binds the views, creates the presenter, attaches the
 * adapter to the fragment's own list and then requests data. The presenter calls showFavourites,
 * which refills that same list in place. Tapping a name opens Chat for that entry's user.
 */
package com.gallarex.ui.favourite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gallarex.R;
import com.gallarex.models.favourite.FavouriteListRes;
import com.gallarex.models.favourite.FavouriteReq;
import com.gallarex.ui.BaseFragment;
import com.gallarex.ui.chat.Chat;
import com.gallarex.utils.AppLog;

import java.util.ArrayList;

public class FavouriteFragment extends BaseFragment implements FavouriteView, FavouriteAdapter.OnFavouriteClickListener {

  @BindView(R.id.rvReviews)
  RecyclerView rvReviews;

  @BindView(R.id.tvEmpty)
  TextView tvEmpty;

  FavouriteAdapter adapter;
  FavouritePresenter presenter;
  private View rootView;
  /**
   * Shared with the adapter by reference: it is only cleared and refilled, never reassigned, so
   * the adapter always sees the current data.
   */
  ArrayList<FavouriteListRes.Favourite> favourites = new ArrayList<>();


  private void initView(View view) {
    ButterKnife.bind(this, view);
    presenter = new FavouritePresenter(this);
    setupRecyclerView();
    loadFavourites();
  }

  private void loadFavourites() {
    // When isOnline returns false, no request is sent and the list stays empty.
    if (!isOnline())
      return;
    FavouriteReq req = new FavouriteReq();
    req.setUserID(appPreference.getString("USER_ID"));
    req.setUser_Flag(1);
    presenter.fetchFavourites(req);
  }

  private void setupRecyclerView() {
    rvReviews.setLayoutManager(new LinearLayoutManager(activity));
    adapter = new FavouriteAdapter(this, favourites);
    rvReviews.setAdapter(adapter);
  }

  @Override
  public void showFavourites(FavouriteListRes res) {
    AppLog.e("ReviewsFragment", "Review RES: " + res.toString());
    if (res.isStatus()) {
      favourites.clear();
      favourites.addAll(res.getFavourite());
      adapter.notifyDataSetChanged();
      if (favourites.size() == 0) {
        rvReviews.setVisibility(View.GONE);
        tvEmpty.setText("Data Not Found !!");
      } else {
        rvReviews.setVisibility(View.VISIBLE);
        tvEmpty.setText("");
      }
    } else {
      // When the status is false, the server's message takes the place of the list.
      rvReviews.setVisibility(View.GONE);
      tvEmpty.setText(res.getMsg());
    }
  }

  @Override
  public void onFavouriteClick(FavouriteListRes.Favourite favourite) {
    Bundle bundle = new Bundle();
    bundle.putInt("providerId", favourite.getUserID());
    // Chat is always opened with requestId 0 from this screen.
    bundle.putInt("requestId", 0);
    bundle.putString("image", favourite.getImage());
    gotoActivity(Chat.class, bundle, false);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    rootView = inflater.inflate(R.layout.fragment_favourite, container, false);
    initView(rootView);
    return rootView;
  }
}
