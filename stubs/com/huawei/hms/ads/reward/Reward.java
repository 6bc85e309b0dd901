/*
 * Stand-in for Huawei Mobile Services ads (not the SDK): the reward a rewarded ad grants.
 */
package com.huawei.hms.ads.reward;

public class Reward {
}
