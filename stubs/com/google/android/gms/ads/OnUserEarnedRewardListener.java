package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry serves: 
 * called when a rewarded ad grants its reward.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
