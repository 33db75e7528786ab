/*
 * Shows one seed item passed in through the launching intent: an image pager, the seed text, a
 * description and feature list fetched remotely, and a download button. The button's label and
 * action depend on whether the item is owned, coin-locked or unlocked by watching a rewarded ad.
 * onCreate parses the payload into seedData and calls bindViews before initAds, so the views exist
 * before ads and callbacks use them. updateDownloadButton picks the button mode and runs again
 * after a purchase, a reward, or when the ad turns idle. It also shows the copy row only for owned
 * items.
 */
package com.elmedex.terrariamodmaster.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.elmedex.terrariamodmaster.R;
import com.elmedex.terrariamodmaster.ads.AdMobBanner;
import com.elmedex.terrariamodmaster.ads.AdMobNative;
import com.rd.PageIndicatorView;

import java.io.Serializable;
import java.util.Arrays;

import unnamed.AdManager;
import unnamed.AnimationType;
import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.CoinStore;
import unnamed.ContentFetcher;
import unnamed.DialogHelper;
import unnamed.ImagePagerAdapter;
import unnamed.ItemPayload;
import com.bumptech.glide.Glide;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import unnamed.Messages;
import unnamed.OrientationUtil;
import unnamed.RewardListener;
import unnamed.RewardedAd;
import unnamed.SeedInfo;
import unnamed.TextHelper;
import unnamed.TerrariaLauncher;
import unnamed.ViewPagerLayouts;

public class ActivitySeed extends BaseActivity
{
	public static final String TAG = ActivitySeed.class.getSimpleName();

	/**
	 * Built in onCreate from the intent payload; the view-setup methods return early when it is
	 * null.
	 */
	public SeedInfo seedData;

	/**
	 * Created in initAds, which runs after bindViews; its busy listener drives setBusy through
	 * onAdBusyChanged.
	 */
	public RewardedAd rewardedAd;

	public PageIndicatorView pageIndicator;
	public ViewPager viewPager;
	public TextView descriptionView;
	public TextView contentView;
	public TextView featuresView;

	public Button downloadButton;
	public AppCompatImageView downloadIcon;
	public AppCompatImageView treeIcon;
	public LinearLayout copyButtonLayout;
	public LinearLayout copyLayout;

	/**
	 * Visible only while setBusy(true) is in effect, standing in for the hidden download button.
	 */
	public ImageView busyIndicator;

	public LinearLayout nativeAdLayout;
	public AdMobNative nativeAd;



	/**
	 * Unboxes the listener's Boolean for setBusy; a null value would throw NullPointerException
	 * during unboxing.
	 */
	private void onAdBusyChanged(Boolean busy)
	{
		setBusy(busy);
	}

	/**
	 * After copying, the button background switches to its checked drawable and stays that way
	 * while the screen is open.
	 */
	private void copySeedToClipboard(View v)
	{
		TextHelper.copyToClipboard(this, seedData.getSeed());

		Toast.makeText(this, getString(R.string.seed_copied_clipboard), Toast.LENGTH_SHORT).show();

		copyButtonLayout.setBackgroundResource(R.drawable.bg_btn_copy_checked);
	}

	/**
	 * Wired by updateDownloadButton only in the owned state.
	 */
	private void onOpenSeedClick(View v)
	{
		TerrariaLauncher.launchTerraria(this);
	}

	/**
	 * Wired only in the coin-locked state.
	 */
	private void onUnlockClick(View v)
	{
		tryUnlockWithCoins();
	}

	/**
	 * Wired only when the item is neither owned nor coin-locked.
	 */
	private void onPerViewClick(View v)
	{
		showRewardedUnlock();
	}

	/**
	 * Disabling the button first stops a second tap from starting another ad while one is showing.
	 * A reward records the item as owned and refreshes the button. A dismissal without reward only
	 * re-enables it.
	 */
	public final void showRewardedUnlock()
	{
		if (downloadButton == null)
			return;

		downloadButton.setEnabled(false);

		if (rewardedAd != null)
		{
			rewardedAd.show(this, new RewardListener()
			{
				@Override
				public void onRewarded()
				{
					// Once the item's JSON is stored, CoinStore.hasItem(getJson()) matches, so the
					// refresh below switches the button to Open.
					CoinStore.addItem(seedData.getJson());

					updateDownloadButton();

					downloadButton.setEnabled(true);
				}

				@Override
				public void onDismissed()
				{
					downloadButton.setEnabled(true);
				}
			});
		}
	}

	/**
	 * Must run after bindViews, because the native ad is loaded into nativeAdLayout, which
	 * bindViews looks up.
	 */
	public void initAds()
	{
		AdMobBanner banner = new AdMobBanner(this);
		banner.loadBanner();

		AdManager.getInstance().load(this);

		rewardedAd = new RewardedAd();
		rewardedAd.setBusyListener(ActivitySeed.this::onAdBusyChanged);

		nativeAd = new AdMobNative("ca-app-pub-0000000000000000/0000000000", this);
		nativeAd.loadAd(nativeAdLayout);
	}

	public void bindViews()
	{
		pageIndicator = findViewById(R.id.pageIndicatorView);
		viewPager = findViewById(R.id.viewPager);

		descriptionView = findViewById(R.id.textViewDescription);
		contentView = findViewById(R.id.textViewContent);
		featuresView = findViewById(R.id.textViewFeatures);

		nativeAdLayout = findViewById(R.id.layoutNativeAds);

		downloadButton = findViewById(R.id.buttonDownload);
		downloadIcon = findViewById(R.id.buttonDownloadIcon);
		treeIcon = findViewById(R.id.buttonTreeIcon);

		copyButtonLayout = findViewById(R.id.layoutBtnCopy);
		copyLayout = findViewById(R.id.layoutCopy);

		busyIndicator = findViewById(R.id.ivBusy);

		// The description path is built from the category and name. For category "Maps" and name
		// "Sky", the path is "/content/maps/descriptions/S/Sky". An empty name would throw from
		// charAt(0).
		if (seedData != null)
		{
			if (copyButtonLayout != null)
				copyButtonLayout.setOnClickListener(this::copySeedToClipboard);

			if (contentView != null)
				contentView.setText(seedData.getSeed());

			// Fetch description content remotely
			ContentFetcher.fetchSeedContent(
					ActivitySeed.this::setDescription,
					ActivitySeed.this::setFeatures,
					"/content/" + seedData.getCategory().toLowerCase() +
							"/descriptions/" + seedData.getName().charAt(0) +
							"/" + seedData.getName()
			);

			// Set the activity title
			setTitle(seedData.getTitle());
		}

		if (busyIndicator != null)
		{
			// White circular spinner with a 12-pixel stroke, started at once.
			CircularProgressDrawable busy = new CircularProgressDrawable(busyIndicator.getContext());
			busy.setColorSchemeColors(Color.WHITE);
			busy.setStrokeWidth(12.0F);
			busy.start();
			busyIndicator.setImageDrawable(busy);
		}

		// The pager and button state depend on seedData and the looked-up views, so they come
		// after both are ready.
		setupImagePager();

		updateDownloadButton();
		showLoadingAnimation();

		if (viewPager != null)
		{
			// Landscape gets a fixed pager height and portrait a 3:2 ratio; onConfigurationChanged
			// repeats this choice on rotation.
			if(OrientationUtil.isLandscape(this))
				ViewPagerLayouts.setFixedHeight(viewPager);
			else
				ViewPagerLayouts.setAspectRatio3to2(viewPager);
		}
	}

	/**
	 * When the coin purchase succeeds, the button moves to its owned state; otherwise the
	 * not-enough-coins dialog is shown.
	 */
	public final void tryUnlockWithCoins()
	{
		if (CoinStore.purchaseItem(seedData))
		{
			updateDownloadButton();
		}
		else
		{
			DialogHelper.showMessage(this, R.string.dialog_not_enough_coins);
		}
	}

	/**
	 * The owned state is checked first, so a coin-locked item that was already bought shows Open
	 * rather than the price. Owned items show the tree icon. Coin-locked items hide both icons.
	 * All other items show the download icon for the per-view path.
	 */
	public void updateDownloadButton()
	{
		if (downloadButton == null || downloadIcon == null)
			return;
		if (seedData == null)
			return;

		if (CoinStore.hasItem(seedData.getJson()))
		{
			downloadButton.setText(R.string.open);
			downloadButton.setOnClickListener(this::onOpenSeedClick);

			downloadIcon.setVisibility(View.INVISIBLE);

			treeIcon.setVisibility(View.VISIBLE);
		}
		else if (seedData.isCoinLocked())
		{
			// The price is formatted into the unlock string resource as its argument.
			downloadButton.setText(getString(R.string.button_unlock_title, seedData.getPrice()));

			downloadIcon.setVisibility(View.INVISIBLE);

			treeIcon.setVisibility(View.INVISIBLE);

			downloadButton.setOnClickListener(this::onUnlockClick);
		}
		else
		{
			downloadButton.setText(R.string.open_per_view);
			downloadButton.setOnClickListener(this::onPerViewClick);

			downloadIcon.setVisibility(View.VISIBLE);
			treeIcon.setVisibility(View.INVISIBLE);
		}

		updateCopyLayoutVisibility();
	}


	/**
	 * Called back by ContentFetcher with the fetched text; an empty string hides the view instead
	 * of leaving it blank.
	 */
	public final void setDescription(String description)
	{
		if (descriptionView == null)
			return;

		if (!description.isEmpty())
		{
			descriptionView.setText(TextHelper.formatText(description));
		}
		else
		{
			descriptionView.setVisibility(View.GONE);
		}
	}

	/**
	 * Each comma becomes a new bulleted line. For example, "Trees,Caves" becomes the features
	 * label, a colon, then "-Trees" and "-Caves" on separate lines.
	 */
	public final void setFeatures(String features)
	{
		if (featuresView == null)
			return;

		if (!features.isEmpty())
		{
			String labeledFeatures = getString(R.string.features_label) + ":\n-" + features.replaceAll(",", "\n-");
			featuresView.setText(labeledFeatures);
		}
		else
		{
			featuresView.setVisibility(View.GONE);
		}
	}

	/**
	 * The copy row is visible only for owned items and is removed from layout otherwise.
	 */
	public void updateCopyLayoutVisibility()
	{
		if (seedData == null || copyLayout == null)
			return;

		if (CoinStore.hasItem(seedData.getJson()))
			copyLayout.setVisibility(View.VISIBLE);
		else
			copyLayout.setVisibility(View.GONE);
	}

	/**
	 * Images arrive as one concatenated string, and TextHelper.split breaks it into the list of
	 * pager pages.
	 */
	public void setupImagePager()
	{
		if (viewPager == null || seedData == null)
			return;

		String concatImages = seedData.getImages();
		String[] imageArray = TextHelper.split(concatImages);

		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(Arrays.asList(imageArray));
		pagerAdapter.attachTo(viewPager);

		// The indicator follows the pager as a dot row with radius 5 and sliding animation.
		if (pageIndicator != null)
		{
			pageIndicator.setViewPager(viewPager);
			pageIndicator.setRadius(5);
			pageIndicator.setAnimationType(AnimationType.SLIDE);
		}
	}

	/**
	 * Busy hides the button and icon and shows the spinner; idle reverses this.
	 */
	public void setBusy(boolean busy)
	{
		if (busyIndicator != null)
			busyIndicator.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);

		if (downloadButton != null)
			downloadButton.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);

		if (downloadIcon != null)
			downloadIcon.setVisibility(busy ? View.INVISIBLE : View.VISIBLE);

		// Idle puts the icon back as the seed's state shows it: hidden once owned or coin-locked.
		if (!busy)
			updateDownloadButton();
	}

	/**
	 * The Android framework calls this only when the activity handles the configuration change
	 * itself instead of being recreated. The native ad is reloaded into the same layout, and the
	 * pager is resized for the new orientation.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		if(nativeAd != null && nativeAdLayout != null)
			nativeAd.loadAd(nativeAdLayout);

		if (viewPager != null)
		{
			if(OrientationUtil.isLandscape(this))
				ViewPagerLayouts.setFixedHeight(viewPager);
			else
				ViewPagerLayouts.setAspectRatio3to2(viewPager);
		}
	}

	/**
	 * The seed arrives as a serialized ItemPayload under "JSON_OBJECT_KEY". Without it, the screen
	 * shows an error and finishes. Views are bound before ads so the native ad container exists.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);

		// The layout must be set before the toolbar helpers and bindViews, which look up views in
		// it.
		setContentView(R.layout.activity_seed);

		// Apply theme and window flags from centralized helper
		ActivityHelper.initToolbar(this);
		ActivityHelper.setupWindow(this);

		if (getIntent() != null)
		{
			Serializable obj = getIntent().getSerializableExtra("JSON_OBJECT_KEY");
			if (obj != null)
			{
				// The cast throws ClassCastException if the extra is some other Serializable type.
				ItemPayload payload = (ItemPayload) obj;
				seedData = new SeedInfo(payload.getJson());

				bindViews();
				initAds();
				return;
			}
		}

		// Reached when there is no intent or no payload extra; the screen never binds views in
		// that case.
		Messages.showToast(this,R.string.error_serialize);
		finish();
	}

	/**
	 * Glide loads the loading animation drawable into the busy indicator.
	 */
	public final void showLoadingAnimation()
	{
		if(busyIndicator != null)
			Glide.with(this).load(R.drawable.loading_animation).into(busyIndicator);
	}
}
