/*
 * Shows the game's privacy policy. UnityPlayerActivity opens it from Policy, Hide and openPolicy;
 * the text is the privacy_policy string in activity_privacy_policy.
 */
package com.unity3d.player.privacyview;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.R;

public class PrivacyPolicyActivity extends Activity
{
    public String TAG = "zzzzzzzzzzz";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        Log.e(TAG, "PrivacyPolicyActivity: 显示隐私政策");
    }
}
