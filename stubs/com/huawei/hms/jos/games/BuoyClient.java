/*
 * Stand-in for Huawei Mobile Services (not the SDK): the floating buoy, which only logs.
 */
package com.huawei.hms.jos.games;

import standin.Hms;

public class BuoyClient {
    public void showFloatWindow() {
        Hms.log("showFloatWindow");
    }
}
