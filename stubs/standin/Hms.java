/*
 * Stand-in control for the Huawei Mobile Services stand-ins in stubs/ (not the SDK): the signed-in
 * account, the store's newest version, one-shot failure codes per call, the next native ad's fields
 * and the anti-addiction callback. Results are posted to the main looper, as a service's would be.
 */
package standin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.IntConsumer;

public final class Hms {
    public static final String TAG = "HMS";
    public static final String SIGN_IN_ACTION = "com.huawei.hms.account.SIGN_IN";
    public static final String ACCOUNT_NAME = "accountName";
    /** Status code of a call that needs a signed-in account when there is none. */
    public static final int NOT_SIGNED_IN = 2001;
    /** Status code of a sign-in page that was left without an account. */
    public static final int SIGN_IN_CANCELLED = 2012;

    /** The signed-in account's name, or null when nobody is signed in. */
    public static String account;
    /** The newest versionCode in the store, or null when the store has none. */
    public static Integer storeVersion;
    /** The callback the last init was given; fire it with antiAddiction.onExit(). */
    public static AntiAddictionCallback antiAddiction;
    /** The native ad delivered last; a run can dislike it. */
    public static NativeAd lastNativeAd;
    public static String[] nextNativeAd;
    private static final Map<String, Integer> failures = new HashMap<>();

    private Hms() {}

    /** Makes the next call named call ("init", "silentSignIn", "parseAuthResult", "getGamePlayer",
     * "checkAppUpdate", "banner", "native", "rewardLoad", "rewardShow") fail once with code. */
    public static void failNext(String call, int code) {
        failures.put(call, code);
    }

    /** Title, source and call to action of the next native ad; null means absent. */
    public static void nextNativeAd(String title, String source, String callToAction) {
        nextNativeAd = new String[]{title, source, callToAction};
    }

    /** The result the sign-in page returns when the player signs in as name. */
    public static Intent signInResult(String name) {
        return new Intent().putExtra(ACCOUNT_NAME, name);
    }

    public static void reset() {
        account = null;
        storeVersion = null;
        antiAddiction = null;
        lastNativeAd = null;
        nextNativeAd = null;
        failures.clear();
    }

    public static Integer takeFailure(String call) {
        return failures.remove(call);
    }

    /** The signed-in account's name; fails when nobody is signed in. */
    public static String signedInAccount() throws ApiException {
        if (account == null) {
            throw new ApiException(NOT_SIGNED_IN);
        }
        return account;
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void later(Runnable work) {
        new Handler(Looper.getMainLooper()).post(work);
    }

    /** A task that completes later with work's result, or fails with a failure set for call. */
    public static <T> Task<T> call(String call, Callable<T> work) {
        Task<T> task = new Task<>();
        later(() -> {
            Integer code = takeFailure(call);
            try {
                if (code != null) {
                    throw new ApiException(code);
                }
                task.setResult(work.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** Runs done later, or failed with the code set for call. */
    public static void ad(String call, Runnable done, IntConsumer failed) {
        later(() -> {
            Integer code = takeFailure(call);
            if (code != null) {
                failed.accept(code);
            } else {
                done.run();
            }
        });
    }

    /** A plain solid placeholder with one word, standing in for drawn content. */
    public static TextView placeholder(Context context, String word, int colour) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
