/*
 * Connects a TabLayout to a ViewPager whose pages come from FragmentTabsPagerAdapter and gives
 * every tab a custom view with a title and a badge. setup stores both views and calls setupTabs,
 * which sets the adapter, registers this controller as the page listener, links the tabs and then
 * replaces each tab's view. Page selection is forwarded to the OnPageChanged callback and posted
 * as OnTabChanged on the default EventBus. Badge methods find the badge inside a tab's custom
 * view, so setup must run before them.
 */
package com.dortara.common.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dortara.R;
import com.google.common.base.Preconditions;
import com.lorbeza.spares.adapter.FragmentTabsPagerAdapter;
import com.lorbeza.spares.ui.activity.BaseActivity;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ActionBarTabsController implements ViewPager.OnPageChangeListener {

    /**
     * Null until setup runs.
     */
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private final BaseActivity activity;
    private OnPageChanged onPageChanged;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Expects setOnPageChanged to have been called before the first selection, because the
        // callback is invoked directly.
        onPageChanged.onPageChanged(position);
        EventBus.getDefault().post(new OnTabChanged(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public OnPageChanged getOnPageChanged() {
        return onPageChanged;
    }

    public void setOnPageChanged(OnPageChanged onPageChanged) {
        this.onPageChanged = onPageChanged;
    }

    public ActionBarTabsController(BaseActivity activity) {
        this.activity = activity;
    }

    public void setup(TabLayout tabLayout, ViewPager viewPager, List<FragmentTabsPagerAdapter.TabItem> tabItems) {
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        setupTabs(this.viewPager, tabItems);
    }

    protected void setupTabs(ViewPager viewPager, List<FragmentTabsPagerAdapter.TabItem> tabItems) {
        activity.getSupportActionBar();
        FragmentTabsPagerAdapter sectionsPagerAdapter = new FragmentTabsPagerAdapter(
                activity.getSupportFragmentManager(), tabItems);
        viewPager.setAdapter(sectionsPagerAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.getAdapter().notifyDataSetChanged();
        // Creates one tab per adapter page, so the loop below can index tabs by the same position
        // as tabItems.
        tabLayout.setupWithViewPager(viewPager);
        // Replace each tab's default view with the custom title/badge layout
        for (int i = 0; i < tabItems.size(); i++) {
            tabLayout.getTabAt(i).setCustomView(R.layout.view_presenter_bar_tab);
            TextView title = (TextView) tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tabTitle);
            title.setText(tabItems.get(i).getTitle());
        }
   }

    public void setBadge(int value, int idx) {
        TextView badge = getBadge(idx);
        if (badge != null) {
            // For example, value 7 shows "7" and makes the badge visible.
            badge.setText(String.format("%d", value));
            badge.setVisibility(View.VISIBLE);
        }
    }

    public void hideBadge(int idx) {
        TextView badge = getBadge(idx);
        if (badge != null) {
            // INVISIBLE keeps the badge's space in the layout, so the title does not move.
            badge.setVisibility(View.INVISIBLE);
        }
    }

    private TextView getBadge(int idx) {
        TabLayout.Tab tab = tabLayout.getTabAt(idx);
        // getTabAt gives null for an index outside the tab count, which fails here with a
        // NullPointerException.
        Preconditions.checkNotNull(tab);
        return (TextView) tab.getCustomView().findViewById(R.id.tabBadge);
    }

    public int getCurrentPage() {
        // Reports page 0 before setup has stored the pager.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    public interface OnPageChanged {
        void onPageChanged(int currentPageIdx);
    }

    /**
     * Inner rather than static, so each event holds a reference to its controller.
     */
    public class OnTabChanged {

        public int currentTab;

        public OnTabChanged(int currentTab) {
            this.currentTab = currentTab;
        }
    }
}
