/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): the media of a native ad, named by its ad.
 */
package com.huawei.hms.ads.nativead;

public class MediaContent {
    final String name;

    MediaContent(String name) {
        this.name = name;
    }
}
