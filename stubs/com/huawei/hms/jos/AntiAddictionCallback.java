/*
 * Stand-in for Huawei Mobile Services (not the SDK): anti-addiction callback given to init.
 */
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
