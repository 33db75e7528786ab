package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: 
 * events of a banner or native ad.
 */
public abstract class AdListener {
    /**
     * The SDK's AdListener has more events, such as opened, clicked and closed.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
