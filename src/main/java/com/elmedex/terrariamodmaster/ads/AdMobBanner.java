/*
 * Creates an AdMob banner view in code, attaches it to the activity's root content frame and
 * requests one ad. A failed load takes the banner out of the layout. Each loadBanner call adds a
 * new AdView, so calling it twice on one screen leaves two banners attached.
 */
package com.elmedex.terrariamodmaster.ads;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import unnamed.AdConfig;

/** A banner at the bottom of the screen; it hides itself when no ad comes. */
public class AdMobBanner {
    public final Activity activity;
    /**
     * Replaced on every loadBanner call; the earlier banner stays in the content frame.
     */
    public AdView adView;

    public AdMobBanner(Activity activity) {
        this.activity = activity;
    }

    public void loadBanner() {
        adView = new AdView(activity);
        adView.setAdUnitId(AdConfig.BANNER_ID);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // GONE also gives the banner's space back to the layout, not just hiding it.
                adView.setVisibility(View.GONE);
            }
        });
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The root content frame is a FrameLayout, so Gravity.BOTTOM overlays the banner on the
        // screen's own views rather than pushing them up. The bottom of the content can be
        // covered.
        content.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adView.loadAd(new AdRequest.Builder().build());
    }
}
