/*
 * Drives one run for reading, not for checking. System properties pick the place, the store
 * version, the sign-in account and the calls, and everything goes to standard out. Each call is
 * matched to public methods by name and argument count and made in order, and awaitLookups runs
 * after each call. Last come the view tree, the showing alert dialogs, the latest toast, and the
 * started activities still queued.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Map;

import standin.Hms;
import standin.LocationServer;

/**
 * Starts the game here as Android and Unity do (see README): launches UnityPlayerActivity, answers
 * the sign-in page with -Daccount, makes the Unity calls in -Dcalls ("Name" or "Name:arg", split
 * by ';') and prints the screen and the log. -Dstore.version sets the store's newest version and
 * -Dplace=province/city starts the location stand-in for this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws Exception {
        // Prints every Android log line as it is written, interleaved with the "> " lines below.
        ShadowLog.stream = System.out;
        String place = System.getProperty("place");
        HttpServer server = null;
        if (place != null) {
            // split gives province then city for this machine's address; with no slash, the array
            // has one element. address.url is set before launch so the first lookup already uses
            // this server.
            server = LocationServer.start(Map.of("127.0.0.1", place.split("/")));
            System.setProperty("address.url", LocationServer.url(server));
        }
        if (System.getProperty("store.version") != null) {
            // A value that is not a number throws NumberFormatException and stops the run before
            // launch.
            Hms.storeVersion = Integer.parseInt(System.getProperty("store.version"));
        }
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
        idle();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        // The page is answered only when a page was started and -Daccount is set. Otherwise it
        // stays queued and is printed at the end.
        if (page != null && System.getProperty("account") != null) {
            System.out.println("> sign-in page answered: " + System.getProperty("account"));
            shadowOf(activity).receiveResult(page.intent, android.app.Activity.RESULT_OK, Hms.signInResult(System.getProperty("account")));
            idle();
        }
        // An unset calls property gives one empty string, which is skipped as blank, so no call is
        // made.
        for (String call : System.getProperty("calls", "").split(";")) {
            if (call.isBlank()) {
                continue;
            }
            // Splits on the first colon only, so arguments may contain colons. The -1 limit keeps
            // empty arguments: "Name:" passes one empty string and "Name:a," passes "a" and "".
            String[] parts = call.trim().split(":", 2);
            String[] given = parts.length == 1 ? new String[0] : parts[1].split(",", -1);
            System.out.println("> Unity calls " + call.trim());
            for (Method method : UnityPlayerActivity.class.getMethods()) {
                // Every overload with this name and count is invoked, not only the first; a name
                // that matches none is skipped without a message. Only boolean parameters are
                // converted, and parseBoolean gives false for anything but "true" in any case.
                // Every other parameter gets the string, and invoke throws
                // IllegalArgumentException if it is not a String.
                if (method.getName().equals(parts[0]) && method.getParameterCount() == given.length) {
                    Object[] args = new Object[given.length];
                    for (int i = 0; i < given.length; i++) {
                        args[i] = method.getParameterTypes()[i] == boolean.class ? (Object) Boolean.parseBoolean(given[i]) : given[i];
                    }
                    Object result = method.invoke(activity, args);
                    if (result != null) {
                        System.out.println("> returned " + result);
                    }
                }
            }
            // Waits for lookups the call queued, then idles the main looper, so each call's
            // effects are in place before the next call.
            ActivityTestBase.awaitLookups(activity);
        }
        System.out.println("== screen");
        print(activity.getWindow().getDecorView(), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dismissed dialog stays in the shown list, so only the dialogs still showing are
            // printed.
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                AlertDialog alert = (AlertDialog) dialog;
                System.out.println("dialog \"" + shadowOf(alert).getTitle() + "\" " + shadowOf(alert).getMessage()
                        + " [" + button(alert, AlertDialog.BUTTON_POSITIVE) + "] [" + button(alert, AlertDialog.BUTTON_NEGATIVE) + "]");
            }
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("latest toast \"" + ShadowToast.getTextOfLatestToast() + "\" of " + ShadowToast.shownToastCount());
        }
        ShadowActivity.IntentForResult next;
        // Drains the queue oldest first. Plain starts come back with request code -1, so only
        // starts made for result print a code.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            System.out.println("started " + next.intent + (next.requestCode >= 0 ? " for result " + next.requestCode : ""));
        }
        if (server != null) {
            server.stop(0);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String button(AlertDialog dialog, int which) {
        // getButton gives null for a button the dialog lacks, which prints as empty brackets.
        return dialog.getButton(which) == null ? "" : String.valueOf(dialog.getButton(which).getText());
    }

    private static void print(View view, String indent) {
        // GONE views are skipped along with their children, and INVISIBLE ones get a mark. Each
        // level adds two spaces, and TextView subclasses such as Button also print their text.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String hidden = view.getVisibility() == View.INVISIBLE ? " (invisible)" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + hidden);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
