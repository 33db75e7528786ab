/*
 * Splash screen that starts sign-in, analytics and ad setup, then shows a consent dialog that
 * checks startup permissions when it finishes. With permissions already held, it observes the
 * shared content list. Each emission, like a skipped permission request, schedules the main screen
 * to open after 3000 ms, after which the splash finishes. Pending opens are posted on
 * openMainHandler, which onDestroy clears.
 */
package com.elmedex.terrariamodmaster.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.elmedex.terrariamodmaster.R;

import java.util.ArrayList;

import unnamed.AdConfig;
import unnamed.AdManager;
import unnamed.AnalyticsTracker;
import unnamed.AppInitializer;
import unnamed.AuthManager;
import unnamed.BaseActivity;
import unnamed.ContentListViewModel;
import com.bumptech.glide.Glide;
import unnamed.OrientationUtil;
import unnamed.ConsentDialog;
import unnamed.StartupPermissions;

public class ActivityLaunch extends BaseActivity implements StartupPermissions.Listener {

    public ImageView leavesImage;
    public ImageView busyImage;
    /**
     * Holds the delayed openMain callbacks, so onDestroy can remove them all at once.
     */
    public final Handler openMainHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        initServices();
        AdManager.getInstance().load(this);
        showStartupDialog();

        leavesImage = findViewById(R.id.leavesImageView);
        busyImage = findViewById(R.id.ivBusy);

        loadImages();
    }

    /**
     * checkStoragePermission runs when the consent dialog calls back.
     */
    public final void showStartupDialog() {
        new ConsentDialog(this).show(this, false, this::checkStoragePermission);
    }

    public final void initServices() {
        AuthManager.getInstance().signIn(this);

        AnalyticsTracker.getInstance().start();

        AdConfig.initializeAds(this);
        AppInitializer.init();
    }

    /**
     * Loads the busy animation and picks the horizontal or vertical leaves for the current
     * orientation. onConfigurationChanged calls it again to swap them. Nothing is loaded if either
     * view is missing.
     */
    public final void loadImages() {
        if (busyImage != null && leavesImage != null) {

            Glide.with(this)
                    .load(R.drawable.loading_animation)
                    .into(busyImage);

            Glide.with(this)
                    .load(OrientationUtil.isLandscape(this) ?  R.drawable.leaves_horizontal : R.drawable.leaves)
                    .into(leavesImage);
        }
    }

    /**
     * Permissions still missing go to StartupPermissions, whose skip path ends in
     * onSkipPermissions. Otherwise the list is observed right away.
     */
    private void checkStoragePermission() {
        if (!StartupPermissions.hasPermissions(this)) {
            StartupPermissions.getInstance().requestPermissions(this);
        } else {
            observeItems();
        }
    }

    public final void observeItems() {
        ContentListViewModel.getInstance(this).getItemsLiveData().observe(this, this::onItemsLoaded);
    }

    /**
     * Only the arrival of a value matters here. The list itself is not read.
     */
    private void onItemsLoaded(ArrayList items) {
        scheduleOpenMain();
    }

    public final void scheduleOpenMain() {
        openMainHandler.postDelayed(this::openMain, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay ends drops the pending opening of the main screen.
        openMainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void openMain() {
        startActivity(new Intent(this, ActivityMain.class));
        finish();
    }


    @Override
    public void onSkipPermissions() {
        scheduleOpenMain();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        loadImages();
    }
}
