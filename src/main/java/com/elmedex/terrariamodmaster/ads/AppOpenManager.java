/*
 * Registers itself for the lifecycle callbacks of every activity in the application. It tracks the
 * activity that last started or resumed and keeps at most one app-open ad. Every activity start
 * calls fetchAd. fetchAd returns at once while an ad is held or a load is running, so repeated
 * starts never send overlapping requests.
 */
package com.elmedex.terrariamodmaster.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import unnamed.AdConfig;

/**
 * Loads an app-open ad when an activity of the app comes to the front, and keeps that activity.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AppOpenManager";
    public final Application application;
    /**
     * Set on start and resume, and cleared only when that same activity is destroyed; it can be
     * null in between.
     */
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    /**
     * Reset in both load callbacks, so after a failure the next activity start retries.
     */
    public boolean loading = false;

    public AppOpenManager(Application application) {
        this.application = application;
        // Registering in the constructor means creating an instance is enough to begin tracking;
        // the application then holds a reference to this object.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void fetchAd() {
        // Example: three activities starting in quick succession send one request, because the
        // second and third calls see loading set to true and return.
        if (appOpenAd != null || loading) return;
        loading = true;
        AppOpenAd.load(application, AdConfig.APP_OPEN_ID, new AdRequest.Builder().build(), new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                loading = false;
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                loading = false;
                Log.d(TAG, "app-open ad not loaded: " + error.message);
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        fetchAd();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The identity check keeps a newer activity when an older one is destroyed later, e.g. A
        // destroyed after B has already resumed leaves B as current.
        if (currentActivity == activity) currentActivity = null;
    }
}
