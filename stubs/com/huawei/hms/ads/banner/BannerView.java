/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): a banner that shows a plain solid placeholder with
 * the word "Banner" once loaded, or reports the failure code a run set.
 */
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

import standin.Hms;

public class BannerView extends FrameLayout {
    private String adId;
    private AdListener listener = new AdListener();
    private boolean destroyed;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        Hms.ad("banner", () -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            addView(Hms.placeholder(getContext(), "Banner", Color.rgb(0, 121, 107)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Hms.log("banner loaded " + adId);
            listener.onAdLoaded();
        }, code -> listener.onAdFailed(code));
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        Hms.log("banner destroyed " + adId);
    }
}
