/*
 * Hosts PostDetailFragment: sets the details title and hands the launching intent's extras,
 * unchanged, to the fragment as its arguments.
 */
package com.gallarex.ui.post_detail;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.gallarex.R;
import com.gallarex.ui.BaseActivity;

public class PostDetail extends BaseActivity{

    PostDetailFragment postDetailFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        setToolbarTitle(getResources().getString(R.string.title_details));
        addFragment(getIntent().getExtras());
    }

    private void addFragment( Bundle bundle){
        postDetailFragment = new PostDetailFragment();
        postDetailFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so a recreated activity ends up
        // with one detail fragment, not a stack.
        transaction.replace(R.id.fragment, postDetailFragment);
        transaction.commit();
    }
}
