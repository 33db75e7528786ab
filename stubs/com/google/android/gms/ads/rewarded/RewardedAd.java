package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: 
 * a rewarded ad that loads on the next turn of the main thread and, when shown, plays to the end:
 * it grants its reward, then is dismissed.
 */
public class RewardedAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<RewardedAd> loadCallback) {
        // Never fails to load, unlike the SDK.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Both fire at once, whereas the SDK waits for viewing and closing.
        listener.onUserEarnedReward(new RewardItem(1));
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
