/*
 * Requests one native ad for the given unit id. The effect shown here is that the caller's ad
 * layout is hidden when loading fails; the layout is captured by the listener until the request
 * finishes.
 */
package com.elmedex.terrariamodmaster.ads;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A native ad in a screen's ad layout; the layout hides when no ad comes. */
public class AdMobNative {
    public final String adUnitId;
    public final Activity activity;

    public AdMobNative(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void loadAd(LinearLayout layout) {
        // A null layout means the screen has no ad slot, so no request is sent at all.
        if (layout == null) return;
        new AdLoader.Builder(activity, adUnitId)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // GONE removes the empty slot from layout so the rest of the screen closes
                        // up around it.
                        layout.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
