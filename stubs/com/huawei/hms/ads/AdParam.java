/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): ad request parameters, a plain value.
 */
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
