package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: 
 * events of a full-screen ad.
 */
public abstract class FullScreenContentCallback {
    /**
     * The SDK's callback has more events, such as shown and failed to show.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
