/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): loads one native ad later, or reports the failure
 * code a run set to the ad listener.
 */
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

import standin.Hms;

/**
 * Builds each ad locally from the ad id or Hms.nextNativeAd after a main-looper post and ignores
 * the AdParam, unlike the SDK, which requests ads over the network.
 */
public class NativeAdLoader {
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam param) {
        Hms.ad("native", () -> {
            NativeAd ad = new NativeAd(builder.adId, Hms.nextNativeAd);
            Hms.nextNativeAd = null;
            Hms.lastNativeAd = ad;
            Hms.log("native ad loaded " + ad.getTitle());
            builder.loadedListener.onNativeAdLoaded(ad);
        }, code -> builder.adListener.onAdFailed(code));
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
