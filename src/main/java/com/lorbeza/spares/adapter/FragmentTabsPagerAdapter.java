/*
 * Serves a ViewPager one fragment per tab item, created by reflection from the item's fragment
 * class; FragmentPagerAdapter calls getItem only when it holds no fragment for that position yet.
 */
package com.lorbeza.spares.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per TabItem, titled with the item's title.
 */
public class FragmentTabsPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is stored as given, so the page count and titles follow later changes to
     * it.
     */
    private final List<TabItem> tabItems;

    public FragmentTabsPagerAdapter(FragmentManager fragmentManager, List<TabItem> tabItems) {
        super(fragmentManager);
        this.tabItems = tabItems;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // The fragment class needs a public no-argument constructor; any failure is rethrown
            // unchecked.
            return tabItems.get(position).getFragmentClass().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabItems.get(position).getTitle();
    }

    /**
     * Immutable pair of a page title and the fragment class shown on that page.
     */
    public static class TabItem {
        private final String title;
        private final Class<? extends Fragment> fragmentClass;

        public TabItem(String title, Class<? extends Fragment> fragmentClass) {
            this.title = title;
            this.fragmentClass = fragmentClass;
        }

        public String getTitle() {
            return title;
        }

        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }
    }
}
