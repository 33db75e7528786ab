/*
 * Keeps at most one preloaded rewarded ad and starts a new load after every dismissal, and also
 * when show finds no ad ready. The busy flag is true from the start of each load until it succeeds
 * or fails, and every change goes to the single registered listener. show takes the ad out of the
 * field before displaying it, so one loaded ad cannot be shown twice.
 */
package unnamed;

import android.app.Activity;

import com.elmedex.terrariamodmaster.App;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * A rewarded ad for the "unlock per view" buttons: it loads at once and again after each showing,
 * and reports through the busy listener while it loads.
 */
public class RewardedAd {
    public interface BusyListener {
        void onBusyChanged(Boolean busy);
    }

    public com.google.android.gms.ads.rewarded.RewardedAd ad;
    public boolean busy = false;
    public BusyListener busyListener;

    public RewardedAd() {
        load();
    }

    public void setBusyListener(BusyListener listener) {
        busyListener = listener;
        // Pushes the current state at once, so a listener attached in the middle of a load learns
        // it is busy without waiting for the next change.
        listener.onBusyChanged(busy);
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
        if (busyListener != null) busyListener.onBusyChanged(busy);
    }

    public void load() {
        setBusy(true);
        com.google.android.gms.ads.rewarded.RewardedAd.load(App.getAppContext(), AdConfig.REWARDED_ID, new AdRequest.Builder().build(),
                new AdLoadCallback<com.google.android.gms.ads.rewarded.RewardedAd>() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.rewarded.RewardedAd loaded) {
                        ad = loaded;
                        setBusy(false);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load leaves no ad; the next show then reports onDismissed and
                        // tries to load again.
                        ad = null;
                        setBusy(false);
                    }
                });
    }

    /** Without a loaded ad the listener hears onDismissed at once, and a new ad is loaded. */
    public void show(Activity activity, RewardListener listener) {
        com.google.android.gms.ads.rewarded.RewardedAd showing = ad;
        // The field is cleared before showing, so a second call while the ad is on screen finds no
        // ad and takes the reload path.
        ad = null;
        if (showing == null) {
            listener.onDismissed();
            load();
            return;
        }
        // A one-element array gives the reward lambda and the dismissal callback a shared mutable
        // flag, which a captured local variable cannot be because it must be effectively final.
        boolean[] rewarded = {false};
        showing.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                if (!rewarded[0]) listener.onDismissed();
                load();
            }
        });
        showing.show(activity, reward -> {
            rewarded[0] = true;
            listener.onRewarded();
        });
    }
}
