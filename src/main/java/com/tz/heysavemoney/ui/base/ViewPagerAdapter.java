/*
 * Supplies fragments and their tab titles to a ViewPager from two lists that setData and setTitles
 * replace. Only the current page's fragment is resumed.
 */
package com.tz.heysavemoney.ui.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，标题给 tab 栏显示。
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // With this behaviour only the visible fragment reaches onResume; the others stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Stores the given list itself, and neither setter notifies the pager, so lists set after
     * attaching need notifyDataSetChanged.
     */
    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setData(List<Fragment> fragments) {
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count comes from fragments only, so titles must have at least as many entries or
        // getPageTitle throws.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
