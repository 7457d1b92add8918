/*
 * Serves a fixed set of fragments that are already built, and their tab titles, to a view pager by
 * position; the page count is the length of the fragment array.
 */
package com.gallarex.ui.posts;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class PostPagerAdapter extends FragmentPagerAdapter {

    /**
     * Parallel arrays: titles needs at least as many entries as fragments, because getPageTitle
     * indexes it with the same positions.
     */
    Fragment[] fragments;
    String[] titles;

    public PostPagerAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
}
