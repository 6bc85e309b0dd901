/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): told when a rewarded ad loads or fails to.
 */
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardedLoaded();

    void onRewardAdFailedToLoad(int errorCode);
}
