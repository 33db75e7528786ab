/*
 * Shows a tabbed pager of ContentItem lists for one section chosen by the launching Intent.
 * onCreate reads the section key and title extras and starts a spinner. It then builds a
 * TabPagerAdapter over the pager and tab layout with an empty list, and gets an ItemListViewModel
 * keyed by that section. Observation starts in onResume; each emission goes to updateItems, which
 * hides the loading views and passes the view model's categories and the new items to the adapter.
 */
package com.elmedex.terrariamodmaster.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.ads.AdMobBanner;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.ItemListViewModel;
import unnamed.ContentItem;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import unnamed.TabPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

public class ActivityContainer extends BaseActivity {
    public static final String TAG = ActivityContainer.class.getSimpleName();
    public ItemListViewModel viewModel;
    public List<ContentItem> items = new ArrayList<>();
    public String fragmentData = "";
    public String translatedTitle = "";
    public LiveData<List<ContentItem>> itemsLiveData;
    public TextView loadingText;
    public TabPagerAdapter pagerAdapter;
    public ImageView busyImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ActivityHelper.setupWindow(this);
        ActivityHelper.setupToolbar(this);
        new AdMobBanner(this).loadBanner();
        if (getIntent() != null) {
            // getStringExtra returns null for a missing key, which replaces the "" defaults of
            // fragmentData and translatedTitle.
            fragmentData = getIntent().getStringExtra("FRAGMENT_DATA");
            translatedTitle = getIntent().getStringExtra("FRAGMENT_TRANSLATE_TITLE");
            setTitle(translatedTitle);
        }

        items.clear();

        loadingText = findViewById(R.id.textViewLoading);
        busyImage = findViewById(R.id.ivBusy);
        CircularProgressDrawable d = new CircularProgressDrawable(busyImage.getContext());
        d.setColorSchemeColors(Color.WHITE);
        d.setStrokeWidth(12f);
        d.start();
        if (busyImage != null) {
            busyImage.setImageDrawable(d);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                ActivityContainer.this,
                findViewById(R.id.view_pager),
                findViewById(R.id.tab_layout),
                items);

        // ViewModelProvider keeps one ItemListViewModel per activity across configuration changes.
        // The factory, and the fragmentData it carries, is only used when no instance exists yet.
        viewModel = new ViewModelProvider(this,
                new ItemListViewModel.ItemListViewModelFactory(getApplication(), fragmentData)).get(ItemListViewModel.class);
        itemsLiveData = viewModel.getItems();
    }

    /**
     * The parameter shadows the items field, so the list passed to the adapter in onCreate is not
     * changed here.
     */
    public void updateItems(List<ContentItem> items) {
        if (loadingText != null) {
            loadingText.setVisibility(View.GONE);
        }
        if (busyImage != null) {
            busyImage.setVisibility(View.GONE);
        }
        if (pagerAdapter != null) {
            pagerAdapter.setCategories(viewModel.getCategories());
            pagerAdapter.setItems(items);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The hasObservers check stops a new observer being added on every resume. Because the
        // activity is the LifecycleOwner, the observer is removed when it is destroyed.
        if (!itemsLiveData.hasObservers())
            itemsLiveData.observe(this, this::updateItems);
    }
}
