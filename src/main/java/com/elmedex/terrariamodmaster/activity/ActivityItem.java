/*
 * Shows one downloadable content item: an image pager, a description, and one action button whose
 * label and click handler change as the item goes from locked, to unlocked, to downloaded and
 * openable. onCreate rebuilds the item from the intent extra. bindViews then wires the views, both
 * view models and the pager, and initAds sets up the ads. A download runs confirmDownload, then
 * the storage permission request with code 2, then onStoragePermission and startDownload.
 * DownloadViewModel then reports each DownloadResult to onDownloadState, which routes it to the
 * progress, finished or cancelled handler. An item is unlocked by a rewarded ad or by spending
 * coins, and either way CoinStore records it before updateActionButton picks the button again.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.ads.AdMobBanner;
import com.elmedex.terrariamodmaster.ads.AdMobNative;
import com.elmedex.terrariamodmaster.manager.NetworkManager;
import com.rd.PageIndicatorView;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import unnamed.AdManager;
import unnamed.BaseActivity;
import unnamed.CoinStore;
import unnamed.ContentFetcher;
import unnamed.ContentItem;
import unnamed.DialogHelper;
import unnamed.DownloadResult;
import unnamed.DownloadViewModel;
import unnamed.FileUtils;
import unnamed.ImagePagerAdapter;
import unnamed.ItemPayload;
import com.bumptech.glide.Glide;
import unnamed.ItemViewModel;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import unnamed.Messages;
import unnamed.NotInstalledDialog;
import unnamed.OrientationUtil;
import unnamed.PathResolver;
import unnamed.PermissionHelper;
import unnamed.PreferenceStore;
import unnamed.RewardedAd;
import unnamed.RewardListener;
import unnamed.StorageAccessHelper;
import unnamed.TextHelper;
import unnamed.TerrariaLauncher;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewPagerLayouts;
import unnamed.AnimationType;
import unnamed.ActivityHelper;

public class ActivityItem extends BaseActivity implements PermissionHelper.Callback {

    public static final String TAG = ActivityItem.class.getSimpleName();

    /**
     * Built in onCreate from the intent extra. bindViews, setupViewModels and the click handlers
     * dereference it without a null check, so they rely on onCreate having set it first.
     */
    public ContentItem item;

    /**
     * viewModel starts and cancels downloads and reports their state to onDownloadState.
     * fileViewModel reports whether the item's local file exists.
     */
    public DownloadViewModel viewModel;
    public ItemViewModel fileViewModel;

    /**
     * The first back press during a download sets this, and it is cleared 2000 ms later. A second
     * press while it is true cancels the download and leaves.
     */
    public boolean exitPending = false;

    public TextView progressText, downloadingText, descriptionText;
    public ConstraintLayout loadingLayout;
    public ImageButton cancelButton;
    public ViewPager viewPager;
    public Button downloadButton, deleteButton;
    public AppCompatImageView downloadIcon;
    public ImageView busyImage;
    public LinearLayout nativeAdsLayout;

    public PageIndicatorView pageIndicator;
    public RewardedAd rewardedAd;

    public AdMobNative nativeAd;

    private void resetExitPending() {
        exitPending = false;
    }

    /**
     * Used as the retry action of the permission rationale dialog, so it asks again with the same
     * request code.
     */
    private void requestStoragePermission(int requestCode) {
        PermissionHelper.request(this, requestCode);
    }

    /**
     * The local path is the external files dir, plus the base folder, plus the file name taken
     * from the item's file path, the same path resetToDownloadState builds. A successful delete
     * hides the delete button and lets updateActionButton restore the Download, unlock or view
     * label. A failed delete only shows a toast.
     */
    private void onDeleteClick(View v) {
        File targetFile = new File(getExternalFilesDir(null) + PathResolver.getBaseFolder() + PathResolver.getFileName(item.getFilePath()));
        if (FileUtils.deleteFile(targetFile)) {
            deleteButton.setVisibility(View.GONE);
            updateActionButton();
        } else {
            Messages.showToast(getApplicationContext(), R.string.error_remove_file);
        }
    }

    private void onDownloadClick(View v) {
        confirmDownload();
    }

    private void onUnlockClick(View v) {
        unlockWithCoins();
    }

    private void onOpenPerViewClick(View v) {
        unlockItem();
    }

    /**
     * Hands the item's file path to StorageAccessHelper for the worlds folder. A document tree
     * returned to this activity is handled in onActivityResult, which copies the same local file.
     */
    private void onOpenClick(View view) {
        StorageAccessHelper.importFile(ActivityItem.this, item.getFilePath(), StorageAccessHelper.FolderType.WORLDS);
    }

    /**
     * Callback of ContentFetcher.loadText. Non-empty text is formatted and shown, while empty text
     * hides the view instead.
     */
    public final void setDescription(String description) {
        if (descriptionText == null) return;

        if (!description.isEmpty()) {
            descriptionText.setText(TextHelper.formatText(description));
        } else {
            descriptionText.setVisibility(View.GONE);
        }
    }

    /**
     * Observer of fileViewModel.getFileExists. Only a true value on a live activity leads to a
     * disk check. If the file is there, the delete button appears and the action button becomes
     * Open. A false value leaves the buttons as updateActionButton set them.
     */
    public final void onFileReady(Boolean isReady) {
        if (!isReady || isFinishing()) return;
        File targetFile = PathResolver.getLocalFile(this, item.getFilePath());
        if (targetFile.exists()) {
            showDeleteButton();
            showOpenButton();
        }
    }

    public void setupPager() {
        if (viewPager == null) return;

        // A single images string holds every page of the pager, and TextHelper splits it into
        // the list of pages.
        String[] dataSet = TextHelper.split(item.getImages());

        ImagePagerAdapter adapter = new ImagePagerAdapter(Arrays.asList(dataSet));
        adapter.attachTo(viewPager);
        if (pageIndicator != null) {
            pageIndicator.setViewPager(viewPager);
            pageIndicator.setRadius(5);
            pageIndicator.setAnimationType(AnimationType.SLIDE);
        }
    }

    /**
     * DownloadViewModel comes from the plain Android factory. ItemViewModel needs the item, so its
     * factory receives it, and item must be set before this runs. Both are scoped to this
     * activity's ViewModel store, and their LiveData delivers its latest value to each new
     * observer.
     */
    public final void setupViewModels() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(DownloadViewModel.class);
        viewModel.getState().observe(this, this::onDownloadState);

        fileViewModel = new ViewModelProvider(this, new ItemViewModel.Factory(getApplication(), item)).get(ItemViewModel.class);
        fileViewModel.getFileExists().observe(this, ready -> onFileReady(ready));
    }

    /**
     * Busy shows the busy image and hides the download button and its icon. Idle does the
     * reverse, so the spinner and the button never show together.
     */
    public void setBusy(boolean busy) {
        if (busyImage != null) {
            busyImage.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
        }
        if (downloadButton != null) {
            downloadButton.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
        }
        if (downloadIcon != null) {
            downloadIcon.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * Glide loads the animated drawable into busyImage, replacing the CircularProgressDrawable
     * that bindViews set just before.
     */
    public final void showLoadingAnimation() {
        Glide.with(this)
                .load(R.drawable.loading_animation)
                .into(busyImage);
    }

    /**
     * Runs when a download is cancelled. It brings back the pager, indicator and description,
     * clears and hides the progress text, and hides the loading layout and delete button. It shows
     * the download button without its icon. It then deletes the local file, built the same way as
     * in onDeleteClick, and shows the removal error toast if the delete reports failure.
     */
    public final void resetToDownloadState() {
        if (viewPager != null) viewPager.setVisibility(View.VISIBLE);
        if (pageIndicator != null) pageIndicator.setVisibility(View.VISIBLE);
        if (descriptionText != null) descriptionText.setVisibility(View.VISIBLE);
        if (progressText != null) {
            progressText.setText("");
            progressText.setVisibility(View.GONE);
        }
        if (deleteButton != null) deleteButton.setVisibility(View.GONE);
        if (downloadButton != null) downloadButton.setVisibility(View.VISIBLE);
        if (downloadIcon != null) downloadIcon.setVisibility(View.GONE);
        if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
        File targetFile = new File(getExternalFilesDir(null) + PathResolver.getBaseFolder() + PathResolver.getFileName(item.getFilePath()));
        if (!FileUtils.deleteFile(targetFile)) {
            Messages.showToast(getApplicationContext(), R.string.error_remove_file);
        }
    }

    /**
     * A click only forwards to viewModel.cancelDownload. Whatever state that produces arrives
     * through onDownloadState.
     */
    public final void setupCancelButton() {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewModel != null)
                        viewModel.cancelDownload();
                }
            });
        }
    }

    /**
     * Binds onDeleteClick each time it shows the button. It is called after a successful download
     * and whenever the file is found on disk.
     */
    public final void showDeleteButton() {
        if (deleteButton != null) {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(this::onDeleteClick);
        }
    }

    /**
     * Chooses the button by ownership. An item that CoinStore already holds gets Download. A
     * coin-locked item gets an unlock label with its price and spends coins on click. Any other
     * item gets the view-to-open label with the icon shown and plays a rewarded ad on click. For
     * example, a locked item priced 50 shows the unlock text formatted with 50 until
     * unlockWithCoins succeeds, after which the first branch applies.
     */
    public void updateActionButton() {
        if (downloadButton == null || downloadIcon == null) return;

        if (CoinStore.hasItem(item.getJson())) {
            downloadButton.setText(R.string.download);
            downloadButton.setOnClickListener(this::onDownloadClick);
            downloadIcon.setVisibility(View.GONE);
        } else if (item.isCoinLocked()) {
            downloadButton.setText(getString(R.string.button_unlock_title, item.getPrice()));
            downloadIcon.setVisibility(View.GONE);
            downloadButton.setOnClickListener(this::onUnlockClick);
        } else {
            downloadButton.setText(R.string.open_per_view);
            downloadButton.setOnClickListener(this::onOpenPerViewClick);
            downloadIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The button is disabled while the ad is up, so a second tap cannot show another ad.
     * onRewarded records the item in CoinStore, so updateActionButton takes its Download branch.
     * Both callbacks enable the button again.
     */
    public final void unlockItem() {
        if (downloadButton == null) return;
        downloadButton.setEnabled(false);
        rewardedAd.show(this, new RewardListener() {
            @Override
            public void onRewarded() {
                CoinStore.addItem(item.getJson());
                updateActionButton();
                downloadButton.setEnabled(true);
            }

            @Override
            public void onDismissed() {
                downloadButton.setEnabled(true);
            }
        });
    }

    /**
     * Runs after bindViews because the native ad is loaded into nativeAdsLayout. The RewardedAd
     * created here is the one unlockItem shows.
     */
    public void initAds() {
        new AdMobBanner(this).loadBanner();
        AdManager.getInstance().load(this);
        rewardedAd = new RewardedAd();
        // The rewarded ad's busy state drives setBusy and so switches between the spinner and the
        // download button.
        rewardedAd.setBusyListener(this::onAdBusyChanged);
        nativeAd = new AdMobNative("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", this);
        nativeAd.loadAd(nativeAdsLayout);
    }

    private void onAdBusyChanged(Boolean busy) {
        setBusy(busy);
    }

    /**
     * After the view lookups, busyImage gets a white circular spinner with stroke width 12 as its
     * first image. The description path joins the lower-cased category, the name's first character
     * and the name. For example, category Maps and name castle give
     * /content/maps/descriptions/c/castle.
     */
    public void bindViews() {
        loadingLayout = findViewById(R.id.constraintLayoutLoading);
        progressText = findViewById(R.id.textViewProgress);
        downloadingText = findViewById(R.id.textViewDownloading);
        cancelButton = findViewById(R.id.imageButtonCancel);
        pageIndicator = findViewById(R.id.pageIndicatorView);
        viewPager = findViewById(R.id.viewPager);
        descriptionText = findViewById(R.id.textViewDescription);
        nativeAdsLayout = findViewById(R.id.layoutNativeAds);
        downloadButton = findViewById(R.id.buttonDownload);
        downloadIcon = findViewById(R.id.buttonDownloadIcon);
        deleteButton = findViewById(R.id.buttonDelete);
        busyImage = findViewById(R.id.ivBusy);
        CircularProgressDrawable spinner = new CircularProgressDrawable(busyImage.getContext());
        spinner.setColorSchemeColors(Color.WHITE);
        spinner.setStrokeWidth(12f);
        spinner.start();
        if (busyImage != null) {
            busyImage.setImageDrawable(spinner);
        }

        ContentFetcher.loadText(this::setDescription, "/content/" + item.getCategory().toLowerCase() + "/descriptions/" + item.getName().charAt(0) + "/" + item.getName());
        setTitle(item.getTitle());
        setupViewModels();
        setupPager();
        updateActionButton();
        setupCancelButton();
        showLoadingAnimation();

        // Landscape gives the pager a fixed height and portrait a 3:2 aspect ratio.
        // onConfigurationChanged repeats this choice when the orientation changes.
        if (viewPager != null) {
            if (OrientationUtil.isLandscape(this)) {
                ViewPagerLayouts.setFixedHeight(viewPager);
            } else {
                ViewPagerLayouts.setAspectRatio3to2(viewPager);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);
        ActivityHelper.initToolbar(this);
        ActivityHelper.initToolbarMenu(this);

        // The item arrives as a serialized ItemPayload under "JSON_OBJECT_KEY". Without it the
        // screen cannot be built, so it shows a toast and closes. An extra of any other type
        // throws on the cast.
        if (getIntent() != null) {
            Serializable extra = getIntent().getSerializableExtra("JSON_OBJECT_KEY");
            if (extra != null) {
                ItemPayload payload = (ItemPayload) extra;
                item = new ContentItem(payload.getJson());

                bindViews();
                initAds();
                return;
            }
        }
        Messages.showToast(this, R.string.error_serialize);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[], final int[] results) {
        if (permissions.length == 0) {
            return;
        }

        if (results[0] == PackageManager.PERMISSION_GRANTED) {
            onStoragePermission(requestCode);
        } else if (PermissionHelper.canAskAgain(this)) {
            DialogHelper.showPermissionRationale(this, () -> requestStoragePermission(requestCode));
        } else {
            DialogHelper.showMessage(this, R.string.access_denied_mess);
        }
    }

    @Override
    public void onBackPressed() {
        if (viewModel != null && viewModel.isDownloading() && !exitPending) {
            Messages.showToast(this, R.string.press_again_to_cancell);
            exitPending = true;
            new Handler().postDelayed(this::resetExitPending, 2000);

        } else {
            if (viewModel != null) {
                viewModel.cancelDownload();
            }
            super.onBackPressed();
        }
    }

    /**
     * CoinStore.purchaseItem decides whether the purchase goes through. On success the button is
     * chosen again. Otherwise the not-enough-coins message shows and the item stays locked.
     */
    public final void unlockWithCoins() {
        boolean purchased = CoinStore.purchaseItem(item);
        if (purchased) {
            updateActionButton();
        } else {
            DialogHelper.showMessage(this, R.string.dialog_not_enough_coins);
        }
    }

    /**
     * The metered-connection warning appears only when the network is available and metered. The
     * permission request with code 2 is made whether or not the warning was shown.
     */
    public final void confirmDownload() {
        if (viewModel != null && viewModel.isNetworkAvailable() && NetworkManager.isMeteredConnection(this)) {
            DialogHelper.showDialog(this, R.string.warning, R.string.content_warning);
        }

        PermissionHelper.request(this, 2);

    }

    /**
     * Restores the idle layout first, then branches on status. SUCCESS without a file reports a
     * server error and stops. SUCCESS with a file shows delete and Open, refreshes fileViewModel
     * so file existence is read again, and shows the saved dialog. Statuses above CANCELLED map to
     * the storage, network or unknown message, and any other status leaves only the restored
     * layout.
     */
    public void onDownloadFinished(DownloadResult result) {
        if (isFinishing()) return;

        if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
        if (downloadButton != null) downloadButton.setVisibility(View.VISIBLE);
        if (downloadIcon != null) downloadIcon.setVisibility(View.VISIBLE);
        if (descriptionText != null) descriptionText.setVisibility(View.VISIBLE);

        int status = result.status;
        if (status == DownloadResult.SUCCESS) {
            if (result.file == null) {
                Messages.showToast(this, R.string.file_server_error);
                return;
            }
            showDeleteButton();
            if (viewPager != null) viewPager.setVisibility(View.VISIBLE);
            showOpenButton();
            if (fileViewModel != null) {
                fileViewModel.refresh();
            }

            DialogHelper.showDialog(this, R.string.dialog_title_ready, R.string.file_saved);
        } else if (status > DownloadResult.CANCELLED) {
            if (viewPager != null) viewPager.setVisibility(View.VISIBLE);
            if (result.status == DownloadResult.NO_ROOM) {
                DialogHelper.showMessage(this, R.string.file_storage_error_description);
            } else if (result.status == DownloadResult.NETWORK_ERROR) {
                DialogHelper.showMessage(this, R.string.file_network_error_description);
            } else {
                DialogHelper.showMessage(this, R.string.unknown_error);
            }
        }
    }

    /**
     * Cancellation is checked before the type, so a cancelled result of either type resets the
     * screen. A type other than PROGRESS or FINISHED is ignored.
     */
    public void onDownloadState(DownloadResult result) {
        if (result.status == DownloadResult.CANCELLED) {
            resetToDownloadState();
            return;
        }
        // type 0 reports progress, type 1 a finished download
        switch (result.type) {
            case DownloadResult.PROGRESS:
                onDownloadProgress(result);
                break;
            case DownloadResult.FINISHED:
                onDownloadFinished(result);
                break;
        }
    }

    /**
     * Progress 0 shows the loading text with no figure. Any other value shows the downloaded and
     * total sizes in the format string, plus the progress text. The download button and icon are
     * hidden only while the button is enabled, so while unlockItem has it disabled they stay as
     * they are.
     */
    public void onDownloadProgress(DownloadResult result) {
        if (progressText != null && downloadingText != null) {
            if (result.progress == 0) {
                downloadingText.setText(R.string.loading);
                progressText.setText("");
            } else {
                downloadingText.setText(getString(R.string.downloading_progress_format, result.downloadedSize, result.totalSize));
                progressText.setText(result.progressText);
            }
        }

        if (loadingLayout != null && loadingLayout.getVisibility() == View.GONE) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        if (downloadButton != null && downloadIcon != null && downloadButton.isEnabled()) {
            downloadButton.setVisibility(View.GONE);
            downloadIcon.setVisibility(View.GONE);
        }

        if (descriptionText != null) {
            descriptionText.setVisibility(View.GONE);
        }
    }

    /**
     * Without the game installed, it shows the not-installed dialog and stops. Otherwise the view
     * model downloads the item's file path into the base folder, under the file name taken from
     * that path.
     */
    public void startDownload() {
        if (isFinishing()) return;

        if (!TerrariaLauncher.isTerrariaInstalled(this)) {
            NotInstalledDialog.newInstance().show(getSupportFragmentManager(), getString(R.string.terraria_not_installed));
            return;
        }
        if (item != null && viewModel != null) {
            String contentName = item.getFilePath();
            viewModel.startDownload(contentName, PathResolver.getBaseFolder(), PathResolver.getFileName(item.getFilePath()), 2);
        }

    }

    /**
     * Reuses the download button as Open, bound to onOpenClick. This replaces the state
     * updateActionButton set until that method runs again.
     */
    public void showOpenButton() {
        if (downloadButton != null) {
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setText(R.string.open);
            downloadButton.setOnClickListener(view -> onOpenClick(view));
        }
        if (downloadIcon != null) {
            downloadIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStoragePermission(int requestCode) {
        if (requestCode == 2) {
            startDownload();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only a picked tree that passes isPaidAppPath is accepted. Read and write URI access is
        // granted, and it is made persistable so later imports need no new pick. The URI is kept
        // under "urlPermission". Terraria launches only if the copy into the worlds folder
        // succeeds. Any other result, including a null intent or one without a URI, shows the
        // permission error.
        if (resultData != null && resultData.getData() != null && StorageAccessHelper.isPaidAppPath(resultData.getData().toString())) {
            this.grantUriPermission(this.getPackageName(), resultData.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            this.getContentResolver().takePersistableUriPermission(resultData.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            PreferenceStore.getInstance().putString("urlPermission", resultData.getData().toString());

            File srcFile = PathResolver.getLocalFile(this, item.getFilePath());
            if (StorageAccessHelper.saveViaDocumentTree(this, srcFile, resultData.getData().toString(), StorageAccessHelper.FolderType.WORLDS)) {
                TerrariaLauncher.launchTerraria(this);
            }
        } else {
            DialogHelper.showMessage(this, R.string.permission_error_mess);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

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
}
