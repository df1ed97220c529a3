/*
 * Serves fragments from the array given at construction, one page per element in array order.
 */
package com.torriro.workshop.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages over a fixed array of fragments.
 */
public class MainViewPageAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;

    public MainViewPageAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position lies in 0..length-1 because getCount reports the array length.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
