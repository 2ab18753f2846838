/*
 * Robolectric tests of the settings screen. Each test signs in, builds SettingsActivity directly
 * or reaches it from the profile tab, taps a row, and checks the started intents, the shared
 * preferences and the screens that follow. Where the next screen matters, the test takes its
 * intent with nextStarted and builds that activity itself, walking the flow one activity at a
 * time.
 */
package com.aldetra.dokanjomla.features.settings;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.location.view.AddedLocationsActivity;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.login.view.LoginActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.onBoarding.view.OnBoardingActivity;
import com.aldetra.dokanjomla.features.settings.view.SettingsActivity;
import com.aldetra.dokanjomla.features.splash.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Settings: the other language, the saved addresses, signing out. */
@RunWith(AppTestRunner.class)
public class SettingsTest {

    @Test
    public void languageSwitchRestartsTheMainScreenInTheOtherLanguage() {
        signIn("510000301", true);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The app starts in Arabic.
        assertEquals("ar", settings.getResources().getConfiguration().getLocales().get(0).getLanguage());
        settings.findViewById(R.id.relativeLayout_languages).performClick();

        // The language row stores "en", restarts the main screen as a new cleared task and
        // finishes settings.
        assertEquals("en", prefs().getString("Pref_My_Lang", null));
        Intent restart = nextStarted();
        assertEquals(MainNewActivity.class.getName(), restart.getComponent().getClassName());
        // Masks the flags down to these two, so any other flags on the intent don't affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                restart.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(settings.isFinishing());
        // A main screen built from the restart intent comes up in English.
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class, restart).setup().get();
        assertEquals("en", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void addressesRowManagesTheSavedAddresses() {
        String token = signIn("510000302", true);
        // Seeds one saved address on the server, so the list opened below has exactly one row.
        post(AppTestRunner.SERVER.baseUrl() + "addresess/addAddress",
                "fullAddress=Olaya+Street&googleLat=24.69&googleLong=46.685&title=Home", token);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.relativeLayout_address).performClick();
        // The address row starts the saved-addresses screen, built here from the intent it
        // started.
        AddedLocationsActivity addresses = Robolectric.buildActivity(AddedLocationsActivity.class, nextStarted())
                .setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recyclerView_other_locations);
        waitFor("the saved addresses", () -> rows.getChildCount() == 1);

        // Opened from settings, tapping a saved address keeps the list open, and the add button is
        // shown.
        rows.getChildAt(0).findViewById(R.id.relativeLayout_address).performClick();
        assertFalse(addresses.isFinishing());
        View add = addresses.findViewById(R.id.button_add_new_address);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Intent map = nextStarted();
        assertEquals(MyLocationActivity.class.getName(), map.getComponent().getClassName());
        // The add button opens the map screen with IS_ADD_ADDRESS set to true.
        assertTrue(map.getBooleanExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", false));
    }

    @Test
    public void signOutClearsTheFlagsAndTheNextStartIsSignedOut() {
        signIn("510000303", true);
        // Non-zero cart values are seeded so that sign-out's reset to "0" and 0 can be seen.
        prefs().edit().putString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", "120.5")
                .putInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", 3).apply();
        MainNewActivity main = Robolectric.buildActivity(MainNewActivity.class).setup().get();
        settle(700);
        main.findViewById(R.id.bottom_nav_profile).performClick();
        waitFor("the profile", () -> main.findViewById(R.id.imageView_settings) != null);
        // Drains earlier starts, so the next nextStarted is the intent started by the settings
        // icon.
        while (nextStarted() != null) {
            // the screens started before this tap
        }
        main.findViewById(R.id.imageView_settings).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStarted()).setup().get();

        settings.findViewById(R.id.relativeLayout_Logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        // Each default is the opposite of the expected value, so a key that sign-out didn't write
        // fails the check. For example, Pref_Is_Login defaults to true here and passes only if
        // false was stored.
        assertFalse(prefs().getBoolean("Pref_Is_Login", true));
        assertTrue(prefs().getBoolean("Pref_Is_New_User", false));
        assertFalse(prefs().getBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED", true));
        assertEquals("0", prefs().getString("com.aldetra.dokanjomla.EXTRA_CART_TOTAL_PRICE", null));
        assertEquals(0, prefs().getInt("com.aldetra.dokanjomla.EXTRA_CART_ITEM_NUMBERS", -1));
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Sign-out opens the login screen as a cleared task and finishes settings.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());

        // The next start counts the user as new: the tutorial, which leads to sign-in.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Gives the splash time to finish before the screen it started is read.
        settle(3500);
        assertEquals(OnBoardingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
