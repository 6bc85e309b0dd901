/*
 * Drives account deletion, the privacy screen and the settings replies through a launched
 * UnityPlayerActivity. It checks files on disk, started intents and the UnitySendMessage lines
 * logged under the Unity tag. Every test calls launch first, because each check reads the activity
 * field that launch fills.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.unity3d.player.privacyview.PrivacyPolicyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

/** Account deletion, the privacy screen and the settings replies to Unity. */
public class AccountTest extends ActivityTestBase {
    /**
     * Builds a nested save file under data/data/<package>, relative to the working directory, and
     * returns that root. Because the file sits two folders deep, root is gone afterwards only if
     * deletion is recursive.
     */
    private File tree() throws IOException {
        File root = new File("data/data/" + activity.getPackageName());
        File nested = new File(root, "files/saves/slot1.dat");
        nested.getParentFile().mkdirs();
        Files.write(nested.toPath(), new byte[]{1, 2, 3});
        return root;
    }

    @Test
    public void confirmedDeletionRemovesDataGoesHomeAndExits() throws IOException {
        launch();
        File root = tree();
        activity.Zhuxiao();
        AlertDialog dialog = dialog();
        assertEquals("注销账号", title(dialog));
        // The positive button must end in System.exit, which exits traps. The files and the home
        // intent are checked after the trap returns.
        assertTrue(exits(() -> click(dialog, AlertDialog.BUTTON_POSITIVE)));
        assertFalse(root.exists());
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void cancelledDeletionKeepsData() throws IOException {
        launch();
        File root = tree();
        activity.Zhuxiao();
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(new File(root, "files/saves/slot1.dat").exists());
        // DeleteFile is called directly to show that it removes the whole tree by itself, apart
        // from the dialog.
        activity.DeleteFile(root);
        assertFalse(root.exists());
    }

    @Test
    public void privacyScreenOpensFromEachUnityCall() {
        launch();
        activity.Policy();
        activity.Hide();
        activity.openPolicy();
        // The three calls queue three starts, which are read back oldest first. Each intent is
        // also built into a real screen so the layout text can be checked.
        for (int i = 0; i < 3; i++) {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrivacyPolicyActivity.class.getName(), intent.getComponent().getClassName());
            PrivacyPolicyActivity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup().get();
            String text = ((TextView) screen.findViewById(R.id.privacy_text)).getText().toString();
            assertTrue(text.contains("隐私政策") && text.contains("注销"));
        }
    }

    @Test
    public void settingsRepliesFollowTheirFlags() {
        launch();
        // With ShowEmail false, SetEmail answers -1. The expected list allows only one reply,
        // More.OnMore(-1), from SetPolicy, SetZhuxiao, SetMoreGame and MoreGame together.
        activity.SetEmail("Mail", "OnEmail", "");
        activity.SetPolicy("Policy", "OnPolicy", "");
        activity.SetZhuxiao("Account", "OnZhuxiao", "");
        activity.SetMoreGame("More", "OnMore", "");
        activity.MoreGame();
        // ShowEmail is static, so finally sets it back to false; otherwise the true value could
        // reach later tests.
        UnityPlayerActivity.ShowEmail = true;
        try {
            activity.SetEmail("Mail", "OnEmail", "");
        } finally {
            UnityPlayerActivity.ShowEmail = false;
        }
        assertEquals(List.of("UnitySendMessage Mail.OnEmail(-1)", "UnitySendMessage More.OnMore(-1)",
                "UnitySendMessage Mail.OnEmail(" + UnityPlayerActivity.EmailNum + ")"), unityMessages());
    }
}
