/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): told what happens while a rewarded ad shows.
 */
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {
    void onRewardAdOpened();

    void onRewardAdFailedToShow(int errorCode);

    void onRewardAdClosed();

    void onRewarded(Reward reward);
}
