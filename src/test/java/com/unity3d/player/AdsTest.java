/*
 * Checks the ad flows of UnityPlayerActivity: banners placed in content containers, the native
 * view with its close and dislike paths, and rewarded video replies to Unity. Hms.failNext and
 * Hms.nextNativeAd steer what the next ad request returns. Results are read from the content
 * view's children, tagged log lines and UnitySendMessage lines. Each request is followed by idle
 * so the ad callbacks have run before the asserts.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.ads.banner.BannerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Hms;

/** Banner, native interstitial and rewarded video. */
public class AdsTest extends ActivityTestBase {
    /**
     * container is an index into content's children; LaunchTest shows index 0 is the player. The
     * banner is the container's first child, and the cast fails if anything else is placed there.
     */
    private BannerView banner(int container) {
        return (BannerView) ((ViewGroup) content().getChildAt(container)).getChildAt(0);
    }

    @Test
    public void bannerLoadsAndIsReplaced() {
        launch();
        // After launch, the banner in container 1 holds one ad view. loadBanner(false) is expected
        // to empty it and put the new banner in container 2.
        BannerView first = banner(1);
        assertEquals(1, first.getChildCount());
        activity.loadBanner(false);
        idle();
        assertEquals(0, first.getChildCount());
        assertEquals(1, banner(2).getChildCount());
        // Makes the next banner request fail with code 3. The failure callback is expected to log
        // that code under tag zzz.
        Hms.failNext("banner", 3);
        activity.ShowBanner();
        idle();
        assertTrue(logs("zzz").contains("当广告加载失败时调用。: 3"));
    }

    @Test
    public void nativeAdShowsThenCloses() {
        launch();
        activity.OpenPlayScene();
        idle();
        // OpenPlayScene is expected to fill nativeView from the loaded ad, including the title and
        // a visible call-to-action.
        assertEquals("广告 YOUR_NATIVE_AD_ID", ((TextView) activity.nativeView.findViewById(R.id.ad_title)).getText());
        assertEquals(View.VISIBLE, activity.nativeView.findViewById(R.id.ad_call_to_action).getVisibility());
        int children = content().getChildCount();
        // OpenPaus while an ad is already shown must not add a second view, so the child count
        // stays the same.
        activity.OpenPaus();
        idle();
        assertEquals(children, content().getChildCount());
        // close_btn1 removes the view at once, without idle. test111 then shows an ad again once
        // idle has run.
        activity.nativeView.findViewById(R.id.close_btn1).performClick();
        assertEquals(children - 1, content().getChildCount());
        activity.test111();
        idle();
        assertEquals(children, content().getChildCount());
    }

    @Test
    public void dislikeFreesTheSlotAndNextAdDestroysTheOld() {
        launch();
        int children = content().getChildCount();
        // Two loadNative calls before idle still add only one child, so a second request does not
        // stack a second view.
        activity.loadNative(false);
        activity.loadNative(false);
        idle();
        assertEquals(children + 1, content().getChildCount());
        // dislike is expected to remove the view, null adFrameLayout and empty frame_layout_ad,
        // leaving the slot free for the next ad.
        Hms.lastNativeAd.dislike();
        assertEquals(children, content().getChildCount());
        assertNull(activity.adFrameLayout);
        assertEquals(0, ((ViewGroup) activity.frameLayout.findViewById(R.id.frame_layout_ad)).getChildCount());
        // With the two null arguments, ad_source and ad_call_to_action are expected to be
        // INVISIBLE. The earlier ad must be destroyed exactly once when this one replaces it.
        Hms.nextNativeAd("T", null, null);
        activity.OpenPlayScene();
        idle();
        assertEquals(1, count("HMS", "native ad destroyed 广告 YOUR_NATIVE_AD_ID"));
        assertEquals(View.INVISIBLE, activity.nativeView.findViewById(R.id.ad_source).getVisibility());
        assertEquals(View.INVISIBLE, activity.nativeView.findViewById(R.id.ad_call_to_action).getVisibility());
        Hms.lastNativeAd.dislike();
        // A failed native load logs its code and leaves the content children as they were after
        // the dislike.
        Hms.failNext("native", 4);
        activity.OpenPlayScene();
        idle();
        assertTrue(logs("zzzzzzzzzzz").contains("onAdFailed: 4"));
        assertEquals(children, content().getChildCount());
    }

    @Test
    public void rewardsReachUnity() {
        launch();
        // Each reward method targets its own object and method, and the expected list fixes both
        // the targets and their order. loadVideo(false) adds Video_CallBack(1), and test222 sends
        // one message with an empty object and method.
        activity.WatchVideoUnLock();
        activity.WatchVideoGetCash();
        activity.WatchVideoGetCashPanel();
        activity.WatchVideoGetProps("Shop");
        activity.WatchVideoGetOtherProps("Bag");
        activity.loadVideo(false);
        activity.test222();
        idle();
        assertEquals(List.of("UnitySendMessage SelectionWorldCell(Clone).ReWatchVideoUnLock()",
                "UnitySendMessage Canvas.AddCash()", "UnitySendMessage Manger.AddCashPanel()",
                "UnitySendMessage Shop.GetProperty()", "UnitySendMessage Bag.GetOtherProps()",
                "UnitySendMessage ADManager.Video_CallBack(1)", "UnitySendMessage .()"), unityMessages());
    }

    @Test
    public void gameVideoWaitsForTheEarlierAd() {
        launch();
        // A second GameVideo1 before idle is dropped while the first is pending, so one message
        // arrives, not two; after idle a new call goes through. In the loop, each failed call,
        // whether from load or show, sends nothing and the next call succeeds. That gives 2 + 2 =
        // 4 messages, and the failures leave the network toast as the latest toast.
        activity.GameVideo1("1");
        activity.GameVideo1("2");
        idle();
        assertEquals(1, unityMessages().size());
        activity.GameVideo1("3");
        idle();
        assertEquals(2, unityMessages().size());
        for (String failure : new String[]{"rewardLoad", "rewardShow"}) {
            Hms.failNext(failure, 7);
            activity.GameVideo1("4");
            idle();
            activity.GameVideo1("5");
            idle();
        }
        assertEquals(4, unityMessages().size());
        assertEquals("UnitySendMessage ADManager.Video_CallBack(1)", unityMessages().get(0));
        assertEquals("广告加载失败，请检查您的网络设置", ShadowToast.getTextOfLatestToast());
    }
}
