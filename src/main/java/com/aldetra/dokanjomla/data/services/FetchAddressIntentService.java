/*
 * Reverse-geocodes one location per intent on the IntentService worker thread. onHandleIntent
 * reads the LatLng and the ResultReceiver from the intent extras, asks Geocoder for at most one
 * Address and joins that address's lines into a single string. The outcome, address or error text,
 * goes back through deliverResultToReceiver as a result code plus one string in a Bundle. A
 * network IOException and an empty result both lead to FAILURE_RESULT, each with its own message.
 */
package com.aldetra.dokanjomla.data.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import com.aldetra.dokanjomla.R;
import com.aldetra.dokanjomla.utils.AppConstants;
import com.aldetra.dokanjomla.utils.MyContextWrapper;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns the LatLng in EXTRA_LOCATION_DATA_EXTRA into an address line and sends it to the
 * ResultReceiver in RECEIVER: SUCCESS_RESULT with the address, or FAILURE_RESULT with a message,
 * both under EXTRA_RESULT_DATA_KEY.
 */
public class FetchAddressIntentService extends IntentService {
    /**
     * Used as the worker thread name passed to super and as the log tag.
     */
    private static final String TAG = FetchAddressIntentService.class.getSimpleName();

    /**
     * IntentService needs a no-argument constructor so the system can create it.
     */
    public FetchAddressIntentService() {
        super(TAG);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The address and the messages come in the app language.
        super.attachBaseContext(MyContextWrapper.wrap(newBase, ""));
    }

    /**
     * Intents are handled one at a time on the worker thread, so the blocking Geocoder call here
     * does not stall the UI.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra(AppConstants.RECEIVER);
        LatLng latLng = intent.getParcelableExtra(AppConstants.EXTRA_LOCATION_DATA_EXTRA);

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses = null;
        String errorMessage = "";
        try {
            // Asks for at most one result; the IOException is caught below and leaves addresses
            // null.
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
        } catch (IOException e) {
            // The geocoder needs the network.
            Log.d(TAG, "onHandleIntent: " + e);
            errorMessage = getString(R.string.msg_address_location_network_issue);
        }

        // Covers both failure paths: after an IOException the network message is already set and
        // is kept, and an empty result with no exception gets msg_no_result_found.
        if (addresses == null || addresses.isEmpty()) {
            if (errorMessage.isEmpty()) {
                errorMessage = getString(R.string.msg_no_result_found);
            }
            deliverResultToReceiver(receiver, AppConstants.FAILURE_RESULT, errorMessage);
        } else {
            Address address = addresses.get(0);
            List<String> addressLines = new ArrayList<>();
            // The loop runs up to getMaxAddressLineIndex inclusive, so an address with lines "12
            // Main St" and "Cairo" gives "12 Main St, Cairo"; an index of -1 means zero lines and
            // an empty string.
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                addressLines.add(address.getAddressLine(i));
            }
            deliverResultToReceiver(receiver, AppConstants.SUCCESS_RESULT, TextUtils.join(", ", addressLines));
        }
    }

    /**
     * The message always goes under EXTRA_RESULT_DATA_KEY; the caller tells success from failure
     * by resultCode alone.
     */
    private void deliverResultToReceiver(ResultReceiver receiver, int resultCode, String message) {
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.EXTRA_RESULT_DATA_KEY, message);
        receiver.send(resultCode, bundle);
    }
}
