/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): a native ad whose title, source and call to action
 * are made from its ad id, or are what a run set for the next ad (null meaning absent).
 */
package com.huawei.hms.ads.nativead;

import standin.Hms;

public class NativeAd {
    private final String adId;
    private final String title;
    private final String adSource;
    private final String callToAction;
    private DislikeAdListener dislikeListener;

    NativeAd(String adId, String[] fields) {
        this.adId = adId;
        title = fields != null ? fields[0] : "广告 " + adId;
        adSource = fields != null ? fields[1] : "来源 " + adId;
        callToAction = fields != null ? fields[2] : "打开 " + adId;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public String getTitle() {
        return title;
    }

    public MediaContent getMediaContent() {
        return new MediaContent(adId);
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public void setDislikeAdListener(DislikeAdListener listener) {
        dislikeListener = listener;
    }

    public void destroy() {
        Hms.log("native ad destroyed " + title);
    }

    /** Control: the player dislikes this ad. */
    public void dislike() {
        if (dislikeListener != null) {
            dislikeListener.onAdDisliked();
        }
    }
}
