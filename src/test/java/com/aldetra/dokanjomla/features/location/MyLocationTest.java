/*
 * Tests the map screen where a user sets the delivery point, under Robolectric with Geocoder
 * shadowed so every point gets the same address line. Helpers open the screen and then drain its
 * address lookups: they run each started FetchAddressIntentService by hand and idle the main
 * looper between runs. mapOf gets the GoogleMap through the fragment's async callback, and
 * searchPicks answers the Places search with a chosen place. The tests check the label, the camera
 * after a search, what confirming stores and opens, the refusal outside the served area, the
 * permission and location prompts, and the ad shown to a new guest.
 */
package com.aldetra.dokanjomla.features.location;

import static com.aldetra.dokanjomla.AppTestSupport.nextStarted;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.data.services.FetchAddressIntentService;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.aldetra.dokanjomla.features.login.view.LoginActivity;
import com.aldetra.dokanjomla.features.main.view.MainNewActivity;
import com.aldetra.dokanjomla.features.shared.NeedLocationFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Choosing the delivery point on the map: the address label, the search, the served-area check. */
@RunWith(AppTestRunner.class)
@Config(shadows = MyLocationTest.StreetGeocoder.class)
public class MyLocationTest {
    /**
     * The one address line every lookup returns, so after any lookup the screen's label should
     * read exactly this.
     */
    static final String STREET = "King Fahd Road, Riyadh";

    /** Android's geocoder answers from Google's servers; here every point lies on one street. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, STREET);
            address.setLatitude(latitude);
            address.setLongitude(longitude);
            return Collections.singletonList(address);
        }
    }

    @Before
    public void locationOn() {
        grantLocation();
    }

    /** The location permission granted and the location switched on. */
    static void grantLocation() {
        // Granted on the application's shadow, so activities built after this call see it; tests
        // that need the permission missing call denyPermissions on the same shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The overall location switch and the GPS provider must both be on.
        // missingPermissionOrLocationOffAsksForIt turns only the switch off, to get the GPS prompt
        // instead of the permission prompt.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** Runs the address lookups the screen started (an IntentService runs only when asked here). */
    static void runAddressLookups() {
        // Idling first lets the screen's posted main-thread work start its lookups before the
        // queue below is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service;
        // getNextStartedService hands back each recorded start once, so the loop ends when none is
        // left. A lookup's result may lead to another start, which is why the looper is idled
        // inside the loop as well.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // Builds the service with the exact intent the screen sent and runs handleIntent on
            // the test thread, so the lookup is done before the next line.
            Robolectric.buildIntentService(FetchAddressIntentService.class, service).create().handleIntent();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static MyLocationActivity openMap(Intent intent) {
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class, intent).setup().get();
        runAddressLookups();
        return activity;
    }

    static GoogleMap mapOf(MyLocationActivity activity) {
        // One-slot array so the callback lambda can hand the map out; if the callback has not run
        // after idling, the method returns null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    /** Answers the Places search the screen opened with the picked place. */
    static void searchPicks(MyLocationActivity activity, Place place) {
        // The click must launch, for result, an intent with the Autocomplete action; the assert
        // fails the test if it opened anything else.
        activity.findViewById(R.id.imageView_search_location).performClick();
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, search.getAction());
        // receiveResult hands RESULT_OK and the place's result intent back as the answer to that
        // same launch, and the lookups for the new point are then drained.
        shadowOf(activity).receiveResult(search, Activity.RESULT_OK, Autocomplete.resultIntent(place));
        runAddressLookups();
    }

    static String label(Activity activity) {
        return ((TextView) activity.findViewById(R.id.textView_location_name)).getText().toString();
    }

    @Test
    public void cameraPointIsNamedAndConfirmedInsideTheServedAreaOpensMain() {
        signIn("510000401", false);
        MyLocationActivity activity = openMap(new Intent(RuntimeEnvironment.getApplication(), MyLocationActivity.class));
        // The label is set before any search because openMap drained the lookup for the starting
        // camera point.
        assertEquals(STREET, label(activity));
        searchPicks(activity, new Place("p1", "Olaya", "Olaya Street", new LatLng(24.69, 46.685)));
        assertEquals(new LatLng(24.69, 46.685), mapOf(activity).getCameraPosition().target);

        activity.findViewById(R.id.button_confirm_location).performClick();
        // Confirming goes through the server, so the test waits until a start of MainNewActivity
        // is recorded. An intent without a component fails the check rather than throwing.
        waitFor("the main screen", () -> {
            Intent next = nextStarted();
            return next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(MainNewActivity.class.getName());
        });
        assertTrue(activity.isFinishing());
        // The point is stored as "lat,lng": 24.69 and 46.685 give "24.69,46.685". The saved flag
        // checked next is the one SignInTest sets by hand to send a signed-in user straight to
        // main.
        assertEquals("24.69,46.685", prefs().getString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", null));
        assertTrue(prefs().getBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED", false));
    }

    @Test
    public void pointOutsideTheServedAreaShowsTheServerMessageAndSavesNothing() {
        signIn("510000402", false);
        MyLocationActivity activity = openMap(new Intent(RuntimeEnvironment.getApplication(), MyLocationActivity.class));
        searchPicks(activity, new Place("p2", "Cairo", "Tahrir Square", new LatLng(30.0444, 31.2357)));

        activity.findViewById(R.id.button_confirm_location).performClick();
        // Any toast ends the wait; the next line then checks that it carries the server's exact
        // text for this point.
        waitFor("the server's answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("عذراً، لا نوصل إلى هذا الموقع حالياً", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(prefs().getBoolean("com.aldetra.dokanjomla.IS_LOCATION_SAVED", false));
    }

    @Test
    public void missingPermissionOrLocationOffAsksForIt() {
        // Undoes the grant from locationOn, so this screen starts without the permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MyLocationActivity activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        assertEquals(activity.getString(R.string.text_enable_location_permission), needLocationTitle(activity));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(false);
        // A new screen is built because the check runs during setup. With the permission back but
        // location switched off, the dialog asks for GPS instead.
        activity = Robolectric.buildActivity(MyLocationActivity.class).setup().get();
        assertEquals(activity.getString(R.string.text_enable_gps), needLocationTitle(activity));
    }

    /** The permission granted on the app's details page: back on the screen, the dialog goes and the map shows. */
    @Test
    public void permissionGrantedInTheAppsSettingsClosesTheDialogOnReturn() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MyLocationActivity> controller = Robolectric.buildActivity(MyLocationActivity.class).setup();
        needLocationTitle(controller.get());
        // The grant falls between pause and resume, so only the resume can notice it and drop the
        // dialog.
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(NeedLocationFragment.class.getSimpleName()));
        assertNotNull(controller.get().findViewById(R.id.button_confirm_location));
    }

    private static String needLocationTitle(MyLocationActivity activity) {
        // Idling commits the pending fragment transaction; without it, the lookup by tag finds
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
        NeedLocationFragment fragment = (NeedLocationFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(NeedLocationFragment.class.getSimpleName());
        assertNotNull(fragment);
        assertTrue(fragment.getDialog().isShowing());
        return ((TextView) fragment.getDialog().findViewById(R.id.textView_title)).getText().toString();
    }

    @Test
    public void newGuestSeesTheAdOnTheLocationScreen() {
        // The guest login below runs with this device id already set in secure settings.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "guest-510000403");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("the countries", () -> login.findViewById(R.id.textView_skip).isShown());
        login.findViewById(R.id.textView_skip).performClick();
        Intent[] next = new Intent[1];
        waitFor("the guest login", () -> (next[0] = nextStarted()) != null);
        // This new guest's intent carries SHOW_ADD as 1, while SignInTest's guest check only
        // requires it to be at least 0.
        assertEquals(1, next[0].getIntExtra("com.aldetra.dokanjomla.SHOW_ADD", -1));

        // The guest's own intent is used, so the map screen receives the SHOW_ADD extra.
        openMap(next[0]);
        // The latest dialog is the ad: it holds the ad image, and its close button hides it.
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertNotNull(ad.findViewById(R.id.imageView_ads));
        ad.findViewById(R.id.button_close).performClick();
        assertFalse(ad.isShowing());
    }
}
