/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): told when the player dislikes a native ad.
 */
package com.huawei.hms.ads.nativead;

public interface DislikeAdListener {
    void onAdDisliked();
}
