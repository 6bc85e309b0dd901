/*
 * Checks the game sign-in and the update check that launch starts. Hms.account sets an account
 * that is already signed in, and Hms.failNext makes a named call fail with a code. Results are
 * read as toasts, dialogs, started sign-in pages and lines under TAG. There, INIT appears once per
 * initialisation, so a count of 2 means exactly one retry.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.Hms;

/** Game sign-in and the update check. */
public class SignInTest extends ActivityTestBase {
    private static final String TAG = "zzzzzzzzzzz";
    private static final String INIT = "Init:进行初始化";

    /**
     * Builds the line the activity logs once it has the player's name.
     */
    private static String player(String name) {
        return "onSuccess: 获取玩家信息成功！1：" + name;
    }

    @Test
    public void signInPageGivesThePlayer() {
        launch();
        // A page answered with a signed-in result gives the success toast and logs the player
        // once.
        answerSignInPage(Hms.signInResult("Alice"));
        assertEquals("登陆成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count(TAG, player("Alice")));
    }

    @Test
    public void signedInAccountNeedsNoPage() {
        // Set before launch, so the activity finds the account at start. The two nulls below show
        // that the page and dialog paths were skipped.
        Hms.account = "Bob";
        launch();
        assertEquals(1, count(TAG, player("Bob")));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(dialog());
    }

    @Test
    public void cancelledPageLeadsToLoginDialog() {
        launch();
        // An empty Intent answers like a cancelled page. The login dialog's positive button
        // reopens the page; its negative button exits and finishes.
        answerSignInPage(new Intent());
        AlertDialog login = dialog();
        assertEquals("登录", title(login));
        click(login, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Hms.SIGN_IN_ACTION, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertTrue(exits(() -> click(login, AlertDialog.BUTTON_NEGATIVE)));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void initFailuresRetryAskOrFetchThePlayer() {
        // Each init code takes its own path. 7401 shows the privacy toast, retries and opens the
        // page; 907135003 only retries; 7002 shows the network dialog, whose positive button
        // retries and negative button exits. Any other code, here 42, goes on to fetch the player
        // without showFloatWindow.
        Hms.failNext("init", 7401);
        launch();
        assertEquals("未同意华为联运隐私协议,请同意或退出游戏", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(TAG, INIT));
        assertEquals(Hms.SIGN_IN_ACTION, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        resetStandIns();
        Hms.failNext("init", 907135003);
        launch();
        assertEquals(2, count(TAG, INIT));

        resetStandIns();
        Hms.failNext("init", 7002);
        launch();
        AlertDialog network = dialog();
        assertEquals("网络异常", title(network));
        click(network, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, count(TAG, INIT));
        assertTrue(exits(() -> click(network, AlertDialog.BUTTON_NEGATIVE)));

        resetStandIns();
        Hms.account = "Carol";
        Hms.failNext("init", 42);
        launch();
        assertEquals(1, count(TAG, player("Carol")));
        assertEquals(0, count("HMS", "showFloatWindow"));
    }

    @Test
    public void playerFailuresReinitOrAsk() {
        // 7400 and 7018 from getGamePlayer make the activity init again and then fetch the player:
        // INIT twice, player once. Another code, here 5, shows a failure dialog whose positive
        // button does the same.
        for (int code : new int[]{7400, 7018}) {
            resetStandIns();
            Hms.account = "Dan";
            Hms.failNext("getGamePlayer", code);
            launch();
            assertEquals(2, count(TAG, INIT));
            assertEquals(1, count(TAG, player("Dan")));
        }
        resetStandIns();
        Hms.account = "Dan";
        Hms.failNext("getGamePlayer", 5);
        launch();
        AlertDialog failed = dialog();
        assertEquals("获取玩家信息失败", title(failed));
        click(failed, AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, count(TAG, INIT));
        assertEquals(1, count(TAG, player("Dan")));
    }

    @Test
    public void sdkSignInOpensPageAndRetriesRejectedInit() {
        Hms.account = "Eve";
        launch();
        // failNext is set after launch, so only the init that SDKIgin starts is rejected. The
        // launch init, that init and its retry make three.
        Hms.failNext("init", 7401);
        activity.SDKIgin();
        assertEquals(8888, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        idle();
        assertEquals(3, count("HMS", "init"));
    }

    @Test
    public void antiAddictionExitEndsTheGame() {
        launch();
        // finish must come before System.exit here: the trap throws out of exit, so a step after
        // it would never run.
        assertTrue(exits(() -> Hms.antiAddiction.onExit()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerStoreVersionShowsUpdateDialog() {
        // Store version 2 counts as newer, so apkUpgradeInfo is kept and the update dialog shown;
        // version 1 gives no update.
        Hms.storeVersion = 2;
        launch();
        assertEquals(2, activity.apkUpgradeInfo.versionCode);
        assertEquals("发现新版本", title(dialog()));
    }

    @Test
    public void noUpdateOrStoreErrorIsOnlyLogged() {
        Hms.storeVersion = 1;
        launch();
        assertNull(activity.apkUpgradeInfo);
        // With no update, apkUpgradeInfo stays null and only the status line is logged; a store
        // error code is likewise only logged.
        assertTrue(logs(TAG).contains("onUpdateInfo status: 3, rtnCode: -10000, rtnMessage: null"));

        resetStandIns();
        Hms.failNext("checkAppUpdate", 9);
        launch();
        assertTrue(logs(TAG).contains("onUpdateStoreError, errCode = 9"));
    }
}
