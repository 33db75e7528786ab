/*
 * Holds the ad unit ids read by the banner, interstitial and app-open loaders, and offers a single
 * call that initialises the Mobile Ads SDK with a context.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AdConfig {
    public static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    public static final String REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
    public static final String APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921";

    public static void initializeAds(Context context) {
        MobileAds.initialize(context);
    }
}
