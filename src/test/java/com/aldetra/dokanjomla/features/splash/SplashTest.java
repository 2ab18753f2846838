/*
 * Launches the splash activity under Robolectric, lets its 3 s delay pass, and checks which screen
 * it starts for each user state set up through signIn or preferences. The last test turns on the
 * remote-config version check through system properties and expects an update dialog and no start.
 * The @After hook clears those properties so no later test sees them.
 */
package com.aldetra.dokanjomla.features.splash;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.onBoarding.view.OnBoardingActivity;
import com.aldetra.dokanjomla.features.splash.view.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's redirect after its 3 s, and the remote-config version gate. */
@RunWith(AppTestRunner.class)
public class SplashTest {

    @After
    public void clearRemoteConfig() {
        // System properties outlive a test, so without this the version gate would stay on for the
        // next test in the same process.
        System.clearProperty("firebase.remoteconfig.androidVersionCheck");
        System.clearProperty("firebase.remoteconfig.androidVersion");
    }

    private Intent redirectOfSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 3500 ms is past the 3 s redirect delay, so the start has already happened when
        // nextStarted reads it; nextStarted gives null when nothing was started.
        settle(3500);
        return nextStarted();
    }

    @Test
    public void newUserGoesToTheTutorialBeforeSignIn() {
        assertEquals(OnBoardingActivity.class.getName(), redirectOfSplash().getComponent().getClassName());
    }

    @Test
    public void signedInUserWithSavedLocationReachesMain() {
        signIn("500000101", true);
        assertEquals(MainNewActivity.class.getName(), redirectOfSplash().getComponent().getClassName());
    }

    @Test
    public void signedInUserWithoutLocationGoesToTheLocationScreen() {
        // The false flag signs in without a saved location.
        signIn("500000102", false);
        assertEquals(MyLocationActivity.class.getName(), redirectOfSplash().getComponent().getClassName());
    }

    @Test
    public void signedOutReturningUserGoesToLogin() {
        // Neither new nor signed in: a user who has used the app before and signed out.
        prefs().edit().putBoolean("Pref_Is_New_User", false).putBoolean("Pref_Is_Login", false).apply();
        assertEquals("com.aldetra.dokanjomla.features.login.view.LoginActivity",
                redirectOfSplash().getComponent().getClassName());
    }

    @Test
    public void newerRemoteVersionShowsTheUpdateDialogAndNoRedirect() {
        System.setProperty("firebase.remoteconfig.androidVersionCheck", "true");
        // With the check on and this remote version set, the splash shows the dialog instead of
        // redirecting, so the redirect below is null.
        System.setProperty("firebase.remoteconfig.androidVersion", "1.004");
        signIn("500000103", true);
        assertNull(redirectOfSplash());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The expected message is the app's own update-available string, read through the dialog's
        // context so its resources match.
        assertEquals(dialog.getContext().getString(R.string.text_msg_update_available),
                ((TextView) dialog.findViewById(R.id.textView_alert_message)).getText().toString());
    }
}
