/*
 * Checks where the launcher screen goes after its version check. handOff builds Splachscreen and
 * idles the main looper four seconds so its delayed hand-off runs, then the test reads the next
 * started activity. A saved login in "UserTel" leads to home only for an accepted saved version;
 * otherwise the login choice opens. A refused app version keeps the splash open with the server's
 * update message.
 */
package my.game.sntat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import backend.BackEnd;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The launcher's hand-off after its version check (UiTaskRunnable 7, ApiCallback 28). */
@RunWith(SntatTestRunner.class)
public class SplashTest {
    private Activity handOff() {
        Activity splash = Robolectric.buildActivity(Splachscreen.class).setup().get();
        // Runs the delayed tasks on the main looper's virtual clock before the next activity is
        // read.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        return splash;
    }

    private void saveLogin(String version) {
        // commit writes synchronously, so the values are stored before the splash reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserTel", Context.MODE_PRIVATE).edit()
                .putString("userId", "7").putString("userToken", "t").putString("sntatLogguedVersion", version).commit();
    }

    @Test
    public void withoutSavedLoginOpensLoginChoice() {
        assertEquals(ChoixLoginActivity.class, Screens.next(handOff()).getClass());
    }

    @Test
    public void savedLoginOfKnownVersionOpensHome() {
        saveLogin("8.1");
        assertEquals(AcceuilActivity.class, Screens.next(handOff()).getClass());
    }

    @Test
    public void savedLoginOfOtherVersionLogsInAgain() {
        saveLogin("7.5");
        assertEquals(ChoixLoginActivity.class, Screens.next(handOff()).getClass());
    }

    @Test
    public void refusedVersionStaysOnSplashWithServerMessage() {
        // Changes the versions setting so the check refuses, and restores it in finally.
        BackEnd.shared().settings.put("versions", "9.0");
        try {
            Splachscreen splash = (Splachscreen) handOff();
            Screens.waitFor(() -> splash.majorityText.getText().length() > 0);
            assertEquals(BackEnd.shared().settings.get("updateMessage"), splash.majorityText.getText().toString());
            assertTrue(!splash.isFinishing());
        } finally {
            BackEnd.shared().settings.put("versions", "8.4");
        }
    }
}
