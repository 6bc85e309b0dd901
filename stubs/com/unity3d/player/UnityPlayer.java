/*
 * Stand-in for Unity's player view (not the engine): a plain solid placeholder with the word
 * "Unity" that logs each call under the tag "Unity"; the engine takes all input.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import standin.Hms;

/**
 * UnitySendMessage reaches no GameObject here, whereas Unity calls the named method on the named
 * object; injectEvent reports every event as handled, and unload() calls the lifecycle listener's
 * onUnityPlayerUnloaded directly.
 */
public class UnityPlayer extends FrameLayout {
    private static final String TAG = "Unity";
    private final IUnityPlayerLifecycleEvents events;

    public UnityPlayer(Context context, IUnityPlayerLifecycleEvents events) {
        super(context);
        this.events = events;
        setFocusable(true);
        addView(Hms.placeholder(context, "Unity", Color.rgb(32, 48, 96)));
    }

    public static void UnitySendMessage(String object, String method, String argument) {
        Log.i(TAG, "UnitySendMessage " + object + "." + method + "(" + argument + ")");
    }

    public void newIntent(Intent intent) {
        Log.i(TAG, "newIntent " + intent);
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }

    public void lowMemory() {
        Log.i(TAG, "lowMemory");
    }

    public void configurationChanged(Configuration config) {
        Log.i(TAG, "configurationChanged " + config.orientation);
    }

    public void windowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "windowFocusChanged " + hasFocus);
    }

    public boolean injectEvent(KeyEvent event) {
        Log.i(TAG, "injectEvent key " + event.getAction() + " " + event.getKeyCode());
        return true;
    }

    public boolean injectEvent(MotionEvent event) {
        Log.i(TAG, "injectEvent motion " + event.getAction());
        return true;
    }

    /** Control: the engine unloads the player. */
    public void unload() {
        events.onUnityPlayerUnloaded();
    }
}
