/*
 * Serves fragment pages and their titles from two lists that setData can swap at run time.
 */
package com.torriro.workshop.adapter.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over fragments with titles that setData may replace; after notifyDataSetChanged every
 * page is rebuilt from the new list.
 */
public class NewMainViewPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public NewMainViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Keeps the given lists as they are; the caller must call notifyDataSetChanged afterwards.
     * titles needs at least as many entries as fragments, or getPageTitle throws for the later
     * positions.
     */
    public void setData(List<Fragment> fragments, List<String> titles) {
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Without this, the pager would keep the fragments it already holds at unchanged positions
        // instead of taking those from the new list.
        return POSITION_NONE;
    }
}
