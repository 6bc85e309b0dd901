/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): a rewarded ad that loads later and, shown, opens,
 * grants its reward and closes; a run can make the next load or show fail with a code.
 */
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;

import standin.Hms;

public class RewardAd {
    private final String adId;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        Hms.ad("rewardLoad", listener::onRewardedLoaded, listener::onRewardAdFailedToLoad);
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        Hms.ad("rewardShow", () -> {
            Hms.log("reward ad shown " + adId);
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        }, listener::onRewardAdFailedToShow);
    }

    public void destroy() {
        Hms.log("reward ad destroyed " + adId);
    }
}
