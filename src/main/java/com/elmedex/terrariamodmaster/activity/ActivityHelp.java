/*
 * Shows help pages in a ViewPager2 with one page per category name, here a single maps category.
 * HelpPagerAdapter gets the category list, and TabLayoutMediator labels each tab with the category
 * name at its position. The tab strip is hidden unless there are at least two categories, and the
 * Up button acts as Back.
 */
package com.elmedex.terrariamodmaster.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.elmedex.terrariamodmaster.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.HelpPagerAdapter;
import com.google.android.material.tabs.TabLayoutMediator;

public class ActivityHelp extends BaseActivity {
    /**
     * Defines the order of both pages and tabs: index n is page n and tab n.
     */
    public List<String> categories;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_help);
        ActivityHelper.setupWindow(this);
        ActivityHelper.setupToolbar(this);

        setTitle(getString(R.string.item_help));

        // Adding a second string here adds a page and, with size 2, makes the tab strip visible.
        categories = new ArrayList<String>(Arrays.asList(
                getString(R.string.category_maps)));

        ViewPager2 viewPager = findViewById(R.id.helpViewPager);
        if (viewPager != null) {
            HelpPagerAdapter pagerAdapter = new HelpPagerAdapter(this, categories);
            viewPager.setAdapter(pagerAdapter);
        }
        TabLayout tabLayout = findViewById(R.id.helpTabLayout);
        if (tabLayout != null) {
            // tabs are only shown when there is more than one category
            if (categories.size() > 1) {
                tabLayout.setVisibility(View.VISIBLE);
            }
            else {
                tabLayout.setVisibility(View.GONE);
            }
        }
        // attach() comes after setAdapter because TabLayoutMediator builds its tabs from the
        // adapter's item count and throws if the pager has no adapter.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(categories.get(position));
                viewPager.setCurrentItem(position, true);
            }
        }).attach();
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar Up arrow arrives as android.R.id.home and leaves the screen the same way
            // as the Back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
