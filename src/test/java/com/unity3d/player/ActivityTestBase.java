/*
 * Shared base for the activity tests under Robolectric. Before each test, logs and Hms state are
 * cleared and isok is set to true. launch then builds UnityPlayerActivity the way the launcher
 * does. Results are read from the shadow log, the shadow activity's queue of started intents and
 * the latest dialog. After acting, helpers call idle so that work posted to the main looper has
 * run before anything is checked.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import standin.Hms;

/** Launches the activity as the launcher does and reads what the player and the stand-ins saw. */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {
    UnityPlayerActivity activity;

    @Before
    public void resetStandIns() {
        Hms.reset();
        ShadowLog.clear();
        // isok is static, so it is set back to true before every test, whatever the previous test
        // left.
        UnityPlayerActivity.isok = true;
    }

    @After
    public void clearSettings() {
        // address.url is a system property and outlives the test. Clearing it keeps one test's
        // server address from reaching the next test.
        System.clearProperty("address.url");
    }

    UnityPlayerActivity launch() {
        // setup runs create, start, postCreate, resume and visible in that order.
        activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Matches messages exactly, so a message logged twice gives 2 and one with extra text gives 0.
     */
    static long count(String tag, String message) {
        return logs(tag).stream().filter(message::equals).count();
    }

    /**
     * Keeps only the Unity-tag lines that start with the UnitySendMessage prefix, in log order, so
     * tests can compare exact sequences.
     */
    static List<String> unityMessages() {
        return logs("Unity").stream().filter(m -> m.startsWith("UnitySendMessage ")).collect(Collectors.toList());
    }

    /** Waits until the lookups that addressNative queued on the activity's executor are done; returns its thread. */
    static Thread awaitLookups(UnityPlayerActivity activity) throws Exception {
        // executor is private, so it is read by reflection. get blocks until the submitted task
        // has run and returns the thread that ran it. This covers earlier lookups only if the
        // executor runs its tasks one at a time, in order. idle then runs whatever those lookups
        // posted to the main looper.
        Field executor = UnityPlayerActivity.class.getDeclaredField("executor");
        executor.setAccessible(true);
        Thread worker = ((ExecutorService) executor.get(activity)).submit(Thread::currentThread).get();
        idle();
        return worker;
    }

    ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** Answers the sign-in page that the activity opened last with data. */
    void answerSignInPage(Intent data) {
        // Takes the oldest start-for-result still queued. Nothing else may read that queue first,
        // or the wrong page would be answered.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(page, android.app.Activity.RESULT_OK, data);
        idle();
    }

    static AlertDialog dialog() {
        // Gives null when no dialog has been shown, which signedInAccountNeedsNoPage relies on.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    /** Clicks a dialog button and lets the posted click run. */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    /** Runs action and tells whether it called System.exit. */
    static boolean exits(Runnable action) {
        // The old manager is kept and restored in finally, so the trap never outlives the call,
        // even when action throws something else. checkPermission allows everything; only
        // checkExit throws.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitTrapped();
            }
        });
        try {
            action.run();
            return false;
        } catch (ExitTrapped e) {
            return true;
        } finally {
            System.setSecurityManager(before);
        }
    }

    /**
     * A SecurityException subclass, so it leaves System.exit unchanged. exits catches only this
     * type, so any other SecurityException still propagates.
     */
    static class ExitTrapped extends SecurityException {
    }
}
