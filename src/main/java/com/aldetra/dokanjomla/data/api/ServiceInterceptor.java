/*
 * Adds shared headers to each outgoing OkHttp request, reading the token, language and saved
 * location from the "Pref" SharedPreferences on every call, so newly saved values apply to the
 * next request. Requests carrying a No-Authentication header get only the accept, language and
 * version headers.
 */
package com.aldetra.dokanjomla.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.aldetra.dokanjomla.utils.DukanApp;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceInterceptor implements Interceptor {
    private static final String TAG = ServiceInterceptor.class.getSimpleName();


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        SharedPreferences read_pref = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE);
        String lang = read_pref.getString("Pref_My_Lang", "ar");

        String selectedLatLong = DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE)
                .getString("com.aldetra.dokanjomla.SELECTED_LAT_LONG", "");

        // A saved value must have the form "lat,long": index 0 becomes lat and index 1 becomes
        // long, and a value without a comma leaves no index 1 for the reads below.
        String[] selectedLatLongArrays;

        // Fall back to a default location when none has been selected
        if (selectedLatLong == null || selectedLatLong.isEmpty())
            selectedLatLongArrays = new String[]{"24.7136", "46.6753"};
        else
            selectedLatLongArrays = selectedLatLong.split(",");


        Log.d(TAG, "intercept:lat " + selectedLatLongArrays[0] + " long: " + selectedLatLongArrays[1]);


        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Authorization", "Bearer " + DukanApp.getDukanInstance().getSharedPreferences("Pref", Context.MODE_PRIVATE).getString("com.aldetra.dokanjomla.USER_TOKEN", " "))
                .addHeader("Accept", "application/json")
                .addHeader("Content-Language", lang)
                .addHeader("lat", selectedLatLongArrays[0])
                .addHeader("long", selectedLatLongArrays[1])
                .addHeader("version", "1.4");


        // Starts again from the original request and discards the builder above, so neither
        // Authorization nor lat and long is added; the marker header stays on the request.
        if (original.header("No-Authentication") != null) {
            requestBuilder = original.newBuilder()
                    .addHeader("Accept", "application/json")
                    .addHeader("Content-Language", lang)
                    .addHeader("version", "1.4");
        }


        Request request = requestBuilder.build();
        return chain.proceed(request);

    }
}
