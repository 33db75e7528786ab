/*
 * Main screen with a grid of content cards fed by the shared ContentListViewModel. It also has an
 * animated background of leaves and a running rabbit, and a countdown line driven by TimerManager.
 * onCreate builds the adapter and grid before observing the list, so showItems has somewhere to
 * put items. The progress bar stays until a non-empty list arrives. A configuration change only
 * redoes the background animations, and back asks for exit confirmation.
 */
package com.elmedex.terrariamodmaster.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elmedex.terrariamodmaster.R;

import java.util.List;

import unnamed.ActivityHelper;
import unnamed.CardAdapter;
import unnamed.ContentEntry;
import unnamed.ContentListViewModel;
import unnamed.DialogHelper;
import com.bumptech.glide.Glide;
import unnamed.BaseActivity;
import unnamed.OrientationUtil;
import unnamed.TextHelper;
import unnamed.TimerManager;

public class ActivityMain extends BaseActivity {
    public RecyclerView recyclerView;
    public ImageView leavesImage, rabbitImage;
    /**
     * Span count of the grid, so 1 lays the cards out in a single column. showItems reuses it when
     * it replaces the layout manager.
     */
    public int columnCount = 1;
    public ContentListViewModel listViewModel;

    public CardAdapter adapter;

    public ProgressBar progressBar;
    public TextView timerText;
    public ConstraintLayout timerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setTitle(getString(R.string.main));

        progressBar = findViewById(R.id.progressBarLoading);

        ActivityHelper.initToolbar(this);
        ActivityHelper.initToolbarMenu(this);


        adapter = new CardAdapter();
        recyclerView = findViewById(R.id.recyclerView);
        if (recyclerView != null && adapter != null) {
            recyclerView.setAdapter(adapter);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnCount);
            recyclerView.setLayoutManager(gridLayoutManager);
        }

        listViewModel = ContentListViewModel.getInstance(this);
        listViewModel.getItemsLiveData().observe(this, this::showItems);

        leavesImage = findViewById(R.id.leavesImageView);
        rabbitImage = findViewById(R.id.rabbit);
        timerLayout = findViewById(R.id.layoutTimer);
        timerText = findViewById(R.id.tvTimer);

        startTimer();

        startAnimations();
    }

    /**
     * timerLayout is shown unconditionally. Each value of getTimeLeft goes through updateTimer.
     */
    public final void startTimer() {
        timerLayout.setVisibility(View.VISIBLE);
        TimerManager.getInstance().getTimeLeft().observe(this, this::updateTimer);
    }

    /**
     * LiveData observers already run on the main thread, so runOnUiThread sets the text at once
     * rather than queuing it.
     */
    public final void updateTimer(Integer seconds) {
        final String timeText = TextHelper.formatTime(seconds);

        runOnUiThread(() -> setTimerText(timeText));
    }

    /**
     * Puts the timer label from TimerManager and the formatted time into timer_text, then adds one
     * trailing space.
     */
    private void setTimerText(String timeText) {
        timerText.setText(getString(R.string.timer_text, TimerManager.getInstance().getTimerLabel(this), timeText) + " ");
    }
    @Override
    public void onBackPressed() {
        DialogHelper.confirmExit(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        startAnimations();
    }

    /**
     * Picks the horizontal or vertical leaves for the orientation and loads the rabbit image.
     * clearAnimation before startAnimation stops any rabbit_run already playing, so a
     * configuration change starts the run over.
     */
    public final void startAnimations() {
        if (leavesImage != null && rabbitImage != null) {
            int drawableRes = OrientationUtil.isLandscape(this) ? R.drawable.leaves_birds_h : R.drawable.leaves_birds_v;

            Glide.with(this)
                    .load(drawableRes)
                    .into(leavesImage);

            Glide.with(this)
                    .load(R.drawable.bunny_jump_square)
                    .into(rabbitImage);

            rabbitImage.clearAnimation();
            Animation anim = AnimationUtils.loadAnimation(rabbitImage.getContext(), R.anim.rabbit_run);
            rabbitImage.startAnimation(anim);
        }
    }

    /**
     * A null or empty list, or any missing view, returns early, which leaves the progress bar
     * showing until real items arrive. Otherwise the adapter gets the items, and a fresh grid
     * manager with columnCount spans replaces the one from onCreate.
     */
    public final void showItems(List<ContentEntry> items) {
        if (items == null || items.size() == 0 || recyclerView == null || recyclerView.getLayoutManager() == null || adapter == null)
            return;

        adapter.setItems(items);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);

        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }
}
