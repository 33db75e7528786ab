package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: 
 * the reward a rewarded ad grants.
 */
public class RewardItem {
    /**
     * The SDK's RewardItem also has a type.
     */
    public final int amount;

    public RewardItem(int amount) {
        this.amount = amount;
    }
}
