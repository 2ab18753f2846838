/*
 * Drives a new user's way into the app through OnBoardingActivity, LoginActivity,
 * SmsVerificationActivity and SplashActivity, against the runner's test server. openLogin,
 * requestCode and enterCode chain in that order. The form is used only once its country list has
 * loaded, the code request yields the intent that starts verification, and verification is built
 * from that intent. Outcomes are read from the next started intent and its extras, from stored
 * preferences and from toasts. The SMS test builds a received-SMS broadcast by hand, with sms and
 * septets packing the sender and the text in GSM 7-bit form.
 */
package com.aldetra.dokanjomla.features.login;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.offline;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.settle;
import static com.aldetra.dokanjomla.AppTestSupport.visibleTexts;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.login.view.LoginActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.onBoarding.view.OnBoardingActivity;
import com.aldetra.dokanjomla.features.shared.NoNetworkFragment;
import com.aldetra.dokanjomla.features.smsVerification.view.SmsVerificationActivity;
import com.aldetra.dokanjomla.features.splash.view.SplashActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The sign-in path of a new user: tutorial, code request, code check, guest, language, offline. */
@RunWith(AppTestRunner.class)
public class SignInTest {

    private LoginActivity openLogin() {
        // Returns only once the country spinner holds at least one entry, so later clicks act on a
        // loaded form.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spinner countries = login.findViewById(R.id.spinner_country);
        waitFor("the countries", () -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
        return login;
    }

    /** Sends the code request for the mobile and returns the verification screen's intent. */
    private Intent requestCode(String mobile) {
        LoginActivity login = openLogin();
        ((EditText) login.findViewById(R.id.editText_mobile)).setText(mobile);
        login.findViewById(R.id.button_login).performClick();
        // The first start recorded after the click is returned, whatever its target; callers
        // assert the component themselves.
        Intent[] next = new Intent[1];
        waitFor("the verification screen", () -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    private SmsVerificationActivity enterCode(Intent verification, String code) {
        SmsVerificationActivity screen = Robolectric.buildActivity(SmsVerificationActivity.class, verification).setup().get();
        ((EditText) screen.findViewById(R.id.editText_verification_code)).setText(code);
        // Returns as soon as verify is clicked; each caller waits for its own outcome.
        screen.findViewById(R.id.button_verify).performClick();
        return screen;
    }

    @Test
    public void tutorialShowsTheServerPagesAndLeadsToLogin() {
        OnBoardingActivity tutorial = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // More than one visible text shows that the served pages have been bound to the screen.
        waitFor("the tutorial pages", () -> visibleTexts(tutorial).size() > 1);
        TextView next = tutorial.findViewById(R.id.textView_next);
        // With the server's default pages, two taps reach the last page, where the button reads
        // the complete text; the third tap starts LoginActivity.
        next.performClick();
        next.performClick();
        assertEquals(tutorial.getString(R.string.text_complete), next.getText().toString());
        next.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Fewer tutorial pages than three: the last one served completes the tutorial. */
    @Test
    public void twoTutorialPagesLeadToLogin() throws Exception {
        // The two-page limit is tied to this block, because keepTutorials returns an AutoCloseable
        // that the try closes on exit.
        try (AutoCloseable two = AppTestRunner.SERVER.keepTutorials(2)) {
            OnBoardingActivity tutorial = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
            waitFor("the tutorial pages", () -> visibleTexts(tutorial).size() > 1);
            TextView next = tutorial.findViewById(R.id.textView_next);
            // With two pages, a single tap already reaches the last one.
            next.performClick();
            assertEquals(tutorial.getString(R.string.text_complete), next.getText().toString());
            next.performClick();
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
    }

    /** Turning the phone rebuilds the shown pages without the tutorial they were given. */
    @Test
    public void tutorialSurvivesARotation() {
        ActivityController<OnBoardingActivity> controller = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        waitFor("the tutorial pages", () -> visibleTexts(controller.get()).size() > 1);
        // recreate rebuilds the activity as a rotation does, and the pages must show again on the
        // new instance.
        controller.recreate();
        waitFor("the tutorial pages again", () -> visibleTexts(controller.get()).size() > 1);
    }

    @Test
    public void codeRequestOpensVerificationWithTheNumber() {
        Intent verification = requestCode("500000301");
        assertEquals(SmsVerificationActivity.class.getName(), verification.getComponent().getClassName());
        // The number goes out with +966 in front of the typed digits, and the customer type is
        // retail. The server keys its last code by the digits as typed.
        assertEquals("+966500000301", verification.getStringExtra("com.aldetra.dokanjomla.MOBILE_NUMBER"));
        assertEquals("retail", verification.getStringExtra("com.aldetra.dokanjomla.EXTRA_CUSTOMER_TYPE"));
        assertNotNull(AppTestRunner.SERVER.lastVerificationCode("500000301"));
    }

    @Test
    public void emptyNumberIsRefusedOnTheScreen() {
        LoginActivity login = openLogin();
        // With the number field empty, nothing is started even after settle(300).
        login.findViewById(R.id.button_login).performClick();
        settle(300);
        assertNull(nextStarted());
    }

    @Test
    public void rightCodeSignsInAndTheNextStartStaysSignedIn() {
        Intent verification = requestCode("500000302");
        // The server's own last code for this number is entered, so the code is right in every
        // run.
        enterCode(verification, AppTestRunner.SERVER.lastVerificationCode("500000302"));
        Intent[] next = new Intent[1];
        waitFor("the location screen", () -> (next[0] = nextStarted()) != null);
        // No location is saved yet, so the right code opens the location screen.
        assertEquals(MyLocationActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(prefs().getBoolean("Pref_Is_Login", false));
        // The default of true means this passes only if the flag was stored as false; the mobile
        // is stored with its +966 prefix.
        assertFalse(prefs().getBoolean("Pref_Is_New_User", true));
        assertEquals("+966500000302", prefs().getString("Pref_Mobile_Number", ""));

        // Setting the saved flag and starting the splash again stands for the app's next start,
        // and main must open without a new sign-in.
        prefs().edit().putBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED", true).apply();
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle(3500);
        assertEquals(MainNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signedInWithASavedLocationGoesStraightToMain() {
        // Set before the code check, so the right code skips the location screen.
        prefs().edit().putBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED", true).apply();
        Intent verification = requestCode("500000303");
        enterCode(verification, AppTestRunner.SERVER.lastVerificationCode("500000303"));
        Intent[] next = new Intent[1];
        waitFor("the main screen", () -> (next[0] = nextStarted()) != null);
        assertEquals(MainNewActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        Intent verification = requestCode("500000304");
        // Takes whichever of "0000" and "1111" differs from the real code, so it is wrong in every
        // case: a real "0000" gives "1111", and anything else gives "0000".
        String wrong = "0000".equals(AppTestRunner.SERVER.lastVerificationCode("500000304")) ? "1111" : "0000";
        SmsVerificationActivity screen = enterCode(verification, wrong);
        waitFor("the server's message", () -> ShadowToast.getLatestToast() != null);
        // Any non-empty toast counts as the server's message; the screen must stay and the login
        // flag stays unset.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(screen.isFinishing());
        assertNull(nextStarted());
        assertFalse(prefs().getBoolean("Pref_Is_Login", false));
    }

    @Test
    public void resendShowsTheServerMessage() {
        Intent verification = requestCode("500000305");
        SmsVerificationActivity screen = Robolectric.buildActivity(SmsVerificationActivity.class, verification).setup().get();
        screen.findViewById(R.id.textView_resend_code).performClick();
        waitFor("the resend message", () -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("+966500000305"));

        // Clears the toasts so that the wait below sees only the second answer.
        ShadowToast.reset();
        // The same intent is changed in place to a too-short number, and the new screen is built
        // from it.
        verification.putExtra("com.aldetra.dokanjomla.MOBILE_NUMBER", "+9661");
        screen = Robolectric.buildActivity(SmsVerificationActivity.class, verification).setup().get();
        screen.findViewById(R.id.textView_resend_code).performClick();
        waitFor("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        // The refusal must be the server's own words, not the screen's generic error string.
        assertFalse(ShadowToast.getTextOfLatestToast().equals(screen.getString(R.string.msg_some_error_happens)));
    }

    @Test
    public void guestGoesToTheLocationScreenWithItsToken() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.textView_skip).performClick();
        Intent[] next = new Intent[1];
        waitFor("the location screen", () -> (next[0] = nextStarted()) != null);
        assertEquals(MyLocationActivity.class.getName(), next[0].getComponent().getClassName());
        // A default of -1 stands for a missing extra, so the guest's intent must carry SHOW_ADD.
        // The token is stored even though the login flag, whose default is true, must have been
        // stored as false.
        assertTrue(next[0].getIntExtra("com.aldetra.dokanjomla.SHOW_ADD", -1) >= 0);
        assertFalse(prefs().getString("com.aldetra.dokanjomla.USER_TOKEN", "").isEmpty());
        assertFalse(prefs().getBoolean("Pref_Is_Login", true));
    }

    @Test
    public void languageToggleRestartsLoginInEnglish() {
        LoginActivity login = openLogin();
        login.findViewById(R.id.linearLayout_change_language).performClick();
        // The choice is stored at once and LoginActivity is started again; a screen built from
        // that restart intent must use English.
        assertEquals("en", prefs().getString("Pref_My_Lang", ""));
        Intent restart = nextStarted();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        LoginActivity english = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        assertEquals("en", english.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void openedOfflineShowsTheNoNetworkDialogThenTheForm() {
        // offline() returns the Runnable that brings the network back.
        Runnable backOnline = offline();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle(200);
        DialogFragment noNetwork = (DialogFragment) login.getSupportFragmentManager()
                .findFragmentByTag(NoNetworkFragment.class.getSimpleName());
        assertNotNull(noNetwork);

        backOnline.run();
        // The screen's network callback is called by hand after going back online; the countries
        // must then load as on a normal start.
        login.onNetworkConnected(0);
        Spinner countries = login.findViewById(R.id.spinner_country);
        waitFor("the countries", () -> countries.getAdapter() != null && countries.getAdapter().getCount() > 0);
    }

    @Test
    public void codeSmsFromTheSenderFillsTheCodeOnceReceiveSmsIsGranted() {
        // Granted before the verification screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECEIVE_SMS);
        Intent verification = requestCode("500000305");
        SmsVerificationActivity screen = Robolectric.buildActivity(SmsVerificationActivity.class, verification).setup().get();
        String code = AppTestRunner.SERVER.lastVerificationCode("500000305");
        // An SMS from another sender must leave the code box empty, while the same text from
        // "Verify" fills it.
        RuntimeEnvironment.getApplication().sendBroadcast(sms("Other", code + " is your verification code"));
        // settle gives the broadcast time to reach the screen before the box is read.
        settle(100);
        EditText codeBox = screen.findViewById(R.id.editText_verification_code);
        assertEquals("", codeBox.getText().toString());
        RuntimeEnvironment.getApplication().sendBroadcast(sms("Verify", code + " is your verification code"));
        settle(100);
        assertEquals(code, codeBox.getText().toString());
    }

    /** An incoming SMS as the radio hands it on: one GSM SMS-DELIVER PDU from an alphanumeric sender. */
    private static Intent sms(String sender, String text) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        byte[] from = septets(sender);
        pdu.write(0x00);
        pdu.write(0x04);
        // The sender's length in half-bytes: "Verify" has 6 characters, which is 42 bits, and (42
        // + 3) / 4 = 11.
        pdu.write((sender.length() * 7 + 3) / 4);
        pdu.write(0xD0);
        // The packed sender: 6 characters fill (42 + 7) / 8 = 6 bytes.
        pdu.writeBytes(from);
        pdu.writeBytes(new byte[]{0x00, 0x00, 0x62, 0x21, 0x71, 0x21, 0x00, 0x00, 0x00});
        // The length counts characters, not bytes: a 30-character text writes 30 here and packs
        // into (210 + 7) / 8 = 27 bytes.
        pdu.write(text.length());
        pdu.writeBytes(septets(text));
        // "pdus", as an array of byte arrays, and "format" are the extras that
        // Telephony.Sms.Intents.getMessagesFromIntent reads.
        return new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp");
    }

    /** GSM 7-bit packing; letters, digits and space have the same codes as in ASCII. */
    private static byte[] septets(String text) {
        // Seven bits per character, rounded up to whole bytes: 6 characters need (42 + 7) / 8 = 6
        // bytes.
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7;
            // Only the low seven bits of each character are packed.
            int c = text.charAt(i) & 0x7F;
            // The character's bits start at bit % 8 in its byte. The byte cast drops whatever
            // passes the eighth bit, and the branch below writes that part.
            out[bit / 8] |= (byte) (c << (bit % 8));
            // The seven bits spill over only when they start past bit 1. At i = 1, bit = 7, so one
            // bit lands in byte 0 and the other six, c >> 1, in byte 1; at bit % 8 of 0 or 1 they
            // fit in one byte.
            if (bit % 8 > 1) {
                out[bit / 8 + 1] |= (byte) (c >> (8 - bit % 8));
            }
        }
        return out;
    }
}
