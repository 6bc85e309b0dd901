/*
 * Checks launch and the player forwarding of UnityPlayerActivity. At start it covers the window,
 * the views and the sign-in request; it then covers the lifecycle points where the player pauses
 * and resumes, trim-memory and key forwarding, unload, and the random-number helper. Player calls
 * are read back as messages logged under the Unity tag.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;

import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.api.HuaweiMobileServicesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashSet;
import java.util.Set;

import standin.Hms;

/** Launch, player lifecycle and input, and the helpers for Unity. */
public class LaunchTest extends ActivityTestBase {
    @Test
    public void launchShowsPlayerBannerAndSignInPage() {
        // The unity extra must still be on the intent after setup. The player must be content
        // child 0 and the banner container child 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class).putExtra("unity", "-force-gles");
        activity = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup().get();
        idle();
        assertFalse(activity.getWindow().hasFeature(Window.FEATURE_ACTION_BAR));
        assertTrue(content().getChildAt(0) instanceof UnityPlayer);
        assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
        ViewGroup banner = (ViewGroup) content().getChildAt(1);
        assertTrue(banner.getChildAt(0) instanceof BannerView);
        assertNotNull(HuaweiMobileServicesUtil.getApplication());
        // The sign-in page is started for result with request code 8888; SignInTest answers it
        // through answerSignInPage.
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Hms.SIGN_IN_ACTION, page.intent.getAction());
        assertEquals(8888, page.requestCode);
    }

    /**
     * Registers activity info whose meta-data sets ALLOW_RESIZABLE_WINDOW, so the activity reads
     * the window rule from its package manager entry. addOrUpdateActivity replaces the entry, so
     * each loop pass sees its own value.
     */
    private static ActivityController<UnityPlayerActivity> controller(boolean resizable) {
        ActivityInfo info = new ActivityInfo();
        info.name = UnityPlayerActivity.class.getName();
        info.packageName = RuntimeEnvironment.getApplication().getPackageName();
        info.metaData = new Bundle();
        info.metaData.putBoolean(MultiWindowSupport.ALLOW_RESIZABLE_WINDOW, resizable);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateActivity(info);
        return Robolectric.buildActivity(UnityPlayerActivity.class);
    }

    @Test
    public void playerPausesAndResumesOnceAtTheCallbacksTheWindowRuleNames() {
        // A resizable window resumes the player at onStart and pauses it at onStop; any other
        // window uses onResume and onPause. Either way each call is counted once, never twice.
        for (boolean resizable : new boolean[]{false, true}) {
            // Called by hand because the loop builds two activities in one test, and each needs
            // its counts to start at zero.
            resetStandIns();
            ActivityController<UnityPlayerActivity> controller = controller(resizable).create().start();
            assertEquals(resizable ? 1 : 0, count("Unity", "resume"));
            controller.resume();
            assertEquals(1, count("Unity", "resume"));
            controller.pause();
            assertEquals(resizable ? 0 : 1, count("Unity", "pause"));
            controller.stop();
            assertEquals(1, count("Unity", "pause"));
        }
    }

    @Test
    public void onlyCriticalTrimCountsAsLowMemory() {
        launch();
        // RUNNING_LOW is below the critical level and is not passed on; RUNNING_CRITICAL logs
        // lowMemory once.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        assertEquals(0, count("Unity", "lowMemory"));
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        assertEquals(1, count("Unity", "lowMemory"));
    }

    @Test
    public void multipleKeysGoStraightToThePlayer() {
        launch();
        // ACTION_MULTIPLE is 2, hence "key 2" in the expected log line; the repeat count 3 does
        // not appear in it.
        KeyEvent multiple = new KeyEvent(0, 0, KeyEvent.ACTION_MULTIPLE, KeyEvent.KEYCODE_A, 3);
        assertTrue(activity.dispatchKeyEvent(multiple));
        assertEquals(1, count("Unity", "injectEvent key 2 " + KeyEvent.KEYCODE_A));
    }

    @Test
    public void unloadedPlayerMovesTaskBack() {
        launch();
        activity.mUnityPlayer.unload();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void randomNumberStaysWithinBothEnds() {
        Set<Integer> seen = new HashSet<>();
        // With 300 draws from three values, the chance of missing an end is about 2 × (2/3)^300. A
        // failure therefore means an end is never produced, not bad luck.
        for (int i = 0; i < 300; i++) {
            int n = UnityPlayerActivity.GetRandomNum(1, 3);
            assertTrue(n >= 1 && n <= 3);
            seen.add(n);
        }
        assertTrue(seen.contains(1) && seen.contains(3));
    }
}
