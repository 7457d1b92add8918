/*
 * Serves a pager its pages from a fixed fragment array supplied by the caller: position i returns
 * element i, and the page count is the array's length.
 */
package com.gallarex.ui.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ProfileFragmentAdapter extends FragmentStatePagerAdapter {

    Fragment[] fragments;

    @SuppressWarnings("deprecation")
    public ProfileFragmentAdapter(FragmentManager fm, Fragment[] fragments) {

        super(fm);
        this.fragments = fragments;

    }

    @Override
    public Fragment getItem(int container) {
        return fragments[container];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

}
