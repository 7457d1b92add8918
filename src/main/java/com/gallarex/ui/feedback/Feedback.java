/*
 * Hosts the feedback screen: it sets the layout and toolbar title, then places a FeedbackFragment
 * in the container with the launching intent's extras as its arguments.
 */
package com.gallarex.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class Feedback extends BaseActivity {

  FeedbackFragment fragment;

  private void addFragment(Bundle savedInstanceState) {
    fragment = new FeedbackFragment();
    // Whatever the parameter's name, onCreate passes the intent extras here, not the saved state.
    fragment.setArguments(savedInstanceState);
    FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
    fragmentManager.replace(R.id.fragment, fragment);
    fragmentManager.commit();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    setToolbarTitle("Feedback");
    addFragment(getIntent().getExtras());
  }
}
