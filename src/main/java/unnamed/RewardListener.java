/*
 * RewardedAd.show calls one of these per showing, never both.
 */
package unnamed;

/** The outcome of a rewarded ad: the reward was granted, or the ad went away without it. */
public interface RewardListener {
    void onRewarded();

    void onDismissed();
}
