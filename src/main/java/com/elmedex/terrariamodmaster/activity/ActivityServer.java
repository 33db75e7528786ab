/*
 * Shows one game server passed in through the launching intent. The screen includes images, a
 * description, address and port with copy buttons, tags, player, language, version and world
 * details, a live status check and a rank. The unlock button follows the same three states as
 * other item screens: owned opens the game, coin-locked buys with coins, and the rest unlock by
 * rewarded ad. onCreate parses the payload into serverData, binds views, asks ServerCache to load
 * servers with refreshRank as the callback, records the orientation in portraitFlag, then starts
 * the ads. portraitFlag is exposed through getPortraitFlag and updated on each configuration
 * change.
 */
package com.elmedex.terrariamodmaster.activity;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import unnamed.AnyThreadLiveData;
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
import unnamed.ServerCache;
import unnamed.ServerInfo;
import unnamed.ServerStatusTask;
import unnamed.TextHelper;
import unnamed.TerrariaLauncher;
import unnamed.ViewPagerLayouts;

public class ActivityServer extends BaseActivity
{
	public static final String TAG = ActivityServer.class.getSimpleName();

	/**
	 * Built in onCreate from the intent payload; view-setup methods return early when it is null.
	 */
	public ServerInfo serverData;

	/**
	 * Created in initAds; its busy listener toggles the button and spinner through setBusy.
	 */
	public RewardedAd rewardedAd;

	public PageIndicatorView pageIndicator;
	public ViewPager viewPager;
	public TextView descriptionView;
	public TextView addressView;
	public TextView portView;

	public Button downloadButton;
	public AppCompatImageView downloadIcon;
	/**
	 * The two copy buttons share a checked look: copying one marks it checked and resets the
	 * other.
	 */
	public LinearLayout copyAddressButton;
	public LinearLayout copyPortButton;
	/**
	 * Rebuilt from scratch by fillServerDetails, with a label followed by one TextView per tag.
	 */
	public LinearLayout tagsLayout;
	public ConstraintLayout promoteButton;
	/**
	 * Hidden in bindViews and shown only when refreshRank has a value.
	 */
	public TextView rankView;
	public TextView statusView;

	/**
	 * Both copy layouts are shown only when the server is owned.
	 */
	public LinearLayout copyAddressLayout;
	public LinearLayout copyPortLayout;

	public ImageView busyIndicator;

	/**
	 * Spinner shown in the rank's place until refreshRank hides it.
	 */
	public ImageView rankBusyIndicator;

	public LinearLayout nativeAdLayout;
	public AdMobNative nativeAd;

	/**
	 * True while the screen is in portrait. It is set in onCreate from OrientationUtil and in
	 * onConfigurationChanged from the new configuration.
	 */
	public AnyThreadLiveData<Boolean> portraitFlag = new AnyThreadLiveData<>();

	private void onAdBusyChanged(Boolean busy)
	{
		setBusy(busy);
	}

	/**
	 * Copies the address and moves the checked background from the port button to the address
	 * button.
	 */
	private void copyAddress(View v)
	{
		TextHelper.copyToClipboard(this, serverData.getAddress());

		Toast.makeText(this,getString(R.string.server_address_clipboard), Toast.LENGTH_SHORT).show();

		copyAddressButton.setBackgroundResource(R.drawable.bg_btn_copy_checked);
		copyPortButton.setBackgroundResource(R.drawable.bg_btn_copy);
	}

	/**
	 * The numeric port is turned into text before copying; the checked background then moves to
	 * the port button.
	 */
	private void copyPort(View v)
	{
		TextHelper.copyToClipboard(this, String.valueOf(serverData.getPort()));

		Toast.makeText(this,getString(R.string.server_port_clipboard), Toast.LENGTH_SHORT).show();

		copyAddressButton.setBackgroundResource(R.drawable.bg_btn_copy);
		copyPortButton.setBackgroundResource(R.drawable.bg_btn_copy_checked);
	}

	/**
	 * Opens the promote dialog for this server.
	 */
	private void onPromoteClick(View v)
	{
		DialogHelper.showPromoteDialog(this, serverData);
	}

	/**
	 * Wired only in the owned state.
	 */
	private void onOpenServerClick(View v)
	{
		TerrariaLauncher.launchTerraria(this);
	}

	private void onUnlockClick(View v)
	{
		tryUnlockWithCoins();
	}

	private void onPerViewClick(View v)
	{
		unlockServer();
	}

	/**
	 * Each detail view is looked up here rather than kept in a field.
	 */
	public final void fillServerDetails()
	{
		if (serverData == null)
			return;

		TextView playersView = findViewById(R.id.tvPlayers);
		if (playersView != null)
			playersView.setText(String.valueOf(serverData.getPlayerCount()));

		TextView languageView = findViewById(R.id.tvLang);
		if (languageView != null)
			languageView.setText(serverData.getLanguage());

		TextView versionView = findViewById(R.id.tvVersion);
		if (versionView != null)
			versionView.setText(serverData.getVersion());

		TextView worldView = findViewById(R.id.tvWorld);
		worldView.setText(serverData.getWorld());

		// removeAllViews runs first, so calling this again replaces the tags instead of adding
		// duplicates. An empty tag list leaves only the label.
		if (tagsLayout != null)
		{
			List<String> tags = serverData.getTags();

			tagsLayout.removeAllViews();

			TextView labelView = new TextView(tagsLayout.getContext());
			labelView.setText(R.string.tags_label);
			labelView.setTextColor(Color.WHITE);
			labelView.setTextAppearance(tagsLayout.getContext(), R.style.StandardText);
			tagsLayout.addView(labelView);

			for (String tag: tags)
			{
				TextView tagTextView = new TextView(tagsLayout.getContext());
				tagTextView.setText(tag);
				tagTextView.setBackgroundResource(R.drawable.bg_tag_dark);
				tagTextView.setTextColor(Color.WHITE);
				tagTextView.setTextAppearance(tagsLayout.getContext(), R.style.StandardText);

				// Each tag gets its own params; the tag row takes over their size and margins.
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
				// Margins and padding here are raw pixels, not density-independent units, so they
				// look smaller on denser screens.
				layoutParams.leftMargin = 10;
				layoutParams.rightMargin = 10;
				layoutParams.topMargin = 2;
				layoutParams.bottomMargin = 10;

				tagTextView.setLayoutParams(layoutParams);
				tagTextView.setPadding(10, 0, 10, 10);
				tagTextView.setTextSize(14.0f);
				// A zero radius removes any text shadow, including one set by the style.
				tagTextView.setShadowLayer(0, 0, 0, 0);

				tagsLayout.addView(tagTextView);
			}
		}
	}

	public AnyThreadLiveData<Boolean> getPortraitFlag()
	{
		return portraitFlag;
	}

	/**
	 * Disables the button so a second tap cannot start another ad. A reward stores the server as
	 * owned and refreshes the button. A dismissal only re-enables it.
	 */
	public final void unlockServer()
	{
		if (downloadButton == null)
			return;

		downloadButton.setEnabled(false);

		if (rewardedAd != null)
		{
			rewardedAd.show(this,new RewardListener()
			{
				@Override
				public void onRewarded()
				{
					// After this, CoinStore.hasItem(getJson()) matches, so the refresh switches
					// the button to Open.
					CoinStore.addItem(serverData.getJson());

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
	 * Runs after bindViews so nativeAdLayout is already looked up.
	 */
	public void initAds()
	{
		AdMobBanner banner = new AdMobBanner(this);
		banner.loadBanner();

		AdManager.getInstance().load(this);

		rewardedAd = new RewardedAd();
		rewardedAd.setBusyListener(ActivityServer.this::onAdBusyChanged);

		nativeAd = new AdMobNative("ca-app-pub-0000000000000000/0000000000", this);
		nativeAd.loadAd(nativeAdLayout);
	}

	public void bindViews()
	{
		pageIndicator = findViewById(R.id.pageIndicatorView);
		viewPager = findViewById(R.id.viewPager);

		descriptionView = findViewById(R.id.textViewDescription);

		addressView = findViewById(R.id.contentAddress);
		portView = findViewById(R.id.contentPort);

		nativeAdLayout = findViewById(R.id.layoutNativeAds);

		copyAddressLayout = findViewById(R.id.layoutCopyAddress);
		copyPortLayout = findViewById(R.id.layoutCopyPort);

		downloadButton = findViewById(R.id.buttonDownload);
		downloadIcon = findViewById(R.id.buttonDownloadIcon);
		copyAddressButton = findViewById(R.id.buttonCopyAddress);
		copyPortButton = findViewById(R.id.buttonCopyPort);
		tagsLayout = findViewById(R.id.layoutTags);
		promoteButton = findViewById(R.id.btnPromote);

		rankView = findViewById(R.id.tvRank);
		// The rank stays hidden until the server list arrives and refreshRank fills it.
		rankView.setVisibility(View.INVISIBLE);

		busyIndicator = findViewById(R.id.ivBusy);

		rankBusyIndicator = findViewById(R.id.ivRankBusy);
		if(rankBusyIndicator != null)
		{
			// White circular spinner with an 8-pixel stroke, started at once.
			CircularProgressDrawable busyRank = new CircularProgressDrawable(rankBusyIndicator.getContext());
			busyRank.setColorSchemeColors(Color.WHITE);
			busyRank.setStrokeWidth(8.0F);
			busyRank.start();
			rankBusyIndicator.setImageDrawable(busyRank);
		}

		statusView = findViewById(R.id.tvStatus);

		// Listeners and text are set only when a server payload exists.
		if (serverData != null)
		{
			if (copyAddressButton != null && copyPortButton != null)
			{
				copyAddressButton.setOnClickListener(this::copyAddress);
				copyPortButton.setOnClickListener(this::copyPort);
			}

			if (promoteButton != null)
				promoteButton.setOnClickListener(this::onPromoteClick);

			// The address and port texts are filled only when their copy buttons were found.
			if (copyAddressButton != null)
				addressView.setText(serverData.getAddress());

			// The description path is built from the category and name. For category "PvP" and
			// name "Arena", it becomes "/content/pvp/descriptions/A/Arena". An empty name would
			// throw from charAt(0).
			if (copyPortButton != null)
				portView.setText(String.valueOf(serverData.getPort()));

			// Fetch description content remotely
			ContentFetcher.loadText(
					ActivityServer.this::setDescription,
					"/content/" + serverData.getCategory().toLowerCase() +
							"/descriptions/" + serverData.getName().charAt(0) +
							"/" + serverData.getName()
			);

			// Set the activity title
			setTitle(serverData.getTitle());
		}

		setupImagePager();

		updateDownloadButton();
		showLoadingAnimation();

		if (viewPager != null)
		{
			if(OrientationUtil.isLandscape(this))
				ViewPagerLayouts.setFixedHeight(viewPager);
			else
				ViewPagerLayouts.setAspectRatio3to2(viewPager);
		}

		// Fills the detail rows after the pager and button are set up.
		fillServerDetails();

		// executeOnExecutor with THREAD_POOL_EXECUTOR lets this status check run in parallel,
		// instead of queuing behind other AsyncTasks on the shared serial executor.
		if (statusView != null && serverData != null)
		{
			new ServerStatusTask(
					statusView,
					serverData.getAddress(),
					serverData.getPort()
			).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * A successful coin purchase refreshes the button to the owned state; otherwise the
	 * not-enough-coins dialog is shown.
	 */
	public final void tryUnlockWithCoins()
	{
		if (serverData == null)
			return;

		if (CoinStore.purchaseItem(serverData))
			updateDownloadButton();
		else
			DialogHelper.showMessage(this, R.string.dialog_not_enough_coins);
	}

	/**
	 * The owned state is checked before coin-locked, so a bought item shows Open. The icon is set
	 * to GONE rather than INVISIBLE in the owned and coin-locked states, so it gives up its layout
	 * space.
	 */
	public void updateDownloadButton()
	{
		if (downloadButton == null || downloadIcon == null)
		{
			return;
		}

		if (serverData == null)
		{
			return;
		}

		if (CoinStore.hasItem(serverData.getJson()))
		{
			downloadButton.setText(R.string.open);
			downloadButton.setOnClickListener(this::onOpenServerClick);
			downloadIcon.setVisibility(View.GONE);
		}
		else if (serverData.isCoinLocked())
		{
			// The price is passed as the argument of the unlock string resource.
			downloadButton.setText(getString(R.string.button_unlock_title, serverData.getPrice()));
			downloadIcon.setVisibility(View.GONE);
			downloadButton.setOnClickListener(this::onUnlockClick);
		}
		else
		{
			downloadButton.setText(R.string.open_per_view);
			downloadButton.setOnClickListener(this::onPerViewClick);
			downloadIcon.setVisibility(View.VISIBLE);
		}

		updateCopyLayoutVisibility();
	}

	/**
	 * Callback for the remote description; an empty string hides the view.
	 */
	public final void setDescription(String description)
	{
		if (descriptionView == null)
			return;

		if (!description.isEmpty())
			descriptionView.setText(TextHelper.formatText(description));
		else
			descriptionView.setVisibility(View.GONE);
	}

	/**
	 * The address and port copy layouts always switch visibility together.
	 */
	public void updateCopyLayoutVisibility()
	{
		if (copyAddressLayout == null || copyPortLayout == null || serverData == null)
		{
			return;
		}

		if (CoinStore.hasItem(serverData.getJson()))
		{
			copyAddressLayout.setVisibility(View.VISIBLE);
			copyPortLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			copyAddressLayout.setVisibility(View.GONE);
			copyPortLayout.setVisibility(View.GONE);
		}
	}

	public void setupImagePager()
	{
		if (viewPager == null || serverData == null)
		{
			return;
		}

		// Images arrive as one concatenated string; TextHelper.split turns it into the pager's
		// page list.
		String concatImages = serverData.getImages();
		String[] imageArray = TextHelper.split(concatImages);

		ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(Arrays.asList(imageArray));
		pagerAdapter.attachTo(viewPager);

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

		// Idle puts the icon back as the server's state shows it: hidden once owned or coin-locked.
		if (!busy)
			updateDownloadButton();
	}

	/**
	 * The Android framework calls this only when the activity handles the change itself instead of
	 * being recreated.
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

		// Square or undefined orientations also store false here.
		portraitFlag.setValue(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		Log.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_server);

		// Apply theme and window flags from centralized helper
		ActivityHelper.initToolbar(this);
		ActivityHelper.setupWindow(this);

		if (getIntent() != null)
		{
			Serializable obj = getIntent().getSerializableExtra("JSON_OBJECT_KEY");
			if (obj != null)
			{
				ItemPayload payload = (ItemPayload) obj;
				// The cast throws ClassCastException if the extra is some other Serializable type.
				serverData = new ServerInfo(payload.getJson());

				// bindViews must run before loadServers, because refreshRank returns early when
				// the rank spinner has not been looked up.
				bindViews();

				ServerCache.getInstance().loadServers(this::refreshRank);

				// Seeds the flag, which otherwise only changes on a configuration change.
				portraitFlag.setValue(!OrientationUtil.isLandscape(this));

				initAds();
				return;
			}
		}

		// Reached when there is no intent or no payload extra.
		Messages.showToast(this,R.string.error_serialize);
		finish();
	}

	public final void showLoadingAnimation()
	{
		// Glide loads the loading animation drawable into the busy indicator.
		if(busyIndicator != null)
			Glide.with(this).load(R.drawable.loading_animation).into(busyIndicator);
	}

	/**
	 * Callback from ServerCache.loadServers. It re-finds the rank view, swaps the spinner for the
	 * rank, and shows the value returned by getServerTime for this server's title.
	 */
	public void refreshRank()
	{
		rankView = findViewById(R.id.tvRank);
		if(rankView == null)
			return;
		if(rankBusyIndicator == null)
			return;

		rankView.setVisibility(View.VISIBLE);
		rankBusyIndicator.setVisibility(View.INVISIBLE);

		rankView.setText(String.valueOf(ServerCache.getInstance().getServerTime(serverData.getTitle())));
	}
}
