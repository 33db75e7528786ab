/*
 * Lazily created singleton that preloads one interstitial ad with the application context and
 * keeps it in interstitialAd. load returns at once while an ad is held or a request is running.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Keeps one interstitial ad loaded ahead. */
public class AdManager {
    public static final String TAG = "AdManager";
    /**
     * Created on the first getInstance call; the synchronized getter stops two threads from making
     * two instances.
     */
    public static AdManager instance;
    public InterstitialAd interstitialAd;
    public boolean loading = false;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void load(Context context) {
        // Example: two screens calling load back to back send one request, because the second call
        // sees loading set to true. After a failure both fields are clear again, so the next call
        // retries.
        if (interstitialAd != null || loading) return;
        loading = true;
        // The application context is used so the pending request keeps no reference to a screen
        // that may close before the callback arrives.
        InterstitialAd.load(context.getApplicationContext(), AdConfig.INTERSTITIAL_ID, new AdRequest.Builder().build(),
                new AdLoadCallback<InterstitialAd>() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        loading = false;
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        loading = false;
                        Log.d(TAG, "interstitial not loaded: " + error.message);
                    }
                });
    }
}
