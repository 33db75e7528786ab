package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: 
 * the outcome of loading a full-screen ad.
 */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
