/*
 * Shows one hero entry passed as a serialized ItemPayload and lets the user unlock and install it.
 * onCreate builds a HeroInfo from the payload JSON, binds the screenshot pager, spinner and unlock
 * views, then creates four HeroModuleView entries; each module's callback records it as
 * selectedModule. Unlocking goes through CoinStore, either by spending coins when the hero is coin
 * locked or through a rewarded ad that adds the item. onActivityResult stores a persistable grant
 * for the chosen folder, saves the selected file through StorageAccessHelper and launches the game
 * if that save succeeds. Permission results for request code 2 go to the selected module.
 */
package com.elmedex.terrariamodmaster.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.ads.AdMobBanner;
import com.elmedex.terrariamodmaster.ads.AdMobNative;
import com.rd.PageIndicatorView;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import unnamed.ActivityHelper;
import unnamed.AdManager;
import unnamed.AnimationType;
import unnamed.BaseActivity;
import unnamed.CoinStore;
import unnamed.DialogHelper;
import unnamed.HeroInfo;
import unnamed.HeroModuleView;
import unnamed.ImagePagerAdapter;
import unnamed.ItemPayload;
import com.bumptech.glide.Glide;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import unnamed.Messages;
import unnamed.OrientationUtil;
import unnamed.PathResolver;
import unnamed.PermissionHelper;
import unnamed.PreferenceStore;
import unnamed.RewardListener;
import unnamed.RewardedAd;
import unnamed.StorageAccessHelper;
import unnamed.TextHelper;
import unnamed.TerrariaLauncher;
import unnamed.ViewPagerLayouts;

public class ActivityHero extends BaseActivity {
    public static final String TAG = ActivityHero.class.getSimpleName();
    /**
     * Set only when the intent carries the payload; the other methods check it for null before
     * use.
     */
    public HeroInfo hero;
    public RewardedAd rewardedAd;
    /**
     * Null until one of the four select callbacks runs. onActivityResult then falls back to
     * hero.getFilePath().
     */
    public HeroModuleView selectedModule;
    public HeroModuleView mediumModule;
    public HeroModuleView journeyModule;
    public HeroModuleView classicModule;
    public HeroModuleView hardcoreModule;
    public AdMobNative nativeAd;
    public ViewPager viewPager;
    public PageIndicatorView pageIndicator;
    public LinearLayout nativeAdsLayout;
    public LinearLayout downloadLayout;
    public ConstraintLayout watchLayout;
    public Button watchButton;
    public ImageView busyImage;
    public AppCompatImageView watchIcon;
    /**
     * True for the two seconds after a first Back press while a module is busy; resetExitPending
     * clears it.
     */
    public boolean exitPending = false;

    @Override
    public void onCreate(Bundle bundle) {
        Log.d(TAG, "onCreate");
        super.onCreate(bundle);
        setContentView(R.layout.activity_hero);
        ActivityHelper.setupWindow(this);
        ActivityHelper.setupToolbar(this);

        if (getIntent() != null) {
            // Without an ItemPayload extra, the activity shows an error and closes.
            Serializable extra = getIntent().getSerializableExtra("JSON_OBJECT_KEY");
            if (extra != null) {
                // The cast throws ClassCastException if the extra is a Serializable of another
                // type.
                ItemPayload payload = (ItemPayload) extra;
                hero = new HeroInfo(payload.getJson());

                // Runs after hero is assigned, because bindViews uses it for the title, pager
                // images and unlock state.
                bindViews();

                mediumModule = new HeroModuleView(this,
                        findViewById(R.id.moduleMedium), getString(R.string.hero_medium),
                        hero.getMedium(), this::selectMedium);

                journeyModule = new HeroModuleView(this,
                        findViewById(R.id.moduleJourney), getString(R.string.hero_journey),
                        hero.getJourney(), this::selectJourney);

                classicModule = new HeroModuleView(this,
                        findViewById(R.id.moduleClassic), getString(R.string.hero_classic),
                        hero.getClassic(), this::selectClassic);

                hardcoreModule = new HeroModuleView(this,
                        findViewById(R.id.moduleHardcore), getString(R.string.hero_hardcore),
                        hero.getHardcore(), this::selectHardcore);

                setupAds();
                // Skips the error toast below; that path is reached only when the intent or its
                // payload extra is missing.
                return;
            }
        }
        Messages.showToast(ActivityHero.this, R.string.error_serialize);
        this.finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloads the native ad and recomputes the pager size with the same orientation rule as
        // bindViews: a fixed height in landscape, a 3:2 ratio in portrait.
        if (nativeAd != null && nativeAdsLayout != null) {
            nativeAd.loadAd(nativeAdsLayout);
        }
        if (viewPager != null) {
            if (OrientationUtil.isLandscape(this)) {
                ViewPagerLayouts.setFixedHeight(viewPager);
            } else {
                ViewPagerLayouts.setAspectRatio3to2(viewPager);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult()");
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose URI passes isPaidAppPath is accepted. A cancelled picker gives null
        // data and, like any other path, shows the permission error.
        if (data != null && data.getData() != null && StorageAccessHelper.isPaidAppPath(data.getData().toString())) {
            Log.d(TAG, "dataUrl checked true");
            // keep read/write access to the chosen location across restarts
            grantUriPermission(getPackageName(),
                    data.getData(), Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getContentResolver().takePersistableUriPermission(data.getData(),
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The granted folder URI is stored under "urlPermission" in PreferenceStore.
            PreferenceStore.getInstance().putString("urlPermission", data.getData().toString());
            // Saves the selected module's file, or the hero file if no module was picked, into the
            // HEROES folder type. The game is launched only if the save returns true.
            if (StorageAccessHelper.saveViaDocumentTree(this,
                    PathResolver.getLocalFile(this, selectedModule != null ?
                            selectedModule.getFileUrl() : hero.getFilePath()), data.getData().toString(), StorageAccessHelper.FolderType.HEROES)) {
                TerrariaLauncher.launchTerraria(this);
            }
        } else {
            Log.d(TAG, "dataUrl checked false");
            DialogHelper.showMessage(ActivityHero.this, R.string.permission_error_mess);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // An interrupted request delivers empty arrays, so nothing happens. Only the first grant
        // result is inspected.
        if (permissions.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only request code 2 is acted on when granted. On denial, the rationale dialog
                // calls retryPermission with the same code if asking again is allowed, and
                // otherwise shows the access-denied message.
                switch (requestCode) {
                    case 2:
                        if (selectedModule != null) {
                            selectedModule.onPermissionGranted();
                        }
                        break;
                }
            } else if (PermissionHelper.canAskAgain(this)) {
                DialogHelper.showPermissionRationale(this, () -> retryPermission(requestCode));
            } else {
                DialogHelper.showMessage(this, R.string.access_denied_mess);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When onCreate ended early the modules are null, so Back goes straight to super.
        if (mediumModule != null && journeyModule != null && classicModule != null
                && hardcoreModule != null) {
            boolean backNeedDismissModule = classicModule.isBusy()
                    || journeyModule.isBusy()
                    || hardcoreModule.isBusy()
                    || mediumModule.isBusy();
            // while a module is busy, leaving needs a second press within two seconds
            if (!exitPending && backNeedDismissModule) {
                Messages.showToast(ActivityHero.this, R.string.press_again_to_cancell);
                exitPending = true;
                new Handler().postDelayed(this::resetExitPending, 2000);
                return;
            }
            // All four modules are cancelled, not only the busy ones.
            classicModule.cancel();
            journeyModule.cancel();
            hardcoreModule.cancel();
            mediumModule.cancel();
        }
        super.onBackPressed();
    }

    private void selectMedium() {
        selectedModule = mediumModule;
    }

    private void selectJourney() {
        selectedModule = journeyModule;
    }

    private void selectClassic() {
        selectedModule = classicModule;
    }

    private void selectHardcore() {
        selectedModule = hardcoreModule;
    }

    private void retryPermission(int requestId) {
        PermissionHelper.request(this, requestId);
    }

    private void resetExitPending() {
        exitPending = false;
    }

    public void updateWatchState() {
        // Chooses one of three states. If CoinStore already holds the hero, the download layout is
        // shown. If the hero is coin locked, an unlock button shows the price without the ad icon.
        // Otherwise a watch-ad button is shown with its icon.
        if (hero != null && watchLayout != null && downloadLayout != null) {
            if (CoinStore.hasItem(hero.getJson())) {
                watchLayout.setVisibility(View.GONE);
                downloadLayout.setVisibility(View.VISIBLE);
            } else {
                if (hero.isCoinLocked()) {
                    watchLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                    watchButton.setText(getString(R.string.button_unlock_title, hero.getPrice()));
                    watchIcon.setVisibility(View.GONE);
                    watchButton.setOnClickListener(this::onUnlockClick);
                } else {
                    watchLayout.setVisibility(View.VISIBLE);
                    downloadLayout.setVisibility(View.GONE);
                    watchButton.setText(getString(R.string.open_per_view));
                    watchIcon.setVisibility(View.VISIBLE);
                    watchButton.setOnClickListener(this::onPerViewClick);
                }
            }
        }
    }

    private void onUnlockClick(View view) {
        purchaseHero();
    }

    private void onPerViewClick(View view) {
        showRewardedAd();
    }

    public final void purchaseHero() {
        // A false result from purchaseItem shows the not-enough-coins dialog. On success, the
        // refresh switches to the download layout.
        if (CoinStore.purchaseItem(hero)) {
            updateWatchState();
        } else {
            DialogHelper.showMessage(this, R.string.dialog_not_enough_coins);
        }
    }

    public final void showRewardedAd() {
        if (watchButton == null || watchIcon == null)
            return;
        // The button and icon are hidden while the ad runs so it cannot be started twice. Both
        // callbacks restore them.
        watchButton.setVisibility(View.INVISIBLE);
        watchIcon.setVisibility(View.INVISIBLE);
        rewardedAd.show(this, new RewardListener() {
                    @Override
                    public void onRewarded() {
                        // Recording the hero in CoinStore makes updateWatchState show the download
                        // layout instead of the watch button.
                        CoinStore.addItem(hero.getJson());
                        updateWatchState();
                        watchButton.setVisibility(View.VISIBLE);
                        watchIcon.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDismissed() {
                        watchButton.setVisibility(View.VISIBLE);
                        watchIcon.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    public void setupAds() {
        new AdMobBanner(this).loadBanner();
        AdManager.getInstance().load(this);
        //rewarded ads setup
        rewardedAd = new RewardedAd();
        // The rewarded ad reports its busy state through this listener, which shows or hides the
        // spinner via setBusy.
        rewardedAd.setBusyListener(this::onAdBusyChanged);
        nativeAd = new AdMobNative("YOUR_ADMOB_NATIVE_AD_UNIT_ID", this);
        nativeAd.loadAd(nativeAdsLayout);
    }

    /**
     * Finds the views, then runs setupPager, updateWatchState and showLoading in that order. The
     * hero field must already be set, or the pager, title and unlock state are skipped.
     */
    public void bindViews() {
        pageIndicator = findViewById(R.id.pageIndicatorView);
        viewPager = findViewById(R.id.viewPager);
        nativeAdsLayout = findViewById(R.id.layoutNativeAds);
        downloadLayout = findViewById(R.id.layoutDownload);
        watchLayout = findViewById(R.id.layoutWatch);
        watchButton = findViewById(R.id.buttonWatch);
        watchIcon = findViewById(R.id.buttonWatchIcon);
        busyImage = findViewById(R.id.ivBusy);
        if (busyImage != null) {
            CircularProgressDrawable d = new CircularProgressDrawable(busyImage.getContext());
            d.setColorSchemeColors(Color.WHITE);
            d.setStrokeWidth(12f);
            d.start();
            // showLoading later replaces this spinner with the loading_animation drawable through
            // Glide.
            busyImage.setImageDrawable(d);
        }
        if (hero != null) {
            setTitle(hero.getTitle());
        }
        if (viewPager != null) {
            if (OrientationUtil.isLandscape(this)) {
                ViewPagerLayouts.setFixedHeight(viewPager);
            } else {
                ViewPagerLayouts.setAspectRatio3to2(viewPager);
            }
        }
        setupPager();
        updateWatchState();
        showLoading();
    }

    public void setupPager() {
        if (viewPager != null && hero != null) {
            // getImages holds all screenshots in one string; TextHelper turns it into one
            // pager page each.
            List<String> screens = Arrays.asList(TextHelper.split(hero.getImages()));

            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(screens);
            pagerAdapter.attachTo(viewPager);

            if (pageIndicator != null) {
                pageIndicator.setViewPager(viewPager);
                // The indicator dot radius is 5.
                pageIndicator.setRadius(5);
                pageIndicator.setAnimationType(AnimationType.SLIDE);
            }
        }
    }

    public final void showLoading() {
        Glide.with(this).load(R.drawable.loading_animation).into(busyImage);
    }

    public void setBusy(boolean busy) {
        if (busyImage != null) {
            // INVISIBLE rather than GONE keeps the image's space in the layout, so surrounding
            // views do not shift.
            busyImage.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void onAdBusyChanged(Boolean busy) {
        setBusy(busy);
    }
}
