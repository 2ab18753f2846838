/*
 * Robolectric tests of MyLocationActivity in its add-address mode and of AddedLocationsActivity,
 * checked against the test server's address endpoints. Location permission is granted before each
 * test, and the geocoder is shadowed by MyLocationTest.StreetGeocoder; MyLocationTest also
 * provides openMap, mapOf and runAddressLookups. Confirming the map's point opens a type dialog,
 * and picking a row then saving posts the address, finishes with RESULT_OK and writes the address
 * and coordinates to preferences. The list screen loads, deletes and picks saved addresses, and a
 * pick is fed back to the map, which must then move its camera.
 */
package com.aldetra.dokanjomla.features.location;

import static com.aldetra.dokanjomla.AppTestSupport.offline;
import static com.aldetra.dokanjomla.AppTestSupport.post;
import static com.aldetra.dokanjomla.AppTestSupport.prefs;
import static com.aldetra.dokanjomla.AppTestSupport.signIn;
import static com.aldetra.dokanjomla.AppTestSupport.waitFor;
import static com.aldetra.dokanjomla.features.location.MyLocationTest.STREET;
import static com.aldetra.dokanjomla.features.location.MyLocationTest.mapOf;
import static com.aldetra.dokanjomla.features.location.MyLocationTest.openMap;
import static com.aldetra.dokanjomla.features.location.MyLocationTest.runAddressLookups;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldetra.dokanjomla.AppTestRunner;
import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.features.location.view.AddedLocationsActivity;
import com.aldetra.dokanjomla.features.location.view.MyLocationActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Saving the map's point as a titled address, and the list of saved addresses. */
@RunWith(AppTestRunner.class)
@Config(shadows = MyLocationTest.StreetGeocoder.class)
public class AddressesTest {
    /**
     * Each test sets the token after signing in; savedAddresses reads it, so it must be set before
     * that helper runs.
     */
    private String token;

    @Before
    public void locationOn() {
        MyLocationTest.grantLocation();
    }

    private JsonArray savedAddresses() {
        return post(AppTestRunner.SERVER.baseUrl() + "addresess/getAddresses", "", token).getAsJsonArray("result");
    }

    /**
     * The IS_ADD_ADDRESS extra opens the map in the mode whose confirm button reads text_confirm
     * and opens the type dialog.
     */
    private MyLocationActivity openAddAddress() {
        return openMap(new Intent(RuntimeEnvironment.getApplication(), MyLocationActivity.class)
                .putExtra("com.aldetra.dokanjomla.IS_ADD_ADDRESS", true));
    }

    /** The address-type dialog the confirm button opens, with its rows' titles. */
    private static Dialog openTypeDialog(MyLocationActivity activity, List<String> titles) {
        activity.findViewById(R.id.button_confirm_location).performClick();
        // Idling the main looper lets the dialog show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recyclerView_address);
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.textView_location_type)).getText().toString());
        }
        return dialog;
    }

    @Test
    public void addAddressSavesThePointWithTheChosenType() {
        token = signIn("510000501", true);
        MyLocationActivity activity = openAddAddress();
        assertEquals(activity.getString(R.string.text_confirm),
                ((Button) activity.findViewById(R.id.button_confirm_location)).getText().toString());
        List<String> titles = new ArrayList<>();
        Dialog dialog = openTypeDialog(activity, titles);
        assertEquals(List.of(activity.getString(R.string.text_work), activity.getString(R.string.text_home),
                activity.getString(R.string.text_other)), titles);

        RecyclerView rows = dialog.findViewById(R.id.recyclerView_address);
        // Rows come in the order work, home, other, so index 1 is the home type, and the title
        // asserted on the server below is text_home.
        rows.getChildAt(1).findViewById(R.id.checkBox_change_location).performClick();
        dialog.findViewById(R.id.button_save).performClick();
        waitFor("the address to be saved", () -> !dialog.isShowing());

        assertEquals(1, savedAddresses().size());
        assertEquals(activity.getString(R.string.text_home), savedAddresses().get(0).getAsJsonObject().get("title").getAsString());
        // The saved full address is expected to be STREET, the text the test geocoder is expected
        // to give for the map's point.
        assertEquals(STREET, savedAddresses().get(0).getAsJsonObject().get("fullAddress").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(STREET, prefs().getString("PREF_ADDRESS_ID_TITLE", null));
        // The coordinates are stored as one "lat,long" string.
        assertEquals("24.7136,46.6753", prefs().getString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", null));
    }

    @Test
    public void saveWithoutATypeAsksForOneAndSendsNothing() {
        token = signIn("510000502", true);
        MyLocationActivity activity = openAddAddress();
        Dialog dialog = openTypeDialog(activity, new ArrayList<>());
        // Nothing is checked in the dialog, so save must refuse: a toast asks for a type, the
        // dialog stays open and the server has no address.
        dialog.findViewById(R.id.button_save).performClick();

        assertEquals(activity.getString(R.string.text_msg_please_select_location), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(0, savedAddresses().size());
    }

    /** Opened offline, the list asks for the addresses once the no-network sheet finds the network back. */
    @Test
    public void savedAddressesLoadOnceTheNetworkIsBack() {
        token = signIn("510000602", true);
        post(AppTestRunner.SERVER.baseUrl() + "addresess/addAddress", "fullAddress=Olaya+Street&googleLat=24.69&googleLong=46.685&title=Home", token);
        // offline returns the Runnable that restores the network, so the activity is created while
        // requests cannot get through.
        Runnable backOnline = offline();
        AddedLocationsActivity addresses = Robolectric.buildActivity(AddedLocationsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddedLocationsActivity.class)).setup().get();
        backOnline.run();
        // The callback is called by hand after the network returns, standing in for the no-network
        // sheet noticing it; the list must then load its one address.
        addresses.onNetworkConnected(0);
        RecyclerView rows = addresses.findViewById(R.id.recyclerView_other_locations);
        waitFor("the saved address", () -> rows.getChildCount() == 1);
    }

    @Test
    public void savedAddressesListDeleteAndPickMovesTheMap() {
        token = signIn("510000601", true);
        String base = AppTestRunner.SERVER.baseUrl();
        post(base + "addresess/addAddress", "fullAddress=Olaya+Street&googleLat=24.69&googleLong=46.685&title=Home", token);
        post(base + "addresess/addAddress", "fullAddress=Malaz&googleLat=24.66&googleLong=46.73&title=Work", token);
        MyLocationActivity map = openMap(new Intent(RuntimeEnvironment.getApplication(), MyLocationActivity.class));

        map.findViewById(R.id.textView_location_name).performClick();
        Intent list = shadowOf(map).getNextStartedActivityForResult().intent;
        AddedLocationsActivity addresses = Robolectric.buildActivity(AddedLocationsActivity.class, list).setup().get();
        RecyclerView rows = addresses.findViewById(R.id.recyclerView_other_locations);
        waitFor("the saved addresses", () -> rows.getChildCount() == 2);
        // Rows follow the order the addresses were added, so row 0 is Olaya Street and row 1 is
        // Malaz.
        assertEquals("Olaya Street", ((TextView) rows.getChildAt(0).findViewById(R.id.textView_address)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.imageView_delete).performClick();
        // Deletion needs the confirm button of the dialog the delete icon opens; only then does
        // the row go and the server keep just the Home address.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        waitFor("the address to be deleted", () -> rows.getChildCount() == 1);
        assertEquals(1, savedAddresses().size());
        assertEquals("Home", savedAddresses().get(0).getAsJsonObject().get("title").getAsString());

        rows.getChildAt(0).findViewById(R.id.relativeLayout_address).performClick();
        assertTrue(addresses.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());
        // The list's result is handed back to the map as its answer to the request that started
        // the list, and the pending address lookups are run before the camera is read.
        shadowOf(map).receiveResult(list, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        runAddressLookups();
        // The camera moves to the picked Home address at (24.69, 46.685), and the map stays open.
        assertEquals(new LatLng(24.69, 46.685), mapOf(map).getCameraPosition().target);
        assertFalse(map.isFinishing());
    }
}
