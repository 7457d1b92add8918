package com.gallarex.ui.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.w;

public class ProfileFragmentAdapter extends w {

    Fragment[] fragments;

    @SuppressWarnings("deprecation")
    public ProfileFragmentAdapter(FragmentManager fm, Fragment[] fragments) {

        super(fm);
        // The array is kept as given, not copied, so later changes to it show through.
        this.fragments = fragments;

    }

    @Override
    public Fragment q(int container) {
        // An index outside 0 to length-1 throws ArrayIndexOutOfBoundsException.
        return fragments[container];
    }

    @Override
    public int c() {
        return fragments.length;
    }

}
