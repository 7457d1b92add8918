/*
 * Hosts the favourites list screen: it sets the layout and toolbar title, then places a
 * FavouriteFragment in the container and gives it the launching intent's extras as arguments.
 */
package com.gallarex.ui.favourite;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Favourite extends BaseActivity {

  FavouriteFragment fragment;

  private void addFragment() {
    fragment = new FavouriteFragment();
    fragment.setArguments(getIntent().getExtras());
    FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
    fragmentManager.replace(R.id.fragment, fragment);
    fragmentManager.commit();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_favourite_list);
    setToolbarTitle(getResources().getString(R.string.lbl_drawer_my_favourites));
    // Runs after setContentView, so the R.id.fragment container already exists when the
    // transaction runs.
    addFragment();
  }
}
