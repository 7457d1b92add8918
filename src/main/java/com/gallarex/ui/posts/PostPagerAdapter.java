package com.gallarex.ui.posts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s;

public class PostPagerAdapter extends s {

    Fragment[] fragments;
    String[] titles;

    /**
     * fragments and titles are paired by index, so titles needs at least as many entries as
     * fragments. Both arrays are kept by reference, not copied.
     */
    public PostPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int c() {
        return fragments.length;
    }

    @Override
    public CharSequence e(int position) {
        return titles[position];
    }

    @Override
    public Fragment q(int position) {
        return fragments[position];
    }
}
